/*
 * Maps the two enrollment status values to and from the exact strings used in XML. On unmatched
 * text, convert returns null while the JiBX deserializer throws, so the two differ on bad input.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;

public enum  EnrollStatusListType
    implements Serializable
{

    DISABLE("Disable"),
    ENABLE("Enable"),
    ;

    private final String value;

    private EnrollStatusListType(final String value) {
        this.value = value;
    }

    public String xmlValue() {
        return this.value;
    }

    public static EnrollStatusListType convert(final String value) {
        for (EnrollStatusListType instance : EnrollStatusListType.values()) {
            // Matching is exact and case-sensitive: convert("Enable") gives ENABLE, while "enable"
            // or null falls through to return null.
            if (instance.xmlValue().equals(value)) {
                return instance;
            }
        }
        return null;
    }

    /** JiBX serialization method. */
    public static String _com_evtavan_farelogix_ndc_EnrollStatusListType_jibx_serialize(EnrollStatusListType instance) {
        // A null constant serializes to null rather than causing an error.
        if (instance == null) {
            return null;
        }
        return instance.xmlValue();
    }

    public static String _jibx_serialize(EnrollStatusListType instance) {
        return _com_evtavan_farelogix_ndc_EnrollStatusListType_jibx_serialize(instance);
    }

    /** JiBX deserialization method. */
    public static EnrollStatusListType _com_evtavan_farelogix_ndc_EnrollStatusListType_jibx_deserialize(String text)
        throws JiBXException
    {
        // Absent text maps to null, while any other unmatched text, such as "enable", throws a
        // JiBXException that names both the value and the enum.
        if (text == null) {
            return null;
        }
        for (EnrollStatusListType instance : EnrollStatusListType.values()) {
            if (text.equals(instance.xmlValue())) {
                return instance;
            }
        }
        throw new JiBXException((new StringBuffer("No match found for value '")).append(text).append("' in enum class com.evtavan.farelogix.ndc.EnrollStatusListType").toString());
    }

    /**
     * This is a short alias that forwards unchanged to the fully qualified deserializer.
     */
    public static EnrollStatusListType _jibx_deserialize(String text)
        throws JiBXException
    {
        return _com_evtavan_farelogix_ndc_EnrollStatusListType_jibx_deserialize(text);
    }

}
