package com.evtavan.xtrip.server.gds.corteos.ibus.order.model;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;
import java.time.Instant;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

public class CorteosModelHelperTest {

    /**
     * Dates of Corteos with an offset, with or without a fraction of a second, are read at their
     * offset: 12:30:45 at +03:00 and 04:30:45.5 at -05:00 are 09:30:45 and 09:30:45.5 UTC.
     */
    @Test
    public void readsADateTimeAtItsOffset() throws Exception {
        // The document element is the UfsDateContainer itself, so both attributes are read
        // straight off it.
        Element elm = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(
                "<UfsDateContainer DateOffset=\"2020-03-10T12:30:45+03:00\" ArrivalDateOffset=\"2020-03-10T04:30:45.5000000-05:00\"/>")))
                .getDocumentElement();

        // The offset is subtracted: 12:30:45 at +03:00 gives 09:30:45Z.
        assertEquals(Instant.parse("2020-03-10T09:30:45Z"), CorteosModelHelper.readDateTime(elm, "@DateOffset").toInstant());
        // The seven-digit fraction .5000000 must read as half a second, and 04:30:45 at -05:00
        // gives 09:30:45Z, so the result is 09:30:45.500Z.
        assertEquals(Instant.parse("2020-03-10T09:30:45.500Z"), CorteosModelHelper.readDateTime(elm, "@ArrivalDateOffset").toInstant());
    }
}
