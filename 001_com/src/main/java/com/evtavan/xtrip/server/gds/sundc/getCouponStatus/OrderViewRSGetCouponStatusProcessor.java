/*
 * Collects the coupon status codes of one traveller from an order view response and stores them
 * together with the translator that interprets them. The response and the product must already be
 * in the context. Each ticket document whose passenger reference equals the product's traveller
 * GDS id contributes the status code of every coupon on every one of its tickets, kept in
 * document, ticket and coupon order.
 */
package com.evtavan.xtrip.server.gds.sundc.getCouponStatus;

import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sundc.IBusGdsSuNdcContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.stream.Collectors;

import org.iata.iata._2015._00._2018_2.iata_orderviewrs.CouponType;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.IATAOrderViewRS;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.TicketDocInfoType;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.TicketType;

public class OrderViewRSGetCouponStatusProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) {
        IATAOrderViewRS orderViewRS = (IATAOrderViewRS) ctx.getMandatoryObject(IBusGdsSuNdcContextKeys.SU_NDC_RESPONSE);
        Product product = (Product) ctx.getMandatoryObject(IBusGdsContextKeys.PRODUCT);
        // An empty list is stored when no document matches, so the key is always present
        // afterwards; equals is called on the traveller id, so that id must be non-null.
        ctx.putObject(IBusGdsContextKeys.COUPON_STATUSES,
                orderViewRS.getResponse().getTicketDocInfo().stream()
                        .filter(tdi -> product.getTravellerGdsId().equals(tdi.getPaxRefID()))
                        .map(TicketDocInfoType::getTicket)
                        .flatMap(Collection::stream)
                        .map(TicketType::getCoupon)
                        .flatMap(Collection::stream)
                        .map(CouponType::getCouponStatusCode)
                        .collect(Collectors.toList()));
        ctx.putObject(IBusGdsContextKeys.COUPON_STATUS_TRANSLATOR, new SuNdcCouponStatusTranslator());
    }
}
