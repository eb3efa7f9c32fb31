/*
 * Represents one numbered VISA entry of a user profile. fromXML reads the VISA_CO, VISA_EXP and
 * VISA_NO children and the NUM attribute from the VISA element itself. toXML writes them through
 * the ROOT and ROOT_ATTR paths beneath the element it is given.
 */
package com.evtavan.xtrip.server.model.synchronization.getthere;

import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

public class GetThereSynchronizationUserProfileVisa implements XSerializable{

	private static final String ROOT = "VISA/";
	private static final String ROOT_ATTR = "VISA@";
	
	private String num;
	private String visaCo;
	/**
	 * Kept as the raw VISA_EXP text; nothing here parses it as a date or checks whether it has
	 * passed.
	 */
	private String visaExp;
	private String visaNo;

	public GetThereSynchronizationUserProfileVisa() {
	}
	
	/**
	 * Stores the sequence number as its decimal string, for example 2 becomes "2", for toXML to
	 * write as NUM.
	 */
	public GetThereSynchronizationUserProfileVisa(int num) {
		this.num = String.valueOf(num);
	}
	
	@Override
	public void toXML(Element elm) throws Exception {
		XHelper.writeStringOrEmpty(elm, ROOT + "VISA_CO", visaCo);		
		XHelper.writeStringOrEmpty(elm, ROOT + "VISA_EXP", visaExp);
		XHelper.writeStringOrEmpty(elm, ROOT + "VISA_NO", visaNo);
		// ROOT_ATTR puts NUM on the VISA element rather than on elm, matching the @NUM path
		// fromXML reads from the VISA element itself.
		XHelper.writeStringAttribute(elm, ROOT_ATTR + "NUM", num);
	}

	@Override
	public void fromXML(Element elm) throws Exception {
		num = XHelper.readString(elm, "@NUM");
		visaCo = XHelper.readString(elm, "VISA_CO");
		visaExp = XHelper.readString(elm, "VISA_EXP");
		visaNo = XHelper.readString(elm, "VISA_NO");
	}

	public String getNum() {
		return num;
	}

	public String getVisaCo() {
		return visaCo;
	}

	public String getVisaExp() {
		return visaExp;
	}

	public String getVisaNo() {
		return visaNo;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public void setVisaCo(String visaCo) {
		this.visaCo = visaCo;
	}

	public void setVisaExp(String visaExp) {
		this.visaExp = visaExp;
	}

	public void setVisaNo(String visaNo) {
		this.visaNo = visaNo;
	}
	
}
