package com.evtavan.xtrip.server.ibus.components;

import java.util.Collection;
import java.util.Map;

/**
 * Определяет цели (multicast)
 */
public interface TargetsProvider<T> {

	/**
	 * Вытаскивает цели
	 */
	public Collection<T>getTargets(MessageContext context)throws Exception;

	/**
	 * Конфигурация
	 */
	public void configure(Map<String, String>parameters);
}
