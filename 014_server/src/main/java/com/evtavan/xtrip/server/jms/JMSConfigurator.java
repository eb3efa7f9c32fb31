/*
 * Applies setup to a JMSFacade; configure may throw any exception.
 */
package com.evtavan.xtrip.server.jms;

public interface JMSConfigurator {

	void configure (JMSFacade facade)throws Exception;
	
}
