/*
 * Builds a TA NDC OfferPriceRQ for the single flight selected in the message context and stores it
 * with the OFFER_PRICE operation for a later processor. build adds an account-code qualifier only
 * when the flight has one, then wraps one offer built by TaNdcHelper in the query.
 */
package com.evtavan.xtrip.server.gds.tandc.selectFlight;

import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.tandc.IBusGdsTaNdcContextKeys;
import com.evtavan.xtrip.server.gds.tandc.TaNdcHelper;
import com.evtavan.xtrip.server.gds.tandc.TaNdcOperation;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.OfferPriceRQ;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.OrderRequestType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.Qualifier;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class OfferPriceRQBuilder extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) {
        OfferPriceRQ request = build(ctx);
        ctx.putObject(IBusGdsTaNdcContextKeys.TA_NDC_WS_REQUEST_PAYLOAD, request);
        ctx.putObject(IBusGdsTaNdcContextKeys.TA_NDC_OPERATION, TaNdcOperation.OFFER_PRICE);
    }

    private OfferPriceRQ build(MessageContext ctx) {
        Flight flight = (Flight) ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        OfferPriceRQ request = new OfferPriceRQ();
        // A blank account code leaves the request without a Qualifier.
        if (TextUtil.nonBlank(flight.getAccountCode())) {
            Qualifier qualifier = new Qualifier();
            qualifier.setSpecialFareQualifiers(TaNdcHelper.buildAccountFareQualifier(flight));
            request.setQualifier(qualifier);
        }
        OrderRequestType order = new OrderRequestType();
        // DataLists and its PassengerList are created before buildOffer, which is handed that
        // passenger list, so the list must exist first.
        request.setDataLists(new OfferPriceRQ.DataLists());
        request.getDataLists().setPassengerList(new OfferPriceRQ.DataLists.PassengerList());
        order.getOfferList().add(TaNdcHelper.buildOffer(flight, request.getDataLists().getPassengerList().getPassengerList()));
        request.setQuery(order);
        return request;
    }
}
