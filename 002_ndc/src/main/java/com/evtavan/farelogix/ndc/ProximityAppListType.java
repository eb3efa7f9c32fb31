/*
 * Maps the three proximity application list values to their XML strings and back. convert returns
 * null for unknown or null text. The JiBX deserialize path passes null through but throws
 * JiBXException for an unrecognized string, and the short _jibx_ methods delegate to the
 * long-named ones.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;

public enum ProximityAppListType implements Serializable {

    ACTUAL_PROXIMITY("ActualProximity"),
    SEARCH_RADIUS("SearchRadius"),
    OTHER("Other");
    private final String value;

    ProximityAppListType(String value) {
        this.value = value;
    }

    public String xmlValue() {
        return value;
    }

    /**
     * Matching is exact and case-sensitive: "Other" gives OTHER, while "other" and null both give
     * null.
     */
    public static ProximityAppListType convert(String value) {
        for (ProximityAppListType inst : values()) {
            if (inst.xmlValue().equals(value)) {
                return inst;
            }
        }
        return null;
    }

    public static String _com_evtavan_farelogix_ndc_ProximityAppListType_jibx_serialize(ProximityAppListType instance) {
        return instance == null ? null : instance.xmlValue();
    }

    public static String _jibx_serialize(ProximityAppListType instance) {
        return _com_evtavan_farelogix_ndc_ProximityAppListType_jibx_serialize(instance);
    }

    public static ProximityAppListType _com_evtavan_farelogix_ndc_ProximityAppListType_jibx_deserialize(String text) throws JiBXException {
        if (text == null) {
            return null;
        }
        for (ProximityAppListType inst : values()) {
            if (text.equals(inst.xmlValue())) {
                return inst;
            }
        }
        // Reached when no constant matches; for example, "Radius" fails all three comparisons and
        // ends here.
        throw new JiBXException("No match found for value '" + text + "' in enum class com.evtavan.farelogix.ndc.ProximityAppListType");
    }

    public static ProximityAppListType _jibx_deserialize(String text) throws JiBXException {
        return _com_evtavan_farelogix_ndc_ProximityAppListType_jibx_deserialize(text);
    }
}
