/*
 * Wraps one response string as an XML-serializable message; toXML and fromXML both use the
 * "response" path, so the two names must stay in step.
 */
package com.evtavan.xtrip.server.model.licence;

import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

public class TripartiteContractUsageResponse implements XSerializable {

	private String response;

	@Override
	public void toXML(final Element elm) throws Exception {
		XHelper.writeString(elm, "response", this.response);
	}

	@Override
	public void fromXML(final Element elm) throws Exception {
		this.response = XHelper.readString(elm, "response");
	}

	public String getResponse() {
		return this.response;
	}

	public void setResponse(final String response) {
		this.response = response;
	}

}
