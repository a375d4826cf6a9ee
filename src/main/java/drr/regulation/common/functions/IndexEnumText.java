package drr.regulation.common.functions;

import java.util.List;

/**
 * The floating-rate index codes of the ISO 20022 benchmark curve name code list.
 */
public class IndexEnumText {

	private static final List<String> CODES = List.of(
		"BBSW", "BUBO", "CDOR", "CIBO", "CORA", "EFFR", "EONA", "EONS", "ESTR", "EUCH", "EURI", "EUUS",
		"FUSW", "GCFR", "HKIO", "ISDA", "JIBA", "LIBI", "LIBO", "MAAA", "MOSP", "NIBO", "PFAN", "PRBO",
		"SARN", "SOFR", "SONA", "STBO", "SWAP", "TIBO", "TLBO", "TONA", "TREA", "WIBO");

	public List<String> evaluate() {
		return CODES;
	}
}
