package com.evtavan.xtrip.common.search.utils;

/**
 * Значения критериев поиска, вычисляемые при выполнении запроса
 */
public enum DynamicFieldsConstants {
	/** текущее время */
	NOW
}
