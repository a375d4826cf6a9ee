/*
 * Checks one data rule on a transaction report: when the asset class is EQUI or COMM, the first
 * leg must carry a total notional quantity. executeDataRule works out the condition and the
 * existence test. getValidationResults maps the outcome to a single success or failure entry.
 * Other asset classes, or a missing asset class, give an empty result, which is reported as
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
import drr.regulation.common.trade.CommonLeg;
import drr.regulation.hkma.rewrite.trade.HKMATransactionReport;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Default is the Guice fallback implementation; NoOp produces no entries at all.
 */
@RosettaDataRule("HKMATransactionReportDOC0162")
@ImplementedBy(HKMATransactionReportDOC0162.Default.class)
public interface HKMATransactionReportDOC0162 extends Validator<HKMATransactionReport> {

	/**
	* The ValidationDataRule Name.
	*/
	String NAME = "HKMATransactionReportDOC0162";

	/**
	* The ValidationDataRule Definition
	*/
	String DEFINITION = "if [CommonAssetClass -> EQUI, CommonAssetClass -> COMM] any = assetClass then leg1 -> totalNotionalQuantity exists";

	public static class NoOp implements HKMATransactionReportDOC0162 {

		@Override
		public List<ValidationResult<?>> getValidationResults(RosettaPath path, HKMATransactionReport o) {
			return Collections.emptyList();
		}
	}

	public static class Default implements HKMATransactionReportDOC0162 {

		@Override
		public List<ValidationResult<?>> getValidationResults(RosettaPath path, HKMATransactionReport hKMATransactionReport) {
			ComparisonResult result = executeDataRule(hKMATransactionReport);
			// Only an explicit false fails, so reports outside EQUI and COMM pass.
			if (result.getOrDefault(true))
				return Arrays.asList(ValidationResult.success(NAME, ValidationType.DATA_RULE, "HKMATransactionReport", path, DEFINITION));
			else {
				String failureMessage = result.getError();
				// A null message, or one that mentions "Null", is swapped for the generic failure
				// wording.
				if (failureMessage == null || failureMessage.contains("Null") || failureMessage == "") {
					failureMessage = "Condition has failed.";
				}
				return Arrays.asList(ValidationResult.failure(NAME, ValidationType.DATA_RULE, "HKMATransactionReport", path, DEFINITION, failureMessage));
			}
		}

		private ComparisonResult executeDataRule(HKMATransactionReport hKMATransactionReport) {
			try {
				// Any means the report's single asset class only has to match one of the two
				// listed values. For example, COMM matches and CURR does not, and a missing asset
				// class resolves to false through getOrDefault.
				if (ExpressionOperatorsNullSafe.areEqual(MapperC.<CommonAssetClass>of(MapperS.of(CommonAssetClass.EQUI), MapperS.of(CommonAssetClass.COMM)), MapperS.of(hKMATransactionReport).<CommonAssetClass>map("getAssetClass", _hKMATransactionReport -> _hKMATransactionReport.getAssetClass()), CardinalityOperator.Any).getOrDefault(false)) {
					// The mapping chain stops at an absent leg1, so the check is false whether the
					// leg itself or only its quantity is missing. Either case fails the rule.
					return ExpressionOperatorsNullSafe.exists(MapperS.of(hKMATransactionReport).<CommonLeg>map("getLeg1", _hKMATransactionReport -> _hKMATransactionReport.getLeg1()).map("getTotalNotionalQuantity", _commonLeg -> _commonLeg.getTotalNotionalQuantity()));
				}
				else
				{
					return ComparisonResult.ofEmpty();
				}
			} catch (Exception e) {
				// Errors during evaluation become a failure result that carries the exception
				// message.
				return ComparisonResult.failure(e.getMessage());
			}
		}
	}
}
