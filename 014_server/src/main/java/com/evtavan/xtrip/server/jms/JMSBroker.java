/*
 * Exposes the connection URL and login credentials of one broker.
 */
package com.evtavan.xtrip.server.jms;

import java.net.PasswordAuthentication;

public interface JMSBroker  {
	
	String getConnectionUrl();
	
	PasswordAuthentication getLogin();
	
}
