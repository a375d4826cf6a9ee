/*
 * Mutable FCA UK EMIR trade report whose setters return this for chaining; unset fields stay null.
 */
package drr.regulation.fca.ukemir.refit.trade;

import drr.regulation.common.NonReportable;
import drr.regulation.common.trade.CommonLeg;
import drr.standards.iso.ActionTypeEnum;
import drr.standards.iso.ReportLevelEnum;

public class FCAUKEMIRTransactionReport {

	private ActionTypeEnum actionType;
	/**
	 * FcaUkEmirRulesTest expects a NEWT report to fail when leg1 and leg2 give the same direction,
	 * and an EROR or null action type to pass with equal directions.
	 */
	private CommonLeg leg1;
	private CommonLeg leg2;
	/**
	 * A MIC; the tests expect a NEWT TCTN report on XLON with no tracking number to fail, and the
	 * same report on XPAR or JPSI to pass.
	 */
	private String venueOfExecution;
	/**
	 * Its enrichment MIC data takes precedence over the shipped list; the test expects failure
	 * once JPSI is given here as a GB MLTF with no tracking number.
	 */
	private NonReportable nonReportable;
	private ReportLevelEnum level;
	private String reportTrackingNumber;

	public ActionTypeEnum getActionType() {
		return actionType;
	}

	public FCAUKEMIRTransactionReport setActionType(ActionTypeEnum actionType) {
		this.actionType = actionType;
		return this;
	}

	public CommonLeg getLeg1() {
		return leg1;
	}

	public FCAUKEMIRTransactionReport setLeg1(CommonLeg leg1) {
		this.leg1 = leg1;
		return this;
	}

	public CommonLeg getLeg2() {
		return leg2;
	}

	public FCAUKEMIRTransactionReport setLeg2(CommonLeg leg2) {
		this.leg2 = leg2;
		return this;
	}

	public String getVenueOfExecution() {
		return venueOfExecution;
	}

	public FCAUKEMIRTransactionReport setVenueOfExecution(String venueOfExecution) {
		this.venueOfExecution = venueOfExecution;
		return this;
	}

	public NonReportable getNonReportable() {
		return nonReportable;
	}

	public FCAUKEMIRTransactionReport setNonReportable(NonReportable nonReportable) {
		this.nonReportable = nonReportable;
		return this;
	}

	public ReportLevelEnum getLevel() {
		return level;
	}

	public FCAUKEMIRTransactionReport setLevel(ReportLevelEnum level) {
		this.level = level;
		return this;
	}

	public String getReportTrackingNumber() {
		return reportTrackingNumber;
	}

	public FCAUKEMIRTransactionReport setReportTrackingNumber(String reportTrackingNumber) {
		this.reportTrackingNumber = reportTrackingNumber;
		return this;
	}
}
