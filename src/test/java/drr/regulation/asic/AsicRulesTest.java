/*
 * Checks three ASIC rules through RuleRunner.passes, building minimal reports with helpers and
 * asserting pass or fail. Each helper sets only the fields its rule looks at, so the rest stay
 * null. The assertions pin where each rule draws its line, such as inclusive index factor bounds
 * and which action types bypass a rule.
 */
package drr.regulation.asic;

import static drr.RuleRunner.passes;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import drr.regulation.asic.rewrite.trade.ASICTransactionReport;
import drr.regulation.asic.rewrite.trade.validation.datarule.ASICTransactionReportDTCC_ASIC_BR_1079_01;
import drr.regulation.asic.rewrite.trade.validation.datarule.ASICTransactionReportDTCC_ASIC_BR_1086_01;
import drr.regulation.asic.rewrite.trade.validation.datarule.ASICTransactionReportDTCC_ASIC_BR_1091_01;
import drr.regulation.common.CommonAssetClass;
import drr.regulation.common.NonReportable;
import drr.regulation.common.trade.CommonLeg;
import drr.regulation.common.trade.PeriodicPayment;
import drr.regulation.common.trade.payment.OtherPayment;
import drr.standards.iosco.upi.AnnaDsbUseCaseEnum;
import drr.standards.iosco.upi.PreUpiData;
import drr.standards.iosco.upi.UpiHeader;
import drr.standards.iosco.upi.UpiRequest;
import drr.standards.iso.ActionTypeEnum;

import java.math.BigDecimal;
import java.util.List;

import org.junit.jupiter.api.Test;

class AsicRulesTest {

	private static final Class<ASICTransactionReportDTCC_ASIC_BR_1079_01> OTHER_PAYMENT = ASICTransactionReportDTCC_ASIC_BR_1079_01.class;
	private static final Class<ASICTransactionReportDTCC_ASIC_BR_1091_01> INDEX_FACTOR = ASICTransactionReportDTCC_ASIC_BR_1091_01.class;

	/**
	 * List.of rejects null elements, so every argument must be a payment.
	 */
	private static ASICTransactionReport withPayments(ActionTypeEnum actionType, OtherPayment... payments) {
		return new ASICTransactionReport().setActionType(actionType).setOtherPayment(List.of(payments));
	}

	private static OtherPayment payment(String payer, String receiver) {
		// Every payment has amount 10, so the payer and receiver checks always apply to it.
		return new OtherPayment().setAmount(BigDecimal.TEN).setPayer(payer).setReceiver(receiver);
	}

	@Test
	void otherPaymentsNeedDistinctPayerAndReceiver() {
		assertTrue(passes(OTHER_PAYMENT, withPayments(ActionTypeEnum.NEWT, payment("A", "B"), payment("B", "A"))));
		// A second payment with equal payer and receiver fails the report even though the first
		// payment is valid.
		assertFalse(passes(OTHER_PAYMENT, withPayments(ActionTypeEnum.NEWT, payment("A", "B"), payment("A", "A"))));
		assertFalse(passes(OTHER_PAYMENT, withPayments(ActionTypeEnum.NEWT, payment("A", "B"), payment(null, "B"))));
		// EROR passes even with equal payer and receiver, consistent with IsVRAllowedForActionType
		// returning false for EROR.
		assertTrue(passes(OTHER_PAYMENT, withPayments(ActionTypeEnum.EROR, payment("A", "A"))));
	}

	@Test
	void floatingRateIndicatorMustBeAnIndexCode() {
		Class<ASICTransactionReportDTCC_ASIC_BR_1086_01> rule = ASICTransactionReportDTCC_ASIC_BR_1086_01.class;
		assertTrue(passes(rule, withIndicator("ESTR")));
		assertFalse(passes(rule, withIndicator("XXXX")));
		// A report with no leg2 passes.
		assertTrue(passes(rule, new ASICTransactionReport()));
	}

	private static ASICTransactionReport withIndicator(String indicator) {
		return new ASICTransactionReport().setLeg2(new CommonLeg().setPeriodicPayment(new PeriodicPayment().setFloatingRateIndicator(indicator)));
	}

	@Test
	void creditIndexNeedsIndexFactorFromZeroToOne() {
		assertTrue(passes(INDEX_FACTOR, creditIndex(ActionTypeEnum.NEWT, BigDecimal.ZERO)));
		// Both 0 and 1 pass, so the bounds are inclusive.
		assertTrue(passes(INDEX_FACTOR, creditIndex(ActionTypeEnum.NEWT, BigDecimal.ONE)));
		assertFalse(passes(INDEX_FACTOR, creditIndex(ActionTypeEnum.NEWT, new BigDecimal("1.5"))));
		assertFalse(passes(INDEX_FACTOR, creditIndex(ActionTypeEnum.NEWT, null)));
		// TERM with no factor passes, while NEWT with no factor fails.
		assertTrue(passes(INDEX_FACTOR, creditIndex(ActionTypeEnum.TERM, null)));
	}

	private static ASICTransactionReport creditIndex(ActionTypeEnum actionType, BigDecimal indexFactor) {
		// The INDEX use case with asset class CRDT forms the credit index case; only action type
		// and index factor vary between calls.
		UpiHeader header = new UpiHeader().setUseCase(AnnaDsbUseCaseEnum.INDEX);
		return new ASICTransactionReport().setActionType(actionType).setAssetClass(CommonAssetClass.CRDT).setIndexFactor(indexFactor)
			.setNonReportable(new NonReportable().setPreUpiData(new PreUpiData().setRequest(new UpiRequest().setHeader(header))));
	}
}
