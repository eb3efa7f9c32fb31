/*
 * Supplies static helpers for the standard rules. It applies a client contract's rule set, and
 * those of its model contracts in force on the proxies' date, to rule proxies, and turns applied
 * rule ids into AppliedRule booking records. It flattens geography, passenger types, dictionaries
 * and enums into the codes that restrictions compare, and it classifies '*' patterns. It also
 * picks an exchange rate from client contract terms and rounds converted sums.
 * calcAppliedRulesToBooking looks rule ids up in the containers it is given, such as the list
 * applyRules returns. Lookups go through the shared DictionaryCache and EntityStorage singletons.
 */
package com.evtavan.xtrip.common.model.rules.standard;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.AppliedRule;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.commission.BaseCommissionProperties;
import com.evtavan.xtrip.common.model.booking.commission.FeeProperties;
import com.evtavan.xtrip.common.model.booking.commission.Operation;
import com.evtavan.xtrip.common.model.booking.commission.RoundingMode;
import com.evtavan.xtrip.common.model.booking.commission.RoundingValue;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.GeoRegion;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.MulticurrencyHelper;
import com.evtavan.xtrip.common.model.profile.BaseRulesContainer;
import com.evtavan.xtrip.common.model.profile.Contract2ModelContract;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.ContractCustomerInfo;
import com.evtavan.xtrip.common.model.profile.ContractRelationDescription;
import com.evtavan.xtrip.common.model.profile.ExchangeRateCondition;
import com.evtavan.xtrip.common.model.profile.ExchangeRateData;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.validation.StandartValidationMessageType;
import com.evtavan.xtrip.common.model.validation.ValidationMessageHelper;
import com.evtavan.xtrip.common.rules.RuleEngine;
import com.evtavan.xtrip.common.rules.RuleSettings;
import com.evtavan.xtrip.common.rules.elements.RuleAction;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Общие функции стандартных правил: применение наборов правил договоров, учёт применённых правил
 * в бронировании, значения свойств (коды географии, справочников, перечислений), округление
 */
public final class RulesHelper {

	/**
	 * Строки матрицы комиссий по формам оплаты (коды форм оплаты ТКП)
	 */
	public static final String[] paymentTypes = {"НАЛ", "ПК", "НАЛ+ПК", "АВ", "ВЗ", "НАЛ+ВЗ", "КР", "НАЛ+КР", "ВТ", "НАЛ+ВТ", "РТ", "ANY"};

	/**
	 * Столбцы матрицы комиссий по формам оплаты
	 */
	public static final String[] targetTypes = {"FARE", "TAXES", "FEES"};

	/**
	 * Only '*' is a wildcard; the pattern tests below treat every other character literally.
	 */
	private static final String WILDCARD = "*";

	private RulesHelper() {
	}

	public static List<EntityContainer<? extends BaseRulesContainer>> applyRules(EntityContainer<Contract> contract,
			List<? extends RuleProxy> proxies, BaseProduct product) throws Exception {
		// Passes neither an action nor a category, so no desired category is added to the proxies.
		return applyRules(contract, proxies, product, null, null);
	}

	/**
	 * Применяет к прокси правила договора и действующих на дату прокси типовых договоров
	 *
	 * @param action если задано - применяются только результаты этого действия
	 * @param ruleCategory если задана - применяются только результаты этой категории
	 * @return контейнеры правил в порядке применения
	 */
	public static List<EntityContainer<? extends BaseRulesContainer>> applyRules(EntityContainer<Contract> contract,
			List<? extends RuleProxy> proxies, BaseProduct product, RuleAction action, String ruleCategory) throws Exception {
		// Adds the action id and the category to each proxy's desired categories; these additions
		// remain on the caller's proxies after the call returns.
		for (RuleProxy<?, ?> proxy : proxies) {
			if (action != null)
				proxy.getDesiredRuleCategories().add(action.getId());
			if (ruleCategory != null)
				proxy.getDesiredRuleCategories().add(ruleCategory);
		}
		// Model contracts are chosen by the first proxy's date only; with no proxies, or no date
		// on the first proxy, the current time is used.
		Date date = proxies.isEmpty() || proxies.get(0).getProxyDate() == null ? new Date() : proxies.get(0).getProxyDate();
		List<EntityContainer<? extends BaseRulesContainer>> result = new ArrayList<>();
		// The client contract is always first in the list, so its rule set is applied before that
		// of any model contract.
		result.add(contract);
		for (Contract2ModelContract link : contract.getEntity().getModelContracts()) {
			// A link is skipped when it has no model contract or the date lies outside its bounds.
			// A missing start or end date leaves that side open, and a date equal to a bound still
			// counts as in force.
			if (link.getModelContract() == null || link.getStartDate() != null && link.getStartDate().after(date)
					|| link.getEndDate() != null && link.getEndDate().before(date))
				continue;
			// A model contract that storage cannot resolve is left out rather than causing a
			// failure.
			EntityContainer<? extends BaseRulesContainer> ctr = EntityStorage.get().resolve(link.getModelContract());
			if (ctr != null)
				result.add(ctr);
		}
		for (EntityContainer<? extends BaseRulesContainer> ctr : result)
			applyContainerRules(ctr, proxies, product);
		return result;
	}

	public static void applyContainerRules(EntityContainer<? extends BaseRulesContainer> container, List<? extends RuleProxy> proxies,
			BaseProduct product) throws Exception {
		if (container == null || container.getEntity() == null)
			return;
		// The container's whole rule set is handed to RuleEngine together with all proxies at
		// once.
		RuleEngine.applyRules(proxies, container.getEntity().getRuleSet());
	}

	/**
	 * Записи о применённых к продукту правилах для бронирования
	 *
	 * @param appliedRules идентификаторы правил, применённых к прокси
	 * @param containers контейнеры правил, в которых ищутся правила
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static List<AppliedRule> calcAppliedRulesToBooking(RuleProxy<?, ?> proxy, Collection<String> appliedRules,
			List<? extends EntityContainer<? extends BaseRulesContainer>> containers, BaseProduct product,
			EntityContainer<? extends BaseRulesContainer> contract) {
		// For each applied rule id, the containers are searched in the given order, and only the
		// first one holding a rule with that uid yields a record. Ids found in no container
		// produce no record.
		List<AppliedRule> result = new ArrayList<>();
		// All records built in one call share this single timestamp.
		Date now = new Date();
		for (String uid : appliedRules) {
			for (EntityContainer<? extends BaseRulesContainer> ctr : containers) {
				// Matching compares uids with equals called on the caller's id, so a null id in
				// appliedRules throws NullPointerException.
				RuleSettings rs = ctr.getEntity().getRuleSet().getRules().stream().filter(r -> uid.equals(r.getUid())).findFirst().orElse(null);
				if (rs == null)
					continue;
				AppliedRule rule = new AppliedRule();
				rule.setProductUid(product.getUid());
				rule.setRuleUid(uid);
				rule.setRuleName(rs.getName());
				rule.setRuleDescription(rs.getDescription());
				rule.setCalculationDate(now);
				rule.setRulesContainer(ctr.toReference());
				// The contract reference is optional; the raw cast lets a container of any rules
				// type be stored as the contract.
				rule.setContract(contract == null ? null : (EntityReference) contract.toReference());
				result.add(rule);
				break;
			}
		}
		return result;
	}

	/**
	 * Сегмент пересекает Атлантику (см. TransatlaticRouteHelper)
	 */
	public static boolean isTransatlanticFlight(DictionaryReference<GeoLocation> begin, DictionaryReference<GeoLocation> end, Date dateBegin,
			Date dateEnd, Integer travelDuration) {
		return TransatlaticRouteHelper.isTransatlanticSegment(begin, end, dateBegin, dateEnd, travelDuration);
	}

	/**
	 * Коды местоположений вместе с кодами родительских местоположений, стран и регионов
	 *
	 * @param withParents добавлять коды родителей, стран и регионов
	 */
	public static Set<String> collectGeoCodes(Collection<String> codes, boolean withParents) {
		Set<String> result = new LinkedHashSet<>();
		// Each non-null code is kept as given, even when no location has that code. Locations are
		// looked up only when withParents is set, and for each match the walk adds its code, its
		// regions, its country codes and then the same for each parent in turn.
		for (String code : codes) {
			if (code == null)
				continue;
			result.add(code);
			if (withParents)
				for (GeoLocation loc : DictionaryCache.get().lookup(GeoLocation.class, code))
					collectGeoCodes(loc, true, true, true, result);
		}
		return result;
	}

	/**
	 * Коды местоположений вместе с кодами родительских местоположений и регионов (без стран)
	 */
	public static Set<String> collectGeoCodes(Collection<String> codes, boolean withParents, boolean withRegions) {
		// Unlike the two-argument form, this one always looks the code up and never adds country
		// codes. With withParents and withRegions both false, only each matched location's own
		// code is added.
		Set<String> result = new LinkedHashSet<>();
		for (String code : codes) {
			if (code == null)
				continue;
			result.add(code);
			for (GeoLocation loc : DictionaryCache.get().lookup(GeoLocation.class, code))
				collectGeoCodes(loc, withParents, withRegions, false, result);
		}
		return result;
	}

	public static Set<String> collectGeoCodes(DictionaryReference<GeoLocation> ref, boolean withParents, boolean withRegions) {
		// Same as the four-argument form with country codes left out.
		return collectGeoCodes(ref, withParents, withRegions, false);
	}

	/**
	 * @param withParents коды родительских местоположений
	 * @param withRegions коды регионов местоположений
	 * @param withCountry код страны и её регионов
	 */
	public static Set<String> collectGeoCodes(DictionaryReference<GeoLocation> ref, boolean withParents, boolean withRegions, boolean withCountry) {
		Set<String> result = new LinkedHashSet<>();
		// A null reference gives an empty set. The reference's own code is added before the
		// lookup, so it is present even when the reference does not resolve.
		if (ref == null)
			return result;
		if (ref.getCode() != null)
			result.add(ref.getCode());
		collectGeoCodes(DictionaryCache.get().resolveReference(ref), withParents, withRegions, withCountry, result);
		return result;
	}

	private static void collectGeoCodes(GeoLocation loc, boolean withParents, boolean withRegions, boolean withCountry, Set<String> result) {
		// The visited set ends the parent walk when a location appears twice, so a cycle in the
		// parent links stops instead of looping forever.
		Set<GeoLocation> visited = new HashSet<>();
		while (loc != null && visited.add(loc)) {
			result.add(loc.getCode());
			if (withRegions)
				for (DictionaryReference<GeoRegion> region : loc.getRegions())
					result.add(region.getCode());
			// A country reference that resolves adds its code and all its region codes; one that
			// does not resolve adds only the reference's code.
			if (withCountry && loc.getCountry() != null) {
				Country country = DictionaryCache.get().resolveReference(loc.getCountry());
				if (country != null)
					result.addAll(collectCountryCodes(country));
				else
					result.add(loc.getCountry().getCode());
			}
			// Without withParents the loop runs once and covers only the starting location.
			loc = withParents && loc.getParent() != null ? DictionaryCache.get().resolveReference(loc.getParent()) : null;
		}
	}

	/**
	 * Puts the country code first and then the region codes, with duplicates removed; a null
	 * country throws NullPointerException.
	 */
	public static Set<String> collectCountryCodes(Country country) {
		Set<String> result = new LinkedHashSet<>();
		result.add(country.getCode());
		for (DictionaryReference<GeoRegion> region : country.getRegions())
			result.add(region.getCode());
		return result;
	}

	/**
	 * Посещённые точки маршрута: наборы кодов каждой точки
	 */
	public static List<String[]> fillVisitedGeolocations(List<Set<String>> points) {
		// Each array keeps its set's iteration order, so with a LinkedHashSet the first code added
		// becomes element 0.
		List<String[]> result = new ArrayList<>();
		for (Set<String> codes : points)
			result.add(codes.toArray(new String[0]));
		return result;
	}

	/**
	 * Код типа пассажира и коды его категорий (родительских типов)
	 */
	public static Set<String> getPassengerTypeCategoryCodes(DictionaryReference<PassengerType> ref) {
		Set<String> result = new LinkedHashSet<>();
		PassengerType type = ref == null ? null : DictionaryCache.get().resolveReference(ref);
		// Follows getPassengerType links upward from the given type and stops at a type with no
		// parent or when a code repeats, which also ends a cycle. Example: type C whose parent is
		// A gives {C, A}.
		while (type != null && result.add(type.getCode()))
			type = type.getPassengerType();
		return result;
	}

	public static String getDictCode(DictionaryReference<?> ref) {
		return ref == null ? null : ref.getCode();
	}

	public static String getDictCode(BaseDictionary item) {
		return item == null ? null : item.getCode();
	}

	/**
	 * Uses name() rather than toString(), so an enum that overrides toString still yields its
	 * constant name.
	 */
	public static String getEnumName(Enum<?> value) {
		return value == null ? null : value.name();
	}

	public static String getString(String value) {
		// Blank strings become null and all others are trimmed, so restrictions never see a value
		// made only of whitespace.
		return TextUtil.isBlank(value) ? null : value.trim();
	}

	public static double getDoubleValue(BigDecimal value) {
		// A missing amount reads as 0, so a restriction cannot tell it apart from a real zero.
		return value == null ? 0 : value.doubleValue();
	}

	/**
	 * Значение ограничения или результата правила как список строк; строка - значения через запятую
	 */
	public static List<String> toStringCollection(Object value) {
		List<String> result = new ArrayList<>();
		// Collections and object arrays give one entry per element, with null elements kept as
		// null. Any other value is split on commas without trimming, so "A, B" gives "A" and " B".
		// A null value gives an empty list.
		if (value instanceof Collection)
			((Collection<?>) value).forEach(v -> result.add(v == null ? null : v.toString()));
		else if (value instanceof Object[])
			Arrays.stream((Object[]) value).forEach(v -> result.add(v == null ? null : v.toString()));
		else if (value != null)
			Arrays.stream(value.toString().split(",")).forEach(result::add);
		return result;
	}

	/**
	 * Значение результата задано в процентах
	 */
	public static boolean isRate(RuleResultValue value) {
		// A missing currency counts as a percentage, just like "%".
		return value.getCurrencyCode() == null || "%".equals(value.getCurrencyCode());
	}

	/**
	 * Значение без шаблонных символов
	 */
	public static boolean isEqualsPattern(String pattern) {
		// A '*' anywhere in the string makes it a pattern rather than an exact value.
		return !pattern.contains(WILDCARD);
	}

	/**
	 * Шаблон вида *ABC*
	 */
	public static boolean isIncludePattern(String pattern) {
		// Needs at least three characters and no '*' between the outer two. "*AB*" qualifies; "**"
		// and "*A*B*" do not.
		return pattern.length() > 2 && pattern.startsWith(WILDCARD) && pattern.endsWith(WILDCARD)
				&& !pattern.substring(1, pattern.length() - 1).contains(WILDCARD);
	}

	/**
	 * Шаблон вида ABC*
	 */
	public static boolean isBeginsWithPattern(String pattern) {
		// The only '*' must be the last character, because indexOf finds the first one. "AB*"
		// qualifies, "A*B*" does not, and "*" alone is too short.
		return pattern.length() > 1 && pattern.indexOf(WILDCARD) == pattern.length() - 1;
	}

	/**
	 * Шаблон вида *ABC
	 */
	public static boolean isEndsWithPattern(String pattern) {
		// The only '*' must be the first character. "*AB" qualifies, but "*A*B" does not, because
		// lastIndexOf finds the later '*'. "*AB*" fails both this test and the begins-with test
		// and matches only isIncludePattern.
		return pattern.length() > 1 && pattern.lastIndexOf(WILDCARD) == 0;
	}

	/**
	 * Сбор за возврат: свойства сбора с операцией возврата
	 */
	@SuppressWarnings("unchecked")
	public static boolean isFeeForRefund(EntityReference<? extends BaseCommissionProperties> ref) {
		if (ref == null)
			return false;
		// Only a resolved FeeProperties entity whose operation is REFUND counts, so a null
		// reference, an unresolved reference or any other commission kind gives false.
		EntityContainer<? extends BaseCommissionProperties> ctr = EntityStorage.get().resolve((EntityReference<BaseCommissionProperties>) ref);
		return ctr != null && ctr.getEntity() instanceof FeeProperties && ((FeeProperties) ctr.getEntity()).getOperation() == Operation.REFUND;
	}

	/**
	 * Курс пересчёта сумм в валюте в валюту оплаты договора клиента на дату: по условию пересчёта
	 * условий клиента, действующему на дату; null - у договора нет валюты оплаты или нет курса
	 */
	public static ExchangeRateData getExchangeRateData(List<EntityContainer<Contract>> contracts, EntityReference<Organization> customer,
			Date date, EntityReference<Organization> supplier, String currency, boolean local) {
		// Passes no description and no message list, so a missing rate returns null without any
		// message.
		return getExchangeRateData(contracts, customer, date, supplier, currency, local, null, null);
	}

	/**
	 * @param messages сообщения об отсутствии курса, null - без сообщений
	 */
	public static ExchangeRateData getExchangeRateData(List<EntityContainer<Contract>> contracts, EntityReference<Organization> customer,
			Date date, EntityReference<Organization> supplier, String currency, boolean local,
			EntityReference<ContractRelationDescription> description, List<ValidationMessage> messages) {
		// When no date is given, the current time is used both for the customer terms and for the
		// rate conditions.
		Date actualDate = date != null ? date : new Date();
		// Only the first contract that has a payment currency decides the result; later contracts
		// are not tried even when that contract yields no rate.
		for (EntityContainer<Contract> ctr : contracts) {
			Contract contract = ctr.getEntity();
			ContractCustomerInfo info = null;
			for (ContractCustomerInfo item : contract.getCustomers()) {
				// Customer terms apply when they name this customer and are in force on the date
				// under MiscUtil.isBetween; the first match wins.
				if (item.getCustomer() != null && item.getCustomer().equals(customer) && MiscUtil.isBetween(item.getStartDate(), item.getEndDate(), actualDate)) {
					info = item;
					break;
				}
			}
			// Fallback for a single new-model contract: its first customer terms are used even if
			// they name another customer or are out of date.
			if (info == null && contracts.size() == 1 && contract.isNewModel() && !contract.getCustomers().isEmpty()) {
				info = contract.getCustomers().get(0);
			}
			// The customer's payment currency overrides the contract's own; a contract with
			// neither is skipped.
			String contractCurrency = info != null && info.getPaymentCurrency() != null ? info.getPaymentCurrency() : contract.getPaymentCurrency();
			if (contractCurrency == null) {
				continue;
			}
			ExchangeRateCondition condition = null;
			if (info != null) {
				// A rate condition is taken only from matched customer terms; otherwise it stays
				// null and the helper builds the rate without one.
				for (ExchangeRateCondition item : info.getExchangeRateConditions()) {
					if (MiscUtil.isBetween(item.getStartDate(), item.getEndDate(), actualDate)) {
						condition = item;
						break;
					}
				}
			}
			ExchangeRateData result = MulticurrencyHelper.buildExchangeRateData(currency, contractCurrency, condition, actualDate, supplier, local);
			// The message is added only when a list was passed, and it names the source currency
			// and the relation description.
			if (result == null && messages != null) {
				messages.add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.API3_NO_CURRENCY_RATE_IN_DICT, currency, description));
			}
			return result;
		}
		return null;
	}

	/**
	 * Сумма в валюте курса: по курсу с коэффициентом и с округлением курса; без курса - без изменений
	 */
	public static BigDecimal convert(BigDecimal value, ExchangeRateData rateData) {
		// A null value or a missing rate returns the value unchanged. Otherwise the value times
		// the rate with coefficient is rounded by the rate's own mode and precision. Example: 100
		// at 92.456 with mode UP and V_0_1 gives 9245.6; with NONE it stays 9245.600.
		if (value == null || rateData == null)
			return value;
		return roundDouble(value.multiply(BigDecimal.valueOf(rateData.getRateWithCoefficient())), rateData.getRoundingMode(), rateData.getRoundingValue());
	}

	/**
	 * Округление суммы: NONE или не заданный способ оставляют сумму без изменений
	 */
	public static BigDecimal roundDouble(BigDecimal value, RoundingMode mode, RoundingValue roundingValue) {
		if (value == null || mode == null || mode == RoundingMode.NONE)
			return value;
		// V_1 rounds to whole units and V_0_1 to one decimal; any other value, including null,
		// rounds to two decimals. Example: 12.345 with MATH and a null precision gives 12.35, and
		// with UP and V_1 it gives 13.
		int scale = roundingValue == RoundingValue.V_1 ? 0 : roundingValue == RoundingValue.V_0_1 ? 1 : 2;
		// UP rounds away from zero; every other mode that reaches this switch rounds half up.
		switch (mode) {
			case UP:
				// Rounding away from zero also applies to negatives: -12.1 at scale 0 gives -13.
				return value.setScale(scale, java.math.RoundingMode.UP);
			case MATH:
				return value.setScale(scale, java.math.RoundingMode.HALF_UP);
			default:
				return value.setScale(scale, java.math.RoundingMode.HALF_UP);
		}
	}
}
