package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.BaseScheduledTask;
import com.evtavan.xtrip.server.ibus.IntegrationBusFacade;

import java.util.LinkedHashSet;
import java.util.Properties;
import java.util.Set;

/**
 * Системная задача, которая запускает консьюмеры интеграционной шины,
 * перечисленные в конфигурационном <code>properties</code> файле. Пример
 * содержимого конфигурационного файла:
 * 
 * <pre>
 * consumers=consumer1, consumer2
 * </pre>
 * 
 * В данном примере будут запущены консьюмеры с идентификаторами
 * consumer1 и consumer2.
 */
public class IbusPollingConsumersLaunchTask extends BaseScheduledTask {

	/**
	 * идентификаторы консьюмеров, которые разбираются из свойства
	 * аналогичного названию атрибута и перечисляются через запятую
	 */
	private final Set<String> consumerIds = new LinkedHashSet<String>();

	@Override
	protected void configure(Properties properties) throws Exception {
		// configure clears the id set first, so a repeated configure replaces the consumers rather
		// than adding to them.
		super.configure(properties);
		String consumers = properties.getProperty("consumers");
		consumerIds.clear();
		if (TextUtil.isBlank(consumers)) {
			return;
		}
		// "consumer1, , consumer2" yields consumer1 and consumer2: blank items are dropped and the
		// rest trimmed; LinkedHashSet keeps the order and removes duplicates.
		for (String item : consumers.split(",")) {
			if (!TextUtil.isBlank(item)) {
				consumerIds.add(item.trim());
			}
		}
	}

	@Override
	protected void doJob() throws Exception {
		// Without a published integration bus facade the run does nothing.
		if (!Environment.isPublished(IntegrationBusFacade.class)) {
			return;
		}
		IntegrationBusFacade engine = IntegrationBusFacade.get();
		for (String item : consumerIds) {
			try {
				engine.startConsumer(item);
			} catch (Throwable t) {
				log.error("error while polling consumer " + item, t);
			}
		}
	}
}
