/*
 * Maps the three advance-purchase list constants to their XML text and back, offering a lenient
 * lookup that returns null and strict JiBX deserializers that throw when the text is unknown.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;

public enum AdvPurchListType implements Serializable {
	/**
	 * OTHER is written as "Other", not upper case, and all matching uses case-sensitive equals, so
	 * the text "OTHER" matches no constant.
	 */
	EARLIEST("EARLIEST"),LATEST("LATEST"),OTHER("Other");

    private final String value;

    private AdvPurchListType(String value) {
        this.value = value;
    }
    
    public String xmlValue() {
        return value;
    }

    /**
     * Get enum instance by input string.
     *
     * @param str
     * @return enum instance, or null if no instance matches
     */
    public static AdvPurchListType convert(String str) {
        for(AdvPurchListType item : AdvPurchListType.values()) {
            if(item.xmlValue().equals(str)) {
                return item;
            }
        }        
        // Reached for unmatched text and also for null input, because equals(null) is false.
        return null;
    }    
	public static String _com_evtavan_farelogix_ndc_AdvPurchListType_jibx_serialize(AdvPurchListType instance) {
	    if (instance == null) return null;
	    return instance.xmlValue();
	}

	public static String _jibx_serialize(AdvPurchListType instance) {
	    return _com_evtavan_farelogix_ndc_AdvPurchListType_jibx_serialize(instance);
	}
		
	public static AdvPurchListType _com_evtavan_farelogix_ndc_AdvPurchListType_jibx_deserialize(String text) throws JiBXException {
	    if (text == null) return null;
	    // Unlike convert, unmatched text such as "Other " with a trailing space throws instead of
	    // returning null.
	    for (AdvPurchListType i : values()) if (text.equals(i.xmlValue())) return i;
	    throw new JiBXException("No match found for value '" + text + "' in enum class com.evtavan.farelogix.ndc.AdvPurchListType");
	}

	public static AdvPurchListType _jibx_deserialize(String text) throws JiBXException {
	    return _com_evtavan_farelogix_ndc_AdvPurchListType_jibx_deserialize(text);
	}
}
