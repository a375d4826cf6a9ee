/*
 * Checks one data rule on a transaction report: when the asset class is CURR and the contract type
 * is one of CFDS, FORW, OPTN, SWAP or SWPT, an exchange rate basis must be present. The private
 * executeDataRule evaluates the condition into a ComparisonResult. getValidationResults turns that
 * result into a one-element list holding a success or a failure entry, both tagged with NAME and
 * DEFINITION. A report the condition does not cover gets an empty result, and that is reported as
 * success.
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

import drr.regulation.common.CommonAssetClass;
import drr.regulation.common.CommonContractType;
import drr.regulation.hkma.rewrite.trade.HKMATransactionReport;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Guice picks Default when no other binding is given; NoOp is the alternative binding that turns
 * the rule off.
 */
@RosettaDataRule("HKMATransactionReportDOC0161")
@ImplementedBy(HKMATransactionReportDOC0161.Default.class)
public interface HKMATransactionReportDOC0161 extends Validator<HKMATransactionReport> {

	/**
	* The ValidationDataRule Name.
	*/
	String NAME = "HKMATransactionReportDOC0161";

	/**
	* The ValidationDataRule Definition
	*/
	String DEFINITION = "if assetClass = CURR and [CommonContractType -> CFDS, CommonContractType -> FORW, CommonContractType -> OPTN, CommonContractType -> SWAP, CommonContractType -> SWPT] any = contractType then exchangeRateBasis exists";

	/**
	 * Returns no entries at all, not even a success, so the rule is left out of the output rather
	 * than passing.
	 */
	public static class NoOp implements HKMATransactionReportDOC0161 {

		@Override
		public List<ValidationResult<?>> getValidationResults(RosettaPath path, HKMATransactionReport o) {
			return Collections.emptyList();
		}
	}

	public static class Default implements HKMATransactionReportDOC0161 {

		@Override
		public List<ValidationResult<?>> getValidationResults(RosettaPath path, HKMATransactionReport hKMATransactionReport) {
			ComparisonResult result = executeDataRule(hKMATransactionReport);
			// The empty result from a report the rule does not cover counts as true here, so only
			// an explicit false becomes a failure.
			if (result.getOrDefault(true))
				return Arrays.asList(ValidationResult.success(NAME, ValidationType.DATA_RULE, "HKMATransactionReport", path, DEFINITION));
			else {
				String failureMessage = result.getError();
				// A missing message, or one that mentions "Null", is replaced by the generic
				// wording.
				if (failureMessage == null || failureMessage.contains("Null") || failureMessage == "") {
					failureMessage = "Condition has failed.";
				}
				return Arrays.asList(ValidationResult.failure(NAME, ValidationType.DATA_RULE, "HKMATransactionReport", path, DEFINITION, failureMessage));
			}
		}

		private ComparisonResult executeDataRule(HKMATransactionReport hKMATransactionReport) {
			try {
				// Both comparisons must hold, and a missing asset class or contract type leaves
				// its comparison unresolved, which getOrDefault(false) sends to the empty branch.
				// For example, CURR with SWAP is checked, while CURR with a type outside the five
				// is not.
				if (ExpressionOperatorsNullSafe.areEqual(MapperS.of(hKMATransactionReport).<CommonAssetClass>map("getAssetClass", _hKMATransactionReport -> _hKMATransactionReport.getAssetClass()), MapperS.of(CommonAssetClass.CURR), CardinalityOperator.All).andNullSafe(ExpressionOperatorsNullSafe.areEqual(MapperC.<CommonContractType>of(MapperS.of(CommonContractType.CFDS), MapperS.of(CommonContractType.FORW), MapperS.of(CommonContractType.OPTN), MapperS.of(CommonContractType.SWAP), MapperS.of(CommonContractType.SWPT)), MapperS.of(hKMATransactionReport).<CommonContractType>map("getContractType", _hKMATransactionReport -> _hKMATransactionReport.getContractType()), CardinalityOperator.Any)).getOrDefault(false)) {
					return ExpressionOperatorsNullSafe.exists(MapperS.of(hKMATransactionReport).map("getExchangeRateBasis", _hKMATransactionReport -> _hKMATransactionReport.getExchangeRateBasis()));
				}
				else
				{
					return ComparisonResult.ofEmpty();
				}
			} catch (Exception e) {
				// An exception raised while reading the report comes back as a failure that
				// carries the exception message, instead of reaching the caller.
				return ComparisonResult.failure(e.getMessage());
			}
		}
	}
}
