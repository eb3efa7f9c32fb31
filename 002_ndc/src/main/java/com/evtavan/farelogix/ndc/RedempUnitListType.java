/*
 * Lists the allowed redemption unit codes, Miles, Points and Other, and converts between each
 * constant and its XML text. convert returns null when nothing matches, while the JiBX deserialize
 * path throws on any unknown non-null text.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;

public enum RedempUnitListType implements Serializable {
	MILES("Miles"),
	POINTS("Points"),
	OTHER("Other");

	private final String value;

	RedempUnitListType(String value) {
		this.value = value;
	}

	public String xmlValue() {
		return this.value;
	}

	/**
	 * Matching is exact and case-sensitive: Points returns POINTS, while points returns null.
	 */
	public static RedempUnitListType convert(String value) {
		for (RedempUnitListType inst : RedempUnitListType.values()) {
			if (inst.xmlValue().equals(value)) {
				return inst;
			}
		}
		return null;
	}


	public static String _com_evtavan_farelogix_ndc_RedempUnitListType_jibx_serialize(RedempUnitListType inst) {
		if(inst == null) return null;
		return inst.xmlValue();
	}

	public static String _jibx_serialize(RedempUnitListType inst) {
		return _com_evtavan_farelogix_ndc_RedempUnitListType_jibx_serialize(inst);
	}

	/**
	 * Null text maps to null, so an absent value stays absent; any other unmatched text raises a
	 * JiBXException that names the value.
	 */
	public static RedempUnitListType _com_evtavan_farelogix_ndc_RedempUnitListType_jibx_deserialize(String xml) throws JiBXException {
		if(xml == null) return null;
		for (RedempUnitListType inst : RedempUnitListType.values()) {
			if (xml.equals(inst.xmlValue())) {
				return inst;
			}
		}
		throw new JiBXException("No match found for value '" + xml + "' in enum class com.evtavan.farelogix.ndc.RedempUnitListType");
	}

	public static RedempUnitListType _jibx_deserialize(String xml) throws JiBXException {
		return _com_evtavan_farelogix_ndc_RedempUnitListType_jibx_deserialize(xml);
	}

}
