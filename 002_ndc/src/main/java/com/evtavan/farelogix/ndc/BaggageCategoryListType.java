package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;

/**
 * Maps the two baggage category codes to their XML text; matching is exact and case-sensitive.
 */
public enum BaggageCategoryListType
    implements Serializable
{

    CARRY_ON("CarryOn"),
    CHECKED("Checked");

    private final String value;

    BaggageCategoryListType(String v)
    {
        value = v;
    }

    public String xmlValue() {
        return value;
    }

    /**
     * Returns null for unknown or null input instead of throwing, unlike the deserializer below.
     */
    public static BaggageCategoryListType convert(String v)
    {
        for (BaggageCategoryListType inst : values()) {
            if ( inst.xmlValue().equals( v )) {
                return inst;
            }
        }
        return null;
    }

    /**
     * Converts a value into its serializable form.
     *
     * @param value value to convert
     * @return string value for this instance
     */
    public static String _com_evtavan_farelogix_ndc_BaggageCategoryListType_jibx_serialize(BaggageCategoryListType value) {
        return value == null ? null : value.xmlValue();
    }

    /**
     * Converts a value into its serializable form.
     *
     * @param value value to convert
     * @return string value for this instance
     */
    public static String _jibx_serialize(BaggageCategoryListType value) {
        return _com_evtavan_farelogix_ndc_BaggageCategoryListType_jibx_serialize(value);
    }

    /**
     * Converts serialized form of value to instance value.
     *
     * @param value serialized value
     * @return enumeration instance corresponding to value
     * @throws JiBXException if no instance matches the value
     */
    public static BaggageCategoryListType _com_evtavan_farelogix_ndc_BaggageCategoryListType_jibx_deserialize(String value)
    throws JiBXException {
        // A missing value stays null, while any unmatched text, including an empty string, raises
        // a JiBXException.
        if (value == null) {
            return null;
        } else {
            for (BaggageCategoryListType inst : values()) {
                if (value.equals(inst.xmlValue())) {
                    return inst;
                }
            }
            throw new JiBXException("No match found for value '" + value + "' in enum class " +
                 "com.evtavan.farelogix.ndc." +
                 "BaggageCategoryListType");
        }
    }

    /**
     * Converts serialized form of value to instance value.
     *
     * @param value serialized value
     * @return enumeration instance corresponding to value
     * @throws JiBXException on unmarshalling error
     */
    public static BaggageCategoryListType _jibx_deserialize(String value)
    throws JiBXException {
        return _com_evtavan_farelogix_ndc_BaggageCategoryListType_jibx_deserialize(value);
    }

}
