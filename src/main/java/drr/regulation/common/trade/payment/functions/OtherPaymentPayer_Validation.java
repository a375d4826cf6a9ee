package drr.regulation.common.trade.payment.functions;

import drr.regulation.common.trade.payment.OtherPayment;

import java.util.List;

/**
 * Every other payment that gives an amount also gives a payer.
 */
public class OtherPaymentPayer_Validation {

	public Boolean evaluate(List<? extends OtherPayment> otherPayment) {
		return otherPayment == null || otherPayment.stream().allMatch(payment -> payment.getAmount() == null || payment.getPayer() != null);
	}
}
