/*
 * Builds an air-price request with a bargain-finder qualifier, excursion fares, the no-tax
 * indicator and the no-fare-restrictions override, and stores it with its action code in the
 * context as the request payload. It reads nothing from the context, so it needs no earlier step.
 * It differs from the HBF2 builder only by the no-tax setting, and from the LAF2 builder by
 * everything beyond the bargain finder.
 */
package com.evtavan.xtrip.server.gds.sabre.afs20;

import com.evtavan.xtrip.server.gds.sabre.SabreWebserviceVersions;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.OTAAirPriceRQ;

public class SabreHBF1AirPriceRQBuilder extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        OTAAirPriceRQ request = new OTAAirPriceRQ();
        request.setVersion(SabreWebserviceVersions.OTA_AIR_PRICE);
        request.setReturnHostCommand(Boolean.TRUE);
        // The nested qualifier objects are built bottom-up and each is attached to its parent
        // before the request takes the outermost one.
        OTAAirPriceRQ.OptionalQualifiers oq = new OTAAirPriceRQ.OptionalQualifiers();
        OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers pq = new OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers();
        pq.setBargainFinder(new OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.BargainFinder());
        OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.FareOptions fo = new OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.FareOptions();
        fo.setExcursion(Boolean.TRUE);
        pq.setFareOptions(fo);
        OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.Taxes taxes = new OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.Taxes();
        OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.Taxes.NoTax nt = new OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.Taxes.NoTax();
        nt.setInd(true);
        taxes.setNoTax(nt);
        pq.setTaxes(taxes);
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
