package com.evtavan.xtrip.common.search;

/**
 * Порядок сортировки
 */
public enum SortOrder {
	/**
	 * FilterQuery.equals compares these with ==, which is exact for enum constants.
	 */
	ASC,
	DESC
}
