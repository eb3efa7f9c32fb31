/*
 * Builds an AirShoppingRQ that shops again for one offer already returned for the flight in the
 * context. The request points at the earlier response through the stored response id and offer id,
 * and adds special fare qualifiers from the optional account codes per airline. It lists one
 * passenger for each seat counted in the flight's seat preferences. It also adds a metadata entry
 * keyed by the same offer id. The finished request and the AIR_SHOPPING operation are stored in
 * the context for a later processor to send.
 */
package com.evtavan.xtrip.server.gds.tandc.searchFlightFares;

import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.SeatPreferences;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.tandc.IBusGdsTaNdcContextKeys;
import com.evtavan.xtrip.server.gds.tandc.TaNdcCustomPropertiesHelper;
import com.evtavan.xtrip.server.gds.tandc.TaNdcHelper;
import com.evtavan.xtrip.server.gds.tandc.TaNdcOperation;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.AirShopReqMetadataType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.AirShoppingRQ;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.Offer;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.OfferItemMetadataType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.OfferMetadatas;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.PassengerType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.ShopMetadataGroup;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.ShoppingResponseIDType;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.Map;

public class AirShoppingByOfferIdRQBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) {
        Flight flight = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        Map<DictionaryReference<Airline>, Collection<String>> accountCodesByAirline = ctx.getObject(IBusGdsContextKeys.ACCOUNT_CODES_BY_AIRLINE);

        AirShoppingRQ request = new AirShoppingRQ();

        ShoppingResponseIDType responseIDType = new ShoppingResponseIDType();
        responseIDType.setResponseIDString(TaNdcCustomPropertiesHelper.getResponseId(flight));
        // The offer id goes into the response id references, so the query names the single offer
        // within the earlier shopping response.
        responseIDType.setResponseIDRefs(TaNdcCustomPropertiesHelper.getOfferId(flight));
        request.setCoreQueryShoppingResponseID(responseIDType);

        // The account codes come from getObject rather than getMandatoryObject, so the map handed
        // to the helper may be absent.
        TaNdcHelper.addSpecialFareQualifiers(accountCodesByAirline, request);

        AirShoppingRQ.DataLists dataLists = new AirShoppingRQ.DataLists();
        AirShoppingRQ.DataLists.PassengerList passengerList = new AirShoppingRQ.DataLists.PassengerList();
        // The counter carries on across seat preferences, so passenger ids are unique and follow
        // the order of the flight's seats. For example, 2 adults then 1 child gives PAX1 and PAX2
        // as adults and PAX3 as the child.
        int idx = 1;
        for (SeatPreferences sp : flight.getSeats()) {
            for (int i = 0; i < sp.getCount(); i++) {
                PassengerType passenger = new PassengerType();
                passenger.setPassengerID("PAX".concat(Integer.toString(idx++)));
                passenger.setPTC(TaNdcHelper.getPassengerTypeCode(sp.getPassengerType()));
                passengerList.getPassengerList().add(passenger);
            }
        }
        dataLists.setPassengerList(passengerList);
        request.setDataLists(dataLists);

        // The metadata is a fixed nesting: metadata, then shopping group, then an offer holding
        // one inner offer, then offer metadatas holding one item whose key is the offer id.
        AirShopReqMetadataType metadata = new AirShopReqMetadataType();
        ShopMetadataGroup shopMetadataGroup = new ShopMetadataGroup();
        metadata.setShopping(shopMetadataGroup);
        Offer offer = new Offer();
        Offer.OfferInner offerInner = new Offer.OfferInner();
        offer.getOfferList().add(offerInner);
        shopMetadataGroup.setOffer(offer);
        OfferMetadatas offerMetadatas = new OfferMetadatas();
        OfferItemMetadataType offerItemMetadataType = new OfferItemMetadataType();
        offerItemMetadataType.setMetadataKey(TaNdcCustomPropertiesHelper.getOfferId(flight));
        offerMetadatas.getOfferMetadataList().add(offerItemMetadataType);
        offerInner.setOfferMetadatas(offerMetadatas);
        request.setMetadata(metadata);

        // Both context entries are written together, so whatever reads the payload also learns
        // which NDC operation it is for.
        ctx.putObject(IBusGdsTaNdcContextKeys.TA_NDC_WS_REQUEST_PAYLOAD, request);
        ctx.putObject(IBusGdsTaNdcContextKeys.TA_NDC_OPERATION, TaNdcOperation.AIR_SHOPPING);
    }
}
