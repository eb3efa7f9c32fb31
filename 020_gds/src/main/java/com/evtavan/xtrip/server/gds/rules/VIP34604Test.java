/*
 * Checks that a location given as "airport DME" shows up in the property set both as DME and as
 * MOW. The tests cover departure, arrival and all-locations lists. Each flight has two tariffs
 * that mirror each other, so each code is both a departure and an arrival.
 */
package com.evtavan.xtrip.server.gds.rules;

import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.server.gds.rules.proxy.FlightCommissionActionSet;
import com.evtavan.xtrip.server.gds.rules.proxy.FlightPropertySet;
import com.evtavan.xtrip.server.gds.test.TestFlightBuilder;

import org.junit.Assert;
import org.junit.Test;

public class VIP34604Test extends FlightCommissionsLightweightTestBase {
    @Test
    public void testDepartureLocation() throws Exception {
        Flight flight = createFlight("airport DME", "LED");
        RuleProxy<FlightPropertySet, FlightCommissionActionSet> proxy = createProxy(flight);
        // The departure set is expected to hold the airport code and MOW together, not one in
        // place of the other.
        Assert.assertTrue(proxy.getPropertySet().getDepartureLocations().contains("DME"));
        Assert.assertTrue(proxy.getPropertySet().getDepartureLocations().contains("MOW"));
    }

    @Test
    public void testArrivalLocation() throws Exception {
        Flight flight = createFlight("LED", "airport DME");
        RuleProxy<FlightPropertySet, FlightCommissionActionSet> proxy = createProxy(flight);
        Assert.assertTrue(proxy.getPropertySet().getArrivalLocations().contains("DME"));
        Assert.assertTrue(proxy.getPropertySet().getArrivalLocations().contains("MOW"));
    }

    @Test
    public void getAllLocations() throws Exception {
        Flight flight = createFlight("LED", "airport DME");
        RuleProxy<FlightPropertySet, FlightCommissionActionSet> proxy = createProxy(flight);
        // LED appears only as a plain code, and it must appear alongside both DHE-free forms of
        // the DME location: DME and MOW.
        Assert.assertTrue(proxy.getPropertySet().getAllLocations().contains("DME"));
        Assert.assertTrue(proxy.getPropertySet().getAllLocations().contains("MOW"));
        Assert.assertTrue(proxy.getPropertySet().getAllLocations().contains("LED"));
    }


    /**
     * Builds an outbound tariff from start to end and a return tariff from end back to start, one
     * segment each, through TestFlightBuilder's nested end() calls.
     */
    private Flight createFlight(String start, String end) {
        return new TestFlightBuilder()
                .segmentTariff()
                    .segment()
                    .locationBegin(start)
                    .locationEnd(end)
                    .end()
                .end()
                .segmentTariff()
                    .segment()
                    .locationBegin(end)
                    .locationEnd(start)
                    .end()
                .end()
                .getEntity();
    }
}
