/*
 * Maps the three fare waiver rule list kinds to and from their XML text values. The convert method
 * returns null for unknown text. The JiBX deserializer throws on unknown text and passes only null
 * through as null. Both serializers return null for a null constant.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;

public enum FareWaiverRuleListType
	implements Serializable {
	EXCHANGED_REISSUED("ExchangedReissued"),
	FARE_COMPONENT("FareComponent"),
	OTHER("Other");
	private final String value;

	FareWaiverRuleListType(String v) {
		value = v;
	}

	public String xmlValue() {
		return value;
	}

	/**
	 * Linear search with an exact, case-sensitive match; for example "Other" gives OTHER, but
	 * "other" gives null.
	 */
	public static FareWaiverRuleListType convert(String v) {
		for (FareWaiverRuleListType c : FareWaiverRuleListType.values()) {
			if (c.xmlValue().equals(v)) {
				return c;
			}
		}
		return null;
	}

	public static String _com_evtavan_farelogix_ndc_FareWaiverRuleListType_jibx_serialize(
		FareWaiverRuleListType instance) {
		return instance == null ? null : instance.xmlValue();
	}

	public static String _jibx_serialize(FareWaiverRuleListType instance) {
		return _com_evtavan_farelogix_ndc_FareWaiverRuleListType_jibx_serialize(
			instance);
	}

	public static FareWaiverRuleListType _com_evtavan_farelogix_ndc_FareWaiverRuleListType_jibx_deserialize(
		String text) throws JiBXException {
		if (text == null) {
			return null;
		} else {
			FareWaiverRuleListType[] values = FareWaiverRuleListType.values();
			// Scans from the last constant down; the order does not change the result because each
			// constant's text is distinct.
			for (int index = values.length; --index >= 0;) {
				if (text.equals(values[index].xmlValue())) {
					return values[index];
				}
			}
			throw new JiBXException(
				(new StringBuffer())
					.append("No match found for value '")
					.append(text)
					.append("' in enum class com.evtavan.farelogix.ndc.FareWaiverRuleListType")
					.toString());
		}
	}

	public static FareWaiverRuleListType _jibx_deserialize(String text)
		throws JiBXException {
		return _com_evtavan_farelogix_ndc_FareWaiverRuleListType_jibx_deserialize(
			text);
	}
}
