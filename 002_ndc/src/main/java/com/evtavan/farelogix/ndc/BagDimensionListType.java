package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;

/**
 * Class BagDimensionListType
 *
 */
public enum BagDimensionListType implements Serializable
{

    /**
     * Length
     */
    LENGTH("Length"),
    /**
     * Height
     */
    HEIGHT("Height"),
    /**
     * Width
     */
    WIDTH("Width");

    /** Field value */
    private final String value;

    /**
     * Constructor
     * 
     * @param value
     */
    BagDimensionListType(String value) {
        this.value = value;
    }

    /**
     * Get enum invocant textual value.
     * 
     * @return value
     */
    public String xmlValue() {
        return value;
    }

    /**
     * Convert textual value to enum invocant.
     * 
     * @param value
     * @return enum invocant
     */
    public static BagDimensionListType convert(String value) {
        // Linear search over three constants; the match is exact and case-sensitive.
        BagDimensionListType[] values = values();
        for (BagDimensionListType inst : values) {
            if (inst.xmlValue().equals(value)) {
                return inst;
            }
        }
        // An unknown or null value gives null here, while the deserialize method throws for
        // unknown text.
        return null;
    }

    /**
     * Serializes BagDimensionListType type.
     * 
     * @param obj
     *            - object to serialize
     * @return result of serialization
     */
    public static String _com_evtavan_farelogix_ndc_BagDimensionListType_jibx_serialize(BagDimensionListType obj) {
        // A null enum serializes to null, so no text is written.
        if (obj == null) {
            return null;
        }
        return obj.xmlValue();
    }

    /**
     * Serializes BagDimensionListType type.
     * 
     * @param obj
     *            - object to serialize
     * @return result of serialization
     */
    public static String _jibx_serialize(BagDimensionListType obj) {
        return _com_evtavan_farelogix_ndc_BagDimensionListType_jibx_serialize(obj);
    }

    /**
     * Deserializes BagDimensionListType type.
     * 
     * @param value
     *            - value to deserialize
     * @return result of deserialization
     */
    public static BagDimensionListType _com_evtavan_farelogix_ndc_BagDimensionListType_jibx_deserialize(String value) throws JiBXException {
        // Null input gives null, so a missing value maps to no enum rather than an error.
        if (value == null) {
            return null;
        }
        for (BagDimensionListType inst : values()) {
            if (value.equals(inst.xmlValue())) {
                return inst;
            }
        }
        // Unmatched text fails the parse here, where convert would return null instead.
        throw new JiBXException("No match found for value '" + value + "' in enum class "
            + "com.evtavan.farelogix.ndc.BagDimensionListType");
    }

    /**
     * Deserializes BagDimensionListType type.
     * 
     * @param value
     *            - value to deserialize
     * @return result of deserialization
     */
    public static BagDimensionListType _jibx_deserialize(String value) throws JiBXException {
        return _com_evtavan_farelogix_ndc_BagDimensionListType_jibx_deserialize(value);
    }
}
