/*
 * Converts Joda LocalDate values to and from one XML text value for XStream, using a single
 * formatter built from the constructor's pattern for both printing and parsing.
 */
package com.evtavan.xtrip.common.xml.xstream.converters;

import com.thoughtworks.xstream.converters.SingleValueConverter;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * A Joda {@link LocalDate} as text in the pattern given to the annotation.
 */
public class XStreamLocalDateConverter implements SingleValueConverter {

    private final DateTimeFormatter formatter;

    public XStreamLocalDateConverter(String pattern) {
        this.formatter = DateTimeFormat.forPattern(pattern);
    }

    @Override
    public boolean canConvert(Class type) {
        return LocalDate.class.equals(type);
    }

    @Override
    public String toString(Object obj) {
        return obj == null ? null : formatter.print((LocalDate) obj);
    }

    @Override
    public Object fromString(String str) {
        // Surrounding whitespace is trimmed before parsing, and a null or blank value reads as
        // null; text that does not match the pattern throws from the formatter.
        return str == null || str.trim().isEmpty() ? null : formatter.parseLocalDate(str.trim());
    }
}
