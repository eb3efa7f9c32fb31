/*
 * Turns a MIXVEL order view response into the coupon status codes of one product's traveller. It
 * stores them in the message context together with the MIXVEL translator for those codes.
 */
package com.evtavan.xtrip.server.gds.mixvel.getCouponStatus;

import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.mixvel.IBusGdsMixvelContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import https.www_mixvel_com.api.xsd.mixvel._1_01.CouponType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.TicketDocInfoType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.TicketType;
import https.www_mixvel_com.api.xsd.mixvel_orderviewrs._1_01.MixvelOrderViewRS;

import java.util.Collection;
import java.util.stream.Collectors;

public class OrderViewRSGetCouponStatusProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) {
        MixvelOrderViewRS orderViewRS = ctx.getMandatoryObject(IBusGdsMixvelContextKeys.MIXVEL_RESPONSE);
        Product product = ctx.getMandatoryObject(IBusGdsContextKeys.PRODUCT);
        // Keeps only ticket documents whose passenger reference equals the product's traveller GDS
        // id, then flattens their tickets and coupons in response order; with no matching document
        // the stored list is empty.
        ctx.putObject(IBusGdsContextKeys.COUPON_STATUSES, orderViewRS.getResponse().getTicketDocInfo().stream()
                .filter(tdi -> product.getTravellerGdsId().equals(tdi.getPaxRefID()))
                .map(TicketDocInfoType::getTicket)
                .flatMap(Collection::stream)
                .map(TicketType::getCoupon)
                .flatMap(Collection::stream)
                .map(CouponType::getCouponStatusCode)
                .collect(Collectors.toList()));
        ctx.putObject(IBusGdsContextKeys.COUPON_STATUS_TRANSLATOR, new MixvelCouponStatusTranslator());
    }
}
