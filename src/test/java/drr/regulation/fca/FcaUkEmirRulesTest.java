/*
 * Checks three FCA UK EMIR rules through RuleRunner.passes, using helpers that build reports from
 * leg directions or from a venue and report tracking number. The last test relies on
 * GetOrFetchMicData's lookup order: MIC data put in the report turns a passing venue code into a
 * failing one.
 */
package drr.regulation.fca;

import static drr.RuleRunner.passes;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import drr.regulation.common.Enrichment;
import drr.regulation.common.NonReportable;
import drr.regulation.common.trade.CommonLeg;
import drr.regulation.fca.ukemir.refit.trade.FCAUKEMIRTransactionReport;
import drr.regulation.fca.ukemir.refit.trade.validation.datarule.FCAUKEMIRTransactionReportUKEMIR_VR_1019_02;
import drr.regulation.fca.ukemir.refit.trade.validation.datarule.FCAUKEMIRTransactionReportUKEMIR_VR_1019_03;
import drr.regulation.fca.ukemir.refit.trade.validation.datarule.FCAUKEMIRTransactionReportUKEMIR_VR_2002_01;
import drr.standards.iso.ActionTypeEnum;
import drr.standards.iso.Direction2Enum;
import drr.standards.iso.MicData;
import drr.standards.iso.ReportLevelEnum;

import java.util.List;

import org.junit.jupiter.api.Test;

class FcaUkEmirRulesTest {

	private static final Class<FCAUKEMIRTransactionReportUKEMIR_VR_1019_03> DIRECTIONS_DIFFER = FCAUKEMIRTransactionReportUKEMIR_VR_1019_03.class;
	private static final Class<FCAUKEMIRTransactionReportUKEMIR_VR_2002_01> TRACKING_NUMBER = FCAUKEMIRTransactionReportUKEMIR_VR_2002_01.class;

	private static FCAUKEMIRTransactionReport directions(ActionTypeEnum actionType, Direction2Enum leg1, Direction2Enum leg2) {
		// Action type and both leg directions are the only fields set.
		return new FCAUKEMIRTransactionReport().setActionType(actionType).setLeg1(new CommonLeg().setDirection2(leg1)).setLeg2(new CommonLeg().setDirection2(leg2));
	}

	@Test
	void leg2DirectionIsMakeOrTake() {
		Class<FCAUKEMIRTransactionReportUKEMIR_VR_1019_02> rule = FCAUKEMIRTransactionReportUKEMIR_VR_1019_02.class;
		assertTrue(passes(rule, directions(ActionTypeEnum.NEWT, null, Direction2Enum.MAKE)));
		// Both directions null still passes.
		assertTrue(passes(rule, directions(ActionTypeEnum.NEWT, null, null)));
	}

	@Test
	void legDirectionsDifferUnlessActionTypeSkipsValidation() {
		assertTrue(passes(DIRECTIONS_DIFFER, directions(ActionTypeEnum.NEWT, Direction2Enum.TAKE, Direction2Enum.MAKE)));
		// Equal directions fail on NEWT.
		assertFalse(passes(DIRECTIONS_DIFFER, directions(ActionTypeEnum.NEWT, Direction2Enum.MAKE, Direction2Enum.MAKE)));
		// EROR and a null action type both pass despite equal directions.
		assertTrue(passes(DIRECTIONS_DIFFER, directions(ActionTypeEnum.EROR, Direction2Enum.MAKE, Direction2Enum.MAKE)));
		assertTrue(passes(DIRECTIONS_DIFFER, directions(null, Direction2Enum.MAKE, Direction2Enum.MAKE)));
	}

	private static FCAUKEMIRTransactionReport executedOn(String mic, String reportTrackingNumber) {
		// Fixes NEWT and TCTN so that only the venue and the tracking number vary.
		return new FCAUKEMIRTransactionReport().setActionType(ActionTypeEnum.NEWT).setLevel(ReportLevelEnum.TCTN).setVenueOfExecution(mic).setReportTrackingNumber(reportTrackingNumber);
	}

	@Test
	void tradesOnGbTradingVenuesNeedReportTrackingNumber() {
		assertFalse(passes(TRACKING_NUMBER, executedOn("XLON", null)));
		assertTrue(passes(TRACKING_NUMBER, executedOn("XLON", "TRN1")));
		// XPAR and JPSI pass without a tracking number, so the requirement depends on the venue's
		// MIC data.
		assertTrue(passes(TRACKING_NUMBER, executedOn("XPAR", null)));
		assertTrue(passes(TRACKING_NUMBER, executedOn("JPSI", null)));
	}

	@Test
	void micDataInReportIsUsedBeforeTheShippedList() {
		// Gives JPSI as a GB MLTF, a category IsEmirTradingVenue accepts.
		MicData asMtf = new MicData().setMic("JPSI").setCountryCode("GB").setMarketCategoryCode("MLTF");
		FCAUKEMIRTransactionReport report = executedOn("JPSI", null).setNonReportable(new NonReportable().setEnrichment(new Enrichment().setMicData(List.of(asMtf))));
		// Fails now, so the report's MIC data was used instead of the shipped entry.
		assertFalse(passes(TRACKING_NUMBER, report));
	}
}
