/*
 * Holds a user name read from the element's userName attribute; setUserName returns this so calls
 * can be chained.
 */
package com.evtavan.xtrip.server.jms;

import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Базовая конфигурация логина.
 */
public class JMSLoginConfiguration {
	
	private String userName;

	public String getUserName() {
		return userName;
	}	

	public JMSLoginConfiguration setUserName(String userName) {
		this.userName = userName;
		return this;
	}

	public void fromXML(Element elm) throws Exception {
		userName=XHelper.readString(elm,"@userName");
	}
}
