package drr.regulation.hkma.rewrite.trade.functions;

import drr.regulation.common.trade.CommonLeg;

/**
 * A leg's total notional quantity, where given, is zero or more.
 */
public class NotionalQuantity_02_Validation {

	public Boolean evaluate(CommonLeg leg) {
		return leg == null || leg.getTotalNotionalQuantity() == null || leg.getTotalNotionalQuantity().signum() >= 0;
	}
}
