/*
 * Finds MIC data for a code, first in the list a report carries and then in a map built from a
 * classpath CSV. The map sits in a nested holder class, so the CSV is parsed once, on the first
 * lookup that reaches it. It is not parsed while lookups are answered from the report or have a
 * null code.
 */
package drr.standards.iso.functions;

import drr.standards.iso.MicData;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The MIC data of a market: from the report's own list first, else from the ISO 10383 market
 * identifier code list that ships with the library.
 */
public class GetOrFetchMicData {

	public MicData evaluate(List<? extends MicData> micData, String mic) {
		if (mic == null) {
			return null;
		}
		if (micData != null) {
			for (MicData data : micData) {
				// The first entry with an equal code wins; entries with a null code never match.
				if (mic.equals(data.getMic())) {
					return data;
				}
			}
		}
		// Null when neither source has the code.
		return MicList.BY_MIC.get(mic);
	}

	private static class MicList {

		static final Map<String, MicData> BY_MIC = read("/ISO10383_MIC.csv");

		private static Map<String, MicData> read(String resource) {
			try (BufferedReader reader = new BufferedReader(new InputStreamReader(GetOrFetchMicData.class.getResourceAsStream(resource), StandardCharsets.UTF_8))) {
				// The header must name these three columns; a missing one leaves indexOf at -1,
				// and row.get then throws.
				List<String> header = fields(reader.readLine());
				int mic = header.indexOf("MIC");
				int countryCode = header.indexOf("ISO COUNTRY CODE (ISO 3166)");
				int marketCategoryCode = header.indexOf("MARKET CATEGORY CODE");
				Map<String, MicData> byMic = new HashMap<>();
				for (String line = reader.readLine(); line != null; line = reader.readLine()) {
					if (!line.isBlank()) {
						List<String> row = fields(line);
						// A repeated MIC keeps the last row read.
						byMic.put(row.get(mic), new MicData().setMic(row.get(mic)).setCountryCode(row.get(countryCode)).setMarketCategoryCode(row.get(marketCategoryCode)));
					}
				}
				return byMic;
			} catch (IOException e) {
				// Thrown inside the static initialiser, this reaches callers as
				// ExceptionInInitializerError on first use.
				throw new UncheckedIOException(e);
			}
		}

		private static List<String> fields(String line) {
			List<String> fields = new ArrayList<>();
			// Splits only at commas followed by an even number of quotes, that is, outside quoted
			// fields, and the -1 limit keeps trailing empty fields. For example "A, B",C gives A,
			// B and C, and "x ""y""" becomes x "y".
			for (String field : line.split(",(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)", -1)) {
				fields.add(field.trim().replaceAll("^\"|\"$", "").replace("\"\"", "\""));
			}
			return fields;
		}
	}
}
