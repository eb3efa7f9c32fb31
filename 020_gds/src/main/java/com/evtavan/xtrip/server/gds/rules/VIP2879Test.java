/*
 * Checks that a flight's property set, obtained through the base class's createProxy, lists the
 * city code PAR among arrival locations when a segment ends at CDG. Both tests build the flight by
 * hand: one tariff holding SU segments.
 */
package com.evtavan.xtrip.server.gds.rules;

import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.FlightSegmentTariff;
import com.evtavan.xtrip.common.model.dict.AirlineReference;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocationReference;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.server.gds.rules.proxy.FlightCommissionActionSet;
import com.evtavan.xtrip.server.gds.rules.proxy.FlightPropertySet;

import org.junit.Assert;
import org.junit.Test;

public class VIP2879Test extends FlightCommissionsLightweightTestBase {
    @Test
    public void testOneWayArrivalLocation() throws Exception {
        // One-way case: a single segment from DME to CDG.
        Flight flight = new Flight();
        flight.setCarrier(new AirlineReference("SU"));
        FlightSegmentTariff st = new FlightSegmentTariff();
        flight.getSegmentTariffs().add(st);
        FlightSegment seg = new FlightSegment();
        st.getSegments().add(seg);
        seg.setLocationBegin(new GeoLocationReference("DME"));
        seg.setAirline(new AirlineReference("SU"));
        seg.setLocationEnd(new GeoLocationReference("CDG"));
        RuleProxy<FlightPropertySet, FlightCommissionActionSet> proxy = createProxy(flight);
        Assert.assertTrue(proxy.getPropertySet().getArrivalLocations().contains("PAR"));
    }

    @Test
    public void testRoundTripArrivalLocation() throws Exception {
        // Round-trip case: one tariff with DME to CDG and CDG back to DME. PAR is still expected
        // among arrival locations, even though the final leg ends at DME.
        Flight flight = new Flight();
        flight.setCarrier(new AirlineReference("SU"));
        FlightSegmentTariff st = new FlightSegmentTariff();
        flight.getSegmentTariffs().add(st);
        FlightSegment seg = new FlightSegment();
        st.getSegments().add(seg);
        seg.setAirline(new AirlineReference("SU"));
        seg.setLocationBegin(new GeoLocationReference("DME"));
        seg.setLocationEnd(new GeoLocationReference("CDG"));
        FlightSegment seg1 = new FlightSegment();
        st.getSegments().add(seg1);
        seg1.setAirline(new AirlineReference("SU"));
        seg1.setLocationBegin(new GeoLocationReference("CDG"));
        seg1.setLocationEnd(new GeoLocationReference("DME"));
        RuleProxy<FlightPropertySet, FlightCommissionActionSet> proxy = createProxy(flight);
        // The failure message is the arrival set itself, so a broken expectation shows what was
        // actually computed.
        Assert.assertTrue(proxy.getPropertySet().getArrivalLocations().toString(), proxy.getPropertySet().getArrivalLocations().contains("PAR"));
    }
}
