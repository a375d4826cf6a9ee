/*
 * Use cases of a UPI request header; ASIC credit index tests use INDEX.
 */
package drr.standards.iosco.upi;

public enum AnnaDsbUseCaseEnum {
	INDEX, INDEX_TRANCHE
}
