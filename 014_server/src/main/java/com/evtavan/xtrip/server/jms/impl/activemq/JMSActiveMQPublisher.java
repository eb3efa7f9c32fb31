/*
 * Builds the broker set at startup and makes it available to the rest of the server.
 * publish(Properties) uses jms-brokers.xml from the configuration folder when it exists, otherwise
 * the broker-type, broker-host and broker-port properties, which describe only a default broker.
 * Both paths end in the private publish(config). It registers the default broker and then each
 * additional one in a new brokers manager, and publishes the manager and an ActiveMQ facade
 * through Environment. Last, it runs every connected JMSConfigurator extension against the facade.
 */
package com.evtavan.xtrip.server.jms.impl.activemq;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.util.IoUtil;
import com.evtavan.xtrip.common.util.JpfUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.xml.DocumentBuilderHelper;
import com.evtavan.xtrip.server.jms.BaseJMSBrokerConfiguration;
import com.evtavan.xtrip.server.jms.JMSBrokersManager;
import com.evtavan.xtrip.server.jms.JMSConfigurator;
import com.evtavan.xtrip.server.jms.JMSEmbeddedBrokerConfiguration;
import com.evtavan.xtrip.server.jms.JMSExternalBrokerConfiguration;
import com.evtavan.xtrip.server.jms.JMSFacade;
import com.evtavan.xtrip.server.jms.JMSPeerBrokerConfiguration;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

import org.java.plugin.registry.Extension;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * технический класс для конфигурации JMS.
 */
public final class JMSActiveMQPublisher {
	private final Logger log = LoggerFactory.getLogger(getClass());

	private void publish(JMSActiveMQBrokerConfiguration config) throws Exception {

		JMSActiveMQBrokersManagerImpl brokersManager = new JMSActiveMQBrokersManagerImpl();
		// The default id comes from the default broker's own config id and is set before any
		// broker is registered.
		brokersManager.setDefaultBrokerId(config.defaultBroker.config.getId());
		registerBroker(brokersManager, config.defaultBroker);
        for (JMSActiveMQBrokerConfiguration.BrokerConfig<BaseJMSBrokerConfiguration<?>> item:config.additionalBrokers){
            registerBroker(brokersManager, item);
		}

		// Reached only if every registration succeeded; an exception from any broker propagates
		// and nothing is published.
		Environment.publish(JMSBrokersManager.class, brokersManager);

		JMSActiveMQFacadeImpl facade = new JMSActiveMQFacadeImpl(brokersManager);
		Environment.publish(JMSFacade.class, facade);

		log.info("JMS facade published: " + facade.toString());

		// Configurators run after the facade is published, each on its own instance. A failing one
		// is logged and skipped, so the others still run.
		for (Extension ext : JpfUtil.getConnectedExtensions("com.evtavan.xtrip.server", "JMSConfigurator")) {
			try {
				@SuppressWarnings("rawtypes")
				JMSConfigurator configurator = (JMSConfigurator) JpfUtil.getClass(ext).newInstance();
				configurator.configure(facade);
				log.info("JMS successfully configured from " + ext);
			} catch (Exception e) {
				log.error("failed configuring JMS from " + ext, e);
			}
		}
	}

	private void registerBroker(JMSActiveMQBrokersManagerImpl brokersManager, JMSActiveMQBrokerConfiguration.BrokerConfig<BaseJMSBrokerConfiguration<?>> brokerConfig) throws Exception {
        // The casts rely on BrokerConfig.fromXML, or the property builders below, having created
        // the config class that matches type.
        switch (brokerConfig.type) {
            case PEER:
                brokersManager.registerPeerBroker((JMSPeerBrokerConfiguration) brokerConfig.config);
                break;
            case EXTERNAL:
                brokersManager.registerExternalBroker((JMSExternalBrokerConfiguration) brokerConfig.config);
                break;
            default:
                brokersManager.registerEmbeddedBroker((JMSEmbeddedBrokerConfiguration) brokerConfig.config);
        }
	}

	/**
	 * конфигурация из файла или без.
	 * 
	 * @param props
	 *            свойства.
	 * @throws Exception
	 *             в случае возникновения исключительной ситуации.
	 */
	public void publish(Properties props) throws Exception {
		File file = new File(Environment.getConfigurationFolder(), "jms-brokers.xml");
		if (file.exists()) {
			publishFromXmlConfig(file);
		} else {
			publishFromPropertiesConfig(props);
		}
	}

	private void publishFromPropertiesConfig(Properties props) throws Exception {
		JMSActiveMQBrokerConfiguration config = new JMSActiveMQBrokerConfiguration();
		// The properties path never produces additional brokers, and PEER falls through to the
		// embedded default.
		switch (findType(props)) {
		case EXTERNAL:
			config.defaultBroker = getExternalBrokerConfig(props);
			break;
		default:
			config.defaultBroker = getEmbeddedBrokerConfig(props);
		}
		publish(config);
	}

	private JMSActiveMQBrokerConfiguration.BrokerConfig<BaseJMSBrokerConfiguration<?>> getEmbeddedBrokerConfig(Properties props) {
        JMSActiveMQBrokerConfiguration.BrokerConfig<BaseJMSBrokerConfiguration<?>> brokerConfig = new JMSActiveMQBrokerConfiguration.BrokerConfig<>();
        brokerConfig.type = JMSActiveMQBrokerConfiguration.BrokerType.EMBEDDED;
        JMSEmbeddedBrokerConfiguration config = new JMSEmbeddedBrokerConfiguration();
		brokerConfig.config = config;
		config.setId(Environment.getApplicationId());
		return brokerConfig;
	}

	JMSActiveMQBrokerConfiguration.BrokerConfig<BaseJMSBrokerConfiguration<?>> getExternalBrokerConfig(Properties props) {
        JMSActiveMQBrokerConfiguration.BrokerConfig<BaseJMSBrokerConfiguration<?>> brokerConfig = new JMSActiveMQBrokerConfiguration.BrokerConfig<>();
        brokerConfig.type = JMSActiveMQBrokerConfiguration.BrokerType.EXTERNAL;
		JMSExternalBrokerConfiguration config = new JMSExternalBrokerConfiguration();
		brokerConfig.config = config;
		config.setId(Environment.getApplicationId());
		// Blank host gives "localhost"; blank or invalid port gives 0.
		config.setExternalBrokerIP(findHost(props));
		config.setExternalBrokerPort(findPort(props));

		return brokerConfig;
	}

	/**
	 * конфигурация JMS из XML файла (или другого ресурса, который может быть
	 * представлен в виде файла).
	 * 
	 * @param file
	 *            файл с настройками конфигурации JMS
	 * @throws Exception
	 *             в случае возникновения исключительной ситуации.
	 */
	public void publishFromXmlConfig(File file) throws Exception {
		// The whole file is read into memory and the stream is closed in finally before parsing,
		// so a parse error leaves no open file.
		FileInputStream fis = new FileInputStream(file);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			IoUtil.copyStream(fis, baos, 256);
		} finally {
			fis.close();
		}
		JMSActiveMQBrokerConfiguration config = new JMSActiveMQBrokerConfiguration();
		config.fromXML(DocumentBuilderHelper.parse(new ByteArrayInputStream(baos.toByteArray())).getDocumentElement());
		publish(config);
	}

	/**
	 * " 61616 " gives 61616; a blank value gives 0, and an unparsable one is logged and also gives
	 * 0.
	 */
	private int findPort(Properties props) {
		String portStr = props.getProperty("broker-port");
		if (TextUtil.isBlank(portStr)) {
			return 0;
		}

		try {
			return Integer.parseInt(portStr.trim());
		} catch (Exception e) {
			log.error("unable to parse port from " + portStr);
		}
		return 0;
	}

	private String findHost(Properties props) {
		String hostStr = props.getProperty("broker-host");
		if (TextUtil.isBlank(hostStr)) {
			return "localhost";
		}
		return hostStr.trim();
	}

	/**
	 * Matching is case-insensitive: "external" gives EXTERNAL. A blank value gives EMBEDDED, and
	 * an unknown one such as "cluster" logs a warning and gives EMBEDDED.
	 */
	private JMSActiveMQBrokerConfiguration.BrokerType findType(Properties props) {
		String typeStr = props.getProperty("broker-type");
		if (TextUtil.isBlank(typeStr)) {
			return JMSActiveMQBrokerConfiguration.BrokerType.EMBEDDED;
		}
		typeStr = typeStr.trim();
		for (JMSActiveMQBrokerConfiguration.BrokerType item : JMSActiveMQBrokerConfiguration.BrokerType.values()) {
			if (item.name().equalsIgnoreCase(typeStr)) {
				return item;
			}
		}
		log.warn(String.format("broker type %s does not match any predefined value", typeStr));
		return JMSActiveMQBrokerConfiguration.BrokerType.EMBEDDED;
	}

}
