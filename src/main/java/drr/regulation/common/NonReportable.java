/*
 * Holds the pre-UPI request, whose header gives the use case, and the enrichment, whose MIC data
 * GetOrFetchMicData checks before the shipped list.
 */
package drr.regulation.common;

import drr.standards.iosco.upi.PreUpiData;

public class NonReportable {

	private PreUpiData preUpiData;
	private Enrichment enrichment;

	public PreUpiData getPreUpiData() {
		return preUpiData;
	}

	public NonReportable setPreUpiData(PreUpiData preUpiData) {
		this.preUpiData = preUpiData;
		return this;
	}

	public Enrichment getEnrichment() {
		return enrichment;
	}

	public NonReportable setEnrichment(Enrichment enrichment) {
		this.enrichment = enrichment;
		return this;
	}
}
