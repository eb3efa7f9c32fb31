/*
 * Refuses a cancellation when the order view response in the context shows the order as ticketed.
 * It throws CannotCancelIssuedException at the first coupon whose status is not "VOID", naming the
 * mix order ID and that ticket's number. If there are none, it throws the same exception when a
 * warning text matches the tickets-issued pattern. If neither check fires, it returns without
 * touching the context.
 */
package com.evtavan.xtrip.server.gds.mixvel.cancelReservation;

import com.evtavan.xtrip.common.gds.exceptions.CannotCancelIssuedException;
import com.evtavan.xtrip.server.gds.mixvel.IBusGdsMixvelContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import https.www_mixvel_com.api.xsd.mixvel._1_01.CouponType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.TicketDocInfoType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.TicketType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.WarningType;
import https.www_mixvel_com.api.xsd.mixvel_orderviewrs._1_01.MixvelOrderViewRS;

import java.util.regex.Pattern;

/**
 * Проверка ответа OrderViewRS на наличие документов билетов и попытка отмены оплаченного заказа
 */
public class OrderViewRSCheckTicketingProcessor extends BaseProcessor {
    /**
     * matches() needs the whole text to fit, so the leading and trailing .* allow the phrase
     * anywhere. UNICODE_CASE makes the case-insensitive match cover Cyrillic letters. A text
     * containing a line break does not match, because . does not cross line terminators without
     * DOTALL.
     */
    private final static Pattern P_TICKETS_ISSUED_WARNING = Pattern.compile(".*билеты оформлены.*",Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);


    @Override
    public void process(MessageContext ctx) {
        MixvelOrderViewRS orderViewRS = ctx.getMandatoryObject(IBusGdsMixvelContextKeys.MIXVEL_RESPONSE);
        // Each nesting level is null-checked, so missing ticket docs, tickets or coupons are
        // skipped. A coupon with a null status code counts as active, because "VOID".equals(null)
        // is false.
        if(orderViewRS.getResponse().getTicketDocInfo() != null)
            for(TicketDocInfoType ticketDocInfo : orderViewRS.getResponse().getTicketDocInfo()){
                if(ticketDocInfo.getTicket()!=null)
                    for(TicketType ticket : ticketDocInfo.getTicket()){
                        if(ticket.getCoupon()!=null)
                            for(CouponType coupon : ticket.getCoupon()){
                                if(!"VOID".equals(coupon.getCouponStatusCode()))
                                    throw new CannotCancelIssuedException(
                                            "На момент отмены бронирования {0} заказ был уже выписан в системе бронирования и присутствуют активный билет {1}",
                                            orderViewRS.getResponse().getMixOrder().getMixOrderID(), ticket.getTicketNumber());
                            }
                    }
            }
        if(orderViewRS.getResponse().getWarning() != null){
            // Warnings with null text are skipped. findFirst picks the first matching warning, and
            // its text goes into the exception message.
            WarningType warning = orderViewRS.getResponse().getWarning().stream().
                    filter(w->w.getDescText() != null && P_TICKETS_ISSUED_WARNING.matcher(w.getDescText()).matches()).findFirst().orElse(null);
            if(warning != null)
                    throw new CannotCancelIssuedException(
                            "На момент отмены бронирования {0} заказ возможно был уже выписан в системе бронирования, так как получено предупреждение {1}",
                            orderViewRS.getResponse().getMixOrder().getMixOrderID(), warning.getDescText());

        }

    }
}
