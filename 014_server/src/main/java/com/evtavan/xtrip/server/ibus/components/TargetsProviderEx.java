package com.evtavan.xtrip.server.ibus.components;

/**
 * Определяет дополнительные параметры для целей (multicast)
 */
public interface TargetsProviderEx<T>  extends TargetsProvider<T>{

	/**
	 * Вытаскивает максимальное число поток для цели
	 */
	public Integer getTargetMaxThreadCount(MessageContext context, T target);

	/**
	 * Вытаскивает таймаут поток для цели
	 */
	public Long getTargetTimeout(MessageContext context, T target);

}
