/*
 * Checks one data rule on an ASIC transaction report: when the action type is NEWT, MODI, CORR,
 * REVI or TERM and some other payment carries an amount, every other payment must have a payer
 * that differs from its receiver, a receiver must be present, and the injected payer check must
 * not return false. getValidationResults runs executeDataRule and turns its ComparisonResult into
 * a single success or failure entry tagged with NAME and DEFINITION. The ImplementedBy annotation
 * binds Default, while NoOp reports nothing.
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
import drr.regulation.common.trade.payment.functions.OtherPaymentPayer_Validation;
import drr.standards.iso.ActionTypeEnum;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

@RosettaDataRule("ASICTransactionReportDTCC_ASIC_BR_1079_01")
@ImplementedBy(ASICTransactionReportDTCC_ASIC_BR_1079_01.Default.class)
public interface ASICTransactionReportDTCC_ASIC_BR_1079_01 extends Validator<ASICTransactionReport> {
    final static String NAME = "ASICTransactionReportDTCC_ASIC_BR_1079_01";
    final static String DEFINITION =
            "if [ActionTypeEnum -> NEWT, ActionTypeEnum -> MODI, ActionTypeEnum -> CORR, ActionTypeEnum -> REVI, ActionTypeEnum -> TERM] any = actionType and otherPayment -> amount exists then (otherPayment extract payer <> receiver then all = True ) and otherPayment -> receiver exists and (common.payment.OtherPaymentPayer_Validation(otherPayment) default True)";

    class Default implements ASICTransactionReportDTCC_ASIC_BR_1079_01 {

        /**
         * Set by the injector; executeDataRule passes it the report's whole list of other
         * payments, so it must be injected before validation runs.
         */
        @Inject protected OtherPaymentPayer_Validation otherPaymentPayer_Validation;

        
        @Override
        public List<ValidationResult<?>> getValidationResults(RosettaPath path, ASICTransactionReport aSICTransactionReport) {
            
            ComparisonResult result = executeDataRule(aSICTransactionReport);
            // executeDataRule returns an empty result when the guard does not hold, and an empty
            // result reads as true here, so reports outside the rule's scope pass.
            if (result.getOrDefault(true)) {
                return Arrays.asList(ValidationResult.success(NAME, ValidationResult.ValidationType.DATA_RULE, "ASICTransactionReport", path, DEFINITION));
            } else {
                String failureMessage = result.getError();
                // Messages that are null or contain "Null" are swapped for a generic text, so the
                // failure entry always carries readable wording.
                if (failureMessage == null || failureMessage.contains("Null") || failureMessage == "") {  failureMessage = "Condition has failed."; }
                return Arrays.asList(ValidationResult.failure(NAME, ValidationResult.ValidationType.DATA_RULE, "ASICTransactionReport", path, DEFINITION, failureMessage));
            }
        }

        private ComparisonResult executeDataRule(ASICTransactionReport aSICTransactionReport) {
            try {
                // Guard: the action type must match any of the five values and at least one other
                // payment must have an amount. A null outcome defaults to false, so an EROR action
                // or payments without amounts both lead to the empty result below.
                if (ExpressionOperatorsNullSafe.areEqual(MapperC.of(MapperS.of(ActionTypeEnum.NEWT),MapperS.of(ActionTypeEnum.MODI),MapperS.of(ActionTypeEnum.CORR),MapperS.of(ActionTypeEnum.REVI),MapperS.of(ActionTypeEnum.TERM)), MapperS.of(aSICTransactionReport).map("getActionType", o -> o.getActionType()), CardinalityOperator.Any)
  .andNullSafe(ExpressionOperatorsNullSafe.exists(MapperS.of(aSICTransactionReport).mapC("getOtherPayment", o -> o.getOtherPayment()).map("getAmount", o -> o.getAmount())))
  .getOrDefault(false))  {
                    // payer differs from receiver, evaluated per other payment
                    MapperC<Boolean> payerDiffersFromReceiver = MapperS.of(aSICTransactionReport).mapC("getOtherPayment", o -> o.getOtherPayment())
  .mapItem(item -> ExpressionOperatorsNullSafe.notEqual(item.map("getPayer", o -> o.getPayer()), item.map("getReceiver", o -> o.getReceiver()), CardinalityOperator.Any).asMapper());
                    // All three parts must hold. Each payment yields its own flag, and All needs
                    // every flag true: payments (A pays B) and (C pays C) give [true, false], so
                    // the rule fails. A null from the payer check counts as true.
                    return ComparisonResult.ofNullSafe(ExpressionOperatorsNullSafe.areEqual(payerDiffersFromReceiver, MapperS.of(true), CardinalityOperator.All).asMapper())
  .andNullSafe(ExpressionOperatorsNullSafe.exists(MapperS.of(aSICTransactionReport).mapC("getOtherPayment", o -> o.getOtherPayment()).map("getReceiver", o -> o.getReceiver())))
  .andNullSafe(ComparisonResult.ofNullSafe(MapperS.of(MapperS.of(otherPaymentPayer_Validation.evaluate(MapperS.of(aSICTransactionReport).mapC("getOtherPayment", o -> o.getOtherPayment()).getMulti())).getOrDefault(true))));
                }
                return ComparisonResult.ofEmpty();
            } catch (Exception e) {
                return ComparisonResult.failure(e.getMessage());
            }
        }
    }

	class NoOp implements ASICTransactionReportDTCC_ASIC_BR_1079_01 {
		@Override
		public List<ValidationResult<?>> getValidationResults(RosettaPath path, ASICTransactionReport aSICTransactionReport) {
			// An empty list rather than a success entry, so binding this class removes the rule's
			// results entirely.
			return Collections.emptyList();
		}
	}
}
