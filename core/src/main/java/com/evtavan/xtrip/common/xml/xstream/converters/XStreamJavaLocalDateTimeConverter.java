/*
 * Converts LocalDateTime values to and from text in a pattern fixed per converter instance.
 */
package com.evtavan.xtrip.common.xml.xstream.converters;

import com.thoughtworks.xstream.converters.SingleValueConverter;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * A java.time {@link LocalDateTime} as text in the pattern given to the annotation.
 */
public class XStreamJavaLocalDateTimeConverter implements SingleValueConverter {

    private final DateTimeFormatter formatter;

    public XStreamJavaLocalDateTimeConverter(String pattern) {
        // Compiled once; DateTimeFormatter is immutable, so one instance serves all calls, and an
        // invalid pattern fails here with IllegalArgumentException.
        this.formatter = DateTimeFormatter.ofPattern(pattern);
    }

    @Override
    public boolean canConvert(Class type) {
        return LocalDateTime.class.equals(type);
    }

    @Override
    public String toString(Object obj) {
        return obj == null ? null : formatter.format((LocalDateTime) obj);
    }

    @Override
    public Object fromString(String str) {
        // Blank text reads as null; other text is trimmed and must match the pattern, else
        // DateTimeParseException.
        return str == null || str.trim().isEmpty() ? null : LocalDateTime.parse(str.trim(), formatter);
    }
}
