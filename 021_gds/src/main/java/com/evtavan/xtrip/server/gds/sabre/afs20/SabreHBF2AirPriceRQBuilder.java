/*
 * Builds the same air-price request as the HBF1 builder, with bargain finder, excursion fares and
 * the no-fare-restrictions override, but with no taxes qualifier. It stores the request with its
 * action code as the request payload in the context. It reads nothing from the context, so it has
 * no input preconditions.
 */
package com.evtavan.xtrip.server.gds.sabre.afs20;

import com.evtavan.xtrip.server.gds.sabre.SabreWebserviceVersions;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.OTAAirPriceRQ;

public class SabreHBF2AirPriceRQBuilder extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        OTAAirPriceRQ request = new OTAAirPriceRQ();
        request.setVersion(SabreWebserviceVersions.OTA_AIR_PRICE);
        request.setReturnHostCommand(Boolean.TRUE);
        OTAAirPriceRQ.OptionalQualifiers oq = new OTAAirPriceRQ.OptionalQualifiers();
        OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers pq = new OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers();
        // An empty bargain-finder object is attached, with no fields set.
        pq.setBargainFinder(new OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.BargainFinder());
        OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.FareOptions fo = new OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.FareOptions();
        fo.setExcursion(Boolean.TRUE);
        pq.setFareOptions(fo);
        // Unlike HBF1, no Taxes element is set, so only the fare options and overrides follow.
        OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.Overrides overrides = new OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.Overrides();
        OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.Overrides.NoFareRestrictions nfr = new OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.Overrides.NoFareRestrictions();
        nfr.setInd(true);
        overrides.setNoFareRestrictions(nfr);
        pq.setOverrides(overrides);
        oq.setPricingQualifiers(pq);
        request.setOptionalQualifiers(oq);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, request);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE,"OTA_AirPriceLLSRQ");
    }
}
