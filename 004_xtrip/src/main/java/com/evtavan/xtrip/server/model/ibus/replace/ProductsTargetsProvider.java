/*
 * Supplies the products of the reservation stored in the message context as the collection of
 * targets.
 */
package com.evtavan.xtrip.server.model.ibus.replace;

import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.IBusBookingContextKeys;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

public class ProductsTargetsProvider extends BaseTargetsProvider<BaseProduct> {

    @Override
    public Collection<BaseProduct> getTargets(MessageContext context) throws Exception {
        // Expects the reservation under the booking reservation key; its product collection is
        // returned as is, with no filtering.
        Reservation reservation = context.getMandatoryObject(IBusBookingContextKeys.RESERVATION);
        return reservation.getProducts();
    }

}
