/*
 * Lists the three agency categories and converts each one to and from its exact XML text, matching
 * case-sensitively with equals.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;

public enum AgencyCatListType implements Serializable {

	ONLINE_TRAVEL_AGENCY("OnlineTravelAgency"),

	TRAVEL_AGENCY("TravelAgency"),

	TRAVEL_MANAGEMENT_COMPANY("TravelManagementCompany");

	private final String value;

	AgencyCatListType(String a_value) {
		value = a_value;
	}

	public String xmlValue() {
		return value;
	}

	/**
	 * Text that matches no category, or null, yields null here rather than an error.
	 */
	public static AgencyCatListType convert(String a_value) {
		for (AgencyCatListType value : AgencyCatListType.values()) {
			if (value.xmlValue().equals(a_value)) {
				return value;
			}
		}
		return null;
	}

	/**
	 * Null passes through as null instead of failing.
	 */
	public static String _com_evtavan_farelogix_ndc_AgencyCatListType_jibx_serialize(AgencyCatListType a_value) {

		return a_value == null ? null : a_value.xmlValue();
	}

	public static String _jibx_serialize(AgencyCatListType a_value) {
		return _com_evtavan_farelogix_ndc_AgencyCatListType_jibx_serialize(a_value);
	}

	/**
	 * Null input returns null. Any non-null text matching no constant, for example travelagency in
	 * lower case, throws a JiBXException that names the value.
	 */
	public static AgencyCatListType _com_evtavan_farelogix_ndc_AgencyCatListType_jibx_deserialize(String val) throws JiBXException {
		if (val != null) {
			for (AgencyCatListType t : AgencyCatListType.values()) {
				if (val.equals(t.xmlValue())) {
					return t;
				}
			}
			throw new JiBXException("No match found for value '" + val + "' in enum class com.evtavan.farelogix.ndc.AgencyCatListType");
		}
		return null;
	}

	public static AgencyCatListType _jibx_deserialize(String val) throws JiBXException {
		return _com_evtavan_farelogix_ndc_AgencyCatListType_jibx_deserialize(val);
	}
}
