/*
 * Checks that splitting a flight loaded from the test resource Flight.xml into a multi-ticket
 * breakdown keeps its ancillary fees. FlightHelper builds the breakdown from two per-tariff
 * lookups: the ticket read from Sirena custom properties, and the carrier resolved from the
 * validating company. The test then compares the flight's own fee set with the union of the fees
 * across the breakdown items.
 */
package com.evtavan.xtrip.server.gds.sirena2000.search.flights.split;

import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.model.AncillaryFee;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSegmentTariff;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaCustomPropertiesHelper;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaHelper;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.server.model.test.ModelTestBase;

import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Assert;
import org.junit.Test;

public class SplitFlightsTest extends ModelTestBase {

    @Test
    public void testAncillaryFeesSplit() throws Exception {
        Flight flight = loadXSerializable("Flight.xml", Flight.class);
        // The method reference getCarrier supplies the carrier for each tariff, alongside the
        // ticket lookup passed before it.
        FlightHelper.fillMultiTicketBreakdown(flight, SirenaCustomPropertiesHelper::getTicket, SplitFlightsTest::getCarrier);
        Assert.assertEquals(2L, flight.getMultiTicketBreakdown().size());
        Set<AncillaryFee> ff1 = new HashSet<>(flight.getAncillaryFees());
        Set<AncillaryFee> ff2 = flight.getMultiTicketBreakdown().stream()
                .flatMap(item -> item.getAncillaryFees().stream()).collect(Collectors.toSet());
        // The comparison uses sets, so it checks only which fees appear; duplicates across items
        // and their order do not matter.
        Assert.assertEquals(ff1, ff2);
    }

    /**
     * Resolves the tariff's validating company code from Sirena custom properties into an Airline
     * dictionary reference.
     */
    private static DictionaryReference<Airline> getCarrier(FlightSegmentTariff fst) {
        return SirenaHelper.resolveNativeCode(Airline.class, SirenaCustomPropertiesHelper.getValidatingCompany(fst));
    }
}
