/*
 * Reads the reservation-retrieval response from the message context, converts it to an itinerary
 * and stores that under the ITINERARY key. Later processors can then use the converted itinerary
 * instead of the raw payload.
 */
package com.evtavan.xtrip.server.gds.sabre.redapp;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.pnrbuilder.v119.GetReservationRSType;

public class GetReservationParser extends BaseProcessor {
    public void process(MessageContext ctx) throws Exception {
        // The cast throws ClassCastException if an earlier step left a different response type in
        // the payload slot.
        GetReservationRSType response=(GetReservationRSType)ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        ctx.putObject(IBusGdsSabreContextKeys.ITINERARY, GetItineraryConverter.convertSWS2Itinerary(response));
    }
}
