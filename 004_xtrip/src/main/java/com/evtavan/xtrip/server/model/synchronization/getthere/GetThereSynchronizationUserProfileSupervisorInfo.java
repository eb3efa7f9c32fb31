/*
 * Holds one numbered supervisor e-mail entry of a user profile and reads and writes it in the XML
 * shape the class comment shows.
 */
package com.evtavan.xtrip.server.model.synchronization.getthere;

import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * <SUPERVISOR_INFO NUM="1">
 *	<EMAIL>...</EMAIL>
 *</SUPERVISOR_INFO>
 */

public class GetThereSynchronizationUserProfileSupervisorInfo implements XSerializable{

	/**
	 * toXML prefixes its paths with these constants, so it writes beneath the element it is given,
	 * while fromXML reads relative to SUPERVISOR_INFO itself; the two methods take elements at
	 * different levels.
	 */
	private static final String ROOT = "SUPERVISOR_INFO/";
	private static final String ROOT_ATTR = "SUPERVISOR_INFO@";
	
	private String num;
	private String email;
	
	public GetThereSynchronizationUserProfileSupervisorInfo() {
	}
	
	/**
	 * Stores the sequence number as its decimal string, for example 1 becomes "1", which toXML
	 * later writes as the NUM attribute.
	 */
	public GetThereSynchronizationUserProfileSupervisorInfo(int num) {
		this.num = String.valueOf(num);
	}
	
	@Override
	public void toXML(Element elm) throws Exception {
		XHelper.writeStringOrEmpty(elm, ROOT + "EMAIL", email);
		XHelper.writeStringAttribute(elm, ROOT_ATTR + "NUM", num);
	}

	@Override
	public void fromXML(Element elm) throws Exception {
		num = XHelper.readString(elm, "@NUM");
		email = XHelper.readString(elm, "EMAIL");
	}

	public String getNum() {
		return num;
	}

	public String getEmail() {
		return email;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public void setEmail(String email) {
		this.email = email;
	}

}
