/*
 * Checks one data rule on a transaction report: when both a CDS index attachment point and a
 * detachment point are present, the attachment must be strictly smaller. executeDataRule first
 * tests that both values exist and only then compares them. getValidationResults turns the outcome
 * into one success or failure entry named by NAME and described by DEFINITION. If either point is
 * missing, the rule does not apply and passes.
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

import drr.regulation.hkma.rewrite.trade.HKMATransactionReport;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Guice binds Default unless told otherwise; NoOp disables the rule by returning nothing.
 */
@RosettaDataRule("HKMATransactionReportDOC0163")
@ImplementedBy(HKMATransactionReportDOC0163.Default.class)
public interface HKMATransactionReportDOC0163 extends Validator<HKMATransactionReport> {

	/**
	* The ValidationDataRule Name.
	*/
	String NAME = "HKMATransactionReportDOC0163";

	/**
	* The ValidationDataRule Definition
	*/
	String DEFINITION = "if cdSIndexAttachmentPoint exists and cdSIndexDetachmentPoint exists then cdSIndexAttachmentPoint < cdSIndexDetachmentPoint";

	public static class NoOp implements HKMATransactionReportDOC0163 {

		@Override
		public List<ValidationResult<?>> getValidationResults(RosettaPath path, HKMATransactionReport o) {
			return Collections.emptyList();
		}
	}

	public static class Default implements HKMATransactionReportDOC0163 {

		@Override
		public List<ValidationResult<?>> getValidationResults(RosettaPath path, HKMATransactionReport hKMATransactionReport) {
			ComparisonResult result = executeDataRule(hKMATransactionReport);
			// The empty result from the not-applicable branch counts as true, so a report with one
			// or both points absent passes.
			if (result.getOrDefault(true))
				return Arrays.asList(ValidationResult.success(NAME, ValidationType.DATA_RULE, "HKMATransactionReport", path, DEFINITION));
			else {
				String failureMessage = result.getError();
				// A message that is null or mentions "Null" is replaced with the generic failure
				// text.
				if (failureMessage == null || failureMessage.contains("Null") || failureMessage == "") {
					failureMessage = "Condition has failed.";
				}
				return Arrays.asList(ValidationResult.failure(NAME, ValidationType.DATA_RULE, "HKMATransactionReport", path, DEFINITION, failureMessage));
			}
		}

		private ComparisonResult executeDataRule(HKMATransactionReport hKMATransactionReport) {
			try {
				// Both values must exist for the comparison to run, so the lessThan below never
				// sees a missing side.
				if (ExpressionOperatorsNullSafe.exists(MapperS.of(hKMATransactionReport).map("getCdSIndexAttachmentPoint", _hKMATransactionReport -> _hKMATransactionReport.getCdSIndexAttachmentPoint())).andNullSafe(ExpressionOperatorsNullSafe.exists(MapperS.of(hKMATransactionReport).map("getCdSIndexDetachmentPoint", _hKMATransactionReport -> _hKMATransactionReport.getCdSIndexDetachmentPoint()))).getOrDefault(false)) {
					// The comparison is strict. For example, attachment 0.03 and detachment 0.07
					// passes. The values 0.07 and 0.03 fail, and equal values such as 0.05 and
					// 0.05 fail as well.
					return ExpressionOperatorsNullSafe.lessThan(MapperS.of(hKMATransactionReport).<java.math.BigDecimal>map("getCdSIndexAttachmentPoint", _hKMATransactionReport -> _hKMATransactionReport.getCdSIndexAttachmentPoint()), MapperS.of(hKMATransactionReport).<java.math.BigDecimal>map("getCdSIndexDetachmentPoint", _hKMATransactionReport -> _hKMATransactionReport.getCdSIndexDetachmentPoint()), CardinalityOperator.All);
				}
				else
				{
					// Reached when at least one point is absent. This result is treated as success
					// by getValidationResults.
					return ComparisonResult.ofEmpty();
				}
			} catch (Exception e) {
				// An exception is turned into a failure result carrying its message.
				return ComparisonResult.failure(e.getMessage());
			}
		}
	}
}
