package drr.regulation.hkma.rewrite.trade.functions;

import drr.regulation.common.trade.CommonLeg;
import drr.regulation.common.trade.PeriodicPayment;
import drr.standards.iso.ActionTypeEnum;

/**
 * A floating-rate leg of a new, modified, corrected or revived trade gives its day count
 * convention and payment frequency.
 */
public class FloatingRateDayCountAndPaymentFrequency_Validation {

	public Boolean evaluate(CommonLeg leg, ActionTypeEnum actionType) {
		PeriodicPayment periodicPayment = leg == null ? null : leg.getPeriodicPayment();
		if (!FixedRateDayCountAndPaymentFrequency_Validation.TRADE_DETAIL_ACTIONS.contains(actionType) || periodicPayment == null || periodicPayment.getFloatingRateIndicator() == null) {
			return true;
		}
		return periodicPayment.getDayCountConvention() != null && periodicPayment.getPaymentFrequencyPeriod() != null;
	}
}
