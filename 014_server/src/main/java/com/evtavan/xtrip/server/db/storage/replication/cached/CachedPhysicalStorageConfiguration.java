/*
 * Holds the settings that CachedPhysicalStorage is built from, and writes and reads them as XML.
 * toXML puts uid and cacheWriteOnly as attributes on the given element and adds mainStorage and
 * cacheStorage children, each with a className attribute and a nested configuration object written
 * by XHelper. fromXML reads the same layout back. Each configuration's runtime class must match a
 * constructor parameter of its named storage class, because that is how CachedPhysicalStorage
 * instantiates it.
 */
package com.evtavan.xtrip.server.db.storage.replication.cached;

import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

public class CachedPhysicalStorageConfiguration implements XSerializable {

	private String uid;
	/**
	 * Defaults to false. fromXML overwrites it, and any attribute value other than "true" in any
	 * letter case parses as false.
	 */
	private boolean cacheWriteOnly = false;
	private String mainStorageClassName;
	private String cacheStorageClassName;
	private XSerializable mainStorageConfiguration;
	private XSerializable cacheStorageConfiguration;

	public String getUid(){
		return uid;
	}

	public void setUid(String value){
		this.uid = value;
	}

	public boolean isCacheWriteOnly(){
		return cacheWriteOnly;
	}

	public String getMainStorageClassName() {
		return mainStorageClassName;
	}

	public XSerializable getMainStorageConfiguration() {
		return mainStorageConfiguration;
	}

	public String getCacheStorageClassName() {
		return cacheStorageClassName;
	}

	public XSerializable getCacheStorageConfiguration() {
		return cacheStorageConfiguration;
	}

	@Override
	public void toXML(Element elm) throws Exception {
		elm.setAttribute("uid", uid);
		elm.setAttribute("cacheWriteOnly", Boolean.toString(cacheWriteOnly));
		Element mainStorageElm = XmlUtil.addElement(elm, "mainStorage");
		mainStorageElm.setAttribute("className", mainStorageClassName);
		XHelper.writeObject(mainStorageElm, "configuration", mainStorageConfiguration);
		Element cacheStorageElm = XmlUtil.addElement(elm, "cacheStorage");
		cacheStorageElm.setAttribute("className", cacheStorageClassName);
		XHelper.writeObject(cacheStorageElm, "configuration", cacheStorageConfiguration);
	}

	/**
	 * Mirrors the layout toXML writes; each nested configuration read back is cast to
	 * XSerializable.
	 */
	public void fromXML(Element elm) throws Exception {
		uid = elm.getAttribute("uid");
		cacheWriteOnly = Boolean.parseBoolean(elm.getAttribute("cacheWriteOnly"));
		Element mainStorageElm = XmlUtil.getElement(elm, "mainStorage");
		mainStorageClassName = mainStorageElm.getAttribute("className");
		mainStorageConfiguration = (XSerializable) XHelper.readObject(mainStorageElm, "configuration");
		Element cacheStorageElm = XmlUtil.getElement(elm, "cacheStorage");
		cacheStorageClassName = cacheStorageElm.getAttribute("className");
		cacheStorageConfiguration = (XSerializable) XHelper.readObject(cacheStorageElm, "configuration");
	}

}
