/*
 * Maps two fixed XML strings to enum constants and back. convert returns null for an unknown or
 * null string, while the JiBX deserialize methods return null only for null input and throw
 * JiBXException for any other unmatched string. Matching is exact and case-sensitive, so "penalty"
 * fails where "Penalty" gives PENALTY.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;

public enum OtherOrderAssocSimpleType implements Serializable
{
    PAYMENT_FORM("PaymentForm"), 
    PENALTY("Penalty");

    private final String value;

    private OtherOrderAssocSimpleType(final String value) {
        this.value = value;
    }

    public String xmlValue() {
        return this.value;
    }

    /**
     * Compares each constant's value against the argument, so a null argument matches nothing and
     * yields null.
     */
    public static OtherOrderAssocSimpleType convert(final String value) {
        for (final OtherOrderAssocSimpleType inst : values()) {
            if (inst.xmlValue().equals(value)) {
                return inst;
            }
        }
        return null;
    }

    public static String _com_evtavan_farelogix_ndc_OtherOrderAssocSimpleType_jibx_serialize(final OtherOrderAssocSimpleType object) {
        if (object == null) {
            return null;
        }
        return object.xmlValue();
    }

    /**
     * Short-named entry point that forwards to the fully qualified serializer; null gives null.
     */
    public static String _jibx_serialize(final OtherOrderAssocSimpleType object) {
        return _com_evtavan_farelogix_ndc_OtherOrderAssocSimpleType_jibx_serialize(object);
    }

    public static OtherOrderAssocSimpleType _com_evtavan_farelogix_ndc_OtherOrderAssocSimpleType_jibx_deserialize(final String value) throws JiBXException {
        if (value == null) {
            return null;
        }
        for (final OtherOrderAssocSimpleType inst : values()) {
            if (value.equals(inst.xmlValue())) {
                return inst;
            }
        }
        throw new JiBXException("No match found for value '" + value + "' in enum class com.evtavan.farelogix.ndc.OtherOrderAssocSimpleType");
    }

    public static OtherOrderAssocSimpleType _jibx_deserialize(final String value) throws JiBXException {
        return _com_evtavan_farelogix_ndc_OtherOrderAssocSimpleType_jibx_deserialize(value);
    }
}
