/*
 * Holds MIC data carried in a report; GetOrFetchMicData searches this list before the shipped MIC
 * list.
 */
package drr.regulation.common;

import drr.standards.iso.MicData;

import java.util.List;

public class Enrichment {

	private List<MicData> micData;

	public List<MicData> getMicData() {
		return micData;
	}

	public Enrichment setMicData(List<MicData> micData) {
		this.micData = micData;
		return this;
	}
}
