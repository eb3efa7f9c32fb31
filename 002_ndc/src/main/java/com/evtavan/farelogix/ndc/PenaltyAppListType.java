/*
 * Lists the three allowed penalty application values, each with the exact XML text it maps to.
 * Text is looked up in two ways. convert returns null for any unmatched input, while the JiBX
 * deserialize methods return null only for null text and throw JiBXException for any other
 * unmatched value. The short _jibx_ methods simply forward to the longer class-qualified ones.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;

public enum PenaltyAppListType implements Serializable {

    MAXIMUM_PENALTY_AMOUNT("MaximumPenaltyAmount"),

    MINIMUM_PENALTY_AMOUNT("MinimumPenaltyAmount"),

    OTHER("Other");

    private final String value;

    PenaltyAppListType(String xmlValue) {
        this.value = xmlValue;
    }

    public String xmlValue() {
        return value;
    }

    /**
     * Matching is exact and case-sensitive: "Other" gives OTHER, but "other" or null gives null.
     */
    public static PenaltyAppListType convert(String xmlValue) {
        for (PenaltyAppListType inst : values()) {
            if (inst.xmlValue().equals(xmlValue)) {
                return inst;
            }
        }

        return null;
    }

    /**
    * Serialize.
    * @param enum_in instance
    */
    public static String _com_evtavan_farelogix_ndc_PenaltyAppListType_jibx_serialize(PenaltyAppListType enum_in) {
        // Null input gives null output instead of throwing.
        if (enum_in == null) {
            return null;
        }
        return enum_in.xmlValue();
    }

    public static String _jibx_serialize(PenaltyAppListType enum_in) {
        // Direct to the non-mangled _com_evtavan_farelogix_ndc_PenaltyAppListType_jibx_serialize variant.
        return _com_evtavan_farelogix_ndc_PenaltyAppListType_jibx_serialize(enum_in);
    }

    /**
    * Deserialize.
    */
    public static PenaltyAppListType _com_evtavan_farelogix_ndc_PenaltyAppListType_jibx_deserialize(String text) throws JiBXException {
        if (text == null) {
            return null;
        }
        PenaltyAppListType[] values = values();
        // Scans from the last constant to the first. Each text is distinct, so the order does not
        // change the result. For example, "MinimumPenaltyAmount" returns MINIMUM_PENALTY_AMOUNT,
        // while "minimum" falls through to the exception.
        for (int i = values.length; --i >= 0;) {
            if (text.equals(values[i].xmlValue())) {
                return values[i];
            }
        }
        // The message quotes the rejected text and names the enum class.
        StringBuffer msg = new StringBuffer();
        msg.append("No match found for value '");
        msg.append(text);
        msg.append("' in enum class ");
        msg.append("com.evtavan.farelogix.ndc.PenaltyAppListType");
        throw new JiBXException(msg.toString());
    }

    public static PenaltyAppListType _jibx_deserialize(String text) throws JiBXException {
        // Direct to the non-mangled _com_evtavan_farelogix_ndc_PenaltyAppListType_jibx_deserialize variant.
        return _com_evtavan_farelogix_ndc_PenaltyAppListType_jibx_deserialize(text);
    }
}
