/*
 * One trade leg, shared by all three report types; the HKMA fixed-rate, floating-rate and notional
 * checks treat a null leg as passing.
 */
package drr.regulation.common.trade;

import drr.standards.iso.Direction2Enum;

import java.math.BigDecimal;

public class CommonLeg {

	/**
	 * MAKE or TAKE; FCA tests expect the two legs of a NEWT report to differ.
	 */
	private Direction2Enum direction2;
	/**
	 * Once set, NotionalQuantity_01 requires a unit of measure and NotionalQuantity_02 a signum of
	 * 0 or more, so -5 fails and 0 passes.
	 */
	private BigDecimal totalNotionalQuantity;
	private String quantityUnitOfMeasure;
	/**
	 * A non-null fixed rate makes the leg subject to the fixed-rate day count check. Together with
	 * spread, it also counts as a stated price in Price_Validation.
	 */
	private BigDecimal fixedRate;
	private BigDecimal spread;
	private PeriodicPayment periodicPayment;

	public Direction2Enum getDirection2() {
		return direction2;
	}

	public CommonLeg setDirection2(Direction2Enum direction2) {
		this.direction2 = direction2;
		return this;
	}

	public BigDecimal getTotalNotionalQuantity() {
		return totalNotionalQuantity;
	}

	public CommonLeg setTotalNotionalQuantity(BigDecimal totalNotionalQuantity) {
		this.totalNotionalQuantity = totalNotionalQuantity;
		return this;
	}

	public String getQuantityUnitOfMeasure() {
		return quantityUnitOfMeasure;
	}

	public CommonLeg setQuantityUnitOfMeasure(String quantityUnitOfMeasure) {
		this.quantityUnitOfMeasure = quantityUnitOfMeasure;
		return this;
	}

	public BigDecimal getFixedRate() {
		return fixedRate;
	}

	public CommonLeg setFixedRate(BigDecimal fixedRate) {
		this.fixedRate = fixedRate;
		return this;
	}

	public BigDecimal getSpread() {
		return spread;
	}

	public CommonLeg setSpread(BigDecimal spread) {
		this.spread = spread;
		return this;
	}

	public PeriodicPayment getPeriodicPayment() {
		return periodicPayment;
	}

	public CommonLeg setPeriodicPayment(PeriodicPayment periodicPayment) {
		this.periodicPayment = periodicPayment;
		return this;
	}
}
