/*
 * Applies the price validation function to interest-rate reports whose contract type is one of
 * five listed types, passing both legs, the strike price, the option premium amount and the price.
 * executeDataRule first tests the asset class and the contract type. When both match, it evaluates
 * Price_Validation; otherwise it returns an empty result. getValidationResults then reports one
 * success or failure entry, and an empty result counts as success. NoOp reports nothing.
 */
package drr.regulation.hkma.rewrite.trade.validation.datarule;

import com.google.inject.ImplementedBy;
import com.rosetta.model.lib.annotations.RosettaDataRule;
import com.rosetta.model.lib.expression.CardinalityOperator;
import com.rosetta.model.lib.expression.ComparisonResult;
import com.rosetta.model.lib.expression.ExpressionOperatorsNullSafe;
import com.rosetta.model.lib.mapper.MapperC;
import com.rosetta.model.lib.mapper.MapperS;
import com.rosetta.model.lib.path.RosettaPath;
import com.rosetta.model.lib.validation.ValidationResult;
import com.rosetta.model.lib.validation.ValidationResult.ValidationType;
import com.rosetta.model.lib.validation.Validator;

import drr.regulation.hkma.rewrite.trade.HKMATransactionReport;
import drr.regulation.hkma.rewrite.trade.functions.Price_Validation;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

@RosettaDataRule("HKMATransactionReportDOC0152")
@ImplementedBy(HKMATransactionReportDOC0152.Default.class)
public interface HKMATransactionReportDOC0152 extends Validator<HKMATransactionReport> {

	String NAME = "HKMATransactionReportDOC0152";
	String DEFINITION = "if assetClass = INTR and [CommonContractType -> FRAS, CommonContractType -> FORW, CommonContractType -> OPTN, CommonContractType -> SWAP, CommonContractType -> SWPT] any = contractType then Price_Validation(leg1, leg2, strikePrice, optionPremiumAmount, price)";

	class Default implements HKMATransactionReportDOC0152 {
	
		@Inject protected Price_Validation price_Validation;

		@Override
		public List<ValidationResult<?>> getValidationResults(RosettaPath path, HKMATransactionReport hKMATransactionReport) {
			ComparisonResult result = executeDataRule(hKMATransactionReport);
			// The empty result returned when the condition does not apply lands here and passes
			// through getOrDefault(true).
			if (result.getOrDefault(true)) {
				return Arrays.asList(ValidationResult.success(NAME, ValidationType.DATA_RULE, "HKMATransactionReport", path, DEFINITION));
			} else {
				String failureMessage = result.getError();
				// Exceptions caught in executeDataRule supply this message; a null message, or one
				// containing Null, gets the generic text.
				if (failureMessage == null || failureMessage.contains("Null") || failureMessage == "") {
					failureMessage = "Condition has failed.";
				}
				return Arrays.asList(ValidationResult.failure(NAME, ValidationType.DATA_RULE, "HKMATransactionReport", path, DEFINITION, failureMessage));
			}
		}
		
		private ComparisonResult executeDataRule(HKMATransactionReport hKMATransactionReport) {
			try {
				// The asset class must equal INTR, and the contract type must equal any of FRAS,
				// FORW, OPTN, SWAP or SWPT. getOrDefault(false) makes a combined result with no
				// value skip the check. For example, INTR with SWAP runs Price_Validation, while
				// INTR with another contract type, or a class other than INTR, skips it.
				if (ExpressionOperatorsNullSafe.areEqual(MapperS.of(hKMATransactionReport).<drr.regulation.common.CommonAssetClass>map("getAssetClass", _this -> _this.getAssetClass()), MapperS.of(drr.regulation.common.CommonAssetClass.INTR), CardinalityOperator.All)
						.andNullSafe(ExpressionOperatorsNullSafe.areEqual(MapperC.<drr.regulation.common.CommonContractType>of(MapperS.of(drr.regulation.common.CommonContractType.FRAS),MapperS.of(drr.regulation.common.CommonContractType.FORW),MapperS.of(drr.regulation.common.CommonContractType.OPTN),MapperS.of(drr.regulation.common.CommonContractType.SWAP),MapperS.of(drr.regulation.common.CommonContractType.SWPT)), MapperS.of(hKMATransactionReport).<drr.regulation.common.CommonContractType>map("getContractType", _this -> _this.getContractType()), CardinalityOperator.Any)).getOrDefault(false)){
					// Five fields are unwrapped with get() and passed in DEFINITION's argument
					// order: leg1, leg2, strikePrice, optionPremiumAmount and price.
					return ComparisonResult.ofNullSafe(
						MapperS.of(price_Validation.evaluate(
							MapperS.of(hKMATransactionReport).<drr.regulation.common.trade.CommonLeg>map("getLeg1", _this -> _this.getLeg1()).get(), 
							MapperS.of(hKMATransactionReport).<drr.regulation.common.trade.CommonLeg>map("getLeg2", _this -> _this.getLeg2()).get(), 
							MapperS.of(hKMATransactionReport).<drr.base.trade.price.PriceFormat>map("getStrikePrice", _this -> _this.getStrikePrice()).get(), 
							MapperS.of(hKMATransactionReport).<java.math.BigDecimal>map("getOptionPremiumAmount", _this -> _this.getOptionPremiumAmount()).get(), 
							MapperS.of(hKMATransactionReport).<drr.base.trade.price.PriceFormat>map("getPrice", _this -> _this.getPrice()).get())));
				}
				// When the rule does not apply, it returns an empty result, which
				// getValidationResults turns into a success entry rather than a failure.
				return ComparisonResult.ofEmpty();
			} catch (java.lang.Exception e) {
				// Errors in the condition or in Price_Validation become a failure that carries the
				// exception message.
				return ComparisonResult.failure(e.getMessage());
			}
		}
	}

	class NoOp implements HKMATransactionReportDOC0152 {
		
		@Override
		public List<ValidationResult<?>> getValidationResults(RosettaPath path, HKMATransactionReport hKMATransactionReport) {
			return Collections.emptyList();
		}
	}
}
