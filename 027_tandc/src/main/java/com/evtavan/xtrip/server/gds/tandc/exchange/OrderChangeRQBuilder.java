/*
 * Builds an order change request for the reservation's order, identified by owner and order id.
 * The request accepts one offer built from the selected exchange flight and deletes the order
 * items of every effective product. The request and the ORDER_CHANGE operation are stored in the
 * context for the sending step.
 */
package com.evtavan.xtrip.server.gds.tandc.exchange;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.tandc.IBusGdsTaNdcContextKeys;
import com.evtavan.xtrip.server.gds.tandc.TaNdcHelper;
import com.evtavan.xtrip.server.gds.tandc.TaNdcOperation;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.OrderChangeRQ;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.OrderRequestType;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class OrderChangeRQBuilder extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        Flight flight = ctx.getMandatoryObject(IBusGdsContextKeys.EXCHANGE_SELECTED_FLIGHT);
        OrderChangeRQ request = new OrderChangeRQ();
        request.setQueryOrderIDOwner(TaNdcHelper.getOwner(reservation));
        request.setQueryOrderIDString(TaNdcHelper.getOrderId(reservation));
        OrderChangeRQ.Choice choice = new OrderChangeRQ.Choice();
        request.setChoice(choice);
        // Data lists and the passenger list are created before the offer is built, because
        // buildOffer is handed that passenger list and it must already exist.
        request.setDataLists(new OrderChangeRQ.DataLists());
        request.getDataLists().setPassengerList(new OrderChangeRQ.DataLists.PassengerList());
        choice.setOrderServicing(new OrderChangeRQ.Choice.OrderServicing());
        OrderRequestType order = new OrderRequestType();
        order.getOfferList()
                .add(TaNdcHelper.buildOffer(flight, request.getDataLists().getPassengerList().getPassengerList()));
        choice.getOrderServicing().setAcceptOffer(order);
        OrderChangeRQ.Choice.OrderServicing.Delete toDelete = new OrderChangeRQ.Choice.OrderServicing.Delete();
        // Every effective product is cast to the air Product type, so a non-air product would
        // raise ClassCastException. distinct keeps an item id shared by several products, such as
        // two passengers on one item, from being listed for deletion twice.
        GDSHelper.getAllEffectiveProducts(reservation)
                .stream().map(Product.class::cast)
                .flatMap(p -> p.getTaNdcOrderItemIds().stream())
                .distinct()
                .forEach(toDelete.getOrderItemIDList()::add);
        choice.getOrderServicing().setDelete(toDelete);
        ctx.putObject(IBusGdsTaNdcContextKeys.TA_NDC_WS_REQUEST_PAYLOAD, request);
        ctx.putObject(IBusGdsTaNdcContextKeys.TA_NDC_OPERATION, TaNdcOperation.ORDER_CHANGE);
    }


}
