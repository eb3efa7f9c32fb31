/*
 * Builds a ServiceListRQ for the offer already chosen for the flight in the context. It refers to
 * the earlier shopping response by its id and names the offer by owner and offer id. It then lists
 * offer items taken from the flight's seat preferences, all with the flight's owner. The request
 * and the SERVICE_LIST operation go back into the context, where ServiceListRSParser later reads
 * the matching response.
 */
package com.evtavan.xtrip.server.gds.tandc.searchFlightFares;

import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.SeatPreferences;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.tandc.IBusGdsTaNdcContextKeys;
import com.evtavan.xtrip.server.gds.tandc.TaNdcCustomPropertiesHelper;
import com.evtavan.xtrip.server.gds.tandc.TaNdcOperation;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.ItemIDType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.OfferItemID;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.ServiceListRQ;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.ShoppingResponseIDType;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Arrays;

public class ServiceListRQBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        Flight flight = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        ServiceListRQ request = new ServiceListRQ();

        ShoppingResponseIDType shoppingResponseID = new ShoppingResponseIDType();
        shoppingResponseID.setResponseIDString(TaNdcCustomPropertiesHelper.getResponseId(flight));
        request.setShoppingResponseID(shoppingResponseID);

        ServiceListRQ.Query query = new ServiceListRQ.Query();
        ServiceListRQ.Query.Offer offer = new ServiceListRQ.Query.Offer();
        ItemIDType offerID = new ItemIDType();
        offerID.setOwner(TaNdcCustomPropertiesHelper.getOwner(flight));
        offerID.setString(TaNdcCustomPropertiesHelper.getOfferId(flight));
        offer.setOfferID(offerID);
        // One offer item is added for each seat preference entry, not for each seat. For example,
        // one preference for 2 adults yields one item id, unlike the one-per-seat passenger list
        // in the shopping request.
        for (SeatPreferences sp : flight.getSeats()) {
            OfferItemID offerItemID = new OfferItemID();
            offerItemID.setOwner(TaNdcCustomPropertiesHelper.getOwner(flight));
            offerItemID.setString(TaNdcCustomPropertiesHelper.getOfferItemId(sp));
            offer.getOfferItemIDList().add(offerItemID);
        }

        // The query carries exactly one offer. Arrays.asList gives a fixed-size list, so later
        // code cannot add to it.
        query.setOfferList(Arrays.asList(offer));
        request.setQuery(query);

        ctx.putObject(IBusGdsTaNdcContextKeys.TA_NDC_WS_REQUEST_PAYLOAD, request);
        ctx.putObject(IBusGdsTaNdcContextKeys.TA_NDC_OPERATION, TaNdcOperation.SERVICE_LIST);
    }
}
