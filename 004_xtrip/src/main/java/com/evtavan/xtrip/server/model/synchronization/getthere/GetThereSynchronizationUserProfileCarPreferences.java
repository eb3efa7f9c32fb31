/*
 * Holds car rental preferences read from a DOM element: six string fields and two lists of
 * numbered pairs, one for CAR_VENDOR children and one for CAR_SSR children. fromXML is the only
 * method that fills them, reading child names directly under the element it is given. The getters
 * expose the strings read.
 */
package com.evtavan.xtrip.server.model.synchronization.getthere;

import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

public class GetThereSynchronizationUserProfileCarPreferences implements XSerializable {

	private String carCategory;

	private String carSize;

	private String carTranny;

	private String carInst;

	private String carSort;

	private String carDisp;

	/**
	 * Final list filled by fromXML from CAR_VENDOR children. Nothing shown clears it, so its
	 * contents reflect every fromXML call made on this instance.
	 */
	private final List<GetThereSynchronizationUserProfile.GetThereSynchronizationUserProfileNumValuePair> carVendors = new ArrayList<>();

	/**
	 * Same lifetime rule as carVendors, filled from CAR_SSR children.
	 */
	private final List<GetThereSynchronizationUserProfile.GetThereSynchronizationUserProfileNumValuePair> carSsrs = new ArrayList<>();

	@Override
	public void toXML(Element elm) throws Exception {
		
	}

	@Override
	public void fromXML(Element elm) throws Exception {
		carCategory = XHelper.readString(elm, "CAR_CATEGORY");
		carSize = XHelper.readString(elm, "CAR_SIZE");
		carTranny = XHelper.readString(elm, "CAR_TRANNY");
		carInst = XHelper.readString(elm, "CAR_INST");
		carSort = XHelper.readString(elm, "CAR_SORT");
		carDisp = XHelper.readString(elm, "CAR_DISP");
		XHelper.addListElements(elm, "CAR_VENDOR", carVendors, GetThereSynchronizationUserProfile.GetThereSynchronizationUserProfileNumValuePair.class);
		XHelper.addListElements(elm, "CAR_SSR", carSsrs, GetThereSynchronizationUserProfile.GetThereSynchronizationUserProfileNumValuePair.class);
	}

	public String getCarCategory() {
		return carCategory;
	}

	public String getCarSize() {
		return carSize;
	}

	public String getCarTranny() {
		return carTranny;
	}

	public String getCarInst() {
		return carInst;
	}

	public String getCarSort() {
		return carSort;
	}

	public String getCarDisp() {
		return carDisp;
	}

}
