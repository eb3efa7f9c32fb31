package com.evtavan.xtrip.server.jms;

/**
 * Слушатель публикуемых в топик сообщений.
 */
public interface JMSTopicListener<T>  {

	/**
	 * Обработчик сообщения, опубликованного в подписанный топик JMS.
	 *  @param msg публикуемое сообщение.
	 */
	void onMessage(T msg);
}
