/*
 * Holds a traveller's air travel preferences as strings, plus a list of numbered vendor pairs, and
 * converts them to and from a DOM element through XHelper. fromXML fills every field and the
 * vendor list from child names read directly under the element it is given. toXML writes the seat,
 * meal and home airport values through paths prefixed with ROOT. The write side adds the
 * AIR_PREFERENCES/ prefix and the read side does not, so toXML takes the enclosing element and
 * fromXML takes the preferences element itself. Getters and setters only pass references through,
 * with no checks or trimming.
 */
package com.evtavan.xtrip.server.model.synchronization.getthere;

import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

public class GetThereSynchronizationUserProfileAirPreferences implements XSerializable {

	/**
	 * Path prefix joined to each child name in toXML; for example ROOT+"AIR_SEAT" gives
	 * "AIR_PREFERENCES/AIR_SEAT".
	 */
	private static final String ROOT="AIR_PREFERENCES/";
	
	private String airHomeApt;

	private String airSeat;

	private String airMeal;

	private String airInst;

	private String airSort;

	private String airDisp;

	private String airNameFormat;

	private String airEquipFormat;

	/**
	 * Created once with the instance and never replaced. fromXML fills it from AIR_VENDOR
	 * children, and nothing shown clears it before another fromXML call.
	 */
	private final List<GetThereSynchronizationUserProfile.GetThereSynchronizationUserProfileNumValuePair> vendors = new ArrayList<>();

	@Override
	public void toXML(Element elm) throws Exception {
		XHelper.writeStringOrEmpty(elm, ROOT+"AIR_SEAT", airSeat);
		XHelper.writeStringOrEmpty(elm, ROOT+"AIR_MEAL", airMeal);
		XHelper.writeStringOrEmpty(elm, ROOT+"AIR_HOME_APT", airHomeApt);
	}


	@Override
	public void fromXML(Element elm) throws Exception {
		airHomeApt = XHelper.readString(elm, "AIR_HOME_APT");
		airSeat = XHelper.readString(elm, "AIR_SEAT");
		airMeal = XHelper.readString(elm, "AIR_MEAL");
		airInst = XHelper.readString(elm, "AIR_INST");
		airSort = XHelper.readString(elm, "AIR_SORT");
		airDisp = XHelper.readString(elm, "AIR_DISP");
		airNameFormat = XHelper.readString(elm, "AIR_NAME_FORMAT");
		airEquipFormat = XHelper.readString(elm, "AIR_EQUIP_FORMAT");
		XHelper.addListElements(elm, "AIR_VENDOR", vendors, GetThereSynchronizationUserProfile.GetThereSynchronizationUserProfileNumValuePair.class);
	}

	public String getAirHomeApt() {
		return airHomeApt;
	}

	public String getAirSeat() {
		return airSeat;
	}

	public String getAirMeal() {
		return airMeal;
	}

	private String getAirInst() {
		return airInst;
	}

	public String getAirSort() {
		return airSort;
	}

	public String getAirDisp() {
		return airDisp;
	}

	public String getAirNameFormat() {
		return airNameFormat;
	}

	public String getAirEquipFormat() {
		return airEquipFormat;
	}


	public void setAirHomeApt(String airHomeApt) {
		this.airHomeApt = airHomeApt;
	}


	public void setAirSeat(String airSeat) {
		this.airSeat = airSeat;
	}


	public void setAirMeal(String airMeal) {
		this.airMeal = airMeal;
	}


	public void setAirInst(String airInst) {
		this.airInst = airInst;
	}


	public void setAirSort(String airSort) {
		this.airSort = airSort;
	}


	public void setAirDisp(String airDisp) {
		this.airDisp = airDisp;
	}


	public void setAirNameFormat(String airNameFormat) {
		this.airNameFormat = airNameFormat;
	}


	public void setAirEquipFormat(String airEquipFormat) {
		this.airEquipFormat = airEquipFormat;
	}

}
