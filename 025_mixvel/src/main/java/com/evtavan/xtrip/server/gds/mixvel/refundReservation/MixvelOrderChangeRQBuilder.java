/*
 * Builds the Mixvel order change request that deletes order items by pointing at the offer from a
 * reshop response already stored under MIXVEL_RESPONSE. The mix order id comes from the
 * reservation. The finished request and its endpoint are put into the context.
 */
package com.evtavan.xtrip.server.gds.mixvel.refundReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.gds.mixvel.IBusGdsMixvelContextKeys;
import com.evtavan.xtrip.server.gds.mixvel.MixvelHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import https.www_mixvel_com.api.xsd.mixvel._1_01.MixOrderRefType;
import https.www_mixvel_com.api.xsd.mixvel_orderchangerq._1_00.ChangeOrderType;
import https.www_mixvel_com.api.xsd.mixvel_orderchangerq._1_00.DeleteOrderItemListType;
import https.www_mixvel_com.api.xsd.mixvel_orderchangerq._1_00.DeleteOrderItemType;
import https.www_mixvel_com.api.xsd.mixvel_orderchangerq._1_00.MixvelOrderChangeRQ;
import https.www_mixvel_com.api.xsd.mixvel_orderchangerq._1_00.RequestType;
import https.www_mixvel_com.api.xsd.mixvel_orderchangerq._1_00.UpdateOrderItemType;
import https.www_mixvel_com.api.xsd.mixvel_orderreshoprs._1_00.MixvelOrderReshopRS;
import https.www_mixvel_com.api.xsd.mixvel_orderreshoprs._1_00.OfferType;
import https.www_mixvel_com.api.xsd.mixvel_orderreshoprs._1_00.ReshopOffersType;

/**
 * Формулирует запрос на удаление продуктов
 */
public class MixvelOrderChangeRQBuilder extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        Reservation reservation = (Reservation) ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        MixvelOrderReshopRS orderReshopRs = (MixvelOrderReshopRS) ctx.getMandatoryObject(IBusGdsMixvelContextKeys.MIXVEL_RESPONSE);
        ReshopOffersType reshopOffers = orderReshopRs.getResponse().getReshopResults().getReshopOffers();

        // Only this offer's ID goes into the change request; no order items are listed one by one.
        OfferType offer = CollectionUtil.single(reshopOffers.getOffer());
        MixvelOrderChangeRQ orderChangeRq = new MixvelOrderChangeRQ();

        RequestType request = new RequestType();
        ChangeOrderType changeOrder = new ChangeOrderType();
        UpdateOrderItemType updateOrderItem = new UpdateOrderItemType();
        DeleteOrderItemListType deleteOrderItemList = new DeleteOrderItemListType();
        // The single delete entry is wrapped in layers: the delete list, then the
        // update-order-item, then the change-order, and last the request.
        DeleteOrderItemType deleteOrderItem = new DeleteOrderItemType();
        deleteOrderItem.setOfferRefID(offer.getOfferID());
        deleteOrderItemList.getDeleteOrderItem().add(deleteOrderItem);
        updateOrderItem.setDeleteOrderItemList(deleteOrderItemList);
        changeOrder.setUpdateOrderItem(updateOrderItem);
        request.setChangeOrder(changeOrder);

        MixOrderRefType mixOrder = new MixOrderRefType();
        mixOrder.setMixOrderID(MixvelHelper.getMixOrderId(reservation));

        request.setMixOrder(mixOrder);
        orderChangeRq.setRequest(request);

        // These use the same keys as the reshop request builder, so they replace any request and
        // endpoint stored there earlier.
        ctx.putObject(IBusGdsMixvelContextKeys.MIXVEL_REQUEST, orderChangeRq);
        ctx.putObject(IBusGdsMixvelContextKeys.MIXVEL_ENDPOINT, "/api/Order/change");
    }

}
