package com.evtavan.xtrip.common.search;

/**
 * Ключевые слова, заменяющие значение критерия по дате интервалом, вычисляемым в момент поиска
 */
public enum PredefinedKeyWords {
	/**
	 * Intervals depend on the moment of search, so identical queries can return different results
	 * on different days.
	 */
	TODAY,
	YESTERDAY,
	CURRENT_WEEK_BSP,
	LAST_WEEK_BSP,
	CURRENT_DECADE,
	LAST_DECADE,
	CURRENT_MONTH,
	LAST_MONTH,
	LAST_7_DAYS,
	LAST_30_DAYS,
	LAST_HALF_YEAR
}
