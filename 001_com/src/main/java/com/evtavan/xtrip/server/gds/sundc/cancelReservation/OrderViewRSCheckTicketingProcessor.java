/*
 * Stops a reservation cancellation when the order view response still holds a ticket coupon in any
 * status other than "V" or "R". It reads the response from the context and walks each ticket
 * document, then each ticket, then each coupon. Tickets whose document type code is "700" are
 * skipped. The first coupon that fails the status check throws CannotCancelIssuedException. If no
 * coupon fails, the method returns without touching the context.
 */
package com.evtavan.xtrip.server.gds.sundc.cancelReservation;

import com.evtavan.xtrip.common.gds.exceptions.CannotCancelIssuedException;
import com.evtavan.xtrip.server.gds.sundc.IBusGdsSuNdcContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import org.iata.iata._2015._00._2018_2.iata_orderviewrs.CouponType;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.IATAOrderViewRS;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.OrderType;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.TicketDocInfoType;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.TicketType;

public class OrderViewRSCheckTicketingProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) {
        IATAOrderViewRS orderViewRS = ctx.getMandatoryObject(IBusGdsSuNdcContextKeys.SU_NDC_RESPONSE);
        // A null ticket document list or ticket list skips the check at that level, and an empty
        // one passes the same way.
        if (orderViewRS.getResponse().getTicketDocInfo() != null) {
            for (TicketDocInfoType ticketDocInfo : orderViewRS.getResponse().getTicketDocInfo()) {
                if (ticketDocInfo.getTicket() != null) {
                    for (TicketType ticket : ticketDocInfo.getTicket()) {
                        // A ticket with a null coupon list is skipped like a "700" ticket.
                        if(!"700".equals(ticket.getTicketDocTypeCode()) && ticket.getCoupon() != null){
                            for(CouponType coupon : ticket.getCoupon()){
                                if(!"V".equals(coupon.getCouponStatusCode()) && !"R".equals(coupon.getCouponStatusCode())){
                                    // The message takes the ID of the first order in the response
                                    // and the number of the offending ticket, so the response must
                                    // hold at least one order when this line is reached.
                                    throw new CannotCancelIssuedException("На момент отмены бронирования {0} заказ был уже выписан в системе бронирования и присутствуют активный билет {1}", orderViewRS.getResponse().getOrder().get(0).getOrderID(), ticket.getTicketNumber());
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
