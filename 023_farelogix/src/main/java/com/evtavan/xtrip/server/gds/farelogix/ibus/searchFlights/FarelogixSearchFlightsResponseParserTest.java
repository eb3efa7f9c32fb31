/*
 * Tests the Farelogix flight search response parser against recorded AirShoppingRS responses
 * stored as classpath resources, comparing the parser's flights with stored expected XML. Each
 * test builds a MessageContext that holds the search parameters (service class, number of routes
 * and seats per passenger type) and the unmarshalled response, then calls process and reads the
 * resulting flight list from the FLIGHTS key. assertFlights checks the count and then compares the
 * flights pair by pair, after clearing fields both sides are allowed to differ in.
 * getDictionariesSetupFiles adds a package-local dictionary file to the base setup, and
 * writeResult can serialize a flight list back into the test sources as a new expected file.
 */
package com.evtavan.xtrip.server.gds.farelogix.ibus.searchFlights;

import com.evtavan.farelogix.ndc.AirShoppingRS;
import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.SeatPreferences;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.dict.ClassOfService;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.standard.helpers.NamedValueHelper;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.gds.farelogix.ibus.IBusGdsFarelogixContextKeys;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.test.GDSTestBase;
import com.evtavan.xtrip.server.gds.test.TestFlightSearchParametersBuilder;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.jibx.JiBXHelper;
import com.evtavan.xtrip.server.model.test.XModelAssert;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLDecoder;
import java.util.List;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;

/**
 * Тест парсера ответа на поиск перелётов FarelogixSearchFlightsResponseParser.
 */
public class FarelogixSearchFlightsResponseParserTest extends GDSTestBase {

    @Test
    public void testMowBerMow()throws Throwable {
        // The scenario name is the base of both resource names: for example "MOW-BER-MOW" gives
        // the response "MOW-BER-MOW.xml" and the expected flights "MOW-BER-MOW_result.xml".
        final String scenario = "MOW-BER-MOW";
        String responseFile = scenario + ".xml";
        String resultFile = scenario + "_result.xml";

        FarelogixSearchFlightsResponseParser processor = new FarelogixSearchFlightsResponseParser();

        // getResourceAsStream resolves a relative name against this class's package, so the
        // response file must sit beside the test class; JiBX unmarshals it into the NDC
        // AirShoppingRS model the parser consumes.
        AirShoppingRS resp = JiBXHelper.read(AirShoppingRS.class, getClass().getResourceAsStream(responseFile));

        MessageContext ctx = new MessageContext();

        // Each route() is closed with end() and given no further fields, so this describes two
        // legs; the seats calls request 2 adults, 1 child and 1 infant, which the parser sees
        // through these search parameters.
        ctx.putObject(IBusGdsContextKeys.FLIGHT_SEARCH_PARAMETERS,
                new TestFlightSearchParametersBuilder()
                        .serviceClass(ClassOfService.ECONOMY)
                        .route()
                            .end()
                        .route()
                            .end()
                        .seats(DictHelper.getAdultPassengerType(), 2)
                        .seats(DictHelper.getChildPassengerType(), 1)
                        .seats(DictHelper.getInfantPassengerType(), 1)
                        .getEntity());

        // The parser takes its input from this key, so both the search parameters and the response
        // must be in the context before process is called.
        ctx.putObject(IBusGdsFarelogixContextKeys.FARELOGIX_RESPONSE, resp);

        processor.process(ctx);

        // The parser leaves its output list in the context under FLIGHTS, and the test reads it
        // from there rather than from a return value.
        List<Flight> flights  = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHTS);
        // assertFlights also checks the size against the expected file, so this literal and the
        // number of flights stored in the _result file must agree or one of the two assertions
        // fails.
        Assert.assertEquals(207, flights.size());

        assertFlights(flights, resultFile);
    }

    @Test
    public void testVip51907()throws Throwable {
        final String scenario = "vip51907";
        String responseFile = scenario + ".xml";
        String resultFile = scenario + "_result.xml";

        FarelogixSearchFlightsResponseParser processor = new FarelogixSearchFlightsResponseParser();

        AirShoppingRS resp = JiBXHelper.read(AirShoppingRS.class, getClass().getResourceAsStream(responseFile));

        MessageContext ctx = new MessageContext();

        // Same two-leg search as above, but with a single adult and no child or infant seats.
        ctx.putObject(IBusGdsContextKeys.FLIGHT_SEARCH_PARAMETERS,
                new TestFlightSearchParametersBuilder()
                        .serviceClass(ClassOfService.ECONOMY)
                        .route()
                            .end()
                        .route()
                            .end()
                        .seats(DictHelper.getAdultPassengerType(), 1)
                        .getEntity());

        ctx.putObject(IBusGdsFarelogixContextKeys.FARELOGIX_RESPONSE, resp);

        processor.process(ctx);

        List<Flight> flights  = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHTS);
        Assert.assertEquals(10, flights.size());

        assertFlights(flights, resultFile);
    }

    @Test
    public void testMowMucMow()throws Throwable {
        final String scenario = "MOW-MUC-MOW";
        String responseFile = scenario + ".xml";
        String resultFile = scenario + "_result.xml";

        FarelogixSearchFlightsResponseParser processor = new FarelogixSearchFlightsResponseParser();

        AirShoppingRS resp = JiBXHelper.read(AirShoppingRS.class, getClass().getResourceAsStream(responseFile));

        MessageContext ctx = new MessageContext();

        ctx.putObject(IBusGdsContextKeys.FLIGHT_SEARCH_PARAMETERS,
                new TestFlightSearchParametersBuilder()
                        .serviceClass(ClassOfService.ECONOMY)
                        .route()
                            .end()
                        .route()
                            .end()
                        .seats(DictHelper.getAdultPassengerType(), 2)
                        .seats(DictHelper.getChildPassengerType(), 1)
                        .seats(DictHelper.getInfantPassengerType(), 1)
                        .getEntity());

        ctx.putObject(IBusGdsFarelogixContextKeys.FARELOGIX_RESPONSE, resp);

        processor.process(ctx);

        List<Flight> flights  = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHTS);
        Assert.assertEquals(202, flights.size());

        assertFlights(flights, resultFile);
    }


    @Test
    public void testMowLonMow()throws Throwable {
        final String scenario = "MOW-LON-MOW";
        String responseFile = scenario + ".xml";
        String resultFile = scenario + "_result.xml";

        FarelogixSearchFlightsResponseParser processor = new FarelogixSearchFlightsResponseParser();

        AirShoppingRS resp = JiBXHelper.read(AirShoppingRS.class, getClass().getResourceAsStream(responseFile));

        MessageContext ctx = new MessageContext();

        ctx.putObject(IBusGdsContextKeys.FLIGHT_SEARCH_PARAMETERS,
                new TestFlightSearchParametersBuilder()
                        .serviceClass(ClassOfService.ECONOMY)
                        .route().end()
                        .route().end()
                        .seats(DictHelper.getAdultPassengerType(), 2)
                        .seats(DictHelper.getChildPassengerType(), 1)
                        .seats(DictHelper.getInfantPassengerType(), 1)
                        .getEntity());

        ctx.putObject(IBusGdsFarelogixContextKeys.FARELOGIX_RESPONSE, resp);

        processor.process(ctx);

        List<Flight> flights  = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHTS);
        Assert.assertEquals(208, flights.size());

        assertFlights(flights, resultFile);
    }


    @Test
    public void testSkgAth()throws Throwable {
        final String scenario = "SKG-ATH";
        String responseFile = scenario + ".xml";
        String resultFile = scenario + "_result.xml";

        FarelogixSearchFlightsResponseParser processor = new FarelogixSearchFlightsResponseParser();

        AirShoppingRS resp = JiBXHelper.read(AirShoppingRS.class, getClass().getResourceAsStream(responseFile));

        MessageContext ctx = new MessageContext();

        // A single route() gives a one-leg search, with one adult seat.
        ctx.putObject(IBusGdsContextKeys.FLIGHT_SEARCH_PARAMETERS,
                new TestFlightSearchParametersBuilder()
                        .serviceClass(ClassOfService.ECONOMY)
                        .route()
                            .end()
                        .seats(DictHelper.getAdultPassengerType(), 1)
                        .getEntity());

        ctx.putObject(IBusGdsFarelogixContextKeys.FARELOGIX_RESPONSE, resp);

        processor.process(ctx);

        List<Flight> flights  = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHTS);
        Assert.assertEquals(26, flights.size());

        assertFlights(flights, resultFile);
    }

    @Test
    public void testVip48718()throws Throwable {
        final String scenario = "vip48718";
        String responseFile = scenario + ".xml";
        String resultFile = scenario + "_result.xml";

        FarelogixSearchFlightsResponseParser processor = new FarelogixSearchFlightsResponseParser();

        AirShoppingRS resp = JiBXHelper.read(AirShoppingRS.class, getClass().getResourceAsStream(responseFile));

        MessageContext ctx = new MessageContext();

        ctx.putObject(IBusGdsContextKeys.FLIGHT_SEARCH_PARAMETERS,
                new TestFlightSearchParametersBuilder()
                        .serviceClass(ClassOfService.ECONOMY)
                        .route()
                            .end()
                        .seats(DictHelper.getAdultPassengerType(), 1)
                        .getEntity());

        ctx.putObject(IBusGdsFarelogixContextKeys.FARELOGIX_RESPONSE, resp);

        processor.process(ctx);

        List<Flight> flights  = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHTS);
        Assert.assertEquals(6, flights.size());

        assertFlights(flights, resultFile);
    }

    @Test
    public void testVip49922()throws Throwable {
        final String scenario = "vip49922";
        String responseFile = scenario + ".xml";
        String resultFile = scenario + "_result.xml";

        FarelogixSearchFlightsResponseParser processor = new FarelogixSearchFlightsResponseParser();

        AirShoppingRS resp = JiBXHelper.read(AirShoppingRS.class, getClass().getResourceAsStream(responseFile));

        MessageContext ctx = new MessageContext();

        // Here serviceClass is set after the routes rather than before them; the builder receives
        // the same kinds of values, only in a different call order.
        ctx.putObject(IBusGdsContextKeys.FLIGHT_SEARCH_PARAMETERS,
                new TestFlightSearchParametersBuilder()
                        .route()
                            .end()
                        .route()
                            .end()
                        .serviceClass(ClassOfService.ECONOMY)
                        .seats(DictHelper.getAdultPassengerType(), 1)
                        .getEntity());

        ctx.putObject(IBusGdsFarelogixContextKeys.FARELOGIX_RESPONSE, resp);

        processor.process(ctx);

        List<Flight> flights  = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHTS);
        Assert.assertEquals(6, flights.size());

        assertFlights(flights, resultFile);
    }

    @Test
    public void testVip50166()throws Throwable {
        final String scenario = "vip50166";
        String responseFile = scenario + ".xml";
        String resultFile = scenario + "_result.xml";

        FarelogixSearchFlightsResponseParser processor = new FarelogixSearchFlightsResponseParser();

        AirShoppingRS resp = JiBXHelper.read(AirShoppingRS.class, getClass().getResourceAsStream(responseFile));

        MessageContext ctx = new MessageContext();

        // One-leg, one-adult search; testVip50166_RT below uses the same scenario base with a
        // two-leg search and its own response file.
        ctx.putObject(IBusGdsContextKeys.FLIGHT_SEARCH_PARAMETERS,
                new TestFlightSearchParametersBuilder()
                        .serviceClass(ClassOfService.ECONOMY)
                        .route()
                            .end()
                        .seats(DictHelper.getAdultPassengerType(), 1)
                        .getEntity());

        ctx.putObject(IBusGdsFarelogixContextKeys.FARELOGIX_RESPONSE, resp);

        processor.process(ctx);

        List<Flight> flights  = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHTS);
        Assert.assertEquals(54, flights.size());

        assertFlights(flights, resultFile);
    }


    @Test
    public void testVip50166_RT()throws Throwable {
        final String scenario = "vip50166-RT";
        String responseFile = scenario + ".xml";
        String resultFile = scenario + "_result.xml";

        FarelogixSearchFlightsResponseParser processor = new FarelogixSearchFlightsResponseParser();

        AirShoppingRS resp = JiBXHelper.read(AirShoppingRS.class, getClass().getResourceAsStream(responseFile));

        MessageContext ctx = new MessageContext();

        // Two legs with one adult, read from "vip50166-RT.xml" and compared with
        // "vip50166-RT_result.xml".
        ctx.putObject(IBusGdsContextKeys.FLIGHT_SEARCH_PARAMETERS,
                new TestFlightSearchParametersBuilder()
                        .serviceClass(ClassOfService.ECONOMY)
                        .route()
                            .end()
                        .route()
                            .end()
                        .seats(DictHelper.getAdultPassengerType(), 1)
                        .getEntity());

        ctx.putObject(IBusGdsFarelogixContextKeys.FARELOGIX_RESPONSE, resp);

        processor.process(ctx);

        List<Flight> flights  = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHTS);
        Assert.assertEquals(201, flights.size());

        assertFlights(flights, resultFile);
    }


    @Test
    public void testVip50374()throws Throwable {
        final String scenario = "vip50374";
        String responseFile = scenario + ".xml";
        String resultFile = scenario + "_result.xml";

        FarelogixSearchFlightsResponseParser processor = new FarelogixSearchFlightsResponseParser();

        AirShoppingRS resp = JiBXHelper.read(AirShoppingRS.class, getClass().getResourceAsStream(responseFile));

        MessageContext ctx = new MessageContext();

        // Two legs with 2 adults, 1 child and 1 infant, the same passenger mix as the MOW
        // scenarios.
        ctx.putObject(IBusGdsContextKeys.FLIGHT_SEARCH_PARAMETERS,
                new TestFlightSearchParametersBuilder()
                        .serviceClass(ClassOfService.ECONOMY)
                        .route()
                            .end()
                        .route()
                            .end()
                        .seats(DictHelper.getAdultPassengerType(), 2)
                        .seats(DictHelper.getChildPassengerType(), 1)
                        .seats(DictHelper.getInfantPassengerType(), 1)
                        .getEntity());

        ctx.putObject(IBusGdsFarelogixContextKeys.FARELOGIX_RESPONSE, resp);

        processor.process(ctx);

        List<Flight> flights  = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHTS);
        Assert.assertEquals(249, flights.size());

        assertFlights(flights, resultFile);
    }

    /**
     * Turns each seat list into a passenger-type-to-count map with GDSHelper and compares the two
     * maps with CollectionUtil.equals, so two lists match when they give each passenger type the
     * same count, e.g. one entry of 2 adults against one entry of 2 adults.
     */
    private boolean sameSeats(List<SeatPreferences> seats1, List<SeatPreferences> seats2) {
        Map<DictionaryReference<PassengerType>, Integer> map1 = GDSHelper.getPassengerTypesMap(seats1);
        Map<DictionaryReference<PassengerType>, Integer> map2 = GDSHelper.getPassengerTypesMap(seats2);
        return CollectionUtil.equals(map1, map2, true);
    }

    @Override
    protected List<URL> getDictionariesSetupFiles() throws Exception {
        // Calls add on the list returned by the base class, so that list has to be mutable.
        List<URL> result = super.getDictionariesSetupFiles();
        // The dictionary file is resolved relative to this class's package, beside the response
        // files.
        result.add(getClass().getResource("dictionaries.xml"));
        return result;
    }


    protected void writeResult(List<? extends XSerializable> objects, String fileName) throws Exception {
        // Maps the compiled-classes location of this package to the test-source location by
        // swapping "/classes/" for "/source-test/", so a written file lands beside the test's
        // resource files; this only works when the build output path contains "/classes/".
        String path = this.getClass().getResource("").getPath().replace("/classes/", "/source-test/");
        // URL.getPath returns the path percent-encoded, so for example a space arrives as "%20"
        // and must be decoded before File can use it.
        path = URLDecoder.decode(path, "utf-8");
        File file = new File(path + fileName);
        // try-with-resources closes the stream even when XUtil.serialize throws, so a failed write
        // does not leave the file handle open.
        try (FileOutputStream fos = new FileOutputStream(file) ) {
            XUtil.serialize(objects, fos);
        }
    }

    private void assertFlights(List<Flight> flights, String resultFile) throws Exception {
        // loadXSerializableList comes from the base class and reads the expected flights from the
        // named resource.
        List<Flight> expectedList = loadXSerializableList(resultFile);
        Assert.assertEquals(expectedList.size(), flights.size());

        // Flights are compared by index, so the parser must produce them in the same order as the
        // expected file.
        for (int i = 0; i < flights.size(); ++i) {
            Flight expected = expectedList.get(i);
            Flight actual = flights.get(i);

            // Both sides are cleared identically, so the fields removed in clearSomeFields can
            // never cause a mismatch whatever values the parser or the stored file holds.
            clearSomeFields(expected);
            clearSomeFields(actual);
            // The actual flight's initDate is overwritten with the expected one, so that field
            // never decides the comparison.
            actual.setInitDate(expected.getInitDate());

            // The label "Flight[i]" names the failing position, e.g. "Flight[3]", in the assertion
            // message.
            XModelAssert.assertEntityEquals(String.format("Flight[%d]", i), expected, actual);
        }
    }

    /**
     * Mutates the flight in place: it removes the "debug-offer-ids" custom property and, on each
     * segment, nulls the available seats, the GDS id, the remarks search context of every fare
     * info and the "farelogix-fareDetail-priceClass" custom property.
     */
    private void clearSomeFields(Flight flight) {
        // Setting the named custom property to null means the comparison does not depend on that
        // value.
        NamedValueHelper.setValueForName("debug-offer-ids", null, flight.getCustomProperties());
        // FlightHelper.getSegments gives the segments to walk, so every segment of the flight is
        // cleared the same way.
        FlightHelper.getSegments(flight).forEach(seg -> {
            seg.setAvailableSeats(null);
            seg.setGdsId(null);
            seg.getFareInfos().forEach(fi -> fi.setRemarksSearchContext(null));
            NamedValueHelper.setValueForName("farelogix-fareDetail-priceClass", null, seg.getCustomProperties());
        });
    }
}
