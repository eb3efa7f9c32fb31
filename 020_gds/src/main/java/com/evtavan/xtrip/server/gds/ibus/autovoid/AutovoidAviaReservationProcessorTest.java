/*
 * Tests that AutoUnsellAnalyzerAviaProductsProcessor decides whether autovoid is possible for a
 * reservation. Each test builds a reservation holding one air product with system number
 * 0000000001 and sets that product's issue date or status. It then puts a rule set on the shared
 * agency sales point and saves it before the processor runs. Next it fills a fresh MessageContext
 * with the reservation and an unsell request and calls process. Finally it reads the
 * AUTOVOID_POSSIBLE flag and, in some tests, the messages the processor left in the context.
 */
package com.evtavan.xtrip.server.gds.ibus.autovoid;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.rules.airline.CommonAirlineTargets;
import com.evtavan.xtrip.common.gds.rules.airline.VoidSettingsActions;
import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.rules.RuleResult;
import com.evtavan.xtrip.common.rules.RuleSet;
import com.evtavan.xtrip.common.rules.RuleSettings;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.ibus.autorefund.AutoUnsellAnalyzerAviaProductsProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.test.ModelTestBase;
import com.evtavan.xtrip.server.model.test.TestBookingFileBuilder;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang.time.DateUtils;
import org.junit.Assert;
import org.junit.Test;

/**
 * The tests share no fields; every test rebuilds its reservation and context, but all of them
 * overwrite the rule set of the same static agency sales point reference.
 */
public class AutovoidAviaReservationProcessorTest extends ModelTestBase {

	@Test
	public void testAutovoidPossible() throws Throwable {

		Reservation res = new TestBookingFileBuilder(true)
				.reservation(true)
					.airProduct(true)
						.systemNumber("0000000001")
					.end()
				.getEntity();
		Product product = (Product) res.getProducts().get(0);
		// The issue date is today with the time cleared, which is the case the processor accepts
		// as autovoidable under this rule set.
		product.setIssueDate(MiscUtil.clearTime(new Date()));

		// The rule set is saved through EntityStorage before process is called, so the stored
		// sales point already carries it when the processor runs.
		EntityReference<SalesPoint> sp = TestBookingFileBuilder.agencySalesPoint;
		EntityContainer<SalesPoint> ctr = EntityStorage.get().resolve(sp);
		ctr.getEntity().setRuleSet(createRuleSet());
		EntityStorage.get().save(ctr, true);

		AutoUnsellAnalyzerAviaProductsProcessor proc = new AutoUnsellAnalyzerAviaProductsProcessor();
		MessageContext ctx = new MessageContext();
		ctx.putObject(IBusMidofficeContextKeys.RESERVATION, res);
		ctx.putObject(IBusMidofficeContextKeys.UNSELL_REQUEST, createRequest(res));
		
		proc.process(ctx);
		// getMandatoryObject is used rather than a plain lookup, so the test also requires that
		// the processor set the flag at all.
		Assert.assertTrue((Boolean) ctx.getMandatoryObject(IBusGdsContextKeys.AUTOVOID_POSSIBLE));
	}

	@Test
	public void testAutovoidImpossibleWrongDate() throws Throwable {

		Reservation res = new TestBookingFileBuilder(true)
				.reservation(true)
					.airProduct(true)
						.systemNumber("0000000001")
					.end()
				.getEntity();
		Product product = (Product) res.getProducts().get(0);
		// Going back two days from today makes the issue date differ from the current date, which
		// produces the first expected message below.
		product.setIssueDate(MiscUtil.clearTime(DateUtils.addDays(new Date(), -2)));

		EntityReference<SalesPoint> sp = TestBookingFileBuilder.agencySalesPoint;
		EntityContainer<SalesPoint> ctr = EntityStorage.get().resolve(sp);
		ctr.getEntity().setRuleSet(createRuleSet());
		EntityStorage.get().save(ctr, true);

		AutoUnsellAnalyzerAviaProductsProcessor proc = new AutoUnsellAnalyzerAviaProductsProcessor();
		MessageContext ctx = new MessageContext();
		ctx.putObject(IBusMidofficeContextKeys.RESERVATION, res);
		ctx.putObject(IBusMidofficeContextKeys.UNSELL_REQUEST, createRequest(res));
		
		proc.process(ctx);
		Assert.assertFalse((Boolean) ctx.getMandatoryObject(IBusGdsContextKeys.AUTOVOID_POSSIBLE));
		// Only messages of type MESSAGE are kept, and each localized message is turned into its
		// text so it can be compared as a string.
		List<String> actMessages = ctx.getMessagesReadOnly().stream().filter(mes -> mes.getType() == MessageType.MESSAGE)
				.map(Message::getMessage).map(L10nMessage::toString).collect(Collectors.toList());
		// The list holds four messages in the order the processor adds them: the date mismatch for
		// the product, then three rule-check outcomes that mention reservation ASDFG.
		List<String> expMessages = Arrays.asList(
				"дата выписки в авиа услуге 0000000001 не совпадает с текущей датой, автовойдирование не возможно",
				"в общих настройках авиакомпаний нет правил, автовозврат для авиа услуги 0000000001 разрешен",
				"для бронирования ASDFG аннулирование не разрешено",
				"для бронирования ASDFG автовозврат не запрещён правилами");
		// Comparing the toString forms of both lists checks content and order at once, and a
		// failure prints both lists in full.
		Assert.assertEquals(expMessages.toString(), actMessages.toString());
	}

	@Test
	public void testAutovoidImpossibleNoDate() throws Throwable {

		Reservation res = new TestBookingFileBuilder(true)
				.reservation(true)
					.airProduct(true)
						.systemNumber("0000000001")
					.end()
				.getEntity();
		Product product = (Product) res.getProducts().get(0);
		// With no issue date, the test expects exactly one message, so the processor must not add
		// further rule-check messages in this case.
		product.setIssueDate(null);

		EntityReference<SalesPoint> sp = TestBookingFileBuilder.agencySalesPoint;
		EntityContainer<SalesPoint> ctr = EntityStorage.get().resolve(sp);
		ctr.getEntity().setRuleSet(createRuleSet());
		EntityStorage.get().save(ctr, true);

		AutoUnsellAnalyzerAviaProductsProcessor proc = new AutoUnsellAnalyzerAviaProductsProcessor();
		MessageContext ctx = new MessageContext();
		ctx.putObject(IBusMidofficeContextKeys.RESERVATION, res);
		ctx.putObject(IBusMidofficeContextKeys.UNSELL_REQUEST, createRequest(res));
		
		proc.process(ctx);
		Assert.assertFalse((Boolean) ctx.getMandatoryObject(IBusGdsContextKeys.AUTOVOID_POSSIBLE));
		Assert.assertEquals(1, ctx.getMessagesReadOnly().size());
		Message msg = ctx.getMessagesReadOnly().iterator().next();
		Assert.assertEquals("в авиа услуге 0000000001 не задана дата выписки", msg.getMessage().toString());
	}

	@Test
	public void testAutovoidImpossibleNoProducts() throws Throwable {

		Reservation res = new TestBookingFileBuilder(true)
				.reservation(true)
					.airProduct(true)
						.systemNumber("0000000001")
					.end()
				.getEntity();

		// Unlike the other tests, this one leaves the product's issue date and status as the
		// builder set them and checks only that the flag is false.
		EntityReference<SalesPoint> sp = TestBookingFileBuilder.agencySalesPoint;
		EntityContainer<SalesPoint> ctr = EntityStorage.get().resolve(sp);
		ctr.getEntity().setRuleSet(createRuleSet());
		EntityStorage.get().save(ctr, true);

		AutoUnsellAnalyzerAviaProductsProcessor proc = new AutoUnsellAnalyzerAviaProductsProcessor();
		MessageContext ctx = new MessageContext();
		ctx.putObject(IBusMidofficeContextKeys.RESERVATION, res);
		ctx.putObject(IBusMidofficeContextKeys.UNSELL_REQUEST, createRequest(res));
		
		proc.process(ctx);
		Assert.assertFalse((Boolean) ctx.getMandatoryObject(IBusGdsContextKeys.AUTOVOID_POSSIBLE));
	}

	@Test
	public void testAutovoidImpossibleWrongProductStatus() throws Throwable {
		// Each status is checked in turn, each on a freshly built reservation and context; the
		// first status that fails an assertion stops the test.
		wrongProductStatusTestLogic(ProductStatus.BOOKING);
		wrongProductStatusTestLogic(ProductStatus.EXCHANGE);
		wrongProductStatusTestLogic(ProductStatus.REFUND);
		wrongProductStatusTestLogic(ProductStatus.VOID);
		wrongProductStatusTestLogic(ProductStatus.VOID_BOOKING);
	}

	/**
	 * The issue date is set to today, so the status alone decides the result; the single expected
	 * message says the reservation has no product that qualifies for autovoid.
	 */
	private void wrongProductStatusTestLogic(ProductStatus status) throws Throwable {

		Reservation res = new TestBookingFileBuilder(true)
				.reservation(true)
					.airProduct(true)
						.systemNumber("0000000001")
					.end()
				.getEntity();
		Product product = (Product) res.getProducts().get(0);
		product.setIssueDate(MiscUtil.clearTime(new Date()));
		product.setStatus(status);

		EntityReference<SalesPoint> sp = TestBookingFileBuilder.agencySalesPoint;
		EntityContainer<SalesPoint> ctr = EntityStorage.get().resolve(sp);
		ctr.getEntity().setRuleSet(createRuleSet());
		EntityStorage.get().save(ctr, true);

		AutoUnsellAnalyzerAviaProductsProcessor proc = new AutoUnsellAnalyzerAviaProductsProcessor();
		MessageContext ctx = new MessageContext();
		ctx.putObject(IBusMidofficeContextKeys.RESERVATION, res);
		ctx.putObject(IBusMidofficeContextKeys.UNSELL_REQUEST, createRequest(res));
		
		proc.process(ctx);
		Assert.assertFalse((Boolean) ctx.getMandatoryObject(IBusGdsContextKeys.AUTOVOID_POSSIBLE));
		Assert.assertEquals(1, ctx.getMessagesReadOnly().size());
		Message msg = ctx.getMessagesReadOnly().iterator().next();
		Assert.assertEquals("для бронирования ASDFG нет ни одного подходящего для автовойдирования продукта", msg.getMessage().toString());
	}

	/**
	 * Builds a rule set with one AIRLINE_RULES setting whose only result is VOID_TIMELIMIT with
	 * value 120.0; every test installs this same set.
	 */
	private RuleSet createRuleSet() {
		RuleSet result = new RuleSet();
		RuleSettings ruleSettings = new RuleSettings();
		result.getRules().add(ruleSettings);
		ruleSettings.setTarget(CommonAirlineTargets.AIRLINE_RULES);
		RuleResult rr = new RuleResult();
		rr.setAction(VoidSettingsActions.VOID_TIMELIMIT);
		rr.setValue(120.0);
		ruleSettings.getResults().add(rr);
		return result;
	}

	/**
	 * Maps the uid of the reservation's first product to REFUND; the reservation must hold at
	 * least one product, otherwise get(0) throws.
	 */
	private Map<String, ProductStatus> createRequest(Reservation res) {
		return Collections.singletonMap(res.getProducts().get(0).getUid(), ProductStatus.REFUND);
	}

}
