package com.evtavan.xtrip.server.model.tasks.standard;

/**
 * Набор ключей для параметров контекста, в котором работают задачи.
 */
public class IBusTaskContextKeys {

	/**
	 * Время активации задачи в прошлый раз.
	 */
	public static final String PREV_FIRE_TIME = "prevFireTime";
	
	/**
	 * Время активации задачи в следующий раз.
	 */
	public static final String NEXT_FIRE_TIME = "nextFireTime";
	
	/**
	 * Идентификатор сервиса интеграционной шины.
	 */
	public static final String ADAPTER_ID = "adapterId";
	
	/**
	 * Идентификатор маршрута интеграционной шины.
	 */
	public static final String ROUTE_ID = "routeId";
	
	/**
	 * Имя логгера, в который выводится информация о работе задачи.
	 */
	public static final String LOGGER_NAME = "loggerName";
}
