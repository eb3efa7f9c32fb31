/*
 * Adds a password, read from the password attribute, on top of the user name. setUserName is
 * overridden only to return this subtype, so chained calls can go on to setPassword.
 */
package com.evtavan.xtrip.server.jms;

import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Конфигурация логина и пароля.
 */
public class JMSLoginPasswordConfiguration extends JMSLoginConfiguration {
	
	private String password;

	public String getPassword() {
		return password;
	}
	
	public JMSLoginPasswordConfiguration setPassword(String password) {
		this.password = password;
		return this;
	}
	
	@Override
	public JMSLoginPasswordConfiguration setUserName(String userName) {
		super.setUserName(userName);
		return this;
	}

	@Override
	public void fromXML(Element elm) throws Exception {
		super.fromXML(elm);
		password=XHelper.readString(elm,"@password");
	}
	
	
	
}
