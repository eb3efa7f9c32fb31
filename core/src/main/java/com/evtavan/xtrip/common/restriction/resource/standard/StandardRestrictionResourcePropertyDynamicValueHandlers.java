/*
 * Computes the values of standard dynamic values when a restriction is checked or turned into a
 * query. NOW yields the current moment, shifted when a DateCorrection is given; every other
 * constant yields its period keyword. RestrictionsUtil looks a handler up by the id stored in a
 * DynamicValue and puts the result of getValue in place of that value.
 */
package com.evtavan.xtrip.common.restriction.resource.standard;

import com.evtavan.xtrip.common.restriction.model.DateCorrection;
import com.evtavan.xtrip.common.search.PredefinedKeyWords;

import java.util.Date;

/**
 * Dates computed at check time: the current moment, shifted by the {@link DateCorrection} given as
 * parameters, or a period (today, current month...) the date is compared with.
 */
public enum StandardRestrictionResourcePropertyDynamicValueHandlers {
	/**
	 * Only NOW has no period, so it is the only constant whose value depends on the clock and the
	 * parameters.
	 */
	NOW("now", null),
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

	StandardRestrictionResourcePropertyDynamicValueHandlers(String id, PredefinedKeyWords period) {
		this.id = id;
		this.period = period;
	}

	public String getId() {
		return id;
	}

	public PredefinedKeyWords getPeriod() {
		return period;
	}

	/**
	 * The value compared with: the period, or the current moment shifted by the parameters.
	 */
	public Object getValue(Object parameters) {
		// A period handler returns its keyword and ignores any parameters.
		if (period != null) {
			return period;
		}
		Date now = new Date();
		// Parameters of any other type, or null, leave the current moment unshifted. For example,
		// a DateCorrection of -1 MONTH gives the moment one month before now, as computed by
		// DateCorrection.apply.
		return parameters instanceof DateCorrection ? ((DateCorrection) parameters).apply(now) : now;
	}

	public static StandardRestrictionResourcePropertyDynamicValueHandlers find(String id) {
		for (StandardRestrictionResourcePropertyDynamicValueHandlers item : values()) {
			// A null or unknown id returns null, and the caller then falls back to registered
			// handlers.
			if (item.id.equals(id)) {
				return item;
			}
		}
		return null;
	}

	/**
	 * A null argument returns NOW, the only constant without a period.
	 */
	public static StandardRestrictionResourcePropertyDynamicValueHandlers findByPeriod(PredefinedKeyWords period) {
		for (StandardRestrictionResourcePropertyDynamicValueHandlers item : values()) {
			if (item.period == period) {
				return item;
			}
		}
		return null;
	}
}
