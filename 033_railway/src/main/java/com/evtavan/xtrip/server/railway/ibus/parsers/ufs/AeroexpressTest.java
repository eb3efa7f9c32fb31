/*
 * Checks, one fixture per test, that an Aeroexpress exchange file ends up as a stored ticket with
 * the expected fields. Each test parses an XML resource into a UFSExchangeDocument and runs it
 * through processDocument from the base class. It then looks the ticket up again by number with
 * getProduct and asserts its class of service, fare, two contract relations, locations and dates.
 * The four fixtures differ in ticket number, class, fare and whether departure and arrival
 * locations are filled. The assertions have the same shape in all of them.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.ufs;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.AeroexpressClassOfService;
import com.evtavan.xtrip.common.model.booking.AeroexpressTicket;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.railway.parsers.UFSExchangeDocument;
import com.evtavan.xtrip.server.parsers2.test.common.ParsersTestUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class AeroexpressTest extends BaseUfsAeroexpressTest{

    /**
     * The business fixture is the only one of the four where departure and arrival locations are
     * expected to be set; the others assert that both are null.
     */
    @Test
    public void businessTicketTest() throws Exception {
        // Only the first container returned by the parse is used, so the fixture must yield at
        // least one entity; an empty result would make get(0) throw.
        EntityContainer ec=ParsersTestUtils.parse(UFSExchangeDocument.class,getClass().getResource("testdata/business.xml"),false).get(0);
        UFSExchangeDocument exchangeDocument=(UFSExchangeDocument)ec.getEntity();
        processDocument(exchangeDocument);
        // The lookup goes by ticket number through the stored index rather than the parsed
        // document, so it shows the ticket was persisted; the next assert checks that the system
        // number equals that same number.
        AeroexpressTicket aeroexpressTicket = getProduct("671531");
        assertEquals("671531", aeroexpressTicket.getSystemNumber());
        assertEquals("MOW", aeroexpressTicket.getDepartureLocation().getCode());
        assertEquals("airport DME", aeroexpressTicket.getArrivalLocation().getCode());
        assertEquals(AeroexpressClassOfService.BUSINESS, aeroexpressTicket.getClassOfService());
        // BigDecimal.equals also compares scale, so the stored fare must be exactly 1000.00 with
        // two decimals; a value of 1000 or 1000.0 would fail here.
        assertEquals(new BigDecimal("1000.00"), aeroexpressTicket.getEquivalentFare());
        // The raw value is cast to ArrayList, so a stored value of another List implementation
        // would raise a ClassCastException rather than an assertion failure.
        ArrayList<GeneralProductContractRelationData> contractRelations = (ArrayList<GeneralProductContractRelationData>) aeroexpressTicket.getValue("contractRelations");
        assertEquals(2, contractRelations.size());
        // Each relation is expected to carry a single form of payment equal to the whole fare;
        // here both hold 1000.00, matching the equivalent fare above.
        assertEquals(new BigDecimal("1000.00"), contractRelations.get(0).getFops().get(0).getEquivalentAmount());
        assertEquals(1, contractRelations.get(0).getFops().size());
        // Order matters: index 0 must be the supplier-to-agency relation and index 1 the
        // agency-to-client one.
        assertEquals("relation-SUPPLIER_TO_AGENCY", contractRelations.get(0).getDescription().getUid());
        assertEquals(new BigDecimal("1000.00"), contractRelations.get(1).getFops().get(0).getEquivalentAmount());
        assertEquals(1, contractRelations.get(1).getFops().size());
        assertEquals("relation-AGENCY_TO_CLIENT", contractRelations.get(1).getDescription().getUid());
        // Expected dates are parsed in the JVM default time zone, so they match only if the stored
        // dates were built in that same zone; seconds count too, as in the issue time 16:55:47.
        Date departureDate=new SimpleDateFormat("dd.MM.yyyy HH:mm:ss").parse("16.06.2017 07:30:00");
        Date issueDate=new SimpleDateFormat("dd.MM.yyyy HH:mm:ss").parse("04.05.2017 16:55:47");
        assertEquals(departureDate, aeroexpressTicket.getDepartureDate());
        assertEquals(issueDate, aeroexpressTicket.getIssueDate());
    }

    /**
     * Child fixture: no locations, CHILD class and a 130.00 fare carried through both relations.
     */
    @Test
    public void childTicketTest() throws Exception {
        EntityContainer ec=ParsersTestUtils.parse(UFSExchangeDocument.class,getClass().getResource("testdata/child.xml"),false).get(0);
        UFSExchangeDocument exchangeDocument=(UFSExchangeDocument)ec.getEntity();
        processDocument(exchangeDocument);
        AeroexpressTicket aeroexpressTicket = getProduct("671533");
        assertEquals("671533", aeroexpressTicket.getSystemNumber());
        assertNull(aeroexpressTicket.getDepartureLocation());
        assertNull(aeroexpressTicket.getArrivalLocation());
        assertEquals(AeroexpressClassOfService.CHILD, aeroexpressTicket.getClassOfService());
        assertEquals(new BigDecimal("130.00"), aeroexpressTicket.getEquivalentFare());
        ArrayList<GeneralProductContractRelationData> contractRelations = (ArrayList<GeneralProductContractRelationData>) aeroexpressTicket.getValue("contractRelations");
        assertEquals(2, contractRelations.size());
        assertEquals(new BigDecimal("130.00"), contractRelations.get(0).getFops().get(0).getEquivalentAmount());
        assertEquals(1, contractRelations.get(0).getFops().size());
        assertEquals("relation-SUPPLIER_TO_AGENCY", contractRelations.get(0).getDescription().getUid());
        assertEquals(new BigDecimal("130.00"), contractRelations.get(1).getFops().get(0).getEquivalentAmount());
        assertEquals(1, contractRelations.get(1).getFops().size());
        assertEquals("relation-AGENCY_TO_CLIENT", contractRelations.get(1).getDescription().getUid());
        // Departure is expected at exactly midnight, while the issue date keeps its full time of
        // day.
        Date departureDate=new SimpleDateFormat("dd.MM.yyyy HH:mm:ss").parse("05.05.2017 00:00:00");
        Date issueDate=new SimpleDateFormat("dd.MM.yyyy HH:mm:ss").parse("04.05.2017 16:56:29");
        assertEquals(departureDate, aeroexpressTicket.getDepartureDate());
        assertEquals(issueDate, aeroexpressTicket.getIssueDate());
    }

    /**
     * Round-trip fixture: the same checks with ROUNDTRIP class and an 800.00 fare.
     */
    @Test
    public void roundtripTicketTest() throws Exception {
        EntityContainer ec=ParsersTestUtils.parse(UFSExchangeDocument.class,getClass().getResource("testdata/roundtrip.xml"),false).get(0);
        UFSExchangeDocument exchangeDocument=(UFSExchangeDocument)ec.getEntity();
        processDocument(exchangeDocument);
        AeroexpressTicket aeroexpressTicket = getProduct("671532");
        assertEquals("671532", aeroexpressTicket.getSystemNumber());
        assertNull(aeroexpressTicket.getDepartureLocation());
        assertNull(aeroexpressTicket.getArrivalLocation());
        assertEquals(AeroexpressClassOfService.ROUNDTRIP, aeroexpressTicket.getClassOfService());
        assertEquals(new BigDecimal("800.00"), aeroexpressTicket.getEquivalentFare());
        ArrayList<GeneralProductContractRelationData> contractRelations = (ArrayList<GeneralProductContractRelationData>) aeroexpressTicket.getValue("contractRelations");
        assertEquals(2, contractRelations.size());
        assertEquals(new BigDecimal("800.00"), contractRelations.get(0).getFops().get(0).getEquivalentAmount());
        assertEquals(1, contractRelations.get(0).getFops().size());
        assertEquals("relation-SUPPLIER_TO_AGENCY", contractRelations.get(0).getDescription().getUid());
        assertEquals(new BigDecimal("800.00"), contractRelations.get(1).getFops().get(0).getEquivalentAmount());
        assertEquals(1, contractRelations.get(1).getFops().size());
        assertEquals("relation-AGENCY_TO_CLIENT", contractRelations.get(1).getDescription().getUid());
        Date departureDate=new SimpleDateFormat("dd.MM.yyyy HH:mm:ss").parse("19.07.2017 00:00:00");
        Date issueDate=new SimpleDateFormat("dd.MM.yyyy HH:mm:ss").parse("04.05.2017 16:56:10");
        assertEquals(departureDate, aeroexpressTicket.getDepartureDate());
        assertEquals(issueDate, aeroexpressTicket.getIssueDate());
    }

    /**
     * The common fixture uses a sixteen-digit ticket number instead of the six-digit ones in the
     * other tests, so the index lookup and the system number must carry the longer value as a
     * string.
     */
    @Test
    public void commonTicketTest() throws Exception {
        EntityContainer ec=ParsersTestUtils.parse(UFSExchangeDocument.class,getClass().getResource("testdata/common.xml"),false).get(0);
        UFSExchangeDocument exchangeDocument=(UFSExchangeDocument)ec.getEntity();
        processDocument(exchangeDocument);
        AeroexpressTicket aeroexpressTicket = getProduct("1000000063799846");
        assertEquals("1000000063799846", aeroexpressTicket.getSystemNumber());
        assertNull(aeroexpressTicket.getDepartureLocation());
        assertNull(aeroexpressTicket.getArrivalLocation());
        assertEquals(AeroexpressClassOfService.COMMON, aeroexpressTicket.getClassOfService());
        assertEquals(new BigDecimal("470.00"), aeroexpressTicket.getEquivalentFare());
        ArrayList<GeneralProductContractRelationData> contractRelations = (ArrayList<GeneralProductContractRelationData>) aeroexpressTicket.getValue("contractRelations");
        assertEquals(2, contractRelations.size());
        assertEquals(new BigDecimal("470.00"), contractRelations.get(0).getFops().get(0).getEquivalentAmount());
        assertEquals(1, contractRelations.get(0).getFops().size());
        assertEquals("relation-SUPPLIER_TO_AGENCY", contractRelations.get(0).getDescription().getUid());
        assertEquals(new BigDecimal("470.00"), contractRelations.get(1).getFops().get(0).getEquivalentAmount());
        assertEquals(1, contractRelations.get(1).getFops().size());
        assertEquals("relation-AGENCY_TO_CLIENT", contractRelations.get(1).getDescription().getUid());
        Date departureDate=new SimpleDateFormat("dd.MM.yyyy HH:mm:ss").parse("13.04.2017 00:00:00");
        Date issueDate=new SimpleDateFormat("dd.MM.yyyy HH:mm:ss").parse("10.04.2017 15:44:03");
        assertEquals(departureDate, aeroexpressTicket.getDepartureDate());
        assertEquals(issueDate, aeroexpressTicket.getIssueDate());
    }
}
