/*
 * Maps fare basis list kinds to their XML strings "Requested", "Ticketed" and "Other" and back,
 * with exact, case-sensitive matching.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;

public enum FareBasisListType implements Serializable {
	REQUESTED("Requested"),
	TICKETED("Ticketed"),
	OTHER("Other");

	private final String value;

	FareBasisListType(
			 String value
			) {
		this.value = value;
	}

	public String xmlValue() {
		return value;
	}

	/**
	 * Returns null for null input or an unmatched string. The input is never dereferenced, because
	 * equals is called on each constant's value.
	 */
	public static FareBasisListType convert(
			 String value
			) {
	    for (FareBasisListType inst : values()) {
	        if (inst.xmlValue().equals(value)) {
	            return inst;
	        }
	    }
	    return null;
	}

	/**
	 * A null constant serializes to null.
	 */
	public static String _com_evtavan_farelogix_ndc_FareBasisListType_jibx_serialize(
			 com.evtavan.farelogix.ndc.FareBasisListType customValue
			) {
	    return customValue == null ? null : customValue.xmlValue();
	}

	public static String _jibx_serialize
	            (com.evtavan.farelogix.ndc.FareBasisListType customValue) {
	    return _com_evtavan_farelogix_ndc_FareBasisListType_jibx_serialize(customValue);
	}

	/**
	 * Unlike convert, an unmatched non-null string raises a JiBXException naming the value and
	 * this enum, so bad input stops unmarshalling instead of yielding null.
	 */
	public static FareBasisListType _com_evtavan_farelogix_ndc_FareBasisListType_jibx_deserialize(
			 String value
			) throws JiBXException {
	    if (value == null) {
	        return null;
	    } else {
	        for(FareBasisListType next : values()) {
	            if(value.equals(next.xmlValue())) {
	                return next;
	            }
	        }
	        throw new JiBXException("No match found for value '" + value + "' in enum class com.evtavan.farelogix.ndc.FareBasisListType");
	    }
	}

	public static FareBasisListType _jibx_deserialize
	            (String value) throws JiBXException {
	    return _com_evtavan_farelogix_ndc_FareBasisListType_jibx_deserialize(value);
	}
}
