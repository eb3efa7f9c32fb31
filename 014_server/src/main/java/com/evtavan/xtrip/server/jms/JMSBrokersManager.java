/*
 * Resolves brokers by id and names the default broker id.
 */
package com.evtavan.xtrip.server.jms;

public interface JMSBrokersManager  {
	
	String getDefaultBrokerId();
	
	JMSBroker getBroker(String brokerId);
	
}
