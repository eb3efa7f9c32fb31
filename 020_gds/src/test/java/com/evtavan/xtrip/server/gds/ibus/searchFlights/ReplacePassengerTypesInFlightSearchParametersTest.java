/*
 * Checks that ReplacePassengerTypesInFlightSearchParameters folds youth and senior seat requests
 * into one adult seat entry whose count is their sum. Parameters and a freshly created
 * GdsCapabilities go into a MessageContext, the processor runs on it, and the parameters are read
 * back from the same key.
 */
package com.evtavan.xtrip.server.gds.ibus.searchFlights;

import com.evtavan.xtrip.common.gds.model.FlightSearchParameters;
import com.evtavan.xtrip.common.gds.model.GdsCapabilities;
import com.evtavan.xtrip.common.gds.model.SeatPreferences;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import org.junit.Assert;
import org.junit.Test;

public class ReplacePassengerTypesInFlightSearchParametersTest {

    @Test
    public void youthAndSeniorSeatsBecomeOneAdultEntry() throws Exception {
        FlightSearchParameters parameters = new FlightSearchParameters();
        // 1 youth plus 2 senior seats is expected to give one adult entry of 3.
        parameters.getSeats().add(seats(DictHelper.getYouthPassengerType(), 1));
        parameters.getSeats().add(seats(DictHelper.getSeniorPassengerType(), 2));
        MessageContext ctx = new MessageContext();
        // A new, unconfigured GdsCapabilities, so the test covers the default capabilities.
        ctx.putObject(IBusGdsContextKeys.GDS_CAPABILITIES, new GdsCapabilities());
        ctx.putObject(IBusGdsContextKeys.FLIGHT_SEARCH_PARAMETERS, parameters);

        new ReplacePassengerTypesInFlightSearchParameters().process(ctx);

        FlightSearchParameters result = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT_SEARCH_PARAMETERS);
        Assert.assertEquals(1, result.getSeats().size());
        Assert.assertEquals(DictHelper.getAdultPassengerType(), result.getSeats().get(0).getPassengerType());
        Assert.assertEquals(3, result.getSeats().get(0).getCount());
    }

    /**
     * Builds one seat entry of the given passenger type and count.
     */
    private static SeatPreferences seats(DictionaryReference<PassengerType> passengerType, int count) {
        SeatPreferences result = new SeatPreferences();
        result.setPassengerType(passengerType);
        result.setCount(count);
        return result;
    }
}
