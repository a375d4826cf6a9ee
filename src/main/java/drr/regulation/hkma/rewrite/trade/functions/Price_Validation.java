package drr.regulation.hkma.rewrite.trade.functions;

import drr.base.trade.price.PriceFormat;
import drr.regulation.common.trade.CommonLeg;

import java.math.BigDecimal;

/**
 * The price of an interest-rate trade is stated once: either as a fixed rate or spread on a leg, a
 * strike price or an option premium, or else as the price.
 */
public class Price_Validation {

	public Boolean evaluate(CommonLeg leg1, CommonLeg leg2, PriceFormat strikePrice, BigDecimal optionPremiumAmount, PriceFormat price) {
		boolean statedElsewhere = hasRateOrSpread(leg1) || hasRateOrSpread(leg2) || strikePrice != null || optionPremiumAmount != null;
		return (price != null) != statedElsewhere;
	}

	private static boolean hasRateOrSpread(CommonLeg leg) {
		return leg != null && (leg.getFixedRate() != null || leg.getSpread() != null);
	}
}
