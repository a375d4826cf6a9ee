/*
 * Payment schedule of a leg. A non-null floating rate indicator makes the leg floating, which then
 * needs both day count and payment frequency on NEWT, MODI, CORR and REVI; a fixed-rate leg needs
 * the day count and, except for FRAS and FORW contracts, the frequency.
 */
package drr.regulation.common.trade;

public class PeriodicPayment {

	private String floatingRateIndicator;
	private String dayCountConvention;
	private String paymentFrequencyPeriod;

	public String getFloatingRateIndicator() {
		return floatingRateIndicator;
	}

	public PeriodicPayment setFloatingRateIndicator(String floatingRateIndicator) {
		this.floatingRateIndicator = floatingRateIndicator;
		return this;
	}

	public String getDayCountConvention() {
		return dayCountConvention;
	}

	public PeriodicPayment setDayCountConvention(String dayCountConvention) {
		this.dayCountConvention = dayCountConvention;
		return this;
	}

	public String getPaymentFrequencyPeriod() {
		return paymentFrequencyPeriod;
	}

	public PeriodicPayment setPaymentFrequencyPeriod(String paymentFrequencyPeriod) {
		this.paymentFrequencyPeriod = paymentFrequencyPeriod;
		return this;
	}
}
