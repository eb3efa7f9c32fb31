/*
 * Builds an OTA_AirPriceLLSRQ pricing request with the Bargain Finder rebook qualifier and hands
 * it to the Sabre web-service call step through the message context. process puts three things in
 * the context: the request payload, the service action code, and a TRUE flag under WPNCB_EXECUTED.
 */
package com.evtavan.xtrip.server.gds.sabre.selectFlight;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.OTAAirPriceRQ;

public class AirPriceBargainFinderRQBuilder extends BaseProcessor{
    @Override
    public void process(MessageContext ctx) throws Exception {
        OTAAirPriceRQ request = buildRequest();
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD,request);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE,"OTA_AirPriceLLSRQ");
        ctx.putObject(IBusGdsSabreContextKeys.WPNCB_EXECUTED, Boolean.TRUE);
    }

    /**
     * Nests the qualifiers as request → OptionalQualifiers → PricingQualifiers → BargainFinder,
     * with rebook switched on. The host command is asked to be returned, and the version string is
     * fixed.
     */
    private OTAAirPriceRQ buildRequest() {
        OTAAirPriceRQ request=new OTAAirPriceRQ();
        request.setVersion("2.17.0");
        request.setReturnHostCommand(true);
        OTAAirPriceRQ.OptionalQualifiers oq=new OTAAirPriceRQ.OptionalQualifiers();
        OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers pq= new OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers();
        OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.BargainFinder bf=new OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.BargainFinder();
        bf.setRebook(true);
        pq.setBargainFinder(bf);
        oq.setPricingQualifiers(pq);
        request.setOptionalQualifiers(oq);
        return request;
    }
}
