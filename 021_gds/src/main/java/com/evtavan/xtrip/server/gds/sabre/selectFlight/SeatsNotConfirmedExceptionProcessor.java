/*
 * Always ends processing by throwing SeatsNotConfirmedException, which carries the context's map
 * of unconfirmed flight segments to strings.
 */
package com.evtavan.xtrip.server.gds.sabre.selectFlight;

import com.evtavan.xtrip.common.gds.exceptions.SeatsNotConfirmedException;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;

public class SeatsNotConfirmedExceptionProcessor extends BaseProcessor{

    @Override
    public void process(MessageContext ctx) throws Exception {
        // getObject, not getMandatoryObject, so the map is null when nothing was stored. The
        // generic cast is unchecked at runtime.
        Map<FlightSegment, String> segments = (Map<FlightSegment, String>) ctx.getObject(IBusGdsSabreContextKeys.NOT_CONFIRMED_SEGMENTS);
        throw new SeatsNotConfirmedException(segments);
    }
}
