/*
 * Builds the simplest of the package's air-price requests, which carries only an empty
 * bargain-finder qualifier with no fare options, taxes or overrides. It stores the request with
 * its action code in the context as the request payload. It reads nothing from the context and
 * uses the same version constant and action code as the HBF builders.
 */
package com.evtavan.xtrip.server.gds.sabre.afs20;

import com.evtavan.xtrip.server.gds.sabre.SabreWebserviceVersions;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.OTAAirPriceRQ;

public class SabreLAF2AirPriceRQBuilder extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        OTAAirPriceRQ request = new OTAAirPriceRQ();
        request.setVersion(SabreWebserviceVersions.OTA_AIR_PRICE);
        request.setReturnHostCommand(Boolean.TRUE);
        OTAAirPriceRQ.OptionalQualifiers oq = new OTAAirPriceRQ.OptionalQualifiers();
        OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers pq = new OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers();
        pq.setBargainFinder(new OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.BargainFinder());
        oq.setPricingQualifiers(pq);
        request.setOptionalQualifiers(oq);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, request);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE,"OTA_AirPriceLLSRQ");

    }
}
