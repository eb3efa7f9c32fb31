/*
 * Builds the offer-price request for the flight chosen earlier. It reads FLIGHT from the context
 * and takes the offer ID through MixvelCustomPropertiesHelper, the same helper the response parser
 * uses to store it. It nests that ID as Request, PricedOffer, SelectedOffer, OfferRefID. The
 * request and its endpoint path go into the context for the sending step.
 */
package com.evtavan.xtrip.server.gds.mixvel.selectFlight;

import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.mixvel.IBusGdsMixvelContextKeys;
import com.evtavan.xtrip.server.gds.mixvel.MixvelCustomPropertiesHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import https.www_mixvel_com.api.xsd.mixvel_offerpricerq._1_00.MixvelOfferPriceRQ;
import https.www_mixvel_com.api.xsd.mixvel_offerpricerq._1_00.PricedOfferType;
import https.www_mixvel_com.api.xsd.mixvel_offerpricerq._1_00.RequestType;
import https.www_mixvel_com.api.xsd.mixvel_offerpricerq._1_00.SelectedOfferType;

public class MixvelOfferPriceRQBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        Flight flight = (Flight) ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        MixvelOfferPriceRQ offerPriceRQ = new MixvelOfferPriceRQ();
        RequestType requestType = new RequestType();
        PricedOfferType pricedOfferType = new PricedOfferType();
        SelectedOfferType selectedOfferType = new SelectedOfferType();
        // Only the offer reference is sent and no other flight data is copied into the request, so
        // the flight must still carry its offer ID in its custom properties.
        selectedOfferType.setOfferRefID(MixvelCustomPropertiesHelper.getOfferId(flight));
        pricedOfferType.setSelectedOffer(selectedOfferType);
        requestType.setPricedOffer(pricedOfferType);
        offerPriceRQ.setRequest(requestType);
        ctx.putObject(IBusGdsMixvelContextKeys.MIXVEL_REQUEST, offerPriceRQ);

        ctx.putObject(IBusGdsMixvelContextKeys.MIXVEL_ENDPOINT, "/api/Order/OfferPrice");
    }
}
