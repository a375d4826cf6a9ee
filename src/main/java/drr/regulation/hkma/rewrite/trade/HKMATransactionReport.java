/*
 * Mutable HKMA trade report whose setters return this for chaining. Its legs feed the fixed-rate,
 * floating-rate and notional checks. Its price fields feed Price_Validation, which requires the
 * price to be set exactly when no leg rate or spread, strike price or option premium is set.
 */
package drr.regulation.hkma.rewrite.trade;

import drr.base.trade.price.PriceFormat;
import drr.regulation.common.CommonAssetClass;
import drr.regulation.common.CommonContractType;
import drr.regulation.common.trade.CommonLeg;
import drr.standards.iso.ActionTypeEnum;

import java.math.BigDecimal;

public class HKMATransactionReport {

	/**
	 * Only NEWT, MODI, CORR and REVI subject the legs to the day count and payment frequency
	 * checks; any other value, null included, passes them.
	 */
	private ActionTypeEnum actionType;
	private CommonAssetClass assetClass;
	/**
	 * FRAS and FORW exempt a fixed-rate leg from needing a payment frequency; any other type, or
	 * null, does not.
	 */
	private CommonContractType contractType;
	private CommonLeg leg1;
	private CommonLeg leg2;
	private PriceFormat strikePrice;
	/**
	 * Example: leg1 fixed rate 0.0325 with a price set fails Price_Validation, because the rate
	 * already states the price. A report with no rate, spread, strike, premium or price also
	 * fails.
	 */
	private PriceFormat price;
	private BigDecimal optionPremiumAmount;
	private String exchangeRateBasis;
	private BigDecimal cdSIndexAttachmentPoint;
	private BigDecimal cdSIndexDetachmentPoint;

	public ActionTypeEnum getActionType() {
		return actionType;
	}

	public HKMATransactionReport setActionType(ActionTypeEnum actionType) {
		this.actionType = actionType;
		return this;
	}

	public CommonAssetClass getAssetClass() {
		return assetClass;
	}

	public HKMATransactionReport setAssetClass(CommonAssetClass assetClass) {
		this.assetClass = assetClass;
		return this;
	}

	public CommonContractType getContractType() {
		return contractType;
	}

	public HKMATransactionReport setContractType(CommonContractType contractType) {
		this.contractType = contractType;
		return this;
	}

	public CommonLeg getLeg1() {
		return leg1;
	}

	public HKMATransactionReport setLeg1(CommonLeg leg1) {
		this.leg1 = leg1;
		return this;
	}

	public CommonLeg getLeg2() {
		return leg2;
	}

	public HKMATransactionReport setLeg2(CommonLeg leg2) {
		this.leg2 = leg2;
		return this;
	}

	public PriceFormat getStrikePrice() {
		return strikePrice;
	}

	public HKMATransactionReport setStrikePrice(PriceFormat strikePrice) {
		this.strikePrice = strikePrice;
		return this;
	}

	public PriceFormat getPrice() {
		return price;
	}

	public HKMATransactionReport setPrice(PriceFormat price) {
		this.price = price;
		return this;
	}

	public BigDecimal getOptionPremiumAmount() {
		return optionPremiumAmount;
	}

	public HKMATransactionReport setOptionPremiumAmount(BigDecimal optionPremiumAmount) {
		this.optionPremiumAmount = optionPremiumAmount;
		return this;
	}

	public String getExchangeRateBasis() {
		return exchangeRateBasis;
	}

	public HKMATransactionReport setExchangeRateBasis(String exchangeRateBasis) {
		this.exchangeRateBasis = exchangeRateBasis;
		return this;
	}

	public BigDecimal getCdSIndexAttachmentPoint() {
		return cdSIndexAttachmentPoint;
	}

	public HKMATransactionReport setCdSIndexAttachmentPoint(BigDecimal cdSIndexAttachmentPoint) {
		this.cdSIndexAttachmentPoint = cdSIndexAttachmentPoint;
		return this;
	}

	public BigDecimal getCdSIndexDetachmentPoint() {
		return cdSIndexDetachmentPoint;
	}

	public HKMATransactionReport setCdSIndexDetachmentPoint(BigDecimal cdSIndexDetachmentPoint) {
		this.cdSIndexDetachmentPoint = cdSIndexDetachmentPoint;
		return this;
	}
}
