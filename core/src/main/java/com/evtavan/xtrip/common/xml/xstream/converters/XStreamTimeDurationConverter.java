/*
 * Converts Joda Duration values to and from hours-and-minutes text for XStream. It writes whole
 * minutes as H:mm and reads either that form or a plain number whose last two digits are the
 * minutes.
 */
package com.evtavan.xtrip.common.xml.xstream.converters;

import com.thoughtworks.xstream.converters.ConversionException;
import com.thoughtworks.xstream.converters.SingleValueConverter;
import org.joda.time.Duration;

/**
 * A Joda {@link Duration} as hours and minutes, "H:mm" (also read without the colon, "HHmm").
 */
public class XStreamTimeDurationConverter implements SingleValueConverter {

    @Override
    public boolean canConvert(Class type) {
        return Duration.class.equals(type);
    }

    @Override
    public String toString(Object obj) {
        if (obj == null)
            return null;
        long minutes = ((Duration) obj).getStandardMinutes();
        // Seconds are dropped and hours do not wrap at 24: 95 minutes gives 1:35, and 1500 minutes
        // gives 25:00.
        return String.format("%d:%02d", minutes / 60, minutes % 60);
    }

    @Override
    public Object fromString(String str) {
        if (str == null || str.trim().isEmpty())
            return null;
        String value = str.trim();
        try {
            int colon = value.indexOf(':');
            long hours;
            long minutes;
            if (colon >= 0) {
                hours = Long.parseLong(value.substring(0, colon));
                minutes = Long.parseLong(value.substring(colon + 1));
            } else {
                long number = Long.parseLong(value);
                // 1230 reads as 12 hours 30 minutes and 45 reads as 0:45. Minutes above 59 are
                // accepted on both paths, so 1:75 reads as 135 minutes.
                hours = number / 100;
                minutes = number % 100;
            }
            return Duration.standardMinutes(hours * 60 + minutes);
        } catch (NumberFormatException e) {
            throw new ConversionException("not a duration: " + str, e);
        }
    }
}
