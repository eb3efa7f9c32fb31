/*
 * Maps the two size units used for media dimensions to and from their lowercase XML text, "px" and
 * "mm". The convert method returns null for any text without an exact, case-sensitive match. The
 * JiBX deserialize pair throws a JiBXException in that case instead. Both serialize and
 * deserialize turn null into null, and MediaType.Sequence uses the short _jibx_ forms for its Unit
 * attributes.
 */
package com.evtavan.farelogix.ws.CommonTypes;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;

public enum MediaSizeUnitType implements Serializable {

    PX("px"),
    MM("mm");

    private final String value;

    private MediaSizeUnitType(String value) {
        this.value = value;
    }

    public String xmlValue() {
        return value;
    }

    /**
     * Returns null rather than throwing when nothing matches; "MM" or a null argument both give
     * null because only the lowercase text is compared.
     */
    public static MediaSizeUnitType convert(String value) {
        for (MediaSizeUnitType inst : MediaSizeUnitType.values()) {
            if (inst.xmlValue().equals(value)) return inst;
        }
        return null;
    }

    public static String _com_evtavan_farelogix_ws_CommonTypes_MediaSizeUnitType_jibx_serialize(final MediaSizeUnitType value) {
        if (value == null) {
            return null;
        } else {
            return value.xmlValue();
        }
    }

    public static String _jibx_serialize(final MediaSizeUnitType value) {
        return _com_evtavan_farelogix_ws_CommonTypes_MediaSizeUnitType_jibx_serialize(value);
    }

    public static MediaSizeUnitType _com_evtavan_farelogix_ws_CommonTypes_MediaSizeUnitType_jibx_deserialize(final String value) throws JiBXException {
        if (value == null) {
            return null;
        } else {
            for (MediaSizeUnitType item : values()) {
                if (value.equals(item.xmlValue())) {
                    return item;
                }
            }
            throw new JiBXException("No match found for value '" + value + "' in enum class com.evtavan.farelogix.ws.CommonTypes.MediaSizeUnitType");
        }
    }

    public static MediaSizeUnitType _jibx_deserialize(final String value) throws JiBXException {
        return _com_evtavan_farelogix_ws_CommonTypes_MediaSizeUnitType_jibx_deserialize(value);
    }

}
