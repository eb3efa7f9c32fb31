package com.evtavan.xtrip.common.search;

/**
 * Состав результата поиска: данные, количество или и то и другое
 */
public enum ResultMode {
	/**
	 * SearchQuery starts with DATA_AND_COUNT unless it is set otherwise.
	 */
	DATA_ONLY,
	COUNT_ONLY,
	DATA_AND_COUNT
}
