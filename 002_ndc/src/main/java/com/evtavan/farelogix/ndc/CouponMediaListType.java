/*
 * Maps coupon media kinds to their exact XML text values and back, using case-sensitive matching.
 * For unknown text, convert returns null, while the JiBX deserialize methods throw a
 * JiBXException. Null input gives null in every direction.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;

public enum CouponMediaListType
    implements Serializable
{

    ELECTRONIC("Electronic"),PAPER("Paper"),OTHER("Other");
    private final String value;

    private CouponMediaListType(String value) {
        this.value = value;
    }

    public String xmlValue() {
        return value;
    }

    /**
     * Returns null for unmatched text and for null input, since equals(null) is false for every
     * constant.
     */
    public static CouponMediaListType convert(String value) {
        for (CouponMediaListType inst: values()) {
            if (inst.xmlValue().equals(value)) {
                return inst;
            }
        }
        return null;
    }

    public static String _com_evtavan_farelogix_ndc_CouponMediaListType_jibx_serialize(CouponMediaListType instance) {
        // Null passes through, so an omitted optional value produces no text.
        if (instance == null) {
            return null;
        }
        return instance.xmlValue();
    }

    /**
     * Short alias that delegates to the full serializer.
     */
    public static String _jibx_serialize(CouponMediaListType instance) {
        return _com_evtavan_farelogix_ndc_CouponMediaListType_jibx_serialize(instance);
    }

    public static CouponMediaListType _com_evtavan_farelogix_ndc_CouponMediaListType_jibx_deserialize(String text)
        throws JiBXException {
        // Null text maps to null, but any non-matching text throws. For example, "paper" fails
        // because only "Paper" matches.
        if (text == null) {
            return null;
        }
        for (CouponMediaListType inst: values()) {
            if (text.equals(inst.xmlValue())) {
                return inst;
            }
        }
        String m = new StringBuffer("No match found for value '").append(text).append("' in enum class com.evtavan.farelogix.ndc.CouponMediaListType").toString();
        throw new JiBXException(m);
    }

    /**
     * Short alias that delegates to the full deserializer, with the same null and exception
     * behavior.
     */
    public static CouponMediaListType _jibx_deserialize(String text)
        throws JiBXException {
        return _com_evtavan_farelogix_ndc_CouponMediaListType_jibx_deserialize(text);
    }

}
