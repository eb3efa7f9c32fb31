/*
 * Registers on the given JMS facade the topics this part of the server works with. configure
 * registers three topics that each get a listener, and a fourth, persistent topic that gets none.
 * Each helper registers a topic and then attaches the listener under the same id string.
 */
package com.evtavan.xtrip.server.jms.config;

import com.evtavan.xtrip.server.cache.asset.AssetsCacheJMSListener;
import com.evtavan.xtrip.server.cache.entity.advanced.AECJMSListener;
import com.evtavan.xtrip.server.jms.JMSConfigurator;
import com.evtavan.xtrip.server.jms.JMSFacade;
import com.evtavan.xtrip.server.jms.JMSTopicConfiguration;
import com.evtavan.xtrip.server.scheduler.ScheduledTasksSettingsJMSListener;

/**
 * конфигурация JMS.
 */
public class BasicJMSConfigurator implements JMSConfigurator {
	/**
	 * Id of the persistent export topic; it is a shared constant rather than a literal, unlike the
	 * other three topic ids.
	 */
	public static final String ENTITY_EXPORT_TOPIC_ID = "entity-export";

	@Override
	public void configure(JMSFacade jms) {
		// The helpers are independent, so their order here only fixes the order in which topics
		// are created on the facade.
		registerAECListener(jms);
		registerAssetsCacheListener(jms);
		registerScheduledSettingsListener(jms);
		registerEntitiesExportListener(jms);
	}

	private void registerScheduledSettingsListener(JMSFacade jms) {
		jms.registerTopic("scheduled-tasks-settings");
		jms.registerTopicListener("scheduled-tasks-settings", new ScheduledTasksSettingsJMSListener());
	}

	private void registerAssetsCacheListener(JMSFacade jms) {
		jms.registerTopic("assets-cache");
		jms.registerTopicListener("assets-cache", new AssetsCacheJMSListener());
	}

	private void registerAECListener(JMSFacade jms) {
		jms.registerTopic("entity-cache");
		jms.registerTopicListener("entity-cache", new AECJMSListener());
	}

	private void registerEntitiesExportListener(JMSFacade jms) {
		// Uses a JMSTopicConfiguration instead of a bare id so the topic can be marked persistent;
		// no listener is attached to it here.
		jms.registerTopic(new JMSTopicConfiguration().setId(ENTITY_EXPORT_TOPIC_ID).setPersistent(true));
	}

}
