/*
 * Converts an offer-price response into flights and publishes either the single priced flight or
 * every returned fare. process indexes the response data lists once so that each offer conversion
 * can resolve references. It converts the priced offer and, when return-all-fares is configured,
 * the other offers too. Each flight is tagged with its offer ID so a later request can refer to
 * it, and configure must run before process because it sets the mode.
 */
package com.evtavan.xtrip.server.gds.mixvel.selectFlight;

import com.evtavan.xtrip.common.gds.exceptions.SeatsNotConfirmedException;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.mixvel.DataListsIndex;
import com.evtavan.xtrip.server.gds.mixvel.IBusGdsMixvelContextKeys;
import com.evtavan.xtrip.server.gds.mixvel.MixvelCustomPropertiesHelper;
import com.evtavan.xtrip.server.gds.mixvel.MixvelHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import https.www_mixvel_com.api.xsd.mixvel._1_01.OfferALaCarteType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.OfferType;
import https.www_mixvel_com.api.xsd.mixvel_offerpricers._1_00.MixvelOfferPriceRS;
import https.www_mixvel_com.api.xsd.mixvel_offerpricers._1_00.ResponseType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MixvelOfferPriceRSParser extends BaseProcessor {

    /**
     * Set from the "return-all-fares" parameter. A missing parameter, or any value other than
     * "true" ignoring case, gives false.
     */
    private boolean returnAllFares;

    @Override
    public void configure(Map<String, String> parameters) {
        returnAllFares=Boolean.parseBoolean(parameters.get("return-all-fares"));
    }

    @Override
    public void process(MessageContext ctx) throws Exception {
        MixvelOfferPriceRS mixvelOfferPriceRS = (MixvelOfferPriceRS) ctx.getMandatoryObject(IBusGdsMixvelContextKeys.MIXVEL_RESPONSE);
        ResponseType response = mixvelOfferPriceRS.getResponse();
        Flight selectedFlight = (Flight) ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        DataListsIndex index = new DataListsIndex(response.getDataLists());
        OfferType pricedOffer = response.getPricedOffer();
        // A missing OtherOffers block is treated as two empty lists, so the code below needs no
        // null checks on them.
        List<OfferType> otherOffers = response.getOtherOffers() != null ? response.getOtherOffers().getOffer() : new ArrayList<>();
        List<OfferALaCarteType> aLaCarteOffers = response.getOtherOffers() != null ? response.getOtherOffers().getALaCarteOffer() : new ArrayList<>();
        Flight pricedFlight = null;
        if (pricedOffer != null) {
            // Seats are carried over from the selected flight in the context rather than read from
            // the response.
            pricedFlight = MixvelHelper.convertOfferTypeToFlight(pricedOffer, index, selectedFlight.getSeats());
            MixvelCustomPropertiesHelper.setOfferId(pricedFlight, pricedOffer.getOfferID());
        }
        // In this mode the priced flight, if any, comes first, followed by the other offers in
        // response order. If there are none of either, an empty list is stored under FLIGHTS and
        // no exception is raised.
        if (returnAllFares) {
            List<Flight> flights = new ArrayList<>();
            if(pricedFlight!=null) {
                flights.add(pricedFlight);
            }
            if (!otherOffers.isEmpty()) {
                for (OfferType offerVariant : otherOffers) {
                    Flight flightVariant = MixvelHelper.convertOfferTypeToFlight(offerVariant, index, selectedFlight.getSeats());
                    MixvelCustomPropertiesHelper.setOfferId(flightVariant, offerVariant.getOfferID());
                    flights.add(flightVariant);
                }
            }
            ctx.putObject(IBusGdsContextKeys.FLIGHTS,flights);
        } else {
            // Outside all-fares mode, a missing priced offer raises SeatsNotConfirmedException, so
            // FLIGHT keeps the originally selected flight.
            if (pricedFlight == null) {
                throw new SeatsNotConfirmedException();
            }
            // Replaces the selected flight under FLIGHT with the repriced one.
            ctx.putObject(IBusGdsContextKeys.FLIGHT, pricedFlight);
        }
        if (!aLaCarteOffers.isEmpty()) {
            // a-la-carte offers are not processed
        }
    }
}
