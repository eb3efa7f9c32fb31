/*
 * Maps the two rule status values to and from their XML text. Each constant stores its XML string;
 * convert returns null for unknown text, while the deserialize pair throws a JiBXException
 * instead, and a null argument yields null in both serialize and deserialize.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;

/**
 * The RuleStatusListType, This attribute describes the status of the 
restriction rule
 */
public enum RuleStatusListType  implements Serializable {
    ACTION_REQUIRED("ActionRequired"),
    RULE_EXECUTED("RuleExecuted");

    private final String value;
    private RuleStatusListType(String v) {
        value = v;
    }
    public String xmlValue() {
        return value;
    }
    /**
     * Exact, case-sensitive match, so "ruleexecuted" returns null rather than RULE_EXECUTED.
     */
    public static RuleStatusListType convert(String v) {
        for (RuleStatusListType c: RuleStatusListType.values()) {
            if (c.xmlValue().equals(v)) {
                return c;
            }
        }
        return null;
    }

    public static String _com_evtavan_farelogix_ndc_RuleStatusListType_jibx_serialize(RuleStatusListType obj) {

        if (obj==null) return null;
        return obj.xmlValue();

    }
    public static String _jibx_serialize(RuleStatusListType obj) {
        return _com_evtavan_farelogix_ndc_RuleStatusListType_jibx_serialize(obj);
    }

    public static RuleStatusListType _com_evtavan_farelogix_ndc_RuleStatusListType_jibx_deserialize(String text) throws JiBXException {
        if (text==null) return null;

        for (RuleStatusListType val : RuleStatusListType.values()) {
            if (text.equals(val.xmlValue())) {
                return val;
            }
        }
        // The error message quotes the unmatched text, such as 'Executed'.
        StringBuffer buff = new StringBuffer();
        buff.append("No match found for value '").append(text).append("' in enum class com.evtavan.farelogix.ndc.RuleStatusListType");
        throw new JiBXException(buff.toString());

    }
    /**
     * Short alias that delegates to the fully named method, as _jibx_serialize does for
     * serialization.
     */
    public static RuleStatusListType _jibx_deserialize(String value) throws JiBXException {
        return _com_evtavan_farelogix_ndc_RuleStatusListType_jibx_deserialize(value);
    }

}
