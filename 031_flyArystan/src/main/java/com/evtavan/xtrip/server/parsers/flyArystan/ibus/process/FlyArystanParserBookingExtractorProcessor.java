/*
 * Takes the booking web-service response from the message context and stores its booking node
 * under a separate key for later processors.
 */
package com.evtavan.xtrip.server.parsers.flyArystan.ibus.process;

import com.evtavan.xtrip.common.parsers.model.flyArystan.IBusFlyArystanParserContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.hititcs.crane.ws.main.AirBookingResponseType;

/**
 * Extracts AirBooking from the response.
 */
public class FlyArystanParserBookingExtractorProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        AirBookingResponseType response = ctx.getMandatoryObject(IBusFlyArystanParserContextKeys.WS_RESPONSE);
        // Only the first booking is used. An empty booking list makes `get(0)` throw
        // `IndexOutOfBoundsException`.
        ctx.putObject(IBusFlyArystanParserContextKeys.WS_BOOKING_NODE, response.getAirBookingList().get(0));
    }
}
