/*
 * Subscribes to the entity-cache JMS topic. Whenever a modification concerns a
 * CentralizedLoggingSettings entity, it resolves the current entity from EntityStorage and passes
 * it to the connector, which starts, replaces or keeps its log shipping.
 */
package com.evtavan.xtrip.server.logging;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.cache.common.ModificationData;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.logging.CentralizedLoggingSettings;
import com.evtavan.xtrip.server.jms.JMSConfigurator;
import com.evtavan.xtrip.server.jms.JMSFacade;
import com.evtavan.xtrip.server.jms.JMSTopicListener;

public class CentralizedLoggingJMSConfigurator implements JMSConfigurator {

	@Override
	public void configure(JMSFacade jms) throws Exception {
		jms.registerTopicListener("entity-cache", new JMSTopicListener<ModificationData<EntityReference<?>>>() {

			@Override
			public void onMessage(ModificationData<EntityReference<?>> message) {
				if (message == null) {
					return;
				}

				EntityReference messageItem = message.getItem();
				// Messages about other entity types, or with no type or uid, are ignored.
				if (messageItem == null || messageItem.getType() == null || messageItem.getUid() == null || !messageItem.getType().equals(CentralizedLoggingSettings.class)) {
					return;
				}

				EntityContainer<CentralizedLoggingSettings> settings = EntityStorage.get().resolve(messageItem);
				// If the entity no longer resolves, null is passed, and the connector then
				// switches to offline mode.
				CentralizedLoggingSystemConnector.startOrUpdateConfiguration(settings != null ? settings.getEntity() : null);
			}
		});
	}

}
