/*
 * Lists three connection methods and converts each one to and from its XML string. The lenient
 * lookup returns null for unknown text, while the strict one used by JiBX throws.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;

public enum ConnectMethodListType  implements Serializable
{

    /** Direct with airline */
    DIRECT_WITH_AIRLINE("DirectWithAirline"),

    /** Direct with other */
    DIRECT_WITH_OTHER("DirectWithOther"),

    /** Gateway */
    GATEWAY("Gateway");

    private final String value;

    ConnectMethodListType(String value) {
        this.value = value;
    }

    public String xmlValue() {
        return value;
    }

    /**
     * Matching is exact and case-sensitive: "Gateway" gives GATEWAY, while "gateway" or null gives
     * null.
     */
    public static ConnectMethodListType convert(String input) {
        for (ConnectMethodListType inst : values()) {
            if (inst.xmlValue().equals(input)) { return inst; }
        }
        return null;
    }

    public static String _com_evtavan_farelogix_ndc_ConnectMethodListType_jibx_serialize
        (ConnectMethodListType obj) {
        // Null passes straight through, so an absent value stays absent on output.
        if (obj == null) { return null; }
        return obj.xmlValue();
    }

    public static String _jibx_serialize(ConnectMethodListType obj) {
        return _com_evtavan_farelogix_ndc_ConnectMethodListType_jibx_serialize(obj);
    }

    public static ConnectMethodListType _com_evtavan_farelogix_ndc_ConnectMethodListType_jibx_deserialize
        (String input) throws JiBXException {
        // Null input maps to null, but any unmatched text such as "gateway" throws JiBXException
        // naming the value and this enum.
        if (input == null) { return null; }
        for (ConnectMethodListType val : values()) {
            if (input.equals(val.xmlValue())) { return val; }
        }
        throw new JiBXException
            ("No match found for value '" + input +
                "' in enum class com.evtavan.farelogix.ndc.ConnectMethodListType");
    }

    public static ConnectMethodListType _jibx_deserialize(String input)
        throws JiBXException {
        return _com_evtavan_farelogix_ndc_ConnectMethodListType_jibx_deserialize(input);
    }

}
