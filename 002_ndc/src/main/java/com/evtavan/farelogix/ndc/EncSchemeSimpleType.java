/*
 * Maps three fixed XML strings to enum constants and back for JiBX. The lookups differ on unknown
 * input: convert returns null, while the deserialize methods throw a JiBXException, and both
 * compare case-sensitively.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;

public enum EncSchemeSimpleType implements Serializable { 

    AIRLINE("Airline"),
    FILED("Filed"),
    THIRD_PARTY("ThirdParty");

    private final String value;

    EncSchemeSimpleType(String value) {
        this.value = value;
    }

    public String xmlValue() {
        return value;
    }

    /**
     * Scans the constants in order; a null or unmatched value falls through to null, e.g.
     * "ThirdParty" gives THIRD_PARTY but "thirdparty" gives null.
     */
    public static EncSchemeSimpleType convert(String value) {
        for (EncSchemeSimpleType inst : values()) {
            if (inst.xmlValue().equals(value)) {
                return inst;
            }
        }
        return null;
    }

    public static String _com_evtavan_farelogix_ndc_EncSchemeSimpleType_jibx_serialize(EncSchemeSimpleType val) {
        if (val == null) {
            return null;
        }
        return val.xmlValue();
    }

    public static String _jibx_serialize(EncSchemeSimpleType val) {
        return _com_evtavan_farelogix_ndc_EncSchemeSimpleType_jibx_serialize(val);
    }

    public static EncSchemeSimpleType _com_evtavan_farelogix_ndc_EncSchemeSimpleType_jibx_deserialize(String value)
    throws JiBXException {
        // Null input means no value was present and maps to null instead of an error.
        if (value == null) {
            return null;
        }
        for (EncSchemeSimpleType inst : values()) {
            if (value.equals(inst.xmlValue())) {
                return inst;
            }
        }
        // Reached only when no constant matched, e.g. "Agency" produces an error naming that value
        // and this enum.
        String str = 
            new StringBuffer("No match found for value '").append(value).append("' in enum class com.evtavan.farelogix.ndc.EncSchemeSimpleType").toString();
        throw new JiBXException(str);
    }

    public static EncSchemeSimpleType _jibx_deserialize(String value) throws JiBXException {
        return _com_evtavan_farelogix_ndc_EncSchemeSimpleType_jibx_deserialize(value);
    }
}
