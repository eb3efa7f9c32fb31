/*
 * Converts a travel itinerary read response from the context into an itinerary and publishes it
 * under the ITINERARY key, where downstream processors pick it up.
 */
package com.evtavan.xtrip.server.gds.sabre.redapp;

import com.evtavan.xtrip.common.model.redapp.sws.Itinerary;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.services.res.tir.v310.TravelItineraryReadRS;

public class TravelItineraryReadItineraryParser extends BaseProcessor {
    public void process(MessageContext ctx) throws Exception {
        TravelItineraryReadRS response=(TravelItineraryReadRS)ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        // The same converter call name also handles the reservation-retrieval response, so both
        // read paths yield the same itinerary type.
        Itinerary itinerary=GetItineraryConverter.convertSWS2Itinerary(response);
        ctx.putObject(IBusGdsSabreContextKeys.ITINERARY,itinerary);
    }
}
