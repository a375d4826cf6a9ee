/*
 * Asset classes; ASIC tests use CRDT, the HKMA sample INTR.
 */
package drr.regulation.common;

public enum CommonAssetClass {
	CRDT, CURR, EQUI, COMM, INTR
}
