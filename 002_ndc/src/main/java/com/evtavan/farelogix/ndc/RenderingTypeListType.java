/*
 * Lists three rendering kinds and converts each to and from its exact XML text. convert returns
 * null for null or unknown text. The JiBX deserializer returns null only for null input and throws
 * on unknown text.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;

public enum RenderingTypeListType implements Serializable {

	NARRATIVE("Narrative"), XSLT("XSLT"), OTHER("Other");

	private final String value;

	RenderingTypeListType(String value) {
		this.value = value;
	}

	public String xmlValue() {
		return value;
	}

	public static RenderingTypeListType convert(String value) {
		for (RenderingTypeListType inst : values()) {
			// Matching is exact and case-sensitive: "XSLT" gives XSLT, but "xslt" gives null.
			if (inst.xmlValue().equals(value)) {
				return inst;
			}
		}
		return null;
	}

	public static String _com_evtavan_farelogix_ndc_RenderingTypeListType_jibx_serialize(RenderingTypeListType value) {
		if (value == null) {
			return null;
		} else {
			return value.xmlValue();
		}
	}

	public static String _jibx_serialize(RenderingTypeListType value) {
		return _com_evtavan_farelogix_ndc_RenderingTypeListType_jibx_serialize(value);
	}

	public static RenderingTypeListType _com_evtavan_farelogix_ndc_RenderingTypeListType_jibx_deserialize(
			String text) throws JiBXException {
		if (text == null) {
			return null;
		} else {
			RenderingTypeListType[] values = values();
			// Scans from the last constant to the first. The XML values all differ, so the order
			// does not change the result. Unknown text such as "Html" ends in a JiBXException that
			// names the value.
			for (int i = values.length; --i >= 0;) {
				if (text.equals(values[i].xmlValue())) {
					return values[i];
				}
			}
			throw new JiBXException(
					(new StringBuffer(
							"No match found for value '")).append(text).append("' in enum class com.evtavan.farelogix.ndc.RenderingTypeListType").toString());
		}
	}

	public static RenderingTypeListType _jibx_deserialize(String text) throws JiBXException {
		return _com_evtavan_farelogix_ndc_RenderingTypeListType_jibx_deserialize(text);
	}
}
