/*
 * Settings for a peer broker: the inherited login and users, a local IP and port, persistent and
 * useJMX flags, and a list of external broker addresses, all filled by fromXML.
 */
package com.evtavan.xtrip.server.jms;

import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

public class JMSPeerBrokerConfiguration extends BaseJMSInternalBrokerConfiguration<JMSPeerBrokerConfiguration> {

	private int localPort;
	
	private String localIP;
	
	private final List<String> externalBrokersAddresses = new ArrayList<String>();
	
	public List<String> getExternalBrokersAddresses(){
		return this.externalBrokersAddresses;
	}
	
	/**
	 * Unlike most setters in these configuration classes, this one returns nothing, so it cannot
	 * be chained.
	 */
	public void setLocalPort(int value){
		this.localPort=value;
	}
	
	public int getLocalPort(){
		return localPort;
	}
	
	public String getLocalIP(){
		return localIP;
	}
	private boolean persistent;
	private boolean useJMX;

	public boolean isPersistent(){
		return this.persistent;
	}

	@Override
	public void fromXML(Element elm) throws Exception {
		super.fromXML(elm);
		localPort = XHelper.readInt(elm,"@localPort", 0);
		localIP = XHelper.readString(elm,"@localIP");
		persistent = XHelper.readBoolean(elm,"@persistent",false);
		useJMX = XHelper.readBoolean(elm,"@useJMX",false);
		// Cleared first, then refilled with the text of each externalBrokersAddresses/item
		// element, so repeated reads do not pile up entries.
		externalBrokersAddresses.clear();
		for(Element itemElm : XmlUtil.getElements(elm,"externalBrokersAddresses/item")){
			externalBrokersAddresses.add(XmlUtil.getValue(itemElm));
		}
	}
	public boolean isUseJMX() {
		return useJMX;
	}
}
