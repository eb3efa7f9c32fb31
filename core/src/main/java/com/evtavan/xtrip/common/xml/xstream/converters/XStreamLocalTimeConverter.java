/*
 * Converts Joda LocalTime values to and from one XML text value for XStream, using a single
 * formatter built from the constructor's pattern for both printing and parsing.
 */
package com.evtavan.xtrip.common.xml.xstream.converters;

import com.thoughtworks.xstream.converters.SingleValueConverter;
import org.joda.time.LocalTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * A Joda {@link LocalTime} as text in the pattern given to the annotation.
 */
public class XStreamLocalTimeConverter implements SingleValueConverter {

    private final DateTimeFormatter formatter;

    public XStreamLocalTimeConverter(String pattern) {
        this.formatter = DateTimeFormat.forPattern(pattern);
    }

    @Override
    public boolean canConvert(Class type) {
        return LocalTime.class.equals(type);
    }

    @Override
    public String toString(Object obj) {
        return obj == null ? null : formatter.print((LocalTime) obj);
    }

    @Override
    public Object fromString(String str) {
        // Surrounding whitespace is trimmed before parsing, and a null or blank value reads as
        // null; text that does not match the pattern throws from the formatter.
        return str == null || str.trim().isEmpty() ? null : formatter.parseLocalTime(str.trim());
    }
}
