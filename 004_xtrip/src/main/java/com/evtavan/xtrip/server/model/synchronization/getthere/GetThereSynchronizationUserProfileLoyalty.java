/*
 * Represents one numbered loyalty program entry, an account name and number plus the NUM
 * attribute, and maps it to and from a DOM element. toXML writes the two children through ROOT and
 * the attribute through ROOT_ATTR. fromXML reads LOYALTY_ACCT_NAME, LOYALTY_ACCT_NUM and @NUM
 * relative to the element it is given.
 */
package com.evtavan.xtrip.server.model.synchronization.getthere;

import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

public class GetThereSynchronizationUserProfileLoyalty implements XSerializable {

	private static final String ROOT="LOYALTY_PROGRAM/";
	private static final String ROOT_ATTR="LOYALTY_PROGRAM@";
	
	private String num;

	private String acctName;

	private String acctNum;


	public GetThereSynchronizationUserProfileLoyalty() {
	}

	/**
	 * Stores the entry number as text; for example 1 becomes "1", which toXML writes as the NUM
	 * attribute. The no-argument constructor leaves it null.
	 */
	public GetThereSynchronizationUserProfileLoyalty(int num) {
		this.num = String.valueOf(num);
	}

	@Override
	public void toXML(Element elm) throws Exception {
		XHelper.writeStringOrEmpty(elm, ROOT+"LOYALTY_ACCT_NAME", acctName);
		XHelper.writeStringOrEmpty(elm, ROOT+"LOYALTY_ACCT_NUM", acctNum);
		XHelper.writeStringAttribute(elm, ROOT_ATTR+"NUM", num);
	}

	@Override
	public void fromXML(Element elm) throws Exception {
		num = XHelper.readString(elm, "@NUM");
		acctName = XHelper.readString(elm, "LOYALTY_ACCT_NAME");
		acctNum = XHelper.readString(elm, "LOYALTY_ACCT_NUM");
	}

	public String getNum() {
		return num;
	}

	public String getAcctName() {
		return acctName;
	}

	public String getAcctNum() {
		return acctNum;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public void setAcctName(String acctName) {
		this.acctName = acctName;
	}

	public void setAcctNum(String acctNum) {
		this.acctNum = acctNum;
	}
	

}
