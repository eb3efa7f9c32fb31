/*
 * Tests the flight item builder's variant title through buildGdsTracingDocumentPart on a Mockito
 * spy. The spy's variantsDataEntries is stubbed, so the builder sees exactly one variant, keyed by
 * the flight each test supplies. The title of that first variant is then checked in two cases: a
 * flight with no segments, and a flight with one segment.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.gdsTracing.GdsTracingItemBuilder;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.FlightSegmentTariff;
import com.evtavan.xtrip.common.gds.model.GdsTracingDocumentPart;
import com.evtavan.xtrip.common.model.dict.AirlineReference;

import java.util.AbstractMap;
import java.util.Collections;

import org.junit.Assert;
import org.junit.Test;
import org.mockito.Mockito;

public class GdsTracingFlightItemBuilderTest {

    @Test
    public void getTitleWorksWithFlightSegments(){
        // An empty Flight has no segment tariffs, so the title is expected to be an empty string,
        // not null.
        GdsTracingFlightItemBuilder testObject = createFlightSegmentFilledTestObject(new Flight());
        GdsTracingDocumentPart result = testObject.buildGdsTracingDocumentPart("test");
        Assert.assertNotNull(result.getVariants().get(0).getTitle());
        Assert.assertEquals("", result.getVariants().get(0).getTitle());
    }

    @Test
    public void getTitleIsSetCorrectlyForFlightSegments(){
        Flight flight = new Flight();
        FlightSegmentTariff fst = new FlightSegmentTariff();
        FlightSegment flightSegment = new FlightSegment();
        AirlineReference airlineRef = new AirlineReference();
        airlineRef.setCode("SU");
        flightSegment.setAirline(airlineRef);
        flightSegment.setFlightNumber("555");
        // The segment is reached through a tariff, so it must be added to the tariff's segment
        // list and the tariff to the flight.
        fst.getSegments().add(flightSegment);
        flight.getSegmentTariffs().add(fst);

        GdsTracingFlightItemBuilder testObject = createFlightSegmentFilledTestObject(flight);
        GdsTracingDocumentPart result = testObject.buildGdsTracingDocumentPart("test");
        Assert.assertNotNull(result.getVariants().get(0).getTitle());
        // The airline code and the flight number are joined with no separator: "SU" and "555" give
        // "SU555".
        Assert.assertEquals("SU555", result.getVariants().get(0).getTitle());
    }

    protected GdsTracingFlightItemBuilder createFlightSegmentFilledTestObject(Flight flight){
        // A spy keeps the builder's real logic and replaces only the stubbed method, so the code
        // under test still runs.
        GdsTracingFlightItemBuilder testObject = Mockito.spy(new GdsTracingFlightItemBuilder());
        AbstractMap.SimpleEntry<Flight, GdsTracingItemBuilder.VariantData> entry = new AbstractMap.SimpleEntry<>(flight, new GdsTracingItemBuilder.VariantData());
        // doReturn().when() is used because on a spy, when(spy.method()) would call the real
        // variantsDataEntries while stubbing.
        Mockito.doReturn(Collections.singleton(entry)).when(testObject).variantsDataEntries();

        return testObject;
    }

}
