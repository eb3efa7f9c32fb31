/*
 * Declares when the carbon-emissions complement step applies and which flight-details handlers
 * must run before it. It applies only when at least one segment qualifies, so it is skipped when
 * the customer lacks CO2 settings or every segment already has a value.
 */
package com.evtavan.xtrip.server.gds.sabre.complementBooking.carbonEmissions;

import com.evtavan.bof.midoffice.ibus.complementBooking.ComplementBookingData;
import com.evtavan.bof.midoffice.ibus.complementBooking.IComplementBookingHandler;
import com.evtavan.xtrip.server.gds.sabre.complementBooking.getFlightDetails.FlightDetailsComplementBookingHandler;

import java.util.Arrays;
import java.util.Collection;

public class CarbonEmissionsComplementBookingHandler implements IComplementBookingHandler {
    @Override
    public boolean isApplicable(ComplementBookingData complementData) {
        return CarbonEmissionsHelper.getApplicableSegments(complementData).findAny().isPresent();
    }

    @Override
    public Collection<String> getRunAfterIds() {
        // The second handler is named only by a string, so there is no compile-time link to it.
        return Arrays.asList(
                FlightDetailsComplementBookingHandler.class.getName(),
                "com.evtavan.xtrip.server.gds.sirena2000.complementBooking.getFlightDetails.FlightDetailsComplementBookingHandler"
        );
    }
}
