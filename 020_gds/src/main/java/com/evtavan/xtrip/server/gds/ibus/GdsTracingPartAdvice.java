/*
 * Makes the base tracing advice use the flight item builder: createBuilder returns a new
 * GdsTracingFlightItemBuilder on each call.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.gdsTracing.BaseGdsTracingPartAdvice;
import com.evtavan.bof.midoffice.ibus.gdsTracing.GdsTracingItemBuilder;

public class GdsTracingPartAdvice extends BaseGdsTracingPartAdvice {

    @Override
    protected GdsTracingItemBuilder createBuilder() {
        return new GdsTracingFlightItemBuilder();
    }
}
