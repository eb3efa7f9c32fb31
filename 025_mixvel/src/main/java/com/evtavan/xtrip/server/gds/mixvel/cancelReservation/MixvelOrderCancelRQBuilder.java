/*
 * Builds the cancel request for a reservation and stores it in the message context under the
 * Mixvel request key. The "/api/Order/cancel" endpoint path goes under the endpoint key, for a
 * later step to send. Nothing is sent here.
 */
package com.evtavan.xtrip.server.gds.mixvel.cancelReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.server.gds.mixvel.IBusGdsMixvelContextKeys;
import com.evtavan.xtrip.server.gds.mixvel.MixvelHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import https.www_mixvel_com.api.xsd.mixvel_ordercancelrq._1_01.MixOrderReturnSeatRefType;
import https.www_mixvel_com.api.xsd.mixvel_ordercancelrq._1_01.MixvelOrderCancelRQ;
import https.www_mixvel_com.api.xsd.mixvel_ordercancelrq._1_01.OrderIDReturnSeatsRefType;
import https.www_mixvel_com.api.xsd.mixvel_ordercancelrq._1_01.RequestType;

/**
 * Создание MixvelOrderCancelRQ
 */
public class MixvelOrderCancelRQBuilder extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) {
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        MixvelOrderCancelRQ orderCancelRQ = new MixvelOrderCancelRQ();
        RequestType request = new RequestType();
        MixOrderReturnSeatRefType mixOrder = new MixOrderReturnSeatRefType();
        // The mix order ID is always set. Only the inner order reference below is optional.
        mixOrder.setMixOrderID(MixvelHelper.getMixOrderId(reservation));
        // When the inner order ID is missing, the request carries just the mix order ID and an
        // empty order list.
        String orderId = MixvelHelper.getOrderId(reservation);// может быть null
        if (orderId != null) {
            OrderIDReturnSeatsRefType order = new OrderIDReturnSeatsRefType();
            order.setOrderID(orderId);
            mixOrder.getOrder().add(order);
        }
        request.setMixOrder(mixOrder);
        orderCancelRQ.setRequest(request);
        // The request and its endpoint path go under separate keys, so these two puts belong
        // together.
        ctx.putObject(IBusGdsMixvelContextKeys.MIXVEL_REQUEST, orderCancelRQ);
        ctx.putObject(IBusGdsMixvelContextKeys.MIXVEL_ENDPOINT, "/api/Order/cancel");
    }
}
