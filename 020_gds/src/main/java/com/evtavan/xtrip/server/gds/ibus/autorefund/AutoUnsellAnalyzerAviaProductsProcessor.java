/*
 * Decides, for a reservation's air and MCO products marked REFUND in the unsell request, whether
 * automatic void is possible and whether rules forbid automatic refund, and writes both verdicts
 * into the message context. process walks the selected products and calls calcActionSet to
 * evaluate unsell rules from the context rule set. It calls isTicketIssuedToday, helped by
 * getLocalCalendar, to compare issue and current dates in the PCC's time zone. Each product's
 * finance-details record in the shared map collects applied rules and a debug trace, and user
 * messages are added to the context along the way.
 */
package com.evtavan.xtrip.server.gds.ibus.autorefund;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.TimeService;
import com.evtavan.xtrip.common.gds.rules.airline.CommonAirlineActionSet;
import com.evtavan.xtrip.common.gds.rules.airline.CommonAirlineTargets;
import com.evtavan.xtrip.common.midoffice.model.GdsProductRefundFinanceDetails;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.AppliedRule;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.ReservationSystemInfo;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.profile.Pcc;
import com.evtavan.xtrip.common.model.profile.PccParameter;
import com.evtavan.xtrip.common.model.profile.PccParameterName;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.rules.RuleEngine;
import com.evtavan.xtrip.common.rules.RuleSet;
import com.evtavan.xtrip.common.rules.RuleSettings;
import com.evtavan.xtrip.common.rules.elements.DebugInfo;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.rules.proxy.GdsProductPropertySet;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

public class AutoUnsellAnalyzerAviaProductsProcessor extends BaseProcessor {

	/**
	 * Time zone IDs known to the JVM; getLocalCalendar checks codes against this list because
	 * TimeZone.getTimeZone falls back to GMT for unknown IDs instead of failing.
	 */
	private final List<String> validTimeZoneCodes = Arrays.asList(TimeZone.getAvailableIDs());

	@Override
	public void process(MessageContext ctx) throws Exception {
		Reservation res = (Reservation) ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);

		List<Product> appropriateProducts = new ArrayList<>();
		@SuppressWarnings("unchecked")
		Map<String, ProductStatus> refexRequest = (Map<String, ProductStatus>) ctx
				.getMandatoryObject(IBusMidofficeContextKeys.UNSELL_REQUEST);
		// Only refundable AIR or MCO products whose uid maps to REFUND in the request are
		// analysed; products missing from the request map get null and are skipped.
		for (Product prod : AutoRefundHelper.extractRefundableProducts(res, ProductCategory.AIR, ProductCategory.MCO)) {
			if (refexRequest.get(prod.getUid()) == ProductStatus.REFUND)
				appropriateProducts.add(prod);
		}

		// The details map lives in the context, so later processors read the per-product records
		// filled here.
		Map<String, GdsProductRefundFinanceDetails> detailsMap = AutoRefundHelper.getOrCreateMap(ctx);

		// если у бронирования нет авиационных продуктов - сообщим об этом (только
		// warning, пока)
		String recordLocator = CommonReservationGdsNameInfoHelper.getDisplayedRecordLocator(res);
		// With nothing to analyse, void is marked impossible and the method returns without
		// setting the refund-by-rules flag.
		if (appropriateProducts.isEmpty()) {
			ctx.putObject(IBusGdsContextKeys.AUTOVOID_POSSIBLE, Boolean.FALSE);
			ctx.addMessage(SystemHelper.createMessage(MessageType.WARNING,
					"для бронирования {0} нет ни одного подходящего для автовойдирования продукта",
					new Object[] { recordLocator }));
			ctx.putObject(IBusGdsContextKeys.AUTOVOID_POSSIBLE, Boolean.FALSE);
			return;
		}

		// флаг разрешения аннулирования бронирования - возможно только при разрешении по
		// всем воздушным продуктам
		boolean voidAllowed = true;
		// Both flags only ever go from true to false, so one forbidding product decides the
		// verdict for the whole reservation.
		boolean refundAllowed = true;
		for (Product prod : appropriateProducts) {
			GdsProductRefundFinanceDetails productDetails = AutoRefundHelper.getOrCreateRecord(prod, detailsMap);
			productDetails.getDebugInfo().setProductUid(prod.getUid());
			// The debug container is created lazily; the "autovoid" block opened below is closed
			// in the finally clause even when the loop returns or breaks.
			if (productDetails.getDebugInfo().getDebugInfo() == null) {
				productDetails.getDebugInfo().setDebugInfo(new DebugInfo());
			}
			productDetails.getDebugInfo().getDebugInfo().startBlock("autovoid");
			try {
				productDetails.getDebugInfo().getDebugInfo().message(String.format("анализируем продукт %s", prod.getSystemNumber()));
				// проверка на дату выписки
				if (prod.getIssueDate() == null) {
					Message msg = SystemHelper.createMessage(MessageType.WARNING,
							"в авиа услуге {0} не задана дата выписки", new Object[] { prod.getSystemNumber() });
					ctx.addMessage(msg);
					productDetails.getDebugInfo().getDebugInfo().message(msg.getMessage().toString());
					ctx.putObject(IBusGdsContextKeys.AUTOVOID_POSSIBLE, Boolean.FALSE);
					// A missing issue date stops the whole analysis at once, so products after
					// this one are not examined and the refund flag is not written.
					return;
				}
				// получим набор правил
				RuleSet ruleSet = (RuleSet) ctx.getObject(IBusGdsContextKeys.RULES);
				// Null here means the rule set is absent or empty, which both branches below treat
				// as permission.
				CommonAirlineActionSet actionSet = calcActionSet(prod, productDetails, ruleSet);
				// 1. проверяем что продукт выписан в день исполнения
				if (!isTicketIssuedToday(prod, ctx)) {
					Message msg = SystemHelper.createMessage(MessageType.MESSAGE,
							"дата выписки в авиа услуге {0} не совпадает с текущей датой, автовойдирование не возможно",
							new Object[] { prod.getSystemNumber() });
					ctx.addMessage(msg);
					voidAllowed = false;
					ctx.putObject(IBusGdsContextKeys.AUTOVOID_POSSIBLE, Boolean.FALSE);
					productDetails.getDebugInfo().getDebugInfo().message(msg.getMessage().toString());
				} else if (actionSet == null) {
					Message message = SystemHelper.createMessage(MessageType.MESSAGE,
							"в общих настройках авиакомпаний нет правил, автовойдирование для авиа услуги {0} разрешено",
							new Object[] { prod.getSystemNumber() });
					ctx.addMessage(message);
					productDetails.getDebugInfo().getDebugInfo().message(message.getMessage().toString());
				} else {
					// 2. проверяем что тайм-лимит аннулирования ещё не истёк
					int voidTimeLimit = actionSet.getVoidTimelimit();
					// если тайм-лимит не задан (-1) - продукт можно анулировать до полуночи тек.дня
					Date limit = MiscUtil.setDayEndTime(prod.getIssueDate());
					// With no limit (-1) the deadline is the end of the issue day; otherwise it is
					// issue time plus the limit in minutes, e.g. issued at 10:00 with limit 30
					// gives 10:30.
					if (voidTimeLimit != -1)
						limit = new Date(prod.getIssueDate().getTime() + TimeUnit.MINUTES.toMillis(voidTimeLimit));
					// The deadline must be strictly after the current time; because the flag is
					// combined with its previous value, the message reports the reservation-wide
					// state so far, not this product alone.
					voidAllowed = voidAllowed && limit
							.after(Environment.getPublished(TimeService.class).currentDate());
					Message message = SystemHelper.createMessage(MessageType.MESSAGE,
							"для авиа услуги {0} определен тайм-лимит {1}, автовойдирование {2}",
							new Object[] { prod.getSystemNumber(), limit, voidAllowed ? "разрешено" : "не разрешено" });
					ctx.addMessage(message);
					productDetails.getDebugInfo().getDebugInfo().message(message.getMessage().toString());
				}
				if (actionSet == null) {
					Message message = SystemHelper.createMessage(MessageType.MESSAGE,
							"в общих настройках авиакомпаний нет правил, автовозврат для авиа услуги {0} разрешен",
							new Object[] { prod.getSystemNumber() });
					ctx.addMessage(message);
					productDetails.getDebugInfo().getDebugInfo().message(message.getMessage().toString());
				} else {
					// Like voidAllowed, the message below reflects the accumulated flag, so after
					// one forbidden product every later product is also reported as forbidden.
					refundAllowed = refundAllowed && !actionSet.isRefundForbidden();
					Message message = SystemHelper.createMessage(MessageType.MESSAGE,
							"для авиа услуги {0} автовозврат {1}", new Object[] { prod.getSystemNumber(),
									refundAllowed ? "не запрещён правилами" : "запрещён правилами" });
					ctx.addMessage(message);
					productDetails.getDebugInfo().getDebugInfo().message(message.getMessage().toString());
				}
				if (!voidAllowed) {
					Message message = SystemHelper.createMessage(MessageType.MESSAGE,
							"для бронирования {0} аннулирование не разрешено", new Object[] { recordLocator });
					ctx.addMessage(message);
					productDetails.getDebugInfo().getDebugInfo().message(message.getMessage().toString());
				}
				if (!refundAllowed) {
					Message message = SystemHelper.createMessage(MessageType.MESSAGE,
							"для бронирования {0} возврат запрещён правилами", new Object[] { recordLocator });
					ctx.addMessage(message);
					productDetails.getDebugInfo().getDebugInfo().message(message.getMessage().toString());
				}
				// Once both operations are ruled out, the remaining products are not analysed and
				// get no debug trace.
				if (!voidAllowed && !refundAllowed) {
					break;
				}
			} finally {
				productDetails.getDebugInfo().getDebugInfo().endBlock();
			}
		}

		// вернём информацию о разрешении аннулирования бронирования
		ctx.putObject(IBusGdsContextKeys.AUTOVOID_POSSIBLE, voidAllowed ? Boolean.TRUE : Boolean.FALSE);
		// Unlike the void flag, this key is only written when the loop completes or breaks, not on
		// the early returns above.
		ctx.putObject(IBusGdsContextKeys.AUTOREFUND_ALLOWED_BY_RULES,
				refundAllowed ? Boolean.TRUE : Boolean.FALSE);
		if (voidAllowed)
			ctx.addMessage(SystemHelper.createMessage(MessageType.MESSAGE,
					"для бронирования {0} автовойдирование разрешено", new Object[] { recordLocator }));
		if (refundAllowed)
			ctx.addMessage(SystemHelper.createMessage(MessageType.MESSAGE,
					"для бронирования {0} автовозврат не запрещён правилами", new Object[] { recordLocator }));
	}

	/**
	 * Returns null when there are no rules; otherwise it returns the action set left after the
	 * rule engine has applied the matching unsell rules to the product.
	 */
	private CommonAirlineActionSet calcActionSet(Product prod,
			GdsProductRefundFinanceDetails productDetails, RuleSet ruleSet) throws Exception {
		if (ruleSet != null && !ruleSet.getRules().isEmpty()) {
			RuleProxy<GdsProductPropertySet, CommonAirlineActionSet> proxy = new RuleProxy<>();
			proxy.setProxyType(CommonAirlineTargets.UNSELL_RULES.getId());
			DebugInfo ruleDebugInfo = new DebugInfo();
			proxy.getTracer().setDebugInfo(ruleDebugInfo);
			proxy.setProxyDate(Environment.getPublished(TimeService.class).currentDate());
			proxy.setPropertySet(new GdsProductPropertySet(proxy));
			proxy.getPropertySet().init(prod);
			proxy.setActionSet(new CommonAirlineActionSet());
			CommonAirlineActionSet actionSet = proxy.getActionSet();
			// The -1 preset means that if no applied rule sets a time limit, process treats the
			// void deadline as the end of the issue day.
			actionSet.setVoidTimelimit(-1);
			RuleEngine.applyRules(Collections.singletonList(proxy), ruleSet);
			// Each applied rule uid is resolved back to its settings so the product record can
			// list the rule's name and restrictions; unknown uids are only traced.
			for (String ruleUid : proxy.getAppliedRules()) {
				RuleSettings rule = CollectionUtil.find(ruleSet.getRules(),
						ruleUid);
				if (rule == null) {
					proxy.getTracer().traceWarn(String.format("unable to find rule: uid=%s", ruleUid), null);
					continue;
				}
				proxy.getTracer().traceLogic(String.format("rule № %s was applied",
						Integer.toString(ruleSet.getRules().indexOf(rule) + 1)));
				AppliedRule ruleInfo = new AppliedRule();
				ruleInfo.setCalculationDate(Environment.getPublished(TimeService.class).currentDate());
				ruleInfo.setProductUid(prod.getUid());
				ruleInfo.setRuleUid(rule.getUid());
				ruleInfo.setRuleName(rule.getName());
				ruleInfo.setRuleDescription(rule.getRestrictionsInfo());
				productDetails.getDebugInfo().getAppliedRules().add(ruleInfo);
			}
			// The rule engine's trace is nested inside the product's current "autovoid" debug
			// block.
			productDetails.getDebugInfo().getDebugInfo().addBlock(ruleDebugInfo);
			return proxy.getActionSet();
		}
		return null;
	}

	// вычисления на основании двух дат - _нужно_ менять локаль при желании
	// использовать функции дня
	private boolean isTicketIssuedToday(Product prod, MessageContext ctx) {
		// Without a resolvable PCC time zone the JVM default zone is used, so the day comparison
		// can then differ from the local sales day.
		Calendar cal = getLocalCalendar(prod, ctx);
		if (cal == null)
			cal = Calendar.getInstance();

		cal.setTime(prod.getIssueDate());
		int issueYear = cal.get(Calendar.YEAR);
		int issueMonth = cal.get(Calendar.MONTH);
		int issueDate = cal.get(Calendar.DATE);

		cal.setTime(Environment.getPublished(TimeService.class).currentDate());
		int nowYear = cal.get(Calendar.YEAR);
		int nowMonth = cal.get(Calendar.MONTH);
		int nowDate = cal.get(Calendar.DATE);

		// Only the calendar day counts, not elapsed hours: in a UTC+3 zone, 23:30 UTC on one day
		// and 00:10 UTC on the next are both the same local day, 02:30 and 03:10.
		return issueYear == nowYear && issueMonth == nowMonth && issueDate == nowDate;
	}

	// возвращает местный календарь с часовым поясом продукта
	private Calendar getLocalCalendar(Product prod, MessageContext ctx) {
		// определим часовой пояс, используемый pcc
		EntityContainer<SalesPoint> spCtr = EntityStorage.get().resolve(prod.getSalesPoint());
		// A product without a sales point or PCC gets a warning and falls back to the default
		// calendar.
		if (spCtr == null || prod.getPcc() == null) {
			ctx.addMessage(SystemHelper.createMessage(MessageType.WARNING,
					"продукт {0}: не задан pcc или точка продаж, не удастся корректно определить локальную дату выписки",
					new Object[] { prod.getSystemNumber() }));
			return null;
		}

		// нам нужно найти часовой пояс для продукта по текущему
		// настроечному конфигу (pcc) - найдём параметры для pcc продукта
		// действующие на момент текущей даты
		Collection<Pcc> pccs = ProfileHelper.filterPcc(spCtr.getEntity().getPccs(),
				prod.getReservation().getGdsNameInfo().getSystemInfos().stream().map(ReservationSystemInfo::getGdsName)
						.filter(Objects::nonNull).collect(Collectors.toSet()),
				Collections.singleton(prod.getPcc()), null, Environment.getPublished(TimeService.class).currentDate());
		Set<String> timeZones = new HashSet<>();
		for (Pcc pcc : pccs)
			for (PccParameter param : pcc.getParameters()) {
				// Blank values are ignored, and only SABRE_TIME_ZONE parameters are collected;
				// duplicates merge in the set.
				if (TextUtil.isBlank(param.getValue()))
					continue;
				if (param.getName() == PccParameterName.SABRE_TIME_ZONE)
					timeZones.add(param.getValue());
			}
		if (timeZones.size() == 0)
			return null;
		// When several zones are found, the choice follows HashSet iteration order, so it is not
		// predictable from the configuration order.
		String timeZoneCode = timeZones.iterator().next();
		if (timeZones.size() > 1) {
			ctx.addMessage(SystemHelper.createMessage(MessageType.WARNING,
					"продукт {0}: найдено несколько часовых поясов для pcc {1} будет использован {2}",
					new Object[] { prod.getSystemNumber(), prod.getPcc(), timeZoneCode }));
		}
		// An unknown code yields null, which sends isTicketIssuedToday back to the default-zone
		// calendar.
		if (!validTimeZoneCodes.contains(timeZoneCode)) {
			ctx.addMessage(SystemHelper.createMessage(MessageType.WARNING,
					"продукт {0}: код часового пояса {1} для pcc {2} не является валидным", new Object[] {
							prod.getSystemNumber(), timeZoneCode, prod.getPcc() }));
			return null;
		}
		return Calendar.getInstance(TimeZone.getTimeZone(timeZoneCode));
	}
}
