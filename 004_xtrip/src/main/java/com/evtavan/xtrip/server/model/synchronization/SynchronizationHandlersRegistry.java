package com.evtavan.xtrip.server.model.synchronization;

import com.evtavan.xtrip.common.util.XSerializable;

import java.util.HashMap;
import java.util.Map;

/**
 * Реестр всех обработчиков запросов на синхронизацию.
 * <p>
 * 
 * 
 */
public final class SynchronizationHandlersRegistry {

	/**
	 * Keyed by operation id. Registering a second handler with the same id replaces the first one.
	 */
	private final Map<String, SynchronizationHandler<XSerializable,XSerializable>> handlers = 
		new HashMap<String, SynchronizationHandler<XSerializable,XSerializable>>();

	/**
	 * Регистрирует обработчик запроса на синхронизацию.
	 * <p>
	 * 
	 * @param handler обработчик
	 */
	public <I extends XSerializable, O extends XSerializable> void register(
			SynchronizationHandler<I, O> handler) {
		SynchronizationHandler<XSerializable,XSerializable> h =
			(SynchronizationHandler<XSerializable, XSerializable>) handler;
		handlers.put(handler.getOperationId(), h);
	}

	/**
	 * Возвращает обработчик синхронизации по идентификатору операции.
	 * <p>
	 * 
	 * @param operationId идентификатор операции
	 * @return обработчик синхронизации или null, если обработчик не найден
	 */
	@SuppressWarnings("unchecked")
	public <I extends XSerializable, O extends XSerializable> SynchronizationHandler<I, O> find(
			String operationId) {
		// Returns null for an unknown id. The cast is unchecked, so asking for the wrong I/O types
		// only fails once the handler's data is used.
		return (SynchronizationHandler<I, O>) handlers.get(operationId);
	}

}
