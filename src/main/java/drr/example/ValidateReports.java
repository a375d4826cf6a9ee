/*
 * Builds one sample transaction report for each of the ASIC, FCA UK EMIR and HKMA regimes and runs
 * a fixed set of that regime's rule classes over it, printing every result. The main method fills
 * each report through chained setters, then hands the report and its rule classes to run. Run gets
 * each rule from one Guice injector and prints one line per validation result. Nothing is
 * asserted; the results only go to standard output.
 */
package drr.example;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.rosetta.model.lib.path.RosettaPath;
import com.rosetta.model.lib.validation.ValidationResult;
import com.rosetta.model.lib.validation.Validator;

import drr.regulation.asic.rewrite.trade.ASICTransactionReport;
import drr.regulation.asic.rewrite.trade.validation.datarule.ASICTransactionReportDTCC_ASIC_BR_1079_01;
import drr.regulation.asic.rewrite.trade.validation.datarule.ASICTransactionReportDTCC_ASIC_BR_1086_01;
import drr.regulation.asic.rewrite.trade.validation.datarule.ASICTransactionReportDTCC_ASIC_BR_1091_01;
import drr.regulation.common.CommonAssetClass;
import drr.regulation.common.CommonContractType;
import drr.regulation.common.NonReportable;
import drr.regulation.common.trade.CommonLeg;
import drr.regulation.common.trade.PeriodicPayment;
import drr.regulation.common.trade.payment.OtherPayment;
import drr.regulation.fca.ukemir.refit.trade.FCAUKEMIRTransactionReport;
import drr.regulation.fca.ukemir.refit.trade.validation.datarule.FCAUKEMIRTransactionReportUKEMIR_VR_1019_02;
import drr.regulation.fca.ukemir.refit.trade.validation.datarule.FCAUKEMIRTransactionReportUKEMIR_VR_1019_03;
import drr.regulation.fca.ukemir.refit.trade.validation.datarule.FCAUKEMIRTransactionReportUKEMIR_VR_2002_01;
import drr.regulation.hkma.rewrite.trade.HKMATransactionReport;
import drr.regulation.hkma.rewrite.trade.validation.datarule.*;
import drr.standards.iosco.upi.AnnaDsbUseCaseEnum;
import drr.standards.iosco.upi.PreUpiData;
import drr.standards.iosco.upi.UpiHeader;
import drr.standards.iosco.upi.UpiRequest;
import drr.standards.iso.ActionTypeEnum;
import drr.standards.iso.Direction2Enum;
import drr.standards.iso.ReportLevelEnum;

import java.math.BigDecimal;
import java.util.List;

/**
 * Runs one sample report of each regime through every rule of that regime and prints a line a rule.
 */
public class ValidateReports {

	public static void main(String[] args) {
		// Created with no modules and shared by all three runs below.
		Injector injector = Guice.createInjector();

		// A NEWT credit report with use case INDEX and index factor 1.5 is the case AsicRulesTest
		// expects the index factor rule to fail, and payer PARTY1 with receiver PARTY2 is the
		// distinct-parties case it expects the other-payment rule to pass.
		ASICTransactionReport asic = new ASICTransactionReport()
			.setActionType(ActionTypeEnum.NEWT)
			.setAssetClass(CommonAssetClass.CRDT)
			.setOtherPayment(List.of(new OtherPayment().setAmount(new BigDecimal("2500")).setPayer("PARTY1").setReceiver("PARTY2")))
			.setLeg2(new CommonLeg().setPeriodicPayment(new PeriodicPayment().setFloatingRateIndicator("SOFR")))
			.setNonReportable(new NonReportable().setPreUpiData(new PreUpiData().setRequest(new UpiRequest().setHeader(new UpiHeader().setUseCase(AnnaDsbUseCaseEnum.INDEX)))))
			.setIndexFactor(new BigDecimal("1.5"));
		run(injector, asic, ASICTransactionReportDTCC_ASIC_BR_1079_01.class, ASICTransactionReportDTCC_ASIC_BR_1086_01.class, ASICTransactionReportDTCC_ASIC_BR_1091_01.class);

		// TAKE against MAKE is the case FcaUkEmirRulesTest expects the differing-directions rule
		// to pass, and a NEWT TCTN report on XLON with no report tracking number is the case it
		// expects the tracking number rule to fail.
		FCAUKEMIRTransactionReport fca = new FCAUKEMIRTransactionReport()
			.setActionType(ActionTypeEnum.NEWT)
			.setLeg1(new CommonLeg().setDirection2(Direction2Enum.TAKE))
			.setLeg2(new CommonLeg().setDirection2(Direction2Enum.MAKE))
			.setVenueOfExecution("XLON")
			.setLevel(ReportLevelEnum.TCTN);
		run(injector, fca, FCAUKEMIRTransactionReportUKEMIR_VR_1019_02.class, FCAUKEMIRTransactionReportUKEMIR_VR_1019_03.class, FCAUKEMIRTransactionReportUKEMIR_VR_2002_01.class);

		// Leg1 is fixed-rate with day count A360 and frequency MNTH but no quantity unit of
		// measure, so NotionalQuantity_01_Validation returns false for it; leg2 is floating with
		// day count A365 but no payment frequency, so
		// FloatingRateDayCountAndPaymentFrequency_Validation returns false for it under NEWT.
		HKMATransactionReport hkma = new HKMATransactionReport()
			.setActionType(ActionTypeEnum.NEWT)
			.setAssetClass(CommonAssetClass.INTR)
			.setContractType(CommonContractType.SWAP)
			.setLeg1(new CommonLeg().setFixedRate(new BigDecimal("0.0325")).setTotalNotionalQuantity(new BigDecimal("10000000"))
				.setPeriodicPayment(new PeriodicPayment().setDayCountConvention("A360").setPaymentFrequencyPeriod("MNTH")))
			.setLeg2(new CommonLeg().setPeriodicPayment(new PeriodicPayment().setFloatingRateIndicator("HKIO").setDayCountConvention("A365")));
		// Eleven rule classes, printed in this order, with every result each one returns.
		run(injector, hkma, HKMATransactionReportDOC0146.class, HKMATransactionReportDOC0147.class, HKMATransactionReportDOC0148.class,
			HKMATransactionReportDOC0149.class, HKMATransactionReportDOC0152.class, HKMATransactionReportDOC0161.class, HKMATransactionReportDOC0162.class,
			HKMATransactionReportDOC0163.class, HKMATransactionReportDOC0164.class, HKMATransactionReportDOC0165.class, HKMATransactionReportDOC0166.class);
	}

	/**
	 * Silences the unchecked generic-array warning on the rules parameter; allowed because the
	 * method is static and private and only reads the array.
	 */
	@SafeVarargs
	private static <T> void run(Injector injector, T report, Class<? extends Validator<T>>... rules) {
		// The root path is the report's simple class name, for example FCAUKEMIRTransactionReport
		// for the FCA sample.
		RosettaPath path = RosettaPath.valueOf(report.getClass().getSimpleName());
		for (Class<? extends Validator<T>> rule : rules) {
			// Rules run in argument order, and each ValidationResult in the list a rule returns
			// gives one output line.
			for (ValidationResult<?> result : injector.getInstance(rule).getValidationResults(path, report)) {
				// A failure prints FAIL and then its reason, or nothing after FAIL when the
				// Optional reason is empty.
				System.out.println(result.getName() + " " + (result.isSuccess() ? "PASS" : "FAIL " + result.getFailureReason().orElse("")));
			}
		}
	}
}
