/*
 * Compares the VAT info rebuilt from a priced response with the VAT info carried by the request
 * parameters. Any mismatch is recorded in a map shared through the message context and keyed by
 * those parameters.
 */
package com.evtavan.xtrip.server.gds.sabre.airPrice;

import com.evtavan.xtrip.common.gds.sabre.model.AirPriceRQParameters;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.SabreServerHelper;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.OTAAirPriceRS;

import java.util.HashMap;
import java.util.Map;

public class CheckVatInfoMismatchProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        // The map is created and stored only on first use, so runs over several parameter objects
        // add to the same map.
        Map<AirPriceRQParameters, String> mismatch = (Map<AirPriceRQParameters, String>) ctx.getObject(IBusGdsSabreContextKeys.VAT_INFO_MISMATCH);
        if (mismatch == null)
            ctx.putObject(IBusGdsSabreContextKeys.VAT_INFO_MISMATCH, mismatch = new HashMap<>());

        AirPriceRQParameters parameters = (AirPriceRQParameters) ctx.getMandatoryObject(IBusGdsSabreContextKeys.AIR_PRICE_RQ_PARAMETERS);
        OTAAirPriceRS response = (OTAAirPriceRS) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        // Only the first pricing info of the priced itinerary is used. A null VAT info on the
        // parameters counts as a mismatch, and equal parameter keys overwrite each other's entry.
        String expectedVatInfo = SabreServerHelper.buildEndorsementVatInfo(response.getPriceQuote().getPricedItinerary().getAirItineraryPricingInfoList().get(0), parameters);
        if (!expectedVatInfo.equals(parameters.getVatInfo()))
            mismatch.put(parameters, expectedVatInfo);
    }
}
