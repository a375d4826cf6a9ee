/*
 * One market identifier code with its country code and market category code, filled from a report
 * or the shipped CSV by GetOrFetchMicData; IsEmirTradingVenue accepts the categories RMKT, MLTF
 * and OTFS.
 */
package drr.standards.iso;

public class MicData {

	private String mic;
	private String countryCode;
	private String marketCategoryCode;

	public String getMic() {
		return mic;
	}

	public MicData setMic(String mic) {
		this.mic = mic;
		return this;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public MicData setCountryCode(String countryCode) {
		this.countryCode = countryCode;
		return this;
	}

	public String getMarketCategoryCode() {
		return marketCategoryCode;
	}

	public MicData setMarketCategoryCode(String marketCategoryCode) {
		this.marketCategoryCode = marketCategoryCode;
		return this;
	}
}
