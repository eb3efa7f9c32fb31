/*
 * Builds a fixed OTA_AirPriceLLSRQ request that asks for historical bargain-finder pricing,
 * reading nothing from the context. It stores the payload and its action code for the web-service
 * call.
 */
package com.evtavan.xtrip.server.gds.sabre.afs20;

import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.OTAAirPriceRQ;

public class SabreLPF1AirPriceRQBuilder extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        OTAAirPriceRQ request = new OTAAirPriceRQ();
        request.setVersion("2.17.0");
        // Asks for the host command Sabre ran to be returned with the response.
        request.setReturnHostCommand(true);

        // The qualifiers are nested three levels deep, and each level must be attached to its
        // parent or the historical flag never reaches the request.
        OTAAirPriceRQ.OptionalQualifiers oq = new OTAAirPriceRQ.OptionalQualifiers();
        OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers pq = new OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers();
        OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.BargainFinder bf = new OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.BargainFinder();
        bf.setHistorical(true); //searching for historical prices
        pq.setBargainFinder(bf);
        oq.setPricingQualifiers(pq);

        request.setOptionalQualifiers(oq);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, request);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "OTA_AirPriceLLSRQ");
    }
}
