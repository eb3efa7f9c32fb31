/*
 * Maps fare amount types to their exact XML strings and back. Lookups compare with equals, so they
 * are case-sensitive: "Bulk" maps to BULK, but "BULK" matches nothing.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;

public enum FareAmountType implements Serializable {
	ADC("ADC"),
	BULK("Bulk"),
	IT("IT"),
	NOADC("NOADC");

	private final String value;

	FareAmountType(
			 String value
			) {
		this.value = value;
	}

	public String xmlValue() {
		return value;
	}

	/**
	 * Returns null both for null input and for an unmatched string. The deserializer below instead
	 * throws on an unmatched string.
	 */
	public static FareAmountType convert(
			 String value
			) {
	    for (FareAmountType inst : values()) {
	        if (inst.xmlValue().equals(value)) {
	            return inst;
	        }
	    }
	    return null;
	}

	public static String _com_evtavan_farelogix_ndc_FareAmountType_jibx_serialize(
			 com.evtavan.farelogix.ndc.FareAmountType customValue
			) {
	    return customValue == null ? null : customValue.xmlValue();
	}

	public static String _jibx_serialize
	            (com.evtavan.farelogix.ndc.FareAmountType customValue) {
	    return _com_evtavan_farelogix_ndc_FareAmountType_jibx_serialize(customValue);
	}

	/**
	 * Null passes through as null. Any other string that matches no constant raises a
	 * JiBXException naming the value and this enum.
	 */
	public static FareAmountType _com_evtavan_farelogix_ndc_FareAmountType_jibx_deserialize(
			 String value
			) throws JiBXException {
	    if (value == null) {
	        return null;
	    } else {
	        for(FareAmountType next : values()) {
	            if(value.equals(next.xmlValue())) {
	                return next;
	            }
	        }
	        throw new JiBXException("No match found for value '" + value + "' in enum class com.evtavan.farelogix.ndc.FareAmountType");
	    }
	}

	public static FareAmountType _jibx_deserialize
	            (String value) throws JiBXException {
	    return _com_evtavan_farelogix_ndc_FareAmountType_jibx_deserialize(value);
	}
}
