/*
 * Checks that a credit report for an index or index tranche carries an index factor between 0 and
 * 1 inclusive. The rule applies only when the action type is NEWT, MODI, CORR or REVI, the asset
 * class is CRDT, and the use case under nonReportable, preUpiData, request and Header is Index or
 * Index_Tranche. executeDataRule tests those three conditions before the bounds check, and
 * getValidationResults turns the outcome into one success or failure entry. Unlike the rules that
 * need an injected function, Default has no dependencies.
 */
package drr.regulation.asic.rewrite.trade.validation.datarule;

import com.google.inject.ImplementedBy;
import com.rosetta.model.lib.annotations.RosettaDataRule;
import com.rosetta.model.lib.expression.CardinalityOperator;
import com.rosetta.model.lib.expression.ComparisonResult;
import com.rosetta.model.lib.expression.ExpressionOperatorsNullSafe;
import com.rosetta.model.lib.mapper.MapperC;
import com.rosetta.model.lib.mapper.MapperS;
import com.rosetta.model.lib.path.RosettaPath;
import com.rosetta.model.lib.validation.ValidationResult;
import com.rosetta.model.lib.validation.Validator;

import drr.regulation.asic.rewrite.trade.ASICTransactionReport;
import drr.regulation.common.CommonAssetClass;
import drr.standards.iosco.upi.AnnaDsbUseCaseEnum;
import drr.standards.iso.ActionTypeEnum;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RosettaDataRule("ASICTransactionReportDTCC_ASIC_BR_1091_01")
@ImplementedBy(ASICTransactionReportDTCC_ASIC_BR_1091_01.Default.class)
public interface ASICTransactionReportDTCC_ASIC_BR_1091_01 extends Validator<ASICTransactionReport> {
    final static String NAME = "ASICTransactionReportDTCC_ASIC_BR_1091_01";
    final static String DEFINITION =
            "if [ActionTypeEnum -> NEWT, ActionTypeEnum -> MODI, ActionTypeEnum -> CORR, ActionTypeEnum -> REVI] any = actionType and assetClass = CommonAssetClass -> CRDT and [upi.AnnaDsbUseCaseEnum -> Index, upi.AnnaDsbUseCaseEnum -> Index_Tranche] any = nonReportable -> preUpiData -> request -> Header -> UseCase then indexFactor exists and indexFactor >= 0 and indexFactor <= 1";

    class Default implements ASICTransactionReportDTCC_ASIC_BR_1091_01 {

        
        @Override
        public List<ValidationResult<?>> getValidationResults(RosettaPath path, ASICTransactionReport aSICTransactionReport) {
            
            ComparisonResult result = executeDataRule(aSICTransactionReport);
            // Reports outside the guard return an empty result, which passes here.
            if (result.getOrDefault(true)) {
                return Arrays.asList(ValidationResult.success(NAME, ValidationResult.ValidationType.DATA_RULE, "ASICTransactionReport", path, DEFINITION));
            } else {
                String failureMessage = result.getError();
                // Null or "Null"-bearing messages become the generic text.
                if (failureMessage == null || failureMessage.contains("Null") || failureMessage == "") {  failureMessage = "Condition has failed."; }
                return Arrays.asList(ValidationResult.failure(NAME, ValidationResult.ValidationType.DATA_RULE, "ASICTransactionReport", path, DEFINITION, failureMessage));
            }
        }

        private ComparisonResult executeDataRule(ASICTransactionReport aSICTransactionReport) {
            try {
                // All three guard parts must hold. TERM is absent from this action list, so a
                // terminated credit index report skips the rule. A missing use case or asset class
                // makes its comparison not true, and a null overall outcome defaults to false.
                if (ExpressionOperatorsNullSafe.areEqual(MapperC.of(MapperS.of(ActionTypeEnum.NEWT),MapperS.of(ActionTypeEnum.MODI),MapperS.of(ActionTypeEnum.CORR),MapperS.of(ActionTypeEnum.REVI)), MapperS.of(aSICTransactionReport).map("getActionType", o -> o.getActionType()), CardinalityOperator.Any)
  .andNullSafe(ExpressionOperatorsNullSafe.areEqual(MapperS.of(aSICTransactionReport).map("getAssetClass", o -> o.getAssetClass()), MapperS.of(CommonAssetClass.CRDT), CardinalityOperator.All))
  .andNullSafe(ExpressionOperatorsNullSafe.areEqual(MapperC.of(MapperS.of(AnnaDsbUseCaseEnum.INDEX),MapperS.of(AnnaDsbUseCaseEnum.INDEX_TRANCHE)), MapperS.of(aSICTransactionReport).map("getNonReportable", o -> o.getNonReportable()).map("getPreUpiData", o -> o.getPreUpiData()).map("getRequest", o -> o.getRequest()).map("getHeader", o -> o.getHeader()).map("getUseCase", o -> o.getUseCase()), CardinalityOperator.Any))
  .getOrDefault(false))  {
                    // Existence is checked first, so a report with no index factor fails rather
                    // than slipping past the bounds. For example 0.85 passes, 0 and 1 pass as
                    // inclusive bounds, and 1.2 fails the upper comparison.
                    return ExpressionOperatorsNullSafe.exists(MapperS.of(aSICTransactionReport).map("getIndexFactor", o -> o.getIndexFactor()))
  .andNullSafe(ExpressionOperatorsNullSafe.greaterThanEquals(MapperS.of(aSICTransactionReport).<BigDecimal>map("getIndexFactor", o -> o.getIndexFactor()), MapperS.of(BigDecimal.ZERO), CardinalityOperator.All))
  .andNullSafe(ExpressionOperatorsNullSafe.lessThanEquals(MapperS.of(aSICTransactionReport).<BigDecimal>map("getIndexFactor", o -> o.getIndexFactor()), MapperS.of(BigDecimal.ONE), CardinalityOperator.All));
                }
                return ComparisonResult.ofEmpty();
            } catch (Exception e) {
                // An exception becomes a failure carrying its message.
                return ComparisonResult.failure(e.getMessage());
            }
        }
    }

	class NoOp implements ASICTransactionReportDTCC_ASIC_BR_1091_01 {
		@Override
		public List<ValidationResult<?>> getValidationResults(RosettaPath path, ASICTransactionReport aSICTransactionReport) {
			// Returns no entries, so the rule neither passes nor fails.
			return Collections.emptyList();
		}
	}
}
