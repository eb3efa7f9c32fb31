/*
 * Maps the three gender codes to and from their XML text, with a lenient lookup in convert that
 * returns null for unknown text and a strict lookup for JiBX that throws on it, while the
 * serialize pair turns a constant back into its text.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;

public enum GenderCodeContentType implements Serializable {
    FEMALE("Female"),
    MALE("Male"),
    UNSPECIFIED("Unspecified");
    private final String value;

    private GenderCodeContentType(String value) {
        this.value = value;
    }
    public String xmlValue() {
        return this.value;
    }

    /**
     * Compares case-sensitively against each constant's text in declaration order, so null or
     * unmatched input such as "female" yields null rather than an exception.
     */
    public static GenderCodeContentType convert(String value) {
        GenderCodeContentType[] inst;
        for (int index = 0, count = (inst = values()).length; index < count; ++index) {
            if (inst[index].xmlValue().equals(value)) {
                return inst[index];
            }
        }

        return null;
    }

    public static String _com_evtavan_farelogix_ndc_GenderCodeContentType_jibx_serialize(GenderCodeContentType type) {
        return type == null ? null : type.xmlValue();
    }

    public static String _jibx_serialize(GenderCodeContentType type) {
        return _com_evtavan_farelogix_ndc_GenderCodeContentType_jibx_serialize(type);
    }

    /**
     * Null passes through as null so an absent value stays absent, while any non-null text
     * matching no constant, e.g. "F", raises JiBXException naming that text.
     */
    public static GenderCodeContentType _com_evtavan_farelogix_ndc_GenderCodeContentType_jibx_deserialize(String value) throws JiBXException {
        if (value == null) {
            return null;
        } else {
            // Searched from the last constant backwards
            GenderCodeContentType[] values = values();
            for (int index = values.length; --index >= 0;) {
                if (value.equals(values[index].xmlValue())) {
                    return values[index];
                }
            }

            String message = (new StringBuffer("No match found for value '")).append(value).append("' in enum class com.evtavan.farelogix.ndc.GenderCodeContentType").toString();
            throw new JiBXException(message);
        }
    }

    public static GenderCodeContentType _jibx_deserialize(String value) throws JiBXException {
        return _com_evtavan_farelogix_ndc_GenderCodeContentType_jibx_deserialize(value);
    }
}
