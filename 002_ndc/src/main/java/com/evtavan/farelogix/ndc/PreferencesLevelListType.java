/*
 * Lists the three preference levels, each paired with its exact XML text. `convert` returns null
 * for null or unmatched text. The `_jibx_deserialize` path passes null through but throws
 * JiBXException on any other unmatched text, and serialize maps null back to null.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;

public enum PreferencesLevelListType implements Serializable {
    PREFERRED("Preferred"),
    REQUIRED("Required"),
    EXCLUDE("Exclude");
    private final String value;

    PreferencesLevelListType(final String value) {
        this.value = value;
    }

    public String xmlValue() {
        return value;
    }

    /**
     * Matching is exact and case-sensitive, so "required" returns null while "Required" gives
     * REQUIRED.
     */
    public static PreferencesLevelListType convert(final String v) {
        for (PreferencesLevelListType inst : values()) {
            if (inst.xmlValue().equals(v)) {
                return inst;
            }
        }
        return null;
    }

    public static String _com_evtavan_farelogix_ndc_PreferencesLevelListType_jibx_serialize(final PreferencesLevelListType value) { if (value == null) { return null; } return value.xmlValue(); }

    public static String _jibx_serialize(PreferencesLevelListType value) { return _com_evtavan_farelogix_ndc_PreferencesLevelListType_jibx_serialize(value); }

    /**
     * Unlike `convert`, unknown text such as "Optional" raises JiBXException naming the value,
     * while null input still returns null.
     */
    public static PreferencesLevelListType _com_evtavan_farelogix_ndc_PreferencesLevelListType_jibx_deserialize(final String value) throws JiBXException { if (value == null) { return null; } for (PreferencesLevelListType inst : values()) { if (value.equals(inst.xmlValue())) { return inst; } } throw new JiBXException("No match found for value '" + value + "' in enum class com.evtavan.farelogix.ndc.PreferencesLevelListType"); }

    public static PreferencesLevelListType _jibx_deserialize(String value) throws JiBXException { return _com_evtavan_farelogix_ndc_PreferencesLevelListType_jibx_deserialize(value); }
}
