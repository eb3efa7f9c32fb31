/*
 * Maps three bag applicability values to the exact XML strings Party, Traveler and Other, offering
 * a lenient lookup and a strict one used for JiBX serialization.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;

public enum BagAppListType implements Serializable {
	PARTY("Party"),
	TRAVELER("Traveler"),
	OTHER("Other");

	private final String value;

	BagAppListType(String value) {
		this.value = value;
	}

	public String xmlValue() {
		return value;
	}

	/**
	 * Returns null for unknown or null text, since equals on a constant's value never matches
	 * null; matching is case-sensitive.
	 */
	public static BagAppListType convert(String value) {
		for (BagAppListType v : values()) {
			if (v.xmlValue().equals(value))
				return v;
		}
		return null;
	}

	public static String _com_evtavan_farelogix_ndc_BagAppListType_jibx_serialize(
			BagAppListType value_) {
		return value_ == null ? null : value_.xmlValue();
	}

	public static String _jibx_serialize(BagAppListType value) {
		return _com_evtavan_farelogix_ndc_BagAppListType_jibx_serialize(value);
	}

	/**
	 * Null text gives null, but any non-null text that matches no value, such as "party", throws
	 * JiBXException.
	 */
	public static BagAppListType _com_evtavan_farelogix_ndc_BagAppListType_jibx_deserialize(
			String text_) throws JiBXException {
		if (text_ == null) {
			return null;
		}
		BagAppListType[] values_ = BagAppListType.values();
		for (int i_ = values_.length; --i_ >= 0;) {
			if (text_.equals(values_[i_].xmlValue())) {
				return values_[i_];
			}
		}
		throw new JiBXException(
				"No match found for value '"
						+ text_
						+ "' in enum class com.evtavan.farelogix.ndc.BagAppListType");
	}

	public static BagAppListType _jibx_deserialize(String text_)
			throws JiBXException {
		return _com_evtavan_farelogix_ndc_BagAppListType_jibx_deserialize(text_);
	}
}
