/*
 * Checks one data rule on a transaction report: when the asset class is COMM, the first leg is
 * passed to the NotionalQuantity_01_Validation function, and that function's outcome decides the
 * rule. The function is injected into Default, and executeDataRule calls it only after the asset
 * class test succeeds. getValidationResults wraps the outcome as a single success or failure
 * entry. Any other asset class, or none, yields an empty result that counts as success.
 */
package drr.regulation.hkma.rewrite.trade.validation.datarule;

import com.google.inject.ImplementedBy;
import com.rosetta.model.lib.annotations.RosettaDataRule;
import com.rosetta.model.lib.expression.CardinalityOperator;
import com.rosetta.model.lib.expression.ComparisonResult;
import com.rosetta.model.lib.expression.ExpressionOperatorsNullSafe;
import com.rosetta.model.lib.mapper.MapperS;
import com.rosetta.model.lib.path.RosettaPath;
import com.rosetta.model.lib.validation.ValidationResult;
import com.rosetta.model.lib.validation.ValidationResult.ValidationType;
import com.rosetta.model.lib.validation.Validator;

import drr.regulation.common.CommonAssetClass;
import drr.regulation.common.trade.CommonLeg;
import drr.regulation.hkma.rewrite.trade.HKMATransactionReport;
import drr.regulation.hkma.rewrite.trade.functions.NotionalQuantity_01_Validation;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Guice uses Default by default, which also lets the injector fill its function field; NoOp
 * returns no entries.
 */
@RosettaDataRule("HKMATransactionReportDOC0164")
@ImplementedBy(HKMATransactionReportDOC0164.Default.class)
public interface HKMATransactionReportDOC0164 extends Validator<HKMATransactionReport> {

	/**
	* The ValidationDataRule Name.
	*/
	String NAME = "HKMATransactionReportDOC0164";

	/**
	* The ValidationDataRule Definition
	*/
	String DEFINITION = "if assetClass = COMM then NotionalQuantity_01_Validation(leg1)";

	public static class NoOp implements HKMATransactionReportDOC0164 {

		@Override
		public List<ValidationResult<?>> getValidationResults(RosettaPath path, HKMATransactionReport o) {
			return Collections.emptyList();
		}
	}

	public static class Default implements HKMATransactionReportDOC0164 {

		/**
		 * Field-injected, so Default has to be created by the injector for this function to be
		 * available when executeDataRule runs.
		 */
		@Inject protected NotionalQuantity_01_Validation notionalQuantity_01_Validation;

		@Override
		public List<ValidationResult<?>> getValidationResults(RosettaPath path, HKMATransactionReport hKMATransactionReport) {
			ComparisonResult result = executeDataRule(hKMATransactionReport);
			// Only a false outcome fails; the empty result for non-COMM reports passes.
			if (result.getOrDefault(true))
				return Arrays.asList(ValidationResult.success(NAME, ValidationType.DATA_RULE, "HKMATransactionReport", path, DEFINITION));
			else {
				String failureMessage = result.getError();
				// A null message, or one that mentions "Null", gives way to the generic failure
				// text.
				if (failureMessage == null || failureMessage.contains("Null") || failureMessage == "") {
					failureMessage = "Condition has failed.";
				}
				return Arrays.asList(ValidationResult.failure(NAME, ValidationType.DATA_RULE, "HKMATransactionReport", path, DEFINITION, failureMessage));
			}
		}

		private ComparisonResult executeDataRule(HKMATransactionReport hKMATransactionReport) {
			try {
				// Compares the single asset class to COMM. A missing asset class resolves to false
				// and skips the function call.
				if (ExpressionOperatorsNullSafe.areEqual(MapperS.of(hKMATransactionReport).<CommonAssetClass>map("getAssetClass", _hKMATransactionReport -> _hKMATransactionReport.getAssetClass()), MapperS.of(CommonAssetClass.COMM), CardinalityOperator.All).getOrDefault(false)) {
					// get() unwraps leg1, or yields null if it is absent, and the function's
					// returned value becomes the rule's result.
					return ComparisonResult.ofNullSafe(MapperS.of(notionalQuantity_01_Validation.evaluate(MapperS.of(hKMATransactionReport).<CommonLeg>map("getLeg1", _hKMATransactionReport -> _hKMATransactionReport.getLeg1()).get())));
				}
				else
				{
					return ComparisonResult.ofEmpty();
				}
			} catch (Exception e) {
				// Exceptions, including any thrown inside the called function, become a failure
				// carrying the exception message.
				return ComparisonResult.failure(e.getMessage());
			}
		}
	}
}
