package com.evtavan.xtrip.common.model.rules.standard;

import com.evtavan.xtrip.common.rules.elements.RuleCondition;

import java.util.Collection;
import java.util.Collections;
import java.util.Objects;

/**
 * Стандартные условия ограничений правил. Значения-коллекции сравниваются поэлементно
 */
public final class Conditions {

	/**
	 * Значение объекта равно значению ограничения (одному из значений, если их несколько)
	 */
	public static final RuleCondition EQUALS = new RuleCondition("EQUALS", "=", Conditions::equalsAny);

	/**
	 * The exact negation of EQUALS, so it is true for any collection value that EQUALS rejects.
	 */
	public static final RuleCondition NOT_EQUALS = new RuleCondition("NOT_EQUALS", "<>", (a, e) -> !equalsAny(a, e));

	/**
	 * Значение объекта (или хотя бы одно из значений) входит в значения ограничения
	 */
	public static final RuleCondition INCLUDE = new RuleCondition("INCLUDE", "include",
			(a, e) -> values(a).stream().anyMatch(v -> expected(e).contains(v)));

	/**
	 * Все значения объекта входят в значения ограничения
	 */
	public static final RuleCondition CONFINED_TO = new RuleCondition("CONFINED_TO", "confined to",
			(a, e) -> !values(a).isEmpty() && expected(e).containsAll(values(a)));

	/**
	 * Значения объекта совпадают со значениями ограничения
	 */
	public static final RuleCondition CONTAINS_ONLY = new RuleCondition("CONTAINS_ONLY", "contains only",
			(a, e) -> expected(e).containsAll(values(a)) && values(a).containsAll(expected(e)));

	/**
	 * True if any value starts with any pattern, and a null on either side never matches. For the
	 * constraint "AB,CD", the value "CD12" matches.
	 */
	public static final RuleCondition BEGINS_WITH = new RuleCondition("BEGINS_WITH", "begins with",
			(a, e) -> values(a).stream().anyMatch(v -> expected(e).stream().anyMatch(p -> v != null && p != null && v.toString().startsWith(p.toString()))));

	public static final RuleCondition ENDS_WITH = new RuleCondition("ENDS_WITH", "ends with",
			(a, e) -> values(a).stream().anyMatch(v -> expected(e).stream().anyMatch(p -> v != null && p != null && v.toString().endsWith(p.toString()))));

	/**
	 * Only a single comparable value is compared, and null gives false. The constraint is passed
	 * unsplit, so its type must be comparable with the value, or compareTo throws
	 * ClassCastException.
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static final RuleCondition LESS_THAN = new RuleCondition("LESS_THAN", "<",
			(a, e) -> a instanceof Comparable && e != null && ((Comparable) a).compareTo(e) < 0);

	/**
	 * Ограничение по маршруту ТКП (значение - TchRouteRestrictions) для всей перевозки
	 */
	public static final RuleCondition TCH_ROUTE_ALL = new RuleCondition("TCH_ROUTE_ALL", "tch route", Objects::equals);

	/**
	 * Ограничение по маршруту ТКП (значение - TchRouteRestrictions) для участка перевозки
	 */
	public static final RuleCondition TCH_ROUTE_SEGMENT = new RuleCondition("TCH_ROUTE_SEGMENT", "tch route segment", Objects::equals);

	private Conditions() {
	}

	private static boolean equalsAny(Object actual, Object expected) {
		if (Objects.equals(actual, expected))
			return true;
		// Collections and arrays match only when they equal the constraint as a whole. The
		// per-element lookup below is for single values only.
		if (actual == null || actual instanceof Collection || actual instanceof Object[])
			return false;
		Collection<?> values = expected(expected);
		// A string constraint such as "A,B" also matches an enum or number whose toString is A or
		// B.
		return values.contains(actual) || expected instanceof String && values.contains(actual.toString());
	}

	/**
	 * Значения ограничения; строка - значения через запятую
	 */
	private static Collection<?> expected(Object value) {
		// The split does not trim, so "A, B" yields "A" and " B", and a space after a comma stops
		// the second value from matching.
		return value instanceof String ? java.util.Arrays.asList(((String) value).split(",")) : values(value);
	}

	private static Collection<?> values(Object value) {
		// Null becomes an empty list, so INCLUDE and CONFINED_TO are false for a missing value.
		// CONTAINS_ONLY is then true only if the expected values are empty too.
		if (value == null)
			return Collections.emptyList();
		if (value instanceof Collection)
			return (Collection<?>) value;
		if (value instanceof Object[])
			return java.util.Arrays.asList((Object[]) value);
		return Collections.singletonList(value);
	}
}
