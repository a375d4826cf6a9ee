/*
 * Validates a report's second leg with the floating-rate day count and payment frequency function
 * and the action type, as DOC0147 does for the first leg. getValidationResults delegates to
 * executeDataRule and wraps its ComparisonResult in a one-element list. NoOp returns an empty
 * list.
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

import drr.regulation.hkma.rewrite.trade.HKMATransactionReport;
import drr.regulation.hkma.rewrite.trade.functions.FloatingRateDayCountAndPaymentFrequency_Validation;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

@RosettaDataRule("HKMATransactionReportDOC0149")
@ImplementedBy(HKMATransactionReportDOC0149.Default.class)
public interface HKMATransactionReportDOC0149 extends Validator<HKMATransactionReport> {

	String NAME = "HKMATransactionReportDOC0149";
	String DEFINITION = "FloatingRateDayCountAndPaymentFrequency_Validation(leg2, actionType)";

	class Default implements HKMATransactionReportDOC0149 {
	
		/**
		 * Guice fills this field; without injection, the evaluate call in executeDataRule fails
		 * and is reported as a failure.
		 */
		@Inject protected FloatingRateDayCountAndPaymentFrequency_Validation floatingRateDayCountAndPaymentFrequency_Validation;

		@Override
		public List<ValidationResult<?>> getValidationResults(RosettaPath path, HKMATransactionReport hKMATransactionReport) {
			ComparisonResult result = executeDataRule(hKMATransactionReport);
			if (result.getOrDefault(true)) {
				// Reached when the function's answer is true or absent, because getOrDefault
				// supplies true for an absent value.
				return Arrays.asList(ValidationResult.success(NAME, ValidationType.DATA_RULE, "HKMATransactionReport", path, DEFINITION));
			} else {
				String failureMessage = result.getError();
				// A non-null message is kept unless it contains Null; otherwise the generic text
				// is used, so a null message from an exception becomes Condition has failed.
				if (failureMessage == null || failureMessage.contains("Null") || failureMessage == "") {
					failureMessage = "Condition has failed.";
				}
				return Arrays.asList(ValidationResult.failure(NAME, ValidationType.DATA_RULE, "HKMATransactionReport", path, DEFINITION, failureMessage));
			}
		}
		
		private ComparisonResult executeDataRule(HKMATransactionReport hKMATransactionReport) {
			try {
				// Only leg2 and the action type are read here; the contract type is not passed to
				// this function.
				return ComparisonResult.ofNullSafe(
					MapperS.of(floatingRateDayCountAndPaymentFrequency_Validation.evaluate(
						MapperS.of(hKMATransactionReport).<drr.regulation.common.trade.CommonLeg>map("getLeg2", _this -> _this.getLeg2()).get(), 
						MapperS.of(hKMATransactionReport).<drr.standards.iso.ActionTypeEnum>map("getActionType", _this -> _this.getActionType()).get())));
			} catch (java.lang.Exception e) {
				return ComparisonResult.failure(e.getMessage());
			}
		}
	}

	class NoOp implements HKMATransactionReportDOC0149 {
		
		@Override
		public List<ValidationResult<?>> getValidationResults(RosettaPath path, HKMATransactionReport hKMATransactionReport) {
			return Collections.emptyList();
		}
	}
}
