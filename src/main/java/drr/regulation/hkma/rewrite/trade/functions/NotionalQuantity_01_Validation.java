package drr.regulation.hkma.rewrite.trade.functions;

import drr.regulation.common.trade.CommonLeg;

/**
 * A leg that gives a total notional quantity also gives its unit of measure.
 */
public class NotionalQuantity_01_Validation {

	public Boolean evaluate(CommonLeg leg) {
		return leg == null || leg.getTotalNotionalQuantity() == null || leg.getQuantityUnitOfMeasure() != null;
	}
}
