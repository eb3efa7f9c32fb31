/*
 * Holds hotel preferences read from a DOM element: five strings and two lists of numbered pairs,
 * taken from HOT_VENDOR and HOT_SSR children. fromXML fills all of them from child names read
 * directly under its element. The getters return the strings and the lists themselves.
 */
package com.evtavan.xtrip.server.model.synchronization.getthere;

import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

public class GetThereSynchronizationUserProfileHotelPreferences implements XSerializable {

	private String hotMaxPrice;

	private String hotInst;

	private String hotApiDist;

	private String hotDisp;

	private String hotSort;

	/**
	 * Final and created once. Nothing shown clears it, so its contents reflect every fromXML call
	 * made on this instance.
	 */
	private final List<GetThereSynchronizationUserProfile.GetThereSynchronizationUserProfileNumValuePair> hotVendors = new ArrayList<>();

	private final List<GetThereSynchronizationUserProfile.GetThereSynchronizationUserProfileNumValuePair> hotSsrs = new ArrayList<>();

	@Override
	public void toXML(Element elm) throws Exception {
		
	}

	@Override
	public void fromXML(Element elm) throws Exception {
		hotMaxPrice = XHelper.readString(elm, "HOT_MAX_PRICE");
		hotInst = XHelper.readString(elm, "HOT_INST");
		hotApiDist = XHelper.readString(elm, "HOT_APT_DIST");
		hotDisp = XHelper.readString(elm, "HOT_DISP");
		hotSort = XHelper.readString(elm, "HOT_SORT");
		XHelper.addListElements(elm, "HOT_VENDOR", hotVendors, GetThereSynchronizationUserProfile.GetThereSynchronizationUserProfileNumValuePair.class);
		XHelper.addListElements(elm, "HOT_SSR", hotSsrs, GetThereSynchronizationUserProfile.GetThereSynchronizationUserProfileNumValuePair.class);
	}

	public String getHotMaxPrice() {
		return hotMaxPrice;
	}

	public String getHotInst() {
		return hotInst;
	}

	public String getHotApiDist() {
		return hotApiDist;
	}

	public String getHotDisp() {
		return hotDisp;
	}

	public String getHotSort() {
		return hotSort;
	}

	/**
	 * Returns the live list, not a copy. Changes a caller makes show up in this instance and in
	 * every later getHotVendors result.
	 */
	public List<GetThereSynchronizationUserProfile.GetThereSynchronizationUserProfileNumValuePair> getHotVendors() {
		return hotVendors;
	}

	/**
	 * Also returns the live final list, filled by fromXML from HOT_SSR children.
	 */
	public List<GetThereSynchronizationUserProfile.GetThereSynchronizationUserProfileNumValuePair> getHotSsrs() {
		return hotSsrs;
	}

}
