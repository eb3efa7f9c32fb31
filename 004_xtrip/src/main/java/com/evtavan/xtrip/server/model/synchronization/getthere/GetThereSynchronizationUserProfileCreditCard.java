/*
 * Models one numbered credit card entry of a user profile as thirteen strings, one of them the NUM
 * attribute that tells entries apart. fromXML reads all thirteen: the attribute through "@NUM" and
 * the rest as child names under the card element. toXML writes the number, name, unique name, type
 * and expiry children through ROOT, plus the NUM attribute through ROOT_ATTR. The int constructor
 * sets the entry number. The no-argument constructor leaves it null until fromXML or setNum
 * supplies one.
 */
package com.evtavan.xtrip.server.model.synchronization.getthere;

import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

public class GetThereSynchronizationUserProfileCreditCard implements XSerializable {

	/**
	 * Child path prefix; for example ROOT+"CC_NUM" is "CREDIT_CARD/CC_NUM".
	 */
	private static final String ROOT="CREDIT_CARD/";
	private static final String ROOT_ATTR="CREDIT_CARD@";
	
	private String num;

	private String ccType;

	private String ccNum;

	private String ccExp;

	private String ccFop;

	private String ccUniqueName;

	private String ccName;

	private String ccAddress;

	private String ccAddress2;

	private String ccCity;

	private String ccState;

	private String ccZip;

	private String ccCountry;

	public GetThereSynchronizationUserProfileCreditCard() {
	}

	public GetThereSynchronizationUserProfileCreditCard(int num) {
		this.num = String.valueOf(num);
	}

	@Override
	public void toXML(Element elm) throws Exception {
		XHelper.writeStringOrEmpty(elm, ROOT+"CC_NUM", ccNum);
		XHelper.writeStringOrEmpty(elm, ROOT+"CC_NAME", ccName);
		XHelper.writeStringOrEmpty(elm, ROOT+"CC_UNIQUE_NAME", ccUniqueName);
		XHelper.writeStringOrEmpty(elm, ROOT+"CC_TYPE", ccType);
		XHelper.writeStringOrEmpty(elm, ROOT+"CC_EXP", ccExp);
		// The attribute is written after the children. It goes through writeStringAttribute rather
		// than writeStringOrEmpty because NUM is an attribute, not a child element.
		XHelper.writeStringAttribute(elm, ROOT_ATTR+"NUM", num);
	}

	@Override
	public void fromXML(Element elm) throws Exception {
		// The leading '@' reads an attribute of elm itself, so elm must be the card element.
		num = XHelper.readString(elm, "@NUM");
		ccType = XHelper.readString(elm, "CC_TYPE");
		ccNum = XHelper.readString(elm, "CC_NUM");
		ccExp = XHelper.readString(elm, "CC_EXP");
		ccFop = XHelper.readString(elm, "CC_FOP");
		ccUniqueName = XHelper.readString(elm, "CC_UNIQUE_NAME");
		ccName = XHelper.readString(elm, "CC_NAME");
		ccAddress = XHelper.readString(elm, "CC_ADDRESS");
		ccAddress2 = XHelper.readString(elm, "CC_ADDRESS2");
		ccCity = XHelper.readString(elm, "CC_CITY");
		ccState = XHelper.readString(elm, "CC_STATE");
		ccZip = XHelper.readString(elm, "CC_ZIP");
		ccCountry = XHelper.readString(elm, "CC_COUNTRY");
	}

	public String getNum() {
		return num;
	}

	public String getCcType() {
		return ccType;
	}

	public String getCcNum() {
		return ccNum;
	}

	public String getCcExp() {
		return ccExp;
	}

	public String getCcFop() {
		return ccFop;
	}

	public String getCcUniqueName() {
		return ccUniqueName;
	}

	public String getCcName() {
		return ccName;
	}

	public String getCcAddress() {
		return ccAddress;
	}

	public String getCcAddress2() {
		return ccAddress2;
	}

	public String getCcCity() {
		return ccCity;
	}

	public String getCcState() {
		return ccState;
	}

	public String getCcZip() {
		return ccZip;
	}

	public String getCcCountry() {
		return ccCountry;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public void setCcType(String ccType) {
		this.ccType = ccType;
	}

	public void setCcNum(String ccNum) {
		this.ccNum = ccNum;
	}

	public void setCcExp(String ccExp) {
		this.ccExp = ccExp;
	}

	public void setCcFop(String ccFop) {
		this.ccFop = ccFop;
	}

	public void setCcUniqueName(String ccUniqueName) {
		this.ccUniqueName = ccUniqueName;
	}

	public void setCcName(String ccName) {
		this.ccName = ccName;
	}

	public void setCcAddress(String ccAddress) {
		this.ccAddress = ccAddress;
	}

	public void setCcAddress2(String ccAddress2) {
		this.ccAddress2 = ccAddress2;
	}

	public void setCcCity(String ccCity) {
		this.ccCity = ccCity;
	}

	public void setCcState(String ccState) {
		this.ccState = ccState;
	}

	public void setCcZip(String ccZip) {
		this.ccZip = ccZip;
	}

	public void setCcCountry(String ccCountry) {
		this.ccCountry = ccCountry;
	}

}
