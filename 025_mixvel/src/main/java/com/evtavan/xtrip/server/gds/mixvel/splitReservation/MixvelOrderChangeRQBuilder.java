/*
 * Builds the Mixvel order-change request that splits some passengers out of an existing order into
 * a separate one. It reads the reservation and the product UIDs to split from the context. It
 * collects the traveller GDS ids of the matching air products into the SplitOrder passenger list
 * and names both the order and the enclosing mix order. It then leaves the request and the
 * endpoint path in the context for a later step to send.
 */
package com.evtavan.xtrip.server.gds.mixvel.splitReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.mixvel.IBusGdsMixvelContextKeys;
import com.evtavan.xtrip.server.gds.mixvel.MixvelHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import https.www_mixvel_com.api.xsd.mixvel._1_01.MixOrderRefType;
import https.www_mixvel_com.api.xsd.mixvel_orderchangerq._1_00.ChangeOrderType;
import https.www_mixvel_com.api.xsd.mixvel_orderchangerq._1_00.MixvelOrderChangeRQ;
import https.www_mixvel_com.api.xsd.mixvel_orderchangerq._1_00.RequestType;

import java.util.Collection;
import java.util.stream.Collectors;

/**
 * Заполняет MixvelOrderChangeRQ собирает по ключу IBusMidofficeContextKeys.RESERVATION
 */
public class MixvelOrderChangeRQBuilder  extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        // Only membership is checked against this collection, so its order and any duplicates do
        // not matter.
        Collection<String> productUidsToSplit = ctx.getMandatoryObject(IBusGdsContextKeys.PRODUCT_UIDS_TO_SPLIT);

        //Configure and fill OrderChangeRQ
        MixvelOrderChangeRQ orderChangeRq = new MixvelOrderChangeRQ();

        //Configure and fill RequestType
        RequestType request = new RequestType();

        //Configure and fill ChangeOrderType
        ChangeOrderType changeOrder = new ChangeOrderType();

        //Configure and fill SplitOrder
        ChangeOrderType.SplitOrder splitOrder = new ChangeOrderType.SplitOrder();
        splitOrder.setOrderID(MixvelHelper.getOrderId(reservation));
        // Collecting to a set drops repeated traveller ids. For example, one passenger with two
        // selected segment products gives one PaxRefID, not two. If no product UID matches, the
        // passenger list stays empty.
        splitOrder.getPaxRefID().addAll(
                AirProductHelper.getAirProductsStream(reservation)
                        .filter(product -> productUidsToSplit.contains(product.getUid()))
                        .map(Product::getTravellerGdsId)
                        .collect(Collectors.toSet()));
        changeOrder.setSplitOrder(splitOrder);
        request.setChangeOrder(changeOrder);

        //Configure and fill MixOrder
        MixOrderRefType mixOrder = new MixOrderRefType();
        // SplitOrder carries the inner order id, while this reference names the mix order that
        // contains it.
        mixOrder.setMixOrderID(MixvelHelper.getMixOrderId(reservation));
        request.setMixOrder(mixOrder);

        orderChangeRq.setRequest(request);

        // These keys and this endpoint are the same ones the ticketing builder uses; only the
        // request content differs.
        ctx.putObject(IBusGdsMixvelContextKeys.MIXVEL_REQUEST, orderChangeRq);
        ctx.putObject(IBusGdsMixvelContextKeys.MIXVEL_ENDPOINT, "/api/Order/change");
    }

}
