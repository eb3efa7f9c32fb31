/*
 * Maps each coupon purpose to the exact text used for it in XML and back again. convert does the
 * lookup, and the two _jibx_ methods add null handling and an error for unknown text.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;

/**
 * Purpose of a coupon amount, bound by its XML value.
 */
public enum CouponPurposeListType implements Serializable {
    ORIGINAL("Original"),
    EXCHANGE("Exchange"),
    REISSUE("Reissue"),
    OTHER("Other");

    private final String value;

    private CouponPurposeListType(String value) {
        this.value = value;
    }

    public String xmlValue() {
        return value;
    }

    /**
     * Linear, case-sensitive match over all constants: "Reissue" gives REISSUE, while "reissue" or
     * null gives null.
     */
    public static CouponPurposeListType convert(String value) {
        for (CouponPurposeListType inst : values()) {
            if (inst.xmlValue().equals(value)) {
                return inst;
            }
        }
        return null;
    }

    public static String _jibx_serialize(CouponPurposeListType value) {
        return value == null ? null : value.xmlValue();
    }

    public static CouponPurposeListType _jibx_deserialize(String text) throws JiBXException {
        if (text == null) {
            return null;
        }
        CouponPurposeListType inst = convert(text);
        // Unlike convert, unknown non-null text fails the parse instead of yielding null, while
        // null text returns null above.
        if (inst == null) {
            throw new JiBXException("No match found for value '" + text + "' in enum class com.evtavan.farelogix.ndc.CouponPurposeListType");
        }
        return inst;
    }
}
