/*
 * Contract types; FRAS and FORW fixed legs need no payment frequency.
 */
package drr.regulation.common;

public enum CommonContractType {
	CFDS, FRAS, FORW, OPTN, SWAP, SWPT
}
