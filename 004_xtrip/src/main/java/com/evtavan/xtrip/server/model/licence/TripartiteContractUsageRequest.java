/*
 * Carries an application id, an IP address and a list of tripartite contract entries as an
 * XML-serializable message. toXML writes the two strings and then one "contracts/item" element per
 * entry in list order, and fromXML reads the same paths back.
 */
package com.evtavan.xtrip.server.model.licence;

import com.evtavan.xtrip.common.model.profile.TripartiteContractInfo;
import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

public class TripartiteContractUsageRequest   implements XSerializable {

	private String appId;
	private String ipAddress;
	private final List<TripartiteContractInfo> contracts = new ArrayList<>();

	@Override
	public void toXML(final Element elm) throws Exception {
		XHelper.writeString(elm, "appId", appId);
		XHelper.writeString(elm, "ipAddress", ipAddress);
		for (final TripartiteContractInfo item : this.contracts) {
			XHelper.writeObject(elm, "contracts/item", item);
		}
	}

	@Override
	public void fromXML(final Element elm) throws Exception {
		this.appId = XHelper.readString(elm, "appId");
		this.ipAddress = XHelper.readString(elm, "ipAddress");
		// Emptying the list first stops a reused instance from piling up entries; null items read
		// back are skipped.
		this.contracts.clear();
		for (final Element itemElm : XmlUtil.getElements(elm, "contracts/item")) {
			final TripartiteContractInfo item = (TripartiteContractInfo) XHelper
					.readObject(itemElm, ".");
			if (item != null) {
				this.contracts.add(item);
			}
		}
	}

	public String getAppId() {
		return this.appId;
	}

	public void setAppId(final String appId) {
		this.appId = appId;
	}

	/**
	 * Returns the live list with no setter, so callers fill the contracts in place.
	 */
	public List<TripartiteContractInfo> getContracts() {
		return this.contracts;
	}

	public String getIpAddress() {
		return this.ipAddress;
	}

	public void setIpAddress(final String ipAddress) {
		this.ipAddress = ipAddress;
	}

}
