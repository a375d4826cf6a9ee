/*
 * Checks one data rule on a transaction report by always handing the first leg to the
 * NotionalQuantity_02_Validation function and using its outcome as the rule's result. There is no
 * applicability condition, so every report is evaluated. executeDataRule produces a
 * ComparisonResult, which getValidationResults turns into a single success or failure entry tagged
 * with NAME and DEFINITION.
 */
package drr.regulation.hkma.rewrite.trade.validation.datarule;

import com.google.inject.ImplementedBy;
import com.rosetta.model.lib.annotations.RosettaDataRule;
import com.rosetta.model.lib.expression.ComparisonResult;
import com.rosetta.model.lib.mapper.MapperS;
import com.rosetta.model.lib.path.RosettaPath;
import com.rosetta.model.lib.validation.ValidationResult;
import com.rosetta.model.lib.validation.ValidationResult.ValidationType;
import com.rosetta.model.lib.validation.Validator;

import drr.regulation.common.trade.CommonLeg;
import drr.regulation.hkma.rewrite.trade.HKMATransactionReport;
import drr.regulation.hkma.rewrite.trade.functions.NotionalQuantity_02_Validation;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Guice falls back to Default; NoOp switches the rule off by returning an empty list.
 */
@RosettaDataRule("HKMATransactionReportDOC0165")
@ImplementedBy(HKMATransactionReportDOC0165.Default.class)
public interface HKMATransactionReportDOC0165 extends Validator<HKMATransactionReport> {

	/**
	* The ValidationDataRule Name.
	*/
	String NAME = "HKMATransactionReportDOC0165";

	/**
	* The ValidationDataRule Definition
	*/
	String DEFINITION = "NotionalQuantity_02_Validation(leg1)";

	public static class NoOp implements HKMATransactionReportDOC0165 {

		@Override
		public List<ValidationResult<?>> getValidationResults(RosettaPath path, HKMATransactionReport o) {
			return Collections.emptyList();
		}
	}

	public static class Default implements HKMATransactionReportDOC0165 {

		/**
		 * Injected by Guice into this field, so Default must come from the injector for the call
		 * below to work.
		 */
		@Inject protected NotionalQuantity_02_Validation notionalQuantity_02_Validation;

		@Override
		public List<ValidationResult<?>> getValidationResults(RosettaPath path, HKMATransactionReport hKMATransactionReport) {
			ComparisonResult result = executeDataRule(hKMATransactionReport);
			// An empty result would count as success here; only an explicit false produces a
			// failure entry.
			if (result.getOrDefault(true))
				return Arrays.asList(ValidationResult.success(NAME, ValidationType.DATA_RULE, "HKMATransactionReport", path, DEFINITION));
			else {
				String failureMessage = result.getError();
				// A null message, or one containing "Null", is replaced with the generic failure
				// wording.
				if (failureMessage == null || failureMessage.contains("Null") || failureMessage == "") {
					failureMessage = "Condition has failed.";
				}
				return Arrays.asList(ValidationResult.failure(NAME, ValidationType.DATA_RULE, "HKMATransactionReport", path, DEFINITION, failureMessage));
			}
		}

		private ComparisonResult executeDataRule(HKMATransactionReport hKMATransactionReport) {
			try {
				// Unlike the conditional rules, this call has no guard. If leg1 is absent, get()
				// yields null and that null is what the function receives.
				return ComparisonResult.ofNullSafe(MapperS.of(notionalQuantity_02_Validation.evaluate(MapperS.of(hKMATransactionReport).<CommonLeg>map("getLeg1", _hKMATransactionReport -> _hKMATransactionReport.getLeg1()).get())));
			} catch (Exception e) {
				// Anything thrown by the mapping or the function becomes a failure result holding
				// the exception message.
				return ComparisonResult.failure(e.getMessage());
			}
		}
	}
}
