/*
 * Marks the reservation from the context as auto-exchanged, then calls AirProductHelper.updateFops
 * on each of its exchange products that is an air Product.
 */
package com.evtavan.xtrip.server.gds.ibus.exchange;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class UpdateReservationAfterExchangeProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) {
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        reservation.setAutoExchangePerformed(true);
        for (BaseProduct bp : BookingHelper.getExchangeProducts(reservation)) {
            // Only air Products are passed on; any other kind of exchange product is left
            // untouched.
            if (bp instanceof Product) {
                AirProductHelper.updateFops((Product)bp);
            }
        }
    }
}
