/*
 * Settings for a separate broker reached by IP and port, with an optional login and password.
 * Values come either from the chained setters or from fromXML, which reads the element's
 * attributes and its login child.
 */
package com.evtavan.xtrip.server.jms;

import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

public class JMSExternalBrokerConfiguration extends BaseJMSBrokerConfiguration<JMSExternalBrokerConfiguration> {

	private int externalBrokerPort;

	private String externalBrokerIP;
	
	private JMSLoginPasswordConfiguration login;
	
	public int getExternalBrokerPort(){
		return externalBrokerPort;
	}
	
	public String getExternalBrokerIP(){
		return externalBrokerIP;
	}	

	public JMSExternalBrokerConfiguration setExternalBrokerPort(int value){
		this.externalBrokerPort=value;
		return this;
	}
	
	public JMSExternalBrokerConfiguration setExternalBrokerIP(String value){
		this.externalBrokerIP=value;
		return this;
	}	
	
	public JMSLoginPasswordConfiguration getLogin(){
		return login;
	}
	
	public JMSExternalBrokerConfiguration setLogin(JMSLoginPasswordConfiguration login){
		this.login=login;
		return this;
	}	
	
	@Override
	public void fromXML(Element elm) throws Exception {
		super.fromXML(elm);
		externalBrokerIP=XHelper.readString(elm,"@externalBrokerIP");
		// The port is read with 0 as the default when the attribute is absent.
		externalBrokerPort=XHelper.readInt(elm,"@externalBrokerPort", 0);
		Element loginElm=XmlUtil.getElement(elm,"login");
		// The login is replaced only when a login element is present, so an existing login
		// survives a second read without one.
		if(loginElm!=null){
			login = new JMSLoginPasswordConfiguration();
			login.fromXML(loginElm);
		}
	}
}
