/*
 * Holds the broker layout read from XML: one default broker plus any number of additional ones,
 * each a BrokerConfig pairing a BrokerType with a type-specific configuration object. fromXML
 * reads the defaultBroker child and every additionalBrokers/broker element. For each element,
 * BrokerConfig.fromXML reads the type attribute, creates the matching configuration class and lets
 * it read the rest of that same element. JMSActiveMQPublisher reads these package-private fields
 * directly to start the brokers.
 */
package com.evtavan.xtrip.server.jms.impl.activemq;

import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.jms.BaseJMSBrokerConfiguration;
import com.evtavan.xtrip.server.jms.JMSEmbeddedBrokerConfiguration;
import com.evtavan.xtrip.server.jms.JMSExternalBrokerConfiguration;
import com.evtavan.xtrip.server.jms.JMSPeerBrokerConfiguration;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * конфигурация менеджера блоков ActiveMQ JMS.
 */
final class JMSActiveMQBrokerConfiguration {
	BrokerConfig<BaseJMSBrokerConfiguration<?>> defaultBroker;
	List<BrokerConfig<BaseJMSBrokerConfiguration<?>>> additionalBrokers = new ArrayList<>();

	void fromXML(Element elm) throws Exception {
		defaultBroker = new BrokerConfig<>();
		defaultBroker.fromXML(XmlUtil.getElement(elm, "defaultBroker"));
		// Clearing first means a second fromXML call replaces the list instead of appending to it.
		additionalBrokers.clear();
		for (Element itemElm:XmlUtil.getElements(elm, "additionalBrokers/broker")) {
			BrokerConfig<BaseJMSBrokerConfiguration<?>> broker = new BrokerConfig<>();
			broker.fromXML(itemElm);
			additionalBrokers.add(broker);
		}
	}

    enum BrokerType {
        EMBEDDED, 
        EXTERNAL, 
        PEER
    }
    static class BrokerConfig<E extends BaseJMSBrokerConfiguration<?>> {
        BrokerType type;
        E config;

        void fromXML(Element elm) throws Exception {
            type = XHelper.readEnum(elm,"@type", BrokerType.class);
            config = null;
            // The config class chosen here must match the cast done later in
            // JMSActiveMQPublisher.registerBroker, which switches on the same type.
            switch (type) {
                case PEER:
                    config = (E) new JMSPeerBrokerConfiguration();
                    break;
                case EXTERNAL:
                    config = (E) new JMSExternalBrokerConfiguration();
                    break;
                // EMBEDDED reaches this default branch.
                default:
                    config = (E) new JMSEmbeddedBrokerConfiguration();
            }
            // The type-specific settings are read from the same element that carries the type
            // attribute.
            config.fromXML(elm);
        }
    }

}
