/*
 * Holds the settings for a delegating storage and writes them to or reads them from one XML
 * element. The settings are an identifier, the class name of the storage to delegate to, and that
 * storage's own serializable configuration.
 */
package com.evtavan.xtrip.server.db.storage.replication.masterindex;

import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

public class DelegatingPhysicalStorageConfiguration implements XSerializable{

	private String uid;
	
	private String delegateClassName;
	
	private XSerializable delegateConfiguration;
	
	
	public String getDelegateClassName() {
		return delegateClassName;
	}

	public void setDelegateClassName(String delegateClassName) {
		this.delegateClassName = delegateClassName;
	}

	public XSerializable getDelegateConfiguration() {
		return delegateConfiguration;
	}

	public void setDelegateConfiguration(XSerializable delegateConfiguration) {
		this.delegateConfiguration = delegateConfiguration;
	}

	@Override
	public void toXML(Element elm) throws Exception {
		elm.setAttribute("uid", uid);
		elm.setAttribute("delegateClassName", delegateClassName);
		XHelper.writeObject(elm, "delegateConfiguration", delegateConfiguration);
	}

	@Override
	public void fromXML(Element elm) throws Exception {
		// fromXML mirrors toXML. Under the DOM standard a missing attribute comes back as an empty
		// string rather than null. The nested configuration is read through XHelper and cast, so
		// an object that is not XSerializable fails with ClassCastException.
		uid=elm.getAttribute("uid");
		delegateClassName=elm.getAttribute("delegateClassName");
		delegateConfiguration = (XSerializable) XHelper.readObject(elm, "delegateConfiguration");
	}

	
	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getUid() {
		return uid;
	}

}
