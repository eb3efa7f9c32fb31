/*
 * Maps the three trip-purpose XML strings to enum constants and back for JiBX: serializing writes
 * a constant's string, and deserializing finds the constant whose string equals the text exactly,
 * case included. Null passes through both ways, and any other text makes deserialization throw
 * JiBXException.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;

/**
 * Purpose of the trip, bound by its XML value.
 */
public enum TripPurposeListType implements Serializable {
    BUSINESS("Business"),
    LEISURE("Leisure"),
    OTHER("Other");

    private final String value;

    private TripPurposeListType(String value) {
        this.value = value;
    }

    public String xmlValue() {
        return value;
    }

    /**
     * Scans the three constants in order and returns null rather than throwing when none match, so
     * both "business" and a null argument give null.
     */
    public static TripPurposeListType convert(String value) {
        for (TripPurposeListType inst : values()) {
            if (inst.xmlValue().equals(value)) {
                return inst;
            }
        }
        return null;
    }

    public static String _jibx_serialize(TripPurposeListType value) {
        return value == null ? null : value.xmlValue();
    }

    public static TripPurposeListType _jibx_deserialize(String text) throws JiBXException {
        if (text == null) {
            return null;
        }
        TripPurposeListType inst = convert(text);
        if (inst == null) {
            throw new JiBXException("No match found for value '" + text + "' in enum class com.evtavan.farelogix.ndc.TripPurposeListType");
        }
        return inst;
    }
}
