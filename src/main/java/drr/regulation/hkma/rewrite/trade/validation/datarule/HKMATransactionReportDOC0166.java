/*
 * Checks one data rule on a transaction report: when the second leg carries a total notional
 * quantity, that leg is passed to the NotionalQuantity_01_Validation function, whose outcome
 * decides the rule. It reuses the function applied to leg1 for COMM reports, but here the guard is
 * whether the quantity exists, not the asset class. executeDataRule evaluates guard and call, and
 * getValidationResults reports a single success or failure entry. Reports without that quantity
 * get an empty result, which passes.
 */
package drr.regulation.hkma.rewrite.trade.validation.datarule;

import com.google.inject.ImplementedBy;
import com.rosetta.model.lib.annotations.RosettaDataRule;
import com.rosetta.model.lib.expression.ComparisonResult;
import com.rosetta.model.lib.expression.ExpressionOperatorsNullSafe;
import com.rosetta.model.lib.mapper.MapperS;
import com.rosetta.model.lib.path.RosettaPath;
import com.rosetta.model.lib.validation.ValidationResult;
import com.rosetta.model.lib.validation.ValidationResult.ValidationType;
import com.rosetta.model.lib.validation.Validator;

import drr.regulation.common.trade.CommonLeg;
import drr.regulation.hkma.rewrite.trade.HKMATransactionReport;
import drr.regulation.hkma.rewrite.trade.functions.NotionalQuantity_01_Validation;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Default is the Guice fallback; NoOp yields no entries.
 */
@RosettaDataRule("HKMATransactionReportDOC0166")
@ImplementedBy(HKMATransactionReportDOC0166.Default.class)
public interface HKMATransactionReportDOC0166 extends Validator<HKMATransactionReport> {

	/**
	* The ValidationDataRule Name.
	*/
	String NAME = "HKMATransactionReportDOC0166";

	/**
	* The ValidationDataRule Definition
	*/
	String DEFINITION = "if leg2 -> totalNotionalQuantity exists then NotionalQuantity_01_Validation(leg2)";

	public static class NoOp implements HKMATransactionReportDOC0166 {

		@Override
		public List<ValidationResult<?>> getValidationResults(RosettaPath path, HKMATransactionReport o) {
			return Collections.emptyList();
		}
	}

	public static class Default implements HKMATransactionReportDOC0166 {

		/**
		 * Set by Guice field injection, so Default must be built by the injector.
		 */
		@Inject protected NotionalQuantity_01_Validation notionalQuantity_01_Validation;

		@Override
		public List<ValidationResult<?>> getValidationResults(RosettaPath path, HKMATransactionReport hKMATransactionReport) {
			ComparisonResult result = executeDataRule(hKMATransactionReport);
			// The empty result for reports without a leg2 quantity counts as true, so only a false
			// from the function fails.
			if (result.getOrDefault(true))
				return Arrays.asList(ValidationResult.success(NAME, ValidationType.DATA_RULE, "HKMATransactionReport", path, DEFINITION));
			else {
				String failureMessage = result.getError();
				// A null message, or one that mentions "Null", is swapped for the generic failure
				// text.
				if (failureMessage == null || failureMessage.contains("Null") || failureMessage == "") {
					failureMessage = "Condition has failed.";
				}
				return Arrays.asList(ValidationResult.failure(NAME, ValidationType.DATA_RULE, "HKMATransactionReport", path, DEFINITION, failureMessage));
			}
		}

		private ComparisonResult executeDataRule(HKMATransactionReport hKMATransactionReport) {
			try {
				// False when leg2 is absent or has no total notional quantity, and either case
				// skips the function.
				if (ExpressionOperatorsNullSafe.exists(MapperS.of(hKMATransactionReport).<CommonLeg>map("getLeg2", _hKMATransactionReport -> _hKMATransactionReport.getLeg2()).map("getTotalNotionalQuantity", _commonLeg -> _commonLeg.getTotalNotionalQuantity())).getOrDefault(false)) {
					// leg2 is read again here, and the guard above ensures it is present, so the
					// function receives a real leg rather than null.
					return ComparisonResult.ofNullSafe(MapperS.of(notionalQuantity_01_Validation.evaluate(MapperS.of(hKMATransactionReport).<CommonLeg>map("getLeg2", _hKMATransactionReport -> _hKMATransactionReport.getLeg2()).get())));
				}
				else
				{
					return ComparisonResult.ofEmpty();
				}
			} catch (Exception e) {
				// An exception during evaluation is returned as a failure with the exception's
				// message.
				return ComparisonResult.failure(e.getMessage());
			}
		}
	}
}
