package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;

/**
 * Class BagDiscloseRuleListType
 *
 */
public enum BagDiscloseRuleListType implements Serializable
{

    /**
     * D
     */
    D("D"),
    /**
     * N
     */
    N("N"),
    /**
     * Y
     */
    Y("Y"),
    /**
     * Other
     */
    OTHER("Other");

    /** Field value */
    private final String value;

    /**
     * Constructor
     * 
     * @param value
     */
    BagDiscloseRuleListType(String value) {
        this.value = value;
    }

    /**
     * Get enum invocant textual value.
     * 
     * @return value
     */
    public String xmlValue() {
        return value;
    }

    /**
     * Convert textual value to enum invocant.
     * 
     * @param value
     * @return enum invocant
     */
    public static BagDiscloseRuleListType convert(String value) {
        // Exact, case-sensitive match on the XML text, so "d" does not match D.
        BagDiscloseRuleListType[] values = values();
        for (BagDiscloseRuleListType inst : values) {
            if (inst.xmlValue().equals(value)) {
                return inst;
            }
        }
        // An unknown or null value gives null, where deserialize throws for unknown text.
        return null;
    }

    /**
     * Serializes BagDiscloseRuleListType type.
     * 
     * @param obj
     *            - object to serialize
     * @return result of serialization
     */
    public static String _com_evtavan_farelogix_ndc_BagDiscloseRuleListType_jibx_serialize(BagDiscloseRuleListType obj) {
        // A null enum serializes to null, so no text is written.
        if (obj == null) {
            return null;
        }
        return obj.xmlValue();
    }

    /**
     * Serializes BagDiscloseRuleListType type.
     * 
     * @param obj
     *            - object to serialize
     * @return result of serialization
     */
    public static String _jibx_serialize(BagDiscloseRuleListType obj) {
        return _com_evtavan_farelogix_ndc_BagDiscloseRuleListType_jibx_serialize(obj);
    }

    /**
     * Deserializes BagDiscloseRuleListType type.
     * 
     * @param value
     *            - value to deserialize
     * @return result of deserialization
     */
    public static BagDiscloseRuleListType _com_evtavan_farelogix_ndc_BagDiscloseRuleListType_jibx_deserialize(String value) throws JiBXException {
        // Null input gives null, so a missing value is not an error.
        if (value == null) {
            return null;
        }
        for (BagDiscloseRuleListType inst : values()) {
            if (value.equals(inst.xmlValue())) {
                return inst;
            }
        }
        // Unmatched text fails the parse here, where convert would return null instead.
        throw new JiBXException("No match found for value '" + value + "' in enum class "
            + "com.evtavan.farelogix.ndc.BagDiscloseRuleListType");
    }

    /**
     * Deserializes BagDiscloseRuleListType type.
     * 
     * @param value
     *            - value to deserialize
     * @return result of deserialization
     */
    public static BagDiscloseRuleListType _jibx_deserialize(String value) throws JiBXException {
        return _com_evtavan_farelogix_ndc_BagDiscloseRuleListType_jibx_deserialize(value);
    }
}
