/*
 * Titles flight tracing items with the text from FlightHelper.getFlightTitle and leaves all other
 * tracing behaviour to the generic builder.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.gdsTracing.GdsTracingItemBuilder;
import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.model.Flight;

public class GdsTracingFlightItemBuilder extends GdsTracingItemBuilder<Flight> {
    @Override
    protected String getTitle(Flight target) {
        return FlightHelper.getFlightTitle(target);
    }
}
