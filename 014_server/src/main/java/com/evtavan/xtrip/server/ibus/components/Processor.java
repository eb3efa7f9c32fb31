package com.evtavan.xtrip.server.ibus.components;

import java.util.Map;

/**
 * Процессоры в маршруте (логика)
 */
public interface Processor {

	/**
	 * Обработка
	 */
	public void process(MessageContext context)throws Exception;

	/**
	 * Конфигурация
	 */
	public void configure(Map<String, String>parameters);
}
