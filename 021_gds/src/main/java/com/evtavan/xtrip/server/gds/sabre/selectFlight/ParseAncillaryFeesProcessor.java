/*
 * Reads the air price response from the context and loops over its priced itinerary's pricing info
 * entries; nothing is written back to the context.
 */
package com.evtavan.xtrip.server.gds.sabre.selectFlight;

import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.OTAAirPriceRS;

import java.util.List;

public class ParseAncillaryFeesProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        OTAAirPriceRS response=(OTAAirPriceRS)ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        // The cast through the raw List lets the returned list be treated as a list of
        // AirItineraryPricingInfo.
        for (OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo info: (List<OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo>) (List) response.getPriceQuote().getPricedItinerary().getAirItineraryPricingInfoList()){

        }
    }
}
