/*
 * Holds passport details as three strings read from PASSPORT_CO, PASSPORT_EXP and PASSPORT_NO, and
 * maps them to and from a DOM element. toXML writes each one under a path beginning with ROOT,
 * such as "PASSPORT/PASSPORT_NO". fromXML reads the bare names, so it expects the passport element
 * itself. Setters store values unchanged, with no format check on the expiry string.
 */
package com.evtavan.xtrip.server.model.synchronization.getthere;

import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

public class GetThereSynchronizationUserProfilePassport implements XSerializable {

	private static final String ROOT="PASSPORT/";
	
	private String passportCo;

	private String passportExp;

	private String passportNo;


	@Override
	public void toXML(Element elm) throws Exception {
		XHelper.writeStringOrEmpty(elm, ROOT+"PASSPORT_CO", passportCo);
		XHelper.writeStringOrEmpty(elm, ROOT+"PASSPORT_EXP", passportExp);
		XHelper.writeStringOrEmpty(elm, ROOT+"PASSPORT_NO", passportNo);
	}

	@Override
	public void fromXML(Element elm) throws Exception {
		passportCo = XHelper.readString(elm, "PASSPORT_CO");
		passportExp = XHelper.readString(elm, "PASSPORT_EXP");
		passportNo = XHelper.readString(elm, "PASSPORT_NO");
	}

	public String getPassportCo() {
		return passportCo;
	}

	public String getPassportExp() {
		return passportExp;
	}

	public String getPassportNo() {
		return passportNo;
	}
	

	public void setPassportCo(String passportCo) {
		this.passportCo = passportCo;
	}

	public void setPassportExp(String passportExp) {
		this.passportExp = passportExp;
	}

	public void setPassportNo(String passportNo) {
		this.passportNo = passportNo;
	}
	

}
