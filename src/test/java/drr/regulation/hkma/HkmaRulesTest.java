/*
 * Checks the HKMA report data rules DOC0146 to DOC0166 through RuleRunner.passes, one test per
 * rule group. Each test builds a report with the chained setters and asserts which setups pass and
 * fail. The helper methods fill in only the fields the rules look at, so every other field stays
 * unset.
 */
package drr.regulation.hkma;

import static drr.RuleRunner.passes;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import drr.base.trade.price.PriceFormat;
import drr.regulation.common.CommonAssetClass;
import drr.regulation.common.CommonContractType;
import drr.regulation.common.trade.CommonLeg;
import drr.regulation.common.trade.PeriodicPayment;
import drr.regulation.hkma.rewrite.trade.HKMATransactionReport;
import drr.regulation.hkma.rewrite.trade.validation.datarule.*;
import drr.standards.iso.ActionTypeEnum;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

class HkmaRulesTest {

	/**
	 * Sets the three fields that decide whether a rule applies. A null asset class or contract
	 * type leaves that field unset.
	 */
	private static HKMATransactionReport report(ActionTypeEnum actionType, CommonAssetClass assetClass, CommonContractType contractType) {
		return new HKMATransactionReport().setActionType(actionType).setAssetClass(assetClass).setContractType(contractType);
	}

	/**
	 * The rate and day count go on the leg's periodic payment, while the fixed rate goes on the
	 * leg itself.
	 */
	private static CommonLeg leg(BigDecimal fixedRate, String floatingRateIndicator, String dayCountConvention, String paymentFrequencyPeriod) {
		return new CommonLeg().setFixedRate(fixedRate).setPeriodicPayment(new PeriodicPayment()
			.setFloatingRateIndicator(floatingRateIndicator).setDayCountConvention(dayCountConvention).setPaymentFrequencyPeriod(paymentFrequencyPeriod));
	}

	private static HKMATransactionReport fixedLeg(CommonContractType contractType, String paymentFrequencyPeriod) {
		// The same leg object is used for both legs, so DOC0146 and DOC0148 see the same values.
		// There is no floating rate indicator, which marks the leg as fixed.
		CommonLeg leg = leg(new BigDecimal("0.03"), null, "A360", paymentFrequencyPeriod);
		return report(ActionTypeEnum.NEWT, CommonAssetClass.INTR, contractType).setLeg1(leg).setLeg2(leg);
	}

	@Test
	void fixedRateLegsGiveDayCountAndFrequencyUnlessSettledOnce() {
		assertTrue(passes(HKMATransactionReportDOC0146.class, fixedLeg(CommonContractType.SWAP, "MNTH")));
		// Taking away only the payment frequency is enough to fail DOC0146 for a swap, even though
		// the day count is present.
		assertFalse(passes(HKMATransactionReportDOC0146.class, fixedLeg(CommonContractType.SWAP, null)));
		assertFalse(passes(HKMATransactionReportDOC0148.class, fixedLeg(CommonContractType.SWAP, null)));
		// With no frequency, DOC0148 still passes for FRAS, unlike the swap above, which matches
		// the "unless settled once" case in the test name.
		assertTrue(passes(HKMATransactionReportDOC0148.class, fixedLeg(CommonContractType.FRAS, null)));
	}

	@Test
	void floatingRateLegsGiveDayCountOnTradeDetailActions() {
		// This floating leg has an index and a frequency but no day count, so it fails whenever
		// the rule applies.
		CommonLeg leg = leg(null, "HKIO", null, "MNTH");
		assertFalse(passes(HKMATransactionReportDOC0147.class, report(ActionTypeEnum.NEWT, null, null).setLeg1(leg)));
		assertFalse(passes(HKMATransactionReportDOC0149.class, report(ActionTypeEnum.NEWT, null, null).setLeg2(leg)));
		// The same leg passes under TERM, so this rule does not check termination reports.
		assertTrue(passes(HKMATransactionReportDOC0149.class, report(ActionTypeEnum.TERM, null, null).setLeg2(leg)));
	}

	@Test
	void interestRatePriceIsStatedExactlyOnce() {
		HKMATransactionReport fixed = report(ActionTypeEnum.NEWT, CommonAssetClass.INTR, CommonContractType.SWAP).setLeg1(new CommonLeg().setFixedRate(BigDecimal.ONE));
		PriceFormat price = new PriceFormat().setValue(BigDecimal.ONE);
		// A fixed rate with no price passes DOC0152.
		assertTrue(passes(HKMATransactionReportDOC0152.class, fixed));
		assertFalse(passes(HKMATransactionReportDOC0152.class, fixed.setPrice(price)));
		// Giving neither a fixed rate nor a price also fails, so DOC0152 needs exactly one of the
		// two.
		assertFalse(passes(HKMATransactionReportDOC0152.class, report(ActionTypeEnum.NEWT, CommonAssetClass.INTR, CommonContractType.SWAP)));
		// A currency asset class with neither value passes, so this rule covers only interest rate
		// reports.
		assertTrue(passes(HKMATransactionReportDOC0152.class, report(ActionTypeEnum.NEWT, CommonAssetClass.CURR, CommonContractType.SWAP)));
	}

	@Test
	void currencyForwardNeedsExchangeRateBasis() {
		HKMATransactionReport forward = report(ActionTypeEnum.NEWT, CommonAssetClass.CURR, CommonContractType.FORW);
		assertFalse(passes(HKMATransactionReportDOC0161.class, forward));
		assertTrue(passes(HKMATransactionReportDOC0161.class, forward.setExchangeRateBasis("USD/HKD")));
	}

	@Test
	void commodityNeedsLeg1Quantity() {
		// The report has no leg at all, and the missing leg 1 quantity is enough to fail.
		assertFalse(passes(HKMATransactionReportDOC0162.class, report(ActionTypeEnum.NEWT, CommonAssetClass.COMM, CommonContractType.SWAP)));
	}

	@Test
	void attachmentPointIsBelowDetachmentPoint() {
		HKMATransactionReport tranche = new HKMATransactionReport().setCdSIndexAttachmentPoint(new BigDecimal("0.03"));
		assertTrue(passes(HKMATransactionReportDOC0163.class, tranche.setCdSIndexDetachmentPoint(new BigDecimal("0.07"))));
		// Equal points fail, so the attachment point must be strictly below the detachment point.
		assertFalse(passes(HKMATransactionReportDOC0163.class, tranche.setCdSIndexDetachmentPoint(new BigDecimal("0.03"))));
	}

	@Test
	void notionalQuantityHasUnitAndIsNotNegative() {
		CommonLeg withoutUnit = new CommonLeg().setTotalNotionalQuantity(new BigDecimal("100"));
		// A quantity of 100 with no unit fails on leg 1 and on leg 2.
		assertFalse(passes(HKMATransactionReportDOC0164.class, report(ActionTypeEnum.NEWT, CommonAssetClass.COMM, null).setLeg1(withoutUnit)));
		assertFalse(passes(HKMATransactionReportDOC0166.class, new HKMATransactionReport().setLeg2(withoutUnit)));
		assertFalse(passes(HKMATransactionReportDOC0165.class, new HKMATransactionReport().setLeg1(new CommonLeg().setTotalNotionalQuantity(new BigDecimal("-1")))));
		// A report with no quantity passes, so DOC0165 rejects only a negative value that is
		// present.
		assertTrue(passes(HKMATransactionReportDOC0165.class, new HKMATransactionReport()));
	}
}
