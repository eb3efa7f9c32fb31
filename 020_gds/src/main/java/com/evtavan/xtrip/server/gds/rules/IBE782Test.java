/*
 * Checks that the property set built for a flight whose only data is carrier "SU" lists "RU" among
 * its primary carrier countries. The proxy comes from createProxy in
 * FlightCommissionsLightweightTestBase.
 */
package com.evtavan.xtrip.server.gds.rules;

import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.model.dict.AirlineReference;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.server.gds.rules.proxy.FlightCommissionActionSet;
import com.evtavan.xtrip.server.gds.rules.proxy.FlightPropertySet;

import org.junit.Assert;
import org.junit.Test;

public class IBE782Test extends FlightCommissionsLightweightTestBase {

    @Test
    public void testValidatingCarrierCountries() throws Exception{
        Flight flight=new Flight();
        flight.setCarrier(new AirlineReference("SU"));
        RuleProxy<FlightPropertySet, FlightCommissionActionSet> proxy=createProxy(flight);
        // Uses contains rather than equality, so other countries in the result do not fail the
        // test.
        Assert.assertTrue(proxy.getPropertySet().getPrimaryCarrierCountry().contains("RU"));
    }
}
