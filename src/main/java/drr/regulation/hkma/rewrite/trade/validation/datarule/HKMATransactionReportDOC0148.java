/*
 * Validates a report's second leg with the fixed-rate day count and payment frequency function,
 * together with the contract type and action type. It follows DOC0146 step for step, except that
 * it reads leg2. executeDataRule returns the rule's outcome as a ComparisonResult, and
 * getValidationResults maps it to one success or failure entry labelled with NAME and DEFINITION.
 * NoOp can be bound instead and reports nothing.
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
import drr.regulation.hkma.rewrite.trade.functions.FixedRateDayCountAndPaymentFrequency_Validation;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

@RosettaDataRule("HKMATransactionReportDOC0148")
@ImplementedBy(HKMATransactionReportDOC0148.Default.class)
public interface HKMATransactionReportDOC0148 extends Validator<HKMATransactionReport> {

	String NAME = "HKMATransactionReportDOC0148";
	/**
	 * DEFINITION goes into every result only as descriptive text; editing it changes the reported
	 * rule text, not what executeDataRule checks.
	 */
	String DEFINITION = "FixedRateDayCountAndPaymentFrequency_Validation(leg2, contractType, actionType)";

	class Default implements HKMATransactionReportDOC0148 {
	
		@Inject protected FixedRateDayCountAndPaymentFrequency_Validation fixedRateDayCountAndPaymentFrequency_Validation;

		@Override
		public List<ValidationResult<?>> getValidationResults(RosettaPath path, HKMATransactionReport hKMATransactionReport) {
			ComparisonResult result = executeDataRule(hKMATransactionReport);
			// A result without a value is read as true here, so a missing outcome passes.
			if (result.getOrDefault(true)) {
				return Arrays.asList(ValidationResult.success(NAME, ValidationType.DATA_RULE, "HKMATransactionReport", path, DEFINITION));
			} else {
				String failureMessage = result.getError();
				if (failureMessage == null || failureMessage.contains("Null") || failureMessage == "") {
					failureMessage = "Condition has failed.";
				}
				return Arrays.asList(ValidationResult.failure(NAME, ValidationType.DATA_RULE, "HKMATransactionReport", path, DEFINITION, failureMessage));
			}
		}
		
		private ComparisonResult executeDataRule(HKMATransactionReport hKMATransactionReport) {
			try {
				// getLeg2 supplies the leg. The contract type and action type come from the report
				// itself and are passed unchanged, in DEFINITION's order.
				return ComparisonResult.ofNullSafe(
					MapperS.of(fixedRateDayCountAndPaymentFrequency_Validation.evaluate(
						MapperS.of(hKMATransactionReport).<drr.regulation.common.trade.CommonLeg>map("getLeg2", _this -> _this.getLeg2()).get(), 
						MapperS.of(hKMATransactionReport).<drr.regulation.common.CommonContractType>map("getContractType", _this -> _this.getContractType()).get(), 
						MapperS.of(hKMATransactionReport).<drr.standards.iso.ActionTypeEnum>map("getActionType", _this -> _this.getActionType()).get())));
			} catch (java.lang.Exception e) {
				// The caught exception's message, which may be null, flows into the failure branch
				// above, where a null is replaced.
				return ComparisonResult.failure(e.getMessage());
			}
		}
	}

	class NoOp implements HKMATransactionReportDOC0148 {
		
		@Override
		public List<ValidationResult<?>> getValidationResults(RosettaPath path, HKMATransactionReport hKMATransactionReport) {
			return Collections.emptyList();
		}
	}
}
