/*
 * Checks that FlightLegPropertySet takes the airlines of a leg's segments as its carriers when the
 * leg has no validating carrier. A DictionaryCache holding one airline is published in the
 * Environment once before the class's tests and removed after them.
 */
package com.evtavan.xtrip.server.gds.rules.proxy;

import static org.junit.Assert.assertEquals;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.gds.model.FlightLeg;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.AirlineReference;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class FlightLegPropertySetTest {

    @BeforeClass
    public static void publishCache() {
        DictionaryCache cache = new DictionaryCache(null, new File(System.getProperty("java.io.tmpdir")), false);
        Airline airline = new Airline();
        airline.setCode("SU");
        // Only SU is cached, while the leg also has an AF segment, so the expected carriers
        // include an airline missing from the dictionary.
        cache.put(airline);
        Environment.publish(DictionaryCache.class, cache);
    }

    @AfterClass
    public static void unpublishCache() {
        // Unpublishing keeps the cache out of other test classes that share the Environment.
        Environment.unpublish(DictionaryCache.class);
    }

    /**
     * A leg without a validating carrier takes the airlines of its segments as its carriers.
     */
    @Test
    public void legWithoutValidatingCarrierTakesTheSegmentsAirlinesAsCarriers() {
        FlightLeg leg = new FlightLeg();
        leg.getSegments().add(segment("SU", "10"));
        leg.getSegments().add(segment("AF", "1845"));
        RuleProxy<FlightLegPropertySet, GDSParametersActions> proxy = new RuleProxy<>();
        proxy.getTracer().setDisabled(true);

        // The leg is built with no validating carrier, which is the case under test.
        FlightLegPropertySet propertySet = new FlightLegPropertySet(leg, proxy, new SalesContext(), null);

        // This is a set comparison, so the segments' order and any repeated airline do not matter:
        // SU comes from the first segment and AF from the second.
        assertEquals(new HashSet<>(Arrays.asList("SU", "AF")), propertySet.getCarriers());
    }

    /**
     * Sets only the airline code and flight number on the segment, which is all the carriers check
     * needs.
     */
    private static FlightSegment segment(String airline, String flightNumber) {
        FlightSegment result = new FlightSegment();
        result.setAirline(new AirlineReference(airline));
        result.setFlightNumber(flightNumber);
        return result;
    }
}
