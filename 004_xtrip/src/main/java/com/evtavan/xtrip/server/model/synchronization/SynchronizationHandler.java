package com.evtavan.xtrip.server.model.synchronization;

import com.evtavan.xtrip.common.util.XSerializable;

/**
 * Обработчик запроса на синхронизацию.
 * <p>
 * 
 * 
 */
public interface SynchronizationHandler<I extends XSerializable, O extends XSerializable> {

	/**
	 * Возвращает идентификатор операции, обрабатываемой этим обработчиком.
	 * <p>
	 * 
	 * @return идентификатор операции
	 */
	String getOperationId();

	/**
	 * Обрабатывает полученный запрос на синхронизацию.
	 * <p>
	 * 
	 * @param request запрос на синхронизацию
	 * @return ответ на запрос
	 * @throws Exception внутренняя ошибка
	 */
	SynchronizationResponse<O> process(SynchronizationRequest<I> request)
			throws Exception;

}
