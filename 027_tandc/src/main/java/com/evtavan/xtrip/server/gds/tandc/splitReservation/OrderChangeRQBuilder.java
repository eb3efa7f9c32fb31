/*
 * Builds the order-change request that names the passengers of the selected air products, and
 * leaves it in the message context for a later step to send. It reads the reservation and the set
 * of product UIDs to split, and keeps only the matching air products. For each product it adds a
 * passenger-servicing "New" entry and a passenger-list entry, both with the same passenger ID. The
 * finished request and the ORDER_CHANGE operation tag are stored under context keys.
 */
package com.evtavan.xtrip.server.gds.tandc.splitReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.tandc.IBusGdsTaNdcContextKeys;
import com.evtavan.xtrip.server.gds.tandc.TaNdcHelper;
import com.evtavan.xtrip.server.gds.tandc.TaNdcOperation;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.OrderChangeRQ;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.PassengerType;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Заполняет OrderChangeRQ перед ChangeOrder
 */
public class OrderChangeRQBuilder extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        Collection<String> productUidsToSplit = ctx.getMandatoryObject(IBusGdsContextKeys.PRODUCT_UIDS_TO_SPLIT);
        // Only products whose UID is in the split set and which are air Products are kept, in the
        // order of reservation.getProducts(). An empty result gives a request with empty servicing
        // and passenger lists, not an error.
        List<Product> products = reservation.getProducts().stream()
                .filter(bp -> productUidsToSplit.contains(bp.getUid()))
                .filter(bp -> bp instanceof Product)
                .map(bp -> (Product) bp)
                .collect(Collectors.toList());
        OrderChangeRQ request = new OrderChangeRQ();
        // Owner and order ID identify the existing order that the change applies to; both are
        // taken from the reservation through TaNdcHelper.
        request.setQueryOrderIDOwner(TaNdcHelper.getOwner(reservation));
        request.setQueryOrderIDString(TaNdcHelper.getOrderId(reservation));
        OrderChangeRQ.Choice choice = new OrderChangeRQ.Choice();
        request.setChoice(choice);
        OrderChangeRQ.DataLists dataLists = new OrderChangeRQ.DataLists();
        OrderChangeRQ.DataLists.PassengerList passengerList = new OrderChangeRQ.DataLists.PassengerList();
        // passengerList is kept in a local so the loop can append to it without walking back
        // through dataLists.
        dataLists.setPassengerList(passengerList);
        request.setDataLists(dataLists);
        for (Product product : products) {
            // The "PAX" + GDS id form must match the other steps: GDS id "2" becomes "PAX2".
            // OrderChangeRQParser matches passenger refs in this form, and AddFOIDProcessor strips
            // the three-letter prefix to get back to "2".
            String passengerId = "PAX" + product.getGdsId();
            OrderChangeRQ.Choice.PassengerServicing passengerServicing = new OrderChangeRQ.Choice.PassengerServicing();
            OrderChangeRQ.Choice.PassengerServicing.New passengerServicingNew = new OrderChangeRQ.Choice.PassengerServicing.New();
            passengerServicingNew.setPassengerID(passengerId);
            passengerServicing.setNew(passengerServicingNew);

            request.getChoice().getPassengerServicingList().add(passengerServicing);

            PassengerType passengerType = new PassengerType();
            passengerType.setPassengerID(passengerId);
            passengerList.getPassengerList().add(passengerType);
        }
        // The payload and operation tag are the output of this processor; the sending step reads
        // them from these keys.
        ctx.putObject(IBusGdsTaNdcContextKeys.TA_NDC_WS_REQUEST_PAYLOAD, request);
        ctx.putObject(IBusGdsTaNdcContextKeys.TA_NDC_OPERATION, TaNdcOperation.ORDER_CHANGE);
    }
}
