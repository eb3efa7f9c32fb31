/*
 * Checks how the Farelogix availability request builder groups a flight's segments into
 * origin-destinations. A segment flagged as starting opens a new origin-destination, and the
 * unflagged segments after it join it as connections. Before the class runs, a dictionary cache
 * holding the airline SU and the airports LED, SVO and FRA is published to the Environment, each
 * entry with an IATA code variant equal to its code. The cache is unpublished afterwards so it
 * does not carry into other test classes.
 */
package com.evtavan.xtrip.server.gds.farelogix.ibus.searchFlightFares;

import static org.junit.Assert.assertEquals;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.FlightSegmentTariff;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.AirlineReference;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.GeoLocationReference;
import com.evtavan.xtrip.server.gds.farelogix.ibus.IBusGdsFarelogixContextKeys;
import com.evtavan.xtrip.server.gds.farelogix.model.AirAvailabilityRQ;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.io.File;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class FarelogixAirAvailabilityRequestBuilderTest {

    @BeforeClass
    public static void publishCache() {
        DictionaryCache cache = new DictionaryCache(null, new File(System.getProperty("java.io.tmpdir")), false);
        Airline airline = new Airline();
        airline.setCode("SU");
        // The IATA variant is keyed by the enum constant's name and set to the same code.
        airline.getCodeVariants().put(CodeSystem.IATA.name(), "SU");
        cache.put(airline);
        // These are exactly the three airports the segments below use.
        for (String code : new String[] {"LED", "SVO", "FRA"}) {
            GeoLocation location = new GeoLocation();
            location.setCode(code);
            location.getCodeVariants().put(CodeSystem.IATA.name(), code);
            cache.put(location);
        }
        // Published under the DictionaryCache class, so anything reading it through Environment
        // sees this cache until it is unpublished.
        Environment.publish(DictionaryCache.class, cache);
    }

    @AfterClass
    public static void unpublishCache() {
        Environment.unpublish(DictionaryCache.class);
    }

    /**
     * A round trip whose outbound connects in Moscow asks two origin-destinations: the outbound
     * from Saint Petersburg to Frankfurt with both its flights, and the return.
     */
    @Test
    public void connectionsJoinTheirOriginDestination() throws Exception {
        Flight flight = new Flight();
        FlightSegmentTariff tariff = new FlightSegmentTariff();
        // Traced: segment 1 starts at LED, segment 2 is not starting and continues it to FRA, and
        // segment 3 starts a new origin-destination from FRA to LED. The test expects two
        // origin-destinations, with 2 flights and 1 flight.
        tariff.getSegments().add(segment("LED", "SVO", "10", true));
        tariff.getSegments().add(segment("SVO", "FRA", "2320", false));
        tariff.getSegments().add(segment("FRA", "LED", "2321", true));
        flight.getSegmentTariffs().add(tariff);
        MessageContext ctx = new MessageContext();
        ctx.putObject(IBusGdsContextKeys.FLIGHT, flight);

        new FarelogixAirAvailabilityRequestBuilder().process(ctx);

        // The result is read as AirAvailabilityRQ, so the builder is expected to store that type
        // under FARELOGIX_REQUEST.
        AirAvailabilityRQ request = ctx.getMandatoryObject(IBusGdsFarelogixContextKeys.FARELOGIX_REQUEST);
        List<AirAvailabilityRQ.OriginDestination> ods = request.getOriginDestinations();
        assertEquals(2, ods.size());
        // The first origin-destination runs from the first segment's origin to the last connected
        // segment's destination, so SVO appears only inside its flight specifics.
        assertEquals("LED", ods.get(0).getDeparture().getCityCode());
        assertEquals("FRA", ods.get(0).getArrival().getCityCode());
        assertEquals(2, ods.get(0).getPreferences().getFlightSpecifics().size());
        assertEquals("FRA", ods.get(1).getDeparture().getCityCode());
        assertEquals("LED", ods.get(1).getArrival().getCityCode());
        assertEquals(1, ods.get(1).getPreferences().getFlightSpecifics().size());
    }

    /**
     * Every segment is on SU, and only the route, the flight number and the starting flag vary.
     */
    private static FlightSegment segment(String from, String to, String flightNumber, boolean starting) {
        FlightSegment result = new FlightSegment();
        result.setLocationBegin(new GeoLocationReference(from));
        result.setLocationEnd(new GeoLocationReference(to));
        result.setAirline(new AirlineReference("SU"));
        result.setFlightNumber(flightNumber);
        result.setStarting(starting);
        return result;
    }
}
