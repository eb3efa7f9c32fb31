/*
 * Implements the JMS facade over ActiveMQ, keeping one lazily opened connection per broker id in a
 * shared map. Topic listeners each get an auto-acknowledged session. Queue workers each get a
 * transacted session, whose commit or rollback follows the worker's result. Publishing goes
 * through the broker's shared session and producer under a lock. Received objects are deserialized
 * with the handler's class loader, and dispose closes every connection.
 */
package com.evtavan.xtrip.server.jms.impl.activemq;

import com.evtavan.xtrip.common.Disposable;
import com.evtavan.xtrip.server.jms.JMSBroker;
import com.evtavan.xtrip.server.jms.JMSBrokersManager;
import com.evtavan.xtrip.server.jms.JMSFacade;
import com.evtavan.xtrip.server.jms.JMSQueueWorker;
import com.evtavan.xtrip.server.jms.JMSTopicConfiguration;
import com.evtavan.xtrip.server.jms.JMSTopicListener;

import java.io.Serializable;
import java.net.PasswordAuthentication;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.jms.Connection;
import javax.jms.DeliveryMode;
import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageProducer;
import javax.jms.ObjectMessage;
import javax.jms.Session;
import javax.jms.TextMessage;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.command.ActiveMQQueue;
import org.apache.activemq.command.ActiveMQTopic;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * реализация фасада JMS поверх блоков ActiveMQ.
 * <p>
 * Топики и очереди без явно указанного блока относятся к блоку по умолчанию. Идентификатор, не
 * зарегистрированный как топик, при публикации считается очередью.
 */
public class JMSActiveMQFacadeImpl implements JMSFacade, Disposable {

	private final Logger log = LoggerFactory.getLogger(getClass());
	private final JMSBrokersManager brokersManager;
	/**
	 * Maps a topic id to its configuration, whose broker id registerTopic always fills.
	 */
	private final Map<String, JMSTopicConfiguration> topics = new ConcurrentHashMap<>();
	/**
	 * Maps a queue id to a broker id; filled only by registerQueue, and unknown queues go to the
	 * default broker.
	 */
	private final Map<String, String> queues = new ConcurrentHashMap<>();
	/**
	 * Maps a broker id to its single open connection; filled by getConnection and emptied by
	 * dispose.
	 */
	private final Map<String, BrokerConnection> connections = new ConcurrentHashMap<>();

	public JMSActiveMQFacadeImpl(JMSBrokersManager brokersManager) {
		this.brokersManager = brokersManager;
	}

	@Override
	public void registerTopic(String topicId) {
		registerTopic(new JMSTopicConfiguration().setId(topicId));
	}

	@Override
	public void registerTopic(JMSTopicConfiguration config) {
		// Fills the default broker into the caller's configuration, so later lookups never find a
		// topic without a broker id.
		if (config.getBrokerId() == null) {
			config.setBrokerId(brokersManager.getDefaultBrokerId());
		}
		topics.put(config.getId(), config);
		log.info(String.format("JMS topic registered: id = %s, broker = %s", config.getId(), config.getBrokerId()));
	}

	@Override
	public <T> void registerTopicListener(String topicId, JMSTopicListener<T> listener) {
		try {
			// Each listener gets its own session; a topic that was never registered uses the
			// default broker.
			Session session = getConnection(getTopicBrokerId(topicId)).connection.createSession(false,
					Session.AUTO_ACKNOWLEDGE);
			session.createConsumer(new ActiveMQTopic(topicId)).setMessageListener(message -> {
				try {
					listener.onMessage(this.<T>read(message, listener));
				} catch (Exception e) {
					// The exception is logged and swallowed, so onMessage returns normally and
					// auto-acknowledge acknowledges the message; it is not redelivered.
					log.error(String.format("unable to process message from topic %s by %s", topicId, listener), e);
				}
			});
		} catch (JMSException e) {
			throw new IllegalStateException(String.format("unable to register listener for topic %s", topicId), e);
		}
	}

	@Override
	public <T> void registerQueue(String queueId, JMSQueueWorker<T> worker) {
		// A queue registered before keeps its broker; otherwise the default broker is recorded.
		String brokerId = getQueueBrokerId(queueId);
		queues.put(queueId, brokerId);
		try {
			// A transacted session used only by this consumer, so the commit or rollback below
			// settles just this queue's message.
			Session session = getConnection(brokerId).connection.createSession(true, Session.SESSION_TRANSACTED);
			session.createConsumer(new ActiveMQQueue(queueId)).setMessageListener(message -> {
				// The message stays on the queue for redelivery unless the worker reports success.
				boolean processed = false;
				try {
					processed = worker.processRequest(this.<T>read(message, worker));
				} catch (Exception e) {
					log.error(String.format("unable to process message from queue %s by %s", queueId, worker), e);
				}
				try {
					if (processed) {
						session.commit();
					} else {
						// Reached when read or the worker threw, as well as when the worker
						// returned false.
						session.rollback();
					}
				} catch (JMSException e) {
					log.error(String.format("unable to complete message from queue %s", queueId), e);
				}
			});
		} catch (JMSException e) {
			throw new IllegalStateException(String.format("unable to register queue %s", queueId), e);
		}
		log.info(String.format("JMS queue registered: id = %s, broker = %s", queueId, brokerId));
	}

	@Override
	public void publishMessageAsync(String id, Serializable message) {
		JMSTopicConfiguration topic = topics.get(id);
		try {
			if (topic != null) {
				// Topics take persistence and time to live from their configuration.
				send(topic.getBrokerId(), new ActiveMQTopic(id), message,
						topic.isPersistent() ? DeliveryMode.PERSISTENT : DeliveryMode.NON_PERSISTENT, topic.getTimeToLive());
			} else {
				// Queue messages are always persistent, with a time to live of 0, which in JMS
				// means they never expire.
				send(getQueueBrokerId(id), new ActiveMQQueue(id), message, DeliveryMode.PERSISTENT, 0);
			}
		} catch (JMSException e) {
			throw new IllegalStateException(String.format("unable to publish message to %s", id), e);
		}
	}

	private void send(String brokerId, Destination destination, Serializable message, int deliveryMode,
			long timeToLive) throws JMSException {
		BrokerConnection conn = getConnection(brokerId);
		// The broker's session and producer are shared by all publishing threads, and a JMS
		// session is not thread-safe, hence the lock on the connection holder.
		synchronized (conn) {
			// Strings go as text messages and anything else as a serialized object message; read
			// tells the two apart the same way.
			Message msg = message instanceof String ? conn.session.createTextMessage((String) message)
					: conn.session.createObjectMessage(message);
			conn.producer.send(destination, msg, deliveryMode, Message.DEFAULT_PRIORITY, timeToLive);
		}
	}

	/**
	 * Objects are read with the class loader of their handler, so that classes of the plug-in
	 * that subscribed are found.
	 */
	@SuppressWarnings("unchecked")
	private <T> T read(Message message, Object handler) throws JMSException {
		if (message instanceof TextMessage) {
			return (T) ((TextMessage) message).getText();
		}
		Thread thread = Thread.currentThread();
		ClassLoader saved = thread.getContextClassLoader();
		thread.setContextClassLoader(handler.getClass().getClassLoader());
		try {
			// A message that is neither text nor object makes this cast throw ClassCastException.
			return (T) ((ObjectMessage) message).getObject();
		} finally {
			// Restored in finally, so the listener thread does not keep the handler's class loader
			// after this message.
			thread.setContextClassLoader(saved);
		}
	}

	private String getTopicBrokerId(String topicId) {
		JMSTopicConfiguration topic = topics.get(topicId);
		return topic != null ? topic.getBrokerId() : brokersManager.getDefaultBrokerId();
	}

	private String getQueueBrokerId(String queueId) {
		String result = queues.get(queueId);
		return result != null ? result : brokersManager.getDefaultBrokerId();
	}

	private BrokerConnection getConnection(String brokerId) throws JMSException {
		BrokerConnection result = connections.get(brokerId);
		if (result != null) {
			return result;
		}
		synchronized (connections) {
			// Checked again under the lock, so two threads asking for the same new broker open
			// only one connection.
			result = connections.get(brokerId);
			if (result == null) {
				JMSBroker broker = brokersManager.getBroker(brokerId);
				if (broker == null) {
					throw new IllegalArgumentException("unknown JMS broker " + brokerId);
				}
				ActiveMQConnectionFactory factory = new ActiveMQConnectionFactory(broker.getConnectionUrl());
				PasswordAuthentication login = broker.getLogin();
				if (login != null) {
					factory.setUserName(login.getUserName());
					factory.setPassword(new String(login.getPassword()));
				}
				// Sends do not wait for the broker to acknowledge them.
				factory.setUseAsyncSend(true);
				// Object messages are read only with classes of the packages the project's messages use.
				factory.setTrustedPackages(Arrays.asList("com.evtavan.xtrip", "java.lang", "java.util", "java.math",
						"java.time", "java.net", "java.io", "java.nio"));
				Connection connection = factory.createConnection();
				try {
					connection.start();
					result = new BrokerConnection(connection);
				} catch (JMSException e) {
					// Closed when starting it or creating the shared session and producer fails,
					// so the failed connection is not left open; the error is then passed on.
					connection.close();
					throw e;
				}
				// Stored only after it is fully set up, so the map never holds a half-built
				// connection.
				connections.put(brokerId, result);
			}
			return result;
		}
	}

	/**
	 * закрытие соединений с блоками.
	 */
	@Override
	public void dispose() {
		for (BrokerConnection conn : connections.values()) {
			try {
				// Closing a connection also closes its sessions, producers and consumers, so
				// registered listeners and workers stop.
				conn.connection.close();
			} catch (JMSException e) {
				log.error("unable to close JMS connection", e);
			}
		}
		connections.clear();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		return String.format("ActiveMQJMSFacade: brokers = %s, topics = %s, queues = %s", brokersManager,
				topics.keySet(), queues.keySet());
	}

	/**
	 * Connection to one broker with the session and producer shared by all publishers.
	 */
	private static class BrokerConnection {
		private final Connection connection;
		private final Session session;
		private final MessageProducer producer;

		BrokerConnection(Connection connection) throws JMSException {
			this.connection = connection;
			this.session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
			this.producer = session.createProducer(null);
		}
	}
}
