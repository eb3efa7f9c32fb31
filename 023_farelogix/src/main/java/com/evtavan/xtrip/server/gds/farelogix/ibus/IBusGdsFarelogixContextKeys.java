package com.evtavan.xtrip.server.gds.farelogix.ibus;

/**
 * Общие ключи контекста операций Farelogix, используемые фабрикой потоков и/или
 * процессорами.
 */
public enum IBusGdsFarelogixContextKeys {
	/**
	 * Запрос к Farelogix. Проверка: {@link BaseFlxRequest}.
	 */
	FARELOGIX_REQUEST,
	/**
	 * Ответ на запрос к Farelogix. Проверка: {@link BaseFlxResponse}.
	 */
	FARELOGIX_RESPONSE,
	/**
	 * Нужно ли повторить вызов Farelogix.
	 */
	FARELOGIX_RETRY_INVOKE,
	/**
	 * Не выполнять операцию в Farelogix.
	 */
	FARELOGIX_SKIP_OPERATION,
	/**
	 * Локатор PNR. Проверка: {@link String}.
	 */
	FARELOGIX_RECORD_LOCATOR,
	/**
	 * Номера выписанных билетов. Проверка: {@link java.util.List} of {@link String}.
	 */
	FARELOGIX_GDS_TICKET_NUMBERS,
	/**
	 * Номер выписанного билета. Проверка: {@link String}.
	 */

	FARELOGIX_GDS_TICKET_NUMBER,
	/**
	 * Разделен ли заказ на два.
	 */
	FARELOGIX_GDS_IS_SPLIT;
}
