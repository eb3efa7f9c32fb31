/*
 * Converts the reservation carried in an update-reservation response into an itinerary and stores
 * it under the same ITINERARY key used by the read parsers.
 */
package com.evtavan.xtrip.server.gds.sabre.redapp;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.pnrbuilder.v119.UpdateReservationRS;

public class UpdateReservationParser extends BaseProcessor {
    public void process(MessageContext ctx) throws Exception {
        UpdateReservationRS response=(UpdateReservationRS)ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        // Only the embedded reservation is passed to the converter; other parts of the response
        // are not used.
        ctx.putObject(IBusGdsSabreContextKeys.ITINERARY, GetItineraryConverter.convertReservation(response.getReservation()));
    }
}
