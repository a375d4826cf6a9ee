/*
 * One extra payment in a report; once the amount is set, OtherPaymentPayer_Validation requires a
 * payer, and AsicRulesTest expects payer and receiver to differ.
 */
package drr.regulation.common.trade.payment;

import java.math.BigDecimal;

public class OtherPayment {

	private BigDecimal amount;
	private String payer;
	private String receiver;

	public BigDecimal getAmount() {
		return amount;
	}

	public OtherPayment setAmount(BigDecimal amount) {
		this.amount = amount;
		return this;
	}

	public String getPayer() {
		return payer;
	}

	public OtherPayment setPayer(String payer) {
		this.payer = payer;
		return this;
	}

	public String getReceiver() {
		return receiver;
	}

	public OtherPayment setReceiver(String receiver) {
		this.receiver = receiver;
		return this;
	}
}
