/*
 * Reads the rail-preference block of a user profile from XML into string fields and a list of
 * fare-type entries. Each entry parses its own element through the same XSerializable fromXML
 * contract. Callers run fromXML on the preferences element and then read the values through the
 * getters. The outer class has no setters, so its string fields are assigned only in fromXML.
 */
package com.evtavan.xtrip.server.model.synchronization.getthere;

import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

public class GetThereSynchronizationUserProfileRailPreferences implements XSerializable{

	private String homeRailStnCode;
	private String railSeat;
	private String railSeatDir;
	private String railSmokingPref;
	private String railMeal;
	private String railPsgrAgeCategory;
	private String railPassEntNbr;
	/**
	 * Final and created once, so fromXML hands this same instance to XHelper.addListElements, and
	 * getRailFareTypes returns it directly rather than a copy.
	 */
	private final List<GetThereSynchronizationUserProfileRailFareType> railFareTypes = new ArrayList<>();
	
	@Override
	public void toXML(Element elm) throws Exception {
		
	}

	@Override
	public void fromXML(Element elm) throws Exception {
		// Tags carry no enclosing-element prefix, unlike the ROOT-prefixed paths used by sibling
		// classes, so elm is expected to be the preferences element itself and not its parent.
		homeRailStnCode = XHelper.readString(elm, "HOME_RAIL_STN_CODE");
		railSeat = XHelper.readString(elm, "RAIL_SEAT");
		railSeatDir = XHelper.readString(elm, "RAIL_SEAT_DIR");
		railSmokingPref = XHelper.readString(elm, "RAIL_SMOKING_PREF");
		railMeal = XHelper.readString(elm, "RAIL_MEAL");
		railPsgrAgeCategory = XHelper.readString(elm, "RAIL_PSGR_AGE_CATEGORY");
		railPassEntNbr = XHelper.readString(elm, "RAIL_PASS_ENT_NBR");
		// Entries are collected into the existing final list with no clear beforehand in this
		// method, and the entry type is supplied as a Class object rather than as ready-made
		// instances.
		XHelper.addListElements(elm, "RAIL_FARE_TYPES", railFareTypes, GetThereSynchronizationUserProfileRailFareType.class);
	}
	
	/**
	 * One fare-type entry: NUM is an attribute of the entry element, while the two ids are its
	 * child elements.
	 */
	public static class GetThereSynchronizationUserProfileRailFareType implements XSerializable{
		
		private String num;
		private String railFareTypeId;
		private String railGroupId;
		
		public String getNum() {
			return num;
		}

		public String getRailFareTypeId() {
			return railFareTypeId;
		}

		public String getRailGroupId() {
			return railGroupId;
		}

		@Override
		public void toXML(Element elm) throws Exception {
			
		}

		@Override
		public void fromXML(Element elm) throws Exception {
			// The leading @ addresses an attribute of elm itself rather than a child element,
			// matching the attribute path style used elsewhere.
			num = XHelper.readString(elm, "@NUM");
			railFareTypeId = XHelper.readString(elm, "RAIL_FARE_TYPE_ID");
			railGroupId = XHelper.readString(elm, "RAIL_GROUP_ID");
		}
		
	}
	
	public String getHomeRailStnCode() {
		return homeRailStnCode;
	}

	public String getRailSeat() {
		return railSeat;
	}

	public String getRailSeatDir() {
		return railSeatDir;
	}

	public String getRailSmokingPref() {
		return railSmokingPref;
	}

	public String getRailMeal() {
		return railMeal;
	}

	public String getRailPsgrAgeCategory() {
		return railPsgrAgeCategory;
	}

	public String getRailPassEntNbr() {
		return railPassEntNbr;
	}

	public List<GetThereSynchronizationUserProfileRailFareType> getRailFareTypes() {
		return railFareTypes;
	}
	
}
