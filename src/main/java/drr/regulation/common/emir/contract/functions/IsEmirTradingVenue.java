package drr.regulation.common.emir.contract.functions;

import drr.standards.iso.MicData;

import java.util.Arrays;
import java.util.List;

/**
 * A regulated market, a multilateral trading facility or an organised trading facility.
 */
public class IsEmirTradingVenue {

	private static final List<String> TRADING_VENUE_CATEGORIES = Arrays.asList("RMKT", "MLTF", "OTFS");

	public Boolean evaluate(MicData micData) {
		if (micData == null) {
			return null;
		}
		return TRADING_VENUE_CATEGORIES.contains(micData.getMarketCategoryCode());
	}
}
