/*
 * Lists the condition ids that restriction values may use. Period conditions also carry the search
 * keyword of their period, and RestrictionsUtil turns them into an equality with that keyword,
 * ignoring the value. Both lookups scan all constants in declaration order and return the first
 * match or null.
 */
package com.evtavan.xtrip.common.restriction.resource.standard;

import com.evtavan.xtrip.common.restriction.resource.RestrictionResourcePropertyCondition;
import com.evtavan.xtrip.common.search.PredefinedKeyWords;

/**
 * Conditions of restriction values; a period condition (today, current month...) takes no value
 * and holds when the date property falls into the period computed at check time.
 */
public enum StandardRestrictionResourcePropertyConditions implements RestrictionResourcePropertyCondition {
	EQUALS("equals"),
	NOT_EQUALS("notEquals"),
	CONTAINS("contains"),
	NOT_CONTAINS("notContains"),
	BEGINS("begins"),
	NOT_BEGINS("notBegins"),
	ENDS("ends"),
	NOT_ENDS("notEnds"),
	EMPTY("empty"),
	NOT_EMPTY("notEmpty"),
	NULL("null"),
	NOT_NULL("notNull"),
	YES("yes"),
	NO("no"),
	GREATER("greater"),
	GREATER_OR_EQUALS("greaterOrEquals"),
	LOWER("lower"),
	LOWER_OR_EQUALS("lowerOrEquals"),
	WITHIN("within"),
	BEYOND("beyond"),
	NOW("now"),
	/**
	 * Period conditions have the same ids and periods as the
	 * StandardRestrictionResourcePropertyDynamicValueHandlers constants of the same name.
	 */
	TODAY("today", PredefinedKeyWords.TODAY),
	YESTERDAY("yesterday", PredefinedKeyWords.YESTERDAY),
	CURRENT_WEEK_BSP("currentWeekBsp", PredefinedKeyWords.CURRENT_WEEK_BSP),
	PREVIOUS_WEEK_BSP("previousWeekBsp", PredefinedKeyWords.LAST_WEEK_BSP),
	CURRENT_DECADE("currentDecade", PredefinedKeyWords.CURRENT_DECADE),
	PREVIOUS_DECADE("previousDecade", PredefinedKeyWords.LAST_DECADE),
	CURRENT_MONTH("currentMonth", PredefinedKeyWords.CURRENT_MONTH),
	PREVIOUS_MONTH("previousMonth", PredefinedKeyWords.LAST_MONTH),
	LAST_7_DAYS("last7Days", PredefinedKeyWords.LAST_7_DAYS),
	LAST_30_DAYS("last30Days", PredefinedKeyWords.LAST_30_DAYS),
	LAST_6_MONTHS("last6Months", PredefinedKeyWords.LAST_HALF_YEAR);

	private final String id;
	private final PredefinedKeyWords period;

	/**
	 * Conditions created here have no period, so getPeriod returns null for them.
	 */
	StandardRestrictionResourcePropertyConditions(String id) {
		this(id, null);
	}

	StandardRestrictionResourcePropertyConditions(String id, PredefinedKeyWords period) {
		this.id = id;
		this.period = period;
	}

	@Override
	public String getId() {
		return id;
	}

	/**
	 * Period of a period condition, null for the others.
	 */
	public PredefinedKeyWords getPeriod() {
		return period;
	}

	public static StandardRestrictionResourcePropertyConditions find(String id) {
		for (StandardRestrictionResourcePropertyConditions item : values()) {
			// Because the constant's id is the receiver, a null or unknown id matches nothing and
			// the method returns null.
			if (item.id.equals(id)) {
				return item;
			}
		}
		return null;
	}

	/**
	 * Compares by identity, which is exact for enum constants. A null argument matches the first
	 * constant without a period, which is EQUALS.
	 */
	public static StandardRestrictionResourcePropertyConditions findByPeriod(PredefinedKeyWords period) {
		for (StandardRestrictionResourcePropertyConditions item : values()) {
			if (item.period == period) {
				return item;
			}
		}
		return null;
	}
}
