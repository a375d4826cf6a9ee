/*
 * Mutable ASIC trade report whose setters return this, so the sample and tests can build one in a
 * single chained expression; any field not set stays null.
 */
package drr.regulation.asic.rewrite.trade;

import drr.regulation.common.CommonAssetClass;
import drr.regulation.common.NonReportable;
import drr.regulation.common.trade.CommonLeg;
import drr.regulation.common.trade.payment.OtherPayment;
import drr.standards.iso.ActionTypeEnum;

import java.math.BigDecimal;
import java.util.List;

public class ASICTransactionReport {

	private ActionTypeEnum actionType;
	private CommonAssetClass assetClass;
	/**
	 * AsicRulesTest expects the other-payment rule to fail when any entry has a null payer or a
	 * payer equal to its receiver.
	 */
	private List<OtherPayment> otherPayment;
	private CommonLeg leg2;
	/**
	 * Holds the UPI request header. Its use case INDEX, together with asset class CRDT, marks the
	 * credit index reports that the tests check for an index factor.
	 */
	private NonReportable nonReportable;
	/**
	 * AsicRulesTest expects 0 and 1 to pass, 1.5 to fail, and null to fail on NEWT but pass on
	 * TERM.
	 */
	private BigDecimal indexFactor;

	public ActionTypeEnum getActionType() {
		return actionType;
	}

	public ASICTransactionReport setActionType(ActionTypeEnum actionType) {
		this.actionType = actionType;
		return this;
	}

	public CommonAssetClass getAssetClass() {
		return assetClass;
	}

	public ASICTransactionReport setAssetClass(CommonAssetClass assetClass) {
		this.assetClass = assetClass;
		return this;
	}

	public List<OtherPayment> getOtherPayment() {
		return otherPayment;
	}

	public ASICTransactionReport setOtherPayment(List<OtherPayment> otherPayment) {
		this.otherPayment = otherPayment;
		return this;
	}

	public CommonLeg getLeg2() {
		return leg2;
	}

	public ASICTransactionReport setLeg2(CommonLeg leg2) {
		this.leg2 = leg2;
		return this;
	}

	public NonReportable getNonReportable() {
		return nonReportable;
	}

	public ASICTransactionReport setNonReportable(NonReportable nonReportable) {
		this.nonReportable = nonReportable;
		return this;
	}

	public BigDecimal getIndexFactor() {
		return indexFactor;
	}

	public ASICTransactionReport setIndexFactor(BigDecimal indexFactor) {
		this.indexFactor = indexFactor;
		return this;
	}
}
