/*
 * Maps three XML text values to enum constants and back for JiBX binding. Each constant stores its
 * exact XML text, so OTHER reads and writes as "Other" while the other two match their names.
 * convert returns null for unknown text, but the deserializer throws, so callers choose lenient or
 * strict parsing by which method they call.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;

public enum MatchAppListType implements Serializable{
    ATTRIBUTE("ATTRIBUTE"),
    AFFINITY("AFFINITY"),
    OTHER("Other");
    
    private final String value;
    
    MatchAppListType(String value){
        this.value=value;
    }
    
    public String xmlValue() {
        return value;
    }
    
    public static MatchAppListType convert(String value){
        
        for (MatchAppListType inst : values()) {
            // Matching is case sensitive, so "other" finds no constant. Null input also finds
            // none, because equals(null) is false.
            if (inst.xmlValue().equals(value)) {
                return inst;
            }
        }
        return null;
    }
    
    public static String _com_evtavan_farelogix_ndc_MatchAppListType_jibx_serialize(MatchAppListType val) {
        // A null constant serializes to null, so an absent value produces no text.
        if (val==null) return null;
        return val.xmlValue();
    }
    
    public static String _jibx_serialize(MatchAppListType val) {
        return _com_evtavan_farelogix_ndc_MatchAppListType_jibx_serialize(val);
    }
    
    
    public static MatchAppListType _com_evtavan_farelogix_ndc_MatchAppListType_jibx_deserialize(String text) throws JiBXException {
        // Null text is passed through as null. Any other unknown text raises JiBXException naming
        // the value.
        if (text==null) return null;
        
        for (MatchAppListType val : values()) {
            if (text.equals(val.xmlValue())) {
                return val;
            }
        }
        String msg="No match found for value '"+text+"' in enum class com.evtavan.farelogix.ndc.MatchAppListType";
        throw new JiBXException(msg);
    }
    
    public static MatchAppListType _jibx_deserialize(String text) throws JiBXException {
        return _com_evtavan_farelogix_ndc_MatchAppListType_jibx_deserialize(text);
    }
}
