/*
 * Report action types; IsVRAllowedForActionType excludes only EROR and VALU.
 */
package drr.standards.iso;

public enum ActionTypeEnum {
	NEWT, MODI, CORR, TERM, EROR, REVI, VALU
}
