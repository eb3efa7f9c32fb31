package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.BaseScheduledTask;
import com.evtavan.xtrip.server.ibus.IntegrationBusFacade;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Задача интеграционной шины, инициализирующая обработку URC в Integration
 * Bus. В конфигурационном properties-файле можно указать параметры
 * (обязателен хотя бы один из параметров <b>adapterId</b> или <b>routeId</b>):
 * 
 * <ul>
 * <li><i>adapterId</i> - идентификатор URC, которую нужно запустить</li>
 * <li><i>routeId</i> - идентификатор маршрута, по которому идет обработка
 * сообщения, при его указании параметр <b>adapterId</b> для запуска не используется</li>
 * <li><i>loggerName</i> - имя логгера, в который записывать результат
 * выполнения (по умолчанию - имя класса задачи, дополненное идентификатором
 * маршрута или URC)</li>
 * <li><i>async</i> - признак того, нужно ли выполнять URC в асинхронном режиме (по
 * умолчанию - <b>false</b>)</li>
 * <li>все остальные параметры передаются в URC целиком</li>
 * </ul>
 */
public class IBusInvokerTask extends BaseScheduledTask {

	/**
	 * идентификатор URC
	 */
	private String adapterId;

	private String routeId;

	private boolean async;

	private final Map<String, Object> data = new HashMap<String, Object>();

	private String loggerName;

	@Override
	protected void configure(Properties properties) throws Exception {
		// Only adapterId, routeId, async and loggerName are taken out; every other property goes
		// into the URC data as is, and adapterId and routeId are put there too under their context
		// keys.
		for (Map.Entry<Object, Object> entry : properties.entrySet()) {
			if ("adapterId".equals(entry.getKey())) {
				adapterId = (String) entry.getValue();
				data.put(IBusTaskContextKeys.ADAPTER_ID, adapterId);
			} else if ("routeId".equals(entry.getKey())) {
				routeId = (String) entry.getValue();
				data.put(IBusTaskContextKeys.ROUTE_ID, routeId);
			} else if ("async".equals(entry.getKey())) {
				// Boolean.parseBoolean gives false for any value other than "true" (case ignored),
				// including a misspelled one.
				async = Boolean.parseBoolean((String) entry.getValue());
			} else if ("loggerName".equals(entry.getKey())) {
				loggerName = (String) entry.getValue();
			} else {
				data.put((String) entry.getKey(), entry.getValue());
			}
		}
		// At least one of adapterId or routeId is required; when both are set, routeId wins in
		// doJob and in the lock name.
		if (adapterId == null && routeId == null) {
			throw Xeption.forAdmin("необходимо задать один из параметров 'adapterId' или 'routeId'");
		}
	}

	@Override
	protected String getMetricKey() {
		// Returns null when only routeId is configured.
		return adapterId;
	}

	@Override
	protected String getLockName(Properties properties) {
		// The lock name is extended with the route or adapter id, so tasks with different targets
		// run independently and tasks with the same target exclude each other.
		return super.getLockName(properties) + ":" + (routeId != null ? routeId : MiscUtil.guarded(adapterId));
	}

	@Override
	protected void doJob() throws Exception {
		// Default logger name is the class name plus the route id, or the adapter id when there is
		// no route, e.g. "...IBusInvokerTask.myRoute".
		Logger logger = TextUtil.isBlank(loggerName) ? LoggerFactory.getLogger(String.format("%s.%s",
				IBusInvokerTask.class.getName(), routeId == null ? adapterId : routeId)) : LoggerFactory
				.getLogger(loggerName);
		// In async mode the call returns before processing ends, so no messages are read back.
		if (async) {
			logger.debug("route execution started in async mode");
			if (routeId != null) {
				IntegrationBusFacade.get().sendRouteAsync(routeId, data);
			} else {
				IntegrationBusFacade.get().getRequestReplyAdapter(adapterId)
						.sendAsync(data);
			}
		} else {
			logger.debug("route execution started in sync mode");
			if (routeId != null) {
				IntegrationBusFacade.get().processRouteSync(routeId, data);
			} else {
				IntegrationBusFacade.get().getRequestReplyAdapter(adapterId)
						.processSync(data);
			}
			logger.debug("route execution finished");
			@SuppressWarnings("unchecked")
			Map<Date, Message> messages = (Map<Date, Message>) data.get("messages");
			if (messages != null) {
				for (Map.Entry<Date, Message> entry : messages.entrySet()) {
					Date date = entry.getKey();
					Message message = entry.getValue();
					switch(message.getType()){
						case MESSAGE:	logger.debug(String.format("%s %s", date, message.getMessage().toString()));
										break;
						case WARNING:	logger.warn(String.format("%s %s", date, message.getMessage().toString()));
										break;
						case ERROR:		logger.error(String.format("%s %s", date, message.getMessage().toString()));
										break;
						default:		logger.debug(String.format("%s %s", date, message.getMessage().toString()));
					}
				}
			}
		}
	}
}
