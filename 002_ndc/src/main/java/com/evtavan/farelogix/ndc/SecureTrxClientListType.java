/*
 * Maps each secure-transaction client constant to the exact text used for it in XML, and converts
 * in both directions. convert and the deserialize methods handle bad input differently. convert
 * gives null for null or for unmatched text. deserialize gives null only for null and throws
 * JiBXException, naming the value, for any other unmatched text. Serializing returns xmlValue, or
 * null for a null constant.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;

public enum SecureTrxClientListType implements Serializable
{
    INTERACTIVE_VOICE_RESPONSE("InteractiveVoiceResponse"),
    INTERNET("Internet"),
    MAIL_OR_TELEPHONE_ORDER("MailOrTelephoneOrder"),
    RECURRING("Recurring"),
    UNATTENDED("Unattended");

    /**
     * This is the exact XML text, and matching is case-sensitive: "Internet" gives INTERNET, while
     * "internet" maps to nothing.
     */
    private final String value;

    SecureTrxClientListType(String value) { this.value = value;}

    public String xmlValue() { return this.value;}

    public static SecureTrxClientListType convert(String value) {
        for(SecureTrxClientListType inst : SecureTrxClientListType.values()) {
            if(inst.xmlValue().equals(value)) return inst;
        }
        return null;
    }

    public static String _com_evtavan_farelogix_ndc_SecureTrxClientListType_jibx_serialize(SecureTrxClientListType instance) {
        return (instance == null) ? null : instance.xmlValue();
    }

    /**
     * This just forwards to the longer-named method, as _jibx_deserialize does when reading.
     */
    public static String _jibx_serialize(SecureTrxClientListType instance) {
         return _com_evtavan_farelogix_ndc_SecureTrxClientListType_jibx_serialize(instance);
    }

    /**
     * Unmatched text fails loudly here, unlike convert, which quietly returns null.
     */
    public static SecureTrxClientListType _com_evtavan_farelogix_ndc_SecureTrxClientListType_jibx_deserialize(String value)
        throws JiBXException {
        if(value == null) return null;
        for(SecureTrxClientListType inst : values()) {
            if(value.equals(inst.xmlValue())) return inst;
        }
        throw new JiBXException(
            new StringBuffer("No match found for value '").append(value).
            append("' in enum class com.evtavan.farelogix.ndc.SecureTrxClientListType").toString());
    }

    public static SecureTrxClientListType _jibx_deserialize(String value) throws JiBXException
    {
        return _com_evtavan_farelogix_ndc_SecureTrxClientListType_jibx_deserialize(value);
    }
}
