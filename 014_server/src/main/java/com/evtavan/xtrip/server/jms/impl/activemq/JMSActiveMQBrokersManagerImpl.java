package com.evtavan.xtrip.server.jms.impl.activemq;

import com.evtavan.xtrip.common.Disposable;
import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.util.DesUtil;
import com.evtavan.xtrip.common.util.ExceptionUtil;
import com.evtavan.xtrip.server.jms.BaseJMSInternalBrokerConfiguration;
import com.evtavan.xtrip.server.jms.JMSBroker;
import com.evtavan.xtrip.server.jms.JMSBrokersManager;
import com.evtavan.xtrip.server.jms.JMSEmbeddedBrokerConfiguration;
import com.evtavan.xtrip.server.jms.JMSExternalBrokerConfiguration;
import com.evtavan.xtrip.server.jms.JMSLoginConfiguration;
import com.evtavan.xtrip.server.jms.JMSLoginPasswordConfiguration;
import com.evtavan.xtrip.server.jms.JMSPeerBrokerConfiguration;
import com.evtavan.xtrip.server.jms.JMSUserConfiguration;

import java.io.File;
import java.io.IOException;
import java.net.PasswordAuthentication;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.activemq.broker.BrokerPlugin;
import org.apache.activemq.broker.BrokerService;
import org.apache.activemq.network.NetworkConnector;
import org.apache.activemq.security.AuthenticationUser;
import org.apache.activemq.security.SimpleAuthenticationPlugin;
import org.apache.activemq.store.PersistenceAdapter;
import org.apache.activemq.store.leveldb.LevelDBPersistenceAdapter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * реализация менеджера блоков ActiveMQ JMS.
 */
public class JMSActiveMQBrokersManagerImpl implements JMSBrokersManager, Disposable {
	/**
	 * Keyed by config id; a later registration with the same id replaces the earlier entry.
	 */
	private final Map<String, BrokerData> services = new HashMap<>();
	/**
	 * Set by the publisher from the default broker's config id; it is not checked against the ids
	 * in services.
	 */
	private String defaultBrokerId;
	private final Logger log = LoggerFactory.getLogger(getClass());

	/**
	 * регистрация встроенного в приложение блока.
	 * 
	 * @param config
	 *            конфигурация блока.
	 * @throws Exception
	 *             в случае возникновения исключительной ситуации.
	 */
	@SuppressWarnings("deprecation")
	public void registerEmbeddedBroker(JMSEmbeddedBrokerConfiguration config) throws Exception {
		String connectionUrl = String.format("vm://%s", config.getId());
		BrokerService broker = new BrokerService();
        try {
            broker.addConnector(connectionUrl);
            broker.setBrokerId(config.getId());
            broker.setBrokerName(config.getId());
            broker.setUseJmx(config.isUseJMX());
            broker.setPersistent(config.isPersistent());
            // Caps the temporary store at 100000 bytes; the peer broker below uses 10000000.
            broker.getSystemUsage().getTempUsage().setLimit(100000L);
            broker.setDataDirectoryFile(getDataDirectory());
            broker.setSchedulerSupport(true);
            // Authentication is installed before start() so the plugin is part of the started
            // broker.
            setBrokerAuth(broker, config);
            broker.start();
            log.info(String.format("embedded broker registered: id = %s, url = %s", config.getId(), connectionUrl));
        } catch (Exception e) {
            log.error("unable to start embedded broker", e);
            broker.stop();
            throw e;
        }
        // Reached only after a successful start; records the vm URL together with the client
        // login.
        services.put(config.getId(), new BrokerData(broker, connectionUrl,getLogin(config)));
	}

	/**
	 * The login names one of the configured users, and the password is taken from that user's
	 * entry and passed through DesUtil.decode. For example, login "svc" with users [admin, svc]
	 * yields svc's decoded password; login "x" with no matching user throws
	 * IllegalArgumentException "unknown user x". With no login configured, null is returned.
	 */
	private PasswordAuthentication getLogin(BaseJMSInternalBrokerConfiguration<?> config) throws GeneralSecurityException, IOException {
		JMSLoginConfiguration loginConfig = config.getLogin();
		if (null == loginConfig) {
			return null;
		}
		String userName = loginConfig.getUserName();
		return new PasswordAuthentication(userName, DesUtil.decode(config.getUsers().stream().filter(u->userName.equals(u.getUserName())).findFirst().orElseThrow(()->new IllegalArgumentException("unknown user "+userName)).getPassword()).toCharArray());
	}

	/**
	 * For an external broker the password is stored with the login itself and is decoded the same
	 * way; a missing login gives null.
	 */
	private PasswordAuthentication getLogin(JMSExternalBrokerConfiguration config) throws GeneralSecurityException, IOException {
		JMSLoginPasswordConfiguration loginConfig = config.getLogin();
		return loginConfig != null ? new PasswordAuthentication(loginConfig.getUserName(),
				DesUtil.decode(loginConfig.getPassword()).toCharArray()) : null;
	}

	/**
	 * регистрация взаимодействующего блока.
	 * 
	 * @param config
	 *            конфигурация блока.
	 * @throws Exception
	 *             в случае возникновения исключительной ситуации.
	 */
	@SuppressWarnings("deprecation")
	void registerPeerBroker(JMSPeerBrokerConfiguration config) throws Exception {
		// A peer broker gets the same in-VM URL as an embedded one. Clients are given this URL,
		// while the TCP connector below serves other brokers.
		String internalConnectionUrl = String.format("vm://%s", config.getId());
		BrokerService broker = new BrokerService();
		broker.setDataDirectoryFile(getDataDirectory());
		broker.setUseJmx(config.isUseJMX());
		try {
			broker.setBrokerId(config.getId());
			broker.setBrokerName(config.getId());
			broker.addConnector(internalConnectionUrl);
			String localPort = String.format("tcp://%s:%s", config.getLocalIP(),
					Integer.toString(config.getLocalPort()));
			broker.addConnector(localPort);
			// Each external address becomes its own static network connector. Connectors are named
			// from the application id and index, e.g. "app-0", "app-1", so names stay distinct
			// within this broker.
			for (int n = 0; n < config.getExternalBrokersAddresses().size(); n++) {
				NetworkConnector nc = broker.addNetworkConnector(
						String.format("static://(tcp://%s)", config.getExternalBrokersAddresses().get(n)));
				nc.setName(String.format("%s-%s", Environment.getApplicationId(), Integer.toString(n)));
			}
			broker.setPersistent(config.isPersistent());
			// The factory creates a LevelDB adapter in a LevelDB subfolder of the broker's data
			// directory, which is resolved when the factory is invoked, not here.
			broker.setPersistenceFactory(() -> {
				PersistenceAdapter adaptor = new LevelDBPersistenceAdapter();
				File dir = new File(broker.getBrokerDataDirectory(), "LevelDB");
				adaptor.setDirectory(dir);
				return adaptor;
			});
			broker.getSystemUsage().getTempUsage().setLimit(10000000L);
			broker.setSchedulerSupport(true);
            setBrokerAuth(broker, config);
			broker.start();
			log.info(String.format("peer broker registered: id = %s, internalURL = %s, localPort= %s, peers = %s",
					config.getId(), internalConnectionUrl, localPort, config.getExternalBrokersAddresses()));
		} catch (Exception e) {
			log.error("unable to start embedded broker", e);
			// A failure while stopping is only logged so that the original start exception is the
			// one rethrown.
			try {
				broker.stop();
			} catch (Exception e2) {
				log.error("unable to stop embedded broker", e2);
			}
			throw e;
		}
        services.put(config.getId(), new BrokerData(broker, internalConnectionUrl, getLogin(config)));
	}

	/**
	 * With an empty user list no plugin is added. Otherwise every configured user is turned into
	 * an AuthenticationUser with its decoded password and the groups "users,admins".
	 */
	private void setBrokerAuth(BrokerService broker, BaseJMSInternalBrokerConfiguration<?> config) {
		if (config.getUsers().size()==0){
			return;
		}
		// wrapFunction lets the stream lambda call DesUtil.decode, which declares checked
		// exceptions.
		SimpleAuthenticationPlugin plugin = new SimpleAuthenticationPlugin(config.getUsers().stream().map(ExceptionUtil.wrapFunction(u->{
			JMSUserConfiguration user = u;
			return new AuthenticationUser(user.getUserName(), DesUtil.decode(user.getPassword()), "users,admins");})).collect(Collectors.toList()));
		// Existing plugins are kept and the authentication plugin is appended after them rather
		// than replacing them.
		BrokerPlugin[] plugins = broker.getPlugins();
		if (null == plugins || plugins.length ==0){
			broker.setPlugins(new BrokerPlugin[]{plugin});
		}
		else{
			broker.setPlugins(Stream.concat(Stream.of(plugins), Stream.of(plugin)).toArray(BrokerPlugin[]::new));
		}
		
	}

	/**
	 * Shared by all embedded and peer brokers. The directory is created on first use, and an
	 * IllegalStateException is thrown if it cannot be created.
	 */
	private File getDataDirectory() {
		File result = new File(Environment.getDataFolder(), "activemq-data");
		if (!result.exists()) {
			if (!result.mkdirs()) {
				throw new IllegalStateException("unable to create data directory " + result);
			}
		}
		return result;
	}

	/**
	 * регистрация внешнего блока.
	 * 
	 * @param config
	 *            конфигурация блока.
	 */
	public void registerExternalBroker(JMSExternalBrokerConfiguration config) throws GeneralSecurityException, IOException {
		String connectionUrl = String.format("failover:tcp://%s:%s", config.getExternalBrokerIP(),
				Integer.toString(config.getExternalBrokerPort()));
		services.put(config.getId(), new BrokerData(null, connectionUrl,getLogin(config)));
		log.info(String.format("external broker registered: id = %s, url = %s", config.getId(), connectionUrl));
	}

	/**
	 * остановка блоков.
	 */
	public void stop() {
		// External entries have no BrokerService and are skipped. Stop failures are logged per
		// broker so the remaining brokers are still stopped.
		for (BrokerData data : services.values()) {
			BrokerService broker = data.service;
			if (null == broker) {
				continue;
			}
			try {
				broker.stop();
			} catch (Exception e) {
				log.error(String.format("unable to stop broker %s", broker), e);
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		// Each BrokerData prints as its connection URL, so this lists every registered URL.
		return String.format("ActiveMQJMSBrokers: urls = %s", services.values().stream().map(os -> os.toString())
				.collect(Collectors.joining(", ")));
	}
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getDefaultBrokerId() {
		return defaultBrokerId;
	}

	/**
	 * установка идентификатора блока по умолчанию.
	 * 
	 * @param value
	 *            значение.
	 */
	public void setDefaultBrokerId(String value) {
		defaultBrokerId = value;
	}
	/**
	 * {@inheritDoc}
	 */
	@Override
	public JMSBroker getBroker(String brokerId) {
		// Returns null for an id that was never registered.
		return services.get(brokerId);
	}
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void dispose() {
		stop();
	}

	/**
	 * Immutable record of one registered broker. service is null for external brokers, and login
	 * is null when no login is configured.
	 */
	private static class BrokerData implements JMSBroker {
		private final BrokerService service;
		private final String connectionUrl;
		private final PasswordAuthentication login;
		BrokerData(BrokerService bService, String url, PasswordAuthentication login) {
			this.service = bService;
			this.connectionUrl = url;
			this.login = login;
		}
		/**
		 * {@inheritDoc}
		 */
		@Override
		public String getConnectionUrl() {
			return connectionUrl;
		}

		@Override
		public PasswordAuthentication getLogin() {
			return login;
		}
		/**
		 * {@inheritDoc}
		 */
		@Override
		public String toString() {
			return connectionUrl;
		}

	}
}
