/*
 * Checks the order change request that SuNdcOrderChangeRQBuilder fills in for added seats. Each
 * test calls addSeats, which builds a message context holding a reservation, its creation
 * parameters, an aircraft seats map and an empty request skeleton, then runs the builder. The
 * request is then marshalled with JAXB, and the test matches the XML by element name with regular
 * expressions that allow any namespace prefix. The dictionary cache with the adult passenger type
 * is published once for the class and withdrawn after all tests.
 */
package com.evtavan.xtrip.server.gds.sundc;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.StringWriter;
import java.math.BigDecimal;

import javax.xml.bind.JAXBContext;

import org.iata.iata._2015._00._2018_2.iata_orderchangerq.ChangeOrderType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.DataListsType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.IATAOrderChangeRQ;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.RequestType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.UpdateOrderItemType;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.gds.model.AircraftDeck;
import com.evtavan.xtrip.common.gds.model.AircraftSeat;
import com.evtavan.xtrip.common.gds.model.AircraftSeatReservationParameters;
import com.evtavan.xtrip.common.gds.model.AircraftSeatsMap;
import com.evtavan.xtrip.common.gds.model.AircraftSeatsRow;
import com.evtavan.xtrip.common.gds.model.GdsReservationCreationParameters;
import com.evtavan.xtrip.common.gds.model.GdsTraveller;
import com.evtavan.xtrip.common.gds.model.TravellerAircraftSeatsMap;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class SuNdcOrderChangeRQBuilderTest {

    /**
     * Shared by every test; its code is set in publishCache, which must run before addSeats, since
     * the travellers take their passenger type from ADULT.toReference().
     */
    private static final PassengerType ADULT = new PassengerType();

    @BeforeClass
    public static void publishCache() {
        // The cache is built over the JVM's temporary directory and starts empty; ADULT is its
        // only entry.
        DictionaryCache cache = new DictionaryCache(null, new File(System.getProperty("java.io.tmpdir")), false);
        ADULT.setCode("ADT");
        cache.put(ADULT);
        // Publishing puts the cache in Environment, where code that looks it up finds ADT. The
        // @AfterClass step removes it, so it does not leak into other test classes run in the same
        // JVM.
        Environment.publish(DictionaryCache.class, cache);
    }

    @AfterClass
    public static void unpublishCache() {
        Environment.unpublish(DictionaryCache.class);
    }

    /**
     * Seat 1A of 500 roubles added to an order, one request after another: each request numbers
     * its offer item 1.
     */
    @Test
    public void numbersOfferItemsFromOneInEachRequest() throws Exception {
        // The loop runs twice so that the second request is built after the first one; a counter
        // kept between requests would make it 2.
        for (int i = 0; i < 2; i++) {
            String xml = addSeats("500");
            // (?s) lets .* span line breaks, (\\w+:)? accepts any prefix, and the closing </ after
            // 1 rejects values such as 10.
            assertTrue(xml, xml.matches("(?s).*<(\\w+:)?OfferItemID>1</.*"));
        }
    }

    /**
     * Seats of 100.10 and 200.20 roubles on two segments: the request pays their exact sum,
     * 300.30.
     */
    @Test
    public void paysTheExactSumOfTheSeats() throws Exception {
        String xml = addSeats("100.10", "200.20");
        // 100.10 + 200.20 = 300.30. The optional last 0 accepts 300.3 as well as 300.30, and the
        // escaped dot keeps other characters from matching.
        assertTrue(xml, xml.matches("(?s).*<(\\w+:)?Amount CurCode=\"RUB\">300\\.30?</.*"));
    }

    /**
     * Seat 1A of 500 roubles and seat 2A, which the traveller's seats map does not hold: both are
     * asked for, and the request pays the 500 of the seat priced.
     */
    @Test
    public void paysThePricedSeatsWhenASeatIsNotInTheSeatsMap() throws Exception {
        String xml = addSeats("500", null);
        // With prices (500, null), seat 2A still becomes a second offer item, though it has no
        // price.
        assertTrue(xml, xml.matches("(?s).*<(\\w+:)?OfferItemID>2</.*"));
        // Only the 500 of seat 1A is paid; the </ right after 500 shows that nothing was added for
        // 2A.
        assertTrue(xml, xml.matches("(?s).*<(\\w+:)?Amount CurCode=\"RUB\">500</.*"));
    }

    /**
     * The order change request (as XML) adding for one traveller a seat of each price, 1A, 2A...,
     * on one segment each; a null price gives a seat that the seats map does not hold.
     */
    private static String addSeats(String... prices) throws Exception {
        // The traveller's uid links the GDS traveller to this traveller's seats map.
        Traveller traveller = new Traveller();
        Product product = new Product();
        product.setGdsCurrency("RUB");
        // One segment tariff receives every segment; the loop adds one segment per price to it.
        product.getSegmentTariffs().add(new SegmentTariff());
        GdsTraveller gdsTraveller = new GdsTraveller();
        gdsTraveller.setTravellerUid(traveller.getUid());
        gdsTraveller.setGdsId("PAX1");
        gdsTraveller.setPassengerType(ADULT.toReference());
        AircraftDeck deck = new AircraftDeck();
        TravellerAircraftSeatsMap travellerSeatsMap = new TravellerAircraftSeatsMap();
        travellerSeatsMap.setTraveller(traveller);
        travellerSeatsMap.getDecks().add(deck);
        // Seat i uses row i + 1. For ("500", null) this gives SEG1 with seat 1A priced 500 in row
        // 1, and SEG2 with seat 2A requested but no row 2 on the deck.
        for (int i = 0; i < prices.length; i++) {
            String price = prices[i];
            int rowNumber = i + 1;
            Segment segment = new Segment();
            segment.setGdsId("SEG" + rowNumber);
            product.getSegmentTariffs().get(0).getSegments().add(segment);
            AircraftSeatReservationParameters seatParameters = new AircraftSeatReservationParameters();
            // The seat request refers to its segment by GDS id, and the seat number joins the row
            // number to the letter A, matching the row and seat set below.
            seatParameters.setSegmentId(segment.getGdsId());
            seatParameters.setSeatNumber(rowNumber + "A");
            gdsTraveller.getSeatsReservationParameters().add(seatParameters);
            // The seat request has already been added, so a null price gives a seat that is asked
            // for but absent from the deck.
            if (price == null) {
                continue;
            }
            AircraftSeat seat = new AircraftSeat();
            // The seat holds only the letter and the row holds the number; together they make 1A,
            // 2A and so on.
            seat.setNumber("A");
            // Building the BigDecimal from a string keeps 100.10 exact, with no binary rounding.
            seat.setEquivalentAmount(new BigDecimal(price));
            AircraftSeatsRow row = new AircraftSeatsRow();
            row.setNumber(rowNumber);
            row.getSeats().add(seat);
            deck.getSeatsRows().add(row);
        }
        Reservation reservation = new Reservation();
        reservation.getProducts().add(product);
        GdsReservationCreationParameters parameters = new GdsReservationCreationParameters();
        parameters.getGdsTravellers().add(gdsTraveller);
        AircraftSeatsMap seatsMap = new AircraftSeatsMap();
        seatsMap.getSeatsMapsByTravellers().add(travellerSeatsMap);
        // The skeleton arrives with ChangeOrder, UpdateOrderItem and DataLists already created.
        // The XML is later read from this same object, so only what the builder writes into it
        // gets tested.
        RequestType request = new RequestType();
        request.setChangeOrder(new ChangeOrderType());
        request.getChangeOrder().setUpdateOrderItem(new UpdateOrderItemType());
        request.setDataLists(new DataListsType());
        IATAOrderChangeRQ orderChangeRQ = new IATAOrderChangeRQ();
        orderChangeRQ.setRequest(request);
        MessageContext ctx = new MessageContext();
        ctx.putObject(IBusMidofficeContextKeys.RESERVATION, reservation);
        ctx.putObject(IBusMidofficeContextKeys.RESERVATION_CREATION_PARAMETERS, parameters);
        ctx.putObject(IBusGdsContextKeys.AIRCRAFT_SEATS_MAP, seatsMap);
        ctx.putObject(IBusGdsSuNdcContextKeys.SU_NDC_REQUEST, orderChangeRQ);

        new SuNdcOrderChangeRQBuilder().process(ctx);

        StringWriter xml = new StringWriter();
        // A JAXB context is created on each call and marshals with default settings into a string.
        JAXBContext.newInstance(IATAOrderChangeRQ.class).createMarshaller().marshal(orderChangeRQ, xml);
        return xml.toString();
    }
}
