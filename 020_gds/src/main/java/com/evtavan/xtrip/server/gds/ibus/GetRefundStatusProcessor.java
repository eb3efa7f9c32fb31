/*
 * Decides whether a reservation's products are to be voided or refunded and stores "VOID" or
 * "REFUND" in the context. Each product's handler supplies its first travel date and issue date; a
 * product counts as voidable or refundable by the rule below. All products must fall the same way,
 * and a reservation without products is rejected.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.Hours;

public class GetRefundStatusProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        Date now = new Date();
        int voidCnt = 0;
        int refundCnt = 0;
        for (BaseProduct bp : reservation.getProducts()) {
            @SuppressWarnings("unchecked")
            ProductHandler<BaseProduct> handler = HandlersRegistry.get().findProductHandler((Class<BaseProduct>) bp.getClass());
            Date firstTravelDate = handler.findFirstTravelDate(bp);
            // issued today and travel starts at least 24 hours later on another day: can be voided
            if (!MiscUtil.isSameDay(now, firstTravelDate)
            && MiscUtil.isSameDay(handler.findIssueDate(bp), now)
            && Hours.hoursBetween(new DateTime(now), new DateTime(firstTravelDate)).getHours() >= 24)
                voidCnt++;
            else
                refundCnt++;
        }
        // One voidable and one refundable product together throw "mixed refund mode detected"
        // instead of picking a mode.
        if (voidCnt > 0) {
            if (refundCnt > 0) {
                throw Xeption.forDeveloper("mixed refund mode detected");
            }
            ctx.putObject(IBusMidofficeContextKeys.REFUND_TICKETS_STATUS, "VOID");
        } else {
            // Only reachable with both counts at 0, i.e. a reservation with no products.
            if (refundCnt == 0) {
                throw Xeption.forDeveloper("no tickets found to refund");
            }
            ctx.putObject(IBusMidofficeContextKeys.REFUND_TICKETS_STATUS, "REFUND");
        }
    }
}
