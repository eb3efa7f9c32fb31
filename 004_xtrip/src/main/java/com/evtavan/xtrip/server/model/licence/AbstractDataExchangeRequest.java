/*
 * Base for requests that carry an application id, an IP address and a map of items keyed by id.
 * addItem stores new ids directly and hands repeated ids to the subclass's mergeData. toXML and
 * fromXML write and read all three fields.
 */
package com.evtavan.xtrip.server.model.licence;

import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Map;
import java.util.TreeMap;

import org.w3c.dom.Element;

public abstract class AbstractDataExchangeRequest<T> implements XSerializable {
	/**
	 * A TreeMap keeps ids sorted, and a null itemId in getItem or addItem throws
	 * NullPointerException under natural ordering.
	 */
	private Map<String, T> content = new TreeMap<>();
	private String appId;
	private String ipAddress;

	public Map<String, T> getContent() {
		return this.content;
	}

	public String getAppId() {
		return this.appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void addItem(String itemId, T value) {
		// An id mapped to null counts as absent, so the new value is stored without a merge.
		if (content.get(itemId) != null) {
			content.put(itemId, mergeData( itemId, value, content.get(itemId)));
		} else {
			content.put(itemId, value);
		}
	}

	public T getItem(String itemId) {
		return content.get(itemId);
	}

	/**
	 * Package-private, so only subclasses in this package can define how a repeated id combines.
	 */
	abstract T mergeData(String itemId, T value, T oldValue);

	@Override
	public void toXML(Element elm) throws Exception {
		XHelper.writeString(elm, "appId", appId);
		XHelper.writeString(elm, "ipAddress", ipAddress);
		XHelper.writeMap(elm, "content", this.content);
	}

	@Override
	public void fromXML(Element elm) throws Exception {
		this.appId = XHelper.readString(elm, "appId");
		this.ipAddress = XHelper.readString(elm, "ipAddress");
		// Replaces the whole map rather than merging into items already held.
		this.content = XHelper.readMap(elm, "content");
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}
}
