/*
 * Places a new empty list of flight segments in the context under the flight-segments key, so
 * steps that read that key as mandatory find a list instead of failing.
 */
package com.evtavan.xtrip.server.gds.sabre.emulator;

import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;

public class PutEmptyFlightSegmentsProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        ctx.putObject(IBusGdsContextKeys.FLIGHT_SEGMENTS, new ArrayList<FlightSegment>());
    }
}
