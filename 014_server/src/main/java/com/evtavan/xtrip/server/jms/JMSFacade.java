package com.evtavan.xtrip.server.jms;

import java.io.Serializable;

/**
 * Фасад JMS: регистрация топиков и очередей, подписка на них и публикация сообщений.
 */
public interface JMSFacade {

	/**
	 * регистрация топика на блоке по умолчанию.
	 */
	void registerTopic(String topicId);

	/**
	 * регистрация топика по конфигурации.
	 */
	void registerTopic(JMSTopicConfiguration config);

	/**
	 * подписка слушателя на зарегистрированный топик.
	 */
	<T> void registerTopicListener(String topicId, JMSTopicListener<T> listener);

	/**
	 * регистрация очереди с обработчиком её сообщений.
	 */
	<T> void registerQueue(String queueId, JMSQueueWorker<T> worker);

	/**
	 * асинхронная публикация сообщения в топик или очередь с данным идентификатором.
	 */
	void publishMessageAsync(String id, Serializable message);

}
