/*
 * Maps two size units to their XML text, Centimeter and Inch, and converts in both directions.
 * convert returns null for unknown text, while the JiBX deserializer throws an exception instead.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;

public enum SizeUnitSimpleType implements Serializable {
    CENTIMETER("Centimeter"),
    INCH("Inch");

    private final String value;
    private SizeUnitSimpleType(String value) {
        this.value = value;
    }
    public String xmlValue() {
        return value;
    }

    /**
     * Matches exactly and is case-sensitive: "Inch" gives INCH, but "inch" or null gives null.
     */
    public static SizeUnitSimpleType convert(String value) {
        for (SizeUnitSimpleType inst: values())
            if (inst.xmlValue().equals(value))
                return inst;
        return null;
    }

    public static String _com_evtavan_farelogix_ndc_SizeUnitSimpleType_jibx_serialize(SizeUnitSimpleType unit) {

        // A null unit is written as null rather than causing a failure.
        return unit == null ? null : unit.xmlValue();
    }
    public static String _jibx_serialize(SizeUnitSimpleType unit) {
        return _com_evtavan_farelogix_ndc_SizeUnitSimpleType_jibx_serialize(unit);
    }

    /**
     * Null text passes through as null. Otherwise the scan runs from the last constant down, and
     * text that matches none, such as "Meter", raises a JiBXException naming the value and the
     * enum.
     */
    public static SizeUnitSimpleType _com_evtavan_farelogix_ndc_SizeUnitSimpleType_jibx_deserialize(String text) throws JiBXException {

        if (text == null)
            return null;
        SizeUnitSimpleType[] values = SizeUnitSimpleType.values();
        for (int i = values.length; --i >= 0;) {
            if (text.equals(values[i].xmlValue()))
                return values[i];
        }
        String s = (new StringBuffer("No match found for value '")).append(text)
                .append("' in enum class com.evtavan.farelogix.ndc.SizeUnitSimpleType")
                .toString();

        throw new JiBXException(s);
    }
    public static SizeUnitSimpleType _jibx_deserialize(String text) throws JiBXException {
        return _com_evtavan_farelogix_ndc_SizeUnitSimpleType_jibx_deserialize(text);
    }
}
