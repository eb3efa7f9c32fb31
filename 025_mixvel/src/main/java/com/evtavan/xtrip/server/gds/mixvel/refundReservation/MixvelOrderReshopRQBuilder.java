/*
 * Builds the Mixvel order reshop request that asks about refunding the reservation's order, and
 * stores it with its endpoint in the context. The request names the mix order and adds one refund
 * entry for the order id, both read from the reservation through MixvelHelper.
 */
package com.evtavan.xtrip.server.gds.mixvel.refundReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.server.gds.mixvel.IBusGdsMixvelContextKeys;
import com.evtavan.xtrip.server.gds.mixvel.MixvelHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import https.www_mixvel_com.api.xsd.mixvel_orderreshoprq._1_00.MixOrderReshopRefType;
import https.www_mixvel_com.api.xsd.mixvel_orderreshoprq._1_00.MixvelOrderReshopRQ;
import https.www_mixvel_com.api.xsd.mixvel_orderreshoprq._1_00.RefundOrderType;
import https.www_mixvel_com.api.xsd.mixvel_orderreshoprq._1_00.RequestType;
import https.www_mixvel_com.api.xsd.mixvel_orderreshoprq._1_00.UpdateOrderType;

/**
 * Исходя из задачи unsellReservation формулирует запрос для Mixvel на получение информации о возможности возврата продуктов
 */
public class MixvelOrderReshopRQBuilder extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        Reservation reservation = (Reservation)ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        MixvelOrderReshopRQ orderReshopRQ = new MixvelOrderReshopRQ();
        RequestType request = new RequestType();

        MixOrderReshopRefType mixOrder = new MixOrderReshopRefType();
        // Two different ids come from the reservation: the mix order id here, and the order id for
        // the refund entry below.
        mixOrder.setMixOrderID(MixvelHelper.getMixOrderId(reservation));

        request.setMixOrder(mixOrder);

        UpdateOrderType updateOrder = new UpdateOrderType();
        RefundOrderType refundOrder = new RefundOrderType();
        refundOrder.setOrderRefID(MixvelHelper.getOrderId(reservation));
        // One refund entry covers the order as a whole; which products are refunded is applied
        // later, when the response is read against the unsell request.
        updateOrder.getRefundOrder().add(refundOrder);
        request.setUpdateOrder(updateOrder);

        orderReshopRQ.setRequest(request);
        ctx.putObject(IBusGdsMixvelContextKeys.MIXVEL_REQUEST, orderReshopRQ);
        ctx.putObject(IBusGdsMixvelContextKeys.MIXVEL_ENDPOINT, "/api/Order/Reshop");
    }
}
