/*
 * Checks that the create-segments processor, given a ticket item with one coupon, builds a segment
 * on the product and resolves its airline from the dictionary cache.
 */
package com.evtavan.xtrip.server.parsers.flyArystan.ibus.process;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.StringReader;

import javax.xml.bind.JAXB;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.booking.IBusBookingContextKeys;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.parsers.model.flyArystan.IBusFlyArystanParserContextKeys;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.hititcs.crane.ws.main.TicketItemType;

/**
 * The processor reads the airline code from the ticket item and finds the Airline in the published
 * cache.
 */
public class FlyArystanParserCreateSegmentsProcessorTest {

    /**
     * Only KC is in the cache, so a segment carrying that airline can only have been resolved
     * through the cache.
     */
    @BeforeClass
    public static void publishCache() {
        DictionaryCache cache = new DictionaryCache(null, new File(System.getProperty("java.io.tmpdir")), false);
        // The airline needs only its code for the lookup that this test relies on.
        Airline airline = new Airline();
        airline.setCode("KC");
        cache.put(airline);
        Environment.publish(DictionaryCache.class, cache);
    }

    @AfterClass
    public static void unpublishCache() {
        // Unpublished after the class so that other test classes start without this cache.
        Environment.unpublish(DictionaryCache.class);
    }

    /**
     * A coupon of flight KC 101 Almaty to Astana: its segment carries the airline KC.
     */
    @Test
    public void givesTheSegmentItsAirline() throws Exception {
        // A single e-ticket coupon with booking class, fare, flight number, airports, times,
        // duration and aircraft type, which gives the processor a full segment to build.
        TicketItemType ticket = JAXB.unmarshal(new StringReader("<t><type>E_TICKET</type><couponInfoList><couponFlightSegment>"
                + "<bookingClass><cabin>ECONOMY</cabin></bookingClass><fareInfo><cabinClassCode>Y</cabinClassCode></fareInfo>"
                + "<flightSegment><airline><code>KC</code></airline><flightNumber>101</flightNumber>"
                + "<departureAirport><locationCode>ALA</locationCode></departureAirport>"
                + "<arrivalAirport><locationCode>NQZ</locationCode></arrivalAirport>"
                + "<departureDateTime>2030-05-01T08:00:00</departureDateTime><arrivalDateTime>2030-05-01T09:45:00</arrivalDateTime>"
                + "<journeyDuration>PT1H45M</journeyDuration><equipment><airEquipType>320</airEquipType></equipment>"
                + "</flightSegment></couponFlightSegment></couponInfoList></t>"), TicketItemType.class);
        // The processor fills this empty product with its segment tariffs; the assertion reads the
        // result from it.
        Product product = new Product();
        MessageContext ctx = new MessageContext();
        // The ticket node and the product are the two inputs the processor takes from the context.
        ctx.putObject(IBusFlyArystanParserContextKeys.WS_TICKET_ITEM_NODE, ticket);
        ctx.putObject(IBusBookingContextKeys.PRODUCT, product);

        new FlyArystanParserCreateSegmentsProcessor().process(ctx);

        // The first segment of the first segment tariff is checked, since the one coupon yields a
        // single segment.
        assertEquals("KC", product.getSegmentTariffs().get(0).getSegments().get(0).getAirline().getCode());
    }
}
