/*
 * Checks that the floating rate indicator on leg 2's periodic payment, when present, matches one
 * of the values returned by the injected IndexEnumText function. getValidationResults evaluates
 * the rule through executeDataRule and wraps the outcome in one success or failure entry. Reports
 * without that indicator get an empty result and so pass.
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
import drr.regulation.common.functions.IndexEnumText;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

@RosettaDataRule("ASICTransactionReportDTCC_ASIC_BR_1086_01")
@ImplementedBy(ASICTransactionReportDTCC_ASIC_BR_1086_01.Default.class)
public interface ASICTransactionReportDTCC_ASIC_BR_1086_01 extends Validator<ASICTransactionReport> {
    final static String NAME = "ASICTransactionReportDTCC_ASIC_BR_1086_01";
    final static String DEFINITION =
            "if leg2 -> periodicPayment -> floatingRateIndicator exists then IndexEnumText any = leg2 -> periodicPayment -> floatingRateIndicator";

    class Default implements ASICTransactionReportDTCC_ASIC_BR_1086_01 {

        /**
         * Called with no arguments on every evaluation of the rule; the list it returns is the set
         * of accepted indicator texts.
         */
        @Inject protected IndexEnumText indexEnumText;

        
        @Override
        public List<ValidationResult<?>> getValidationResults(RosettaPath path, ASICTransactionReport aSICTransactionReport) {
            
            ComparisonResult result = executeDataRule(aSICTransactionReport);
            // A report that skips the guard gets an empty result, and an empty result counts as
            // success here.
            if (result.getOrDefault(true)) {
                return Arrays.asList(ValidationResult.success(NAME, ValidationResult.ValidationType.DATA_RULE, "ASICTransactionReport", path, DEFINITION));
            } else {
                String failureMessage = result.getError();
                // Null messages, and any that mention "Null", fall back to the generic text.
                if (failureMessage == null || failureMessage.contains("Null") || failureMessage == "") {  failureMessage = "Condition has failed."; }
                return Arrays.asList(ValidationResult.failure(NAME, ValidationResult.ValidationType.DATA_RULE, "ASICTransactionReport", path, DEFINITION, failureMessage));
            }
        }

        private ComparisonResult executeDataRule(ASICTransactionReport aSICTransactionReport) {
            try {
                // The indicator is reached through leg2 and then periodicPayment; the rule applies
                // only when this path yields a value, and a null outcome defaults to false.
                if (ExpressionOperatorsNullSafe.exists(MapperS.of(aSICTransactionReport).map("getLeg2", o -> o.getLeg2()).map("getPeriodicPayment", o -> o.getPeriodicPayment()).map("getFloatingRateIndicator", o -> o.getFloatingRateIndicator()))
  .getOrDefault(false))  {
                    // Any means one match is enough: if the list holds texts X and Y and the
                    // indicator is Y, the rule passes. An indicator outside the list fails.
                    return ExpressionOperatorsNullSafe.areEqual(MapperC.of(indexEnumText.evaluate()), MapperS.of(aSICTransactionReport).map("getLeg2", o -> o.getLeg2()).map("getPeriodicPayment", o -> o.getPeriodicPayment()).map("getFloatingRateIndicator", o -> o.getFloatingRateIndicator()), CardinalityOperator.Any);
                }
                return ComparisonResult.ofEmpty();
            } catch (Exception e) {
                // An exception thrown while reading the report or calling indexEnumText becomes a
                // failure carrying the exception message.
                return ComparisonResult.failure(e.getMessage());
            }
        }
    }

	class NoOp implements ASICTransactionReportDTCC_ASIC_BR_1086_01 {
		@Override
		public List<ValidationResult<?>> getValidationResults(RosettaPath path, ASICTransactionReport aSICTransactionReport) {
			// Returns no entries at all, so binding this class disables the rule.
			return Collections.emptyList();
		}
	}
}
