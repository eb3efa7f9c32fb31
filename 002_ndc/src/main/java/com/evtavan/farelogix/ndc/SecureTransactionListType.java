/*
 * Maps each secure-transaction constant to the exact text used for it in XML, and converts in both
 * directions. The two lookups treat bad input differently. convert returns null for null or for
 * text that matches no constant. The deserialize pair returns null only for null and throws
 * JiBXException for any other unmatched text. Serializing returns xmlValue, or null for a null
 * constant.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;

public enum SecureTransactionListType implements Serializable
{
    AUTHORIZE("Authorize"),
    CHECK_ENROLLMENT("CheckEnrollment"),
    COMPLETE("Complete"),
    PURCHASE("Purchase"),
    REFUND("Refund"),
    VALIDATE("Validate");

    /**
     * This is the exact XML spelling of the constant, and matching against it is case-sensitive:
     * "Purchase" gives PURCHASE, but "purchase" matches nothing.
     */
    private final String value;

    SecureTransactionListType(String value) { this.value = value;}

    public String xmlValue() { return this.value;}

    public static SecureTransactionListType convert(String value) {
        for(SecureTransactionListType inst : SecureTransactionListType.values()) {
            if(inst.xmlValue().equals(value)) return inst;
        }
        return null;
    }

    public static String _com_evtavan_farelogix_ndc_SecureTransactionListType_jibx_serialize(SecureTransactionListType instance) {
        return (instance == null) ? null : instance.xmlValue();
    }

    /**
     * This only forwards to the longer-named method, so both names give the same result;
     * _jibx_deserialize forwards in the same way when reading.
     */
    public static String _jibx_serialize(SecureTransactionListType instance) {
         return _com_evtavan_farelogix_ndc_SecureTransactionListType_jibx_serialize(instance);
    }

    /**
     * Input such as "Void" matches no constant, so this throws JiBXException with a message naming
     * the value and this enum class.
     */
    public static SecureTransactionListType _com_evtavan_farelogix_ndc_SecureTransactionListType_jibx_deserialize(String value)
        throws JiBXException {
        if(value == null) return null;
        for(SecureTransactionListType inst : values()) {
            if(value.equals(inst.xmlValue())) return inst;
        }
        throw new JiBXException(
            new StringBuffer("No match found for value '").append(value).
            append("' in enum class com.evtavan.farelogix.ndc.SecureTransactionListType").toString());
    }

    public static SecureTransactionListType _jibx_deserialize(String value) throws JiBXException
    {
        return _com_evtavan_farelogix_ndc_SecureTransactionListType_jibx_deserialize(value);
    }
}
