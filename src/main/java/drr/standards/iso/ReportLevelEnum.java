/*
 * Report levels; only TCTN exists, used by FCA sample and tests.
 */
package drr.standards.iso;

public enum ReportLevelEnum {
	TCTN
}
