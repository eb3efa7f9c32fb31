/*
 * Maps the kinds of media to and from their XML text; the constant _360 stands for the text "360",
 * since a Java name cannot start with a digit. Lookups compare the stored text exactly, so "Image"
 * matches nothing. MediaType uses the short _jibx_ methods for its Type element after trimming the
 * text.
 */
package com.evtavan.farelogix.ws.CommonTypes;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;

public enum MediaTypeType implements Serializable {

    IMAGE("image"),
    WEBCAM("webcam"),
    _360("360"),
    VIDEO("video"),
    LOGO("logo"),
    MAP("map");

    private final String value;

    private MediaTypeType(String value) {
        this.value = value;
    }

    public String xmlValue() {
        return value;
    }

    /**
     * Lenient lookup that returns null for unknown or null text, unlike the deserialize method
     * below.
     */
    public static MediaTypeType convert(String value) {
        for (MediaTypeType inst : MediaTypeType.values()) {
            if (inst.xmlValue().equals(value)) return inst;
        }
        return null;
    }

    public static String _com_evtavan_farelogix_ws_CommonTypes_MediaTypeType_jibx_serialize(final MediaTypeType value) {
        if (value == null) {
            return null;
        } else {
            return value.xmlValue();
        }
    }

    public static String _jibx_serialize(final MediaTypeType value) {
        return _com_evtavan_farelogix_ws_CommonTypes_MediaTypeType_jibx_serialize(value);
    }

    /**
     * Null in gives null out; any other text without an exact match, such as "photo", throws a
     * JiBXException that names the value.
     */
    public static MediaTypeType _com_evtavan_farelogix_ws_CommonTypes_MediaTypeType_jibx_deserialize(final String value) throws JiBXException {
        if (value == null) {
            return null;
        } else {
            for (MediaTypeType item : values()) {
                if (value.equals(item.xmlValue())) {
                    return item;
                }
            }
            throw new JiBXException("No match found for value '" + value + "' in enum class com.evtavan.farelogix.ws.CommonTypes.MediaTypeType");
        }
    }

    public static MediaTypeType _jibx_deserialize(final String value) throws JiBXException {
        return _com_evtavan_farelogix_ws_CommonTypes_MediaTypeType_jibx_deserialize(value);
    }

}
