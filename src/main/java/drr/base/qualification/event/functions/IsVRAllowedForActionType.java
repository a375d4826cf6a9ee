package drr.base.qualification.event.functions;

import drr.standards.iso.ActionTypeEnum;

/**
 * Error and valuation reports carry no trade details, so validation rules skip them.
 */
public class IsVRAllowedForActionType {

	public Boolean evaluate(ActionTypeEnum actionType) {
		if (actionType == null) {
			return null;
		}
		return actionType != ActionTypeEnum.EROR && actionType != ActionTypeEnum.VALU;
	}
}
