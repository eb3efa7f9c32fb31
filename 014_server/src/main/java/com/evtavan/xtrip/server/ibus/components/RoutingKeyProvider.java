package com.evtavan.xtrip.server.ibus.components;

import java.util.Map;

/**
 * Используется в маршрутах для определения ключа
 */
public interface RoutingKeyProvider {

	/**
	 * Вытаскивает ключ
	 */
	public String getRoutingKey(MessageContext context)throws Exception;

	/**
	 * Конфигурация
	 */
	public void configure(Map<String, String>parameters);
}
