package drr.regulation.hkma.rewrite.trade.functions;

import drr.regulation.common.CommonContractType;
import drr.regulation.common.trade.CommonLeg;
import drr.regulation.common.trade.PeriodicPayment;
import drr.standards.iso.ActionTypeEnum;

import java.util.EnumSet;
import java.util.Set;

/**
 * A fixed-rate leg of a new, modified, corrected or revived trade gives its day count convention
 * and, unless the contract settles once (FRAS, FORW), its payment frequency.
 */
public class FixedRateDayCountAndPaymentFrequency_Validation {

	static final Set<ActionTypeEnum> TRADE_DETAIL_ACTIONS = EnumSet.of(ActionTypeEnum.NEWT, ActionTypeEnum.MODI, ActionTypeEnum.CORR, ActionTypeEnum.REVI);

	public Boolean evaluate(CommonLeg leg, CommonContractType contractType, ActionTypeEnum actionType) {
		if (!TRADE_DETAIL_ACTIONS.contains(actionType) || leg == null || leg.getFixedRate() == null) {
			return true;
		}
		PeriodicPayment periodicPayment = leg.getPeriodicPayment();
		if (periodicPayment == null || periodicPayment.getDayCountConvention() == null) {
			return false;
		}
		return contractType == CommonContractType.FRAS || contractType == CommonContractType.FORW || periodicPayment.getPaymentFrequencyPeriod() != null;
	}
}
