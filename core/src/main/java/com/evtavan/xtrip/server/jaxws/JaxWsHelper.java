package com.evtavan.xtrip.server.jaxws;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Values of the JAXB bound messages.
 */
public final class JaxWsHelper {

    private JaxWsHelper() {
    }

    /**
     * The date and time, with the time zone of the server.
     */
    public static XMLGregorianCalendar toGregorianDate(Date date) {
        if (date == null) {
            return null;
        }
        // In the server's default time zone, so the XML value carries that zone's offset.
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        return factory().newXMLGregorianCalendar(calendar);
    }

    /**
     * The day of the date alone, e.g. 2024-05-01, as dates of travel are given.
     */
    public static XMLGregorianCalendar toGregorianLocalDate(Date date) {
        if (date == null) {
            return null;
        }
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        // Calendar counts months from 0, hence the +1: May is 4 in Calendar and 5 in XML. With the
        // zone left undefined, only the date is written.
        return factory().newXMLGregorianCalendarDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH), DatatypeConstants.FIELD_UNDEFINED);
    }

    private static DatatypeFactory factory() {
        try {
            return DatatypeFactory.newInstance();
        } catch (DatatypeConfigurationException e) {
            // A missing DatatypeFactory implementation surfaces as an unchecked error.
            throw new IllegalStateException(e);
        }
    }
}
