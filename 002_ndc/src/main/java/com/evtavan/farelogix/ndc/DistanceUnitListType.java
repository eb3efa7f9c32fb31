/*
 * Lists five distance units, each bound to the exact text it takes in XML. Lookup goes through
 * values() and compares strings exactly, so case matters: "Miles" gives MILES, while "miles"
 * matches nothing.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;

public enum DistanceUnitListType implements Serializable {
    /**
     * Feet
    */
    FEET("Feet"),
    /**
     * Kilometers
    */
    KILOMETERS("Kilometers"),
    /**
     * Meters
    */
    METERS("Meters"),
    /**
     * Miles
    */
    MILES("Miles"),
    /**
     * Other
    */
    OTHER("Other");
    
    private final String value;
    
    DistanceUnitListType(final String value) {
        this.value = value;
    }
    
    public String xmlValue() {
        return this.value;
    }
    
    /**
     * Returns null rather than failing when no constant matches, which includes null input since
     * equals(null) is false.
     */
    public static DistanceUnitListType convert(String value) {
        for (DistanceUnitListType inst : DistanceUnitListType.values()) {
            if (inst.xmlValue().equals(value)) {
                return inst;
            }
        }
        return null;
    }
    
    /**
     * Passes null through as null so an absent value stays absent; otherwise returns the
     * constant's XML text.
     */
    public static String _com_evtavan_farelogix_ndc_DistanceUnitListType_jibx_serialize(DistanceUnitListType value) {
        if (value == null) {
            return null;
        } else {
            return (value.xmlValue());
        }
    }
    
    public static String _jibx_serialize(DistanceUnitListType value) {
        return _com_evtavan_farelogix_ndc_DistanceUnitListType_jibx_serialize(value);
    }
    
    /**
     * Null text yields null, but non-null text with no exact match, such as "Metres", throws
     * JiBXException naming the text.
     */
    public static DistanceUnitListType _com_evtavan_farelogix_ndc_DistanceUnitListType_jibx_deserialize(String text) throws JiBXException {
        if (text == null) {
            return null;
        } else {
                    {
                        for (DistanceUnitListType inst : values()) {
                            if (text.equals(inst.xmlValue())) {
                                return inst;
                            }
                        }
                    }
            
            // throw an exception because no match found
            throw new JiBXException("No match found for value '"+text+"' in enum class com.evtavan.farelogix.ndc.DistanceUnitListType");
        }
    }
    
    /**
     * Short alias that delegates to the fully named method.
     */
    public static DistanceUnitListType _jibx_deserialize(String text) throws JiBXException {
        return _com_evtavan_farelogix_ndc_DistanceUnitListType_jibx_deserialize(text);
    }
}
