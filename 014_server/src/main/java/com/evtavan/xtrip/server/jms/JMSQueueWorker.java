/*
 * Processes one request of type T and reports the outcome as a boolean.
 */
package com.evtavan.xtrip.server.jms;

public interface JMSQueueWorker<T> {

    boolean processRequest(T request) throws  Exception;
}
