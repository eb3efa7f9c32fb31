/*
 * Produces routing key "true" only when the reservation's first product is an air Product; later
 * products are not examined, and a reservation with no products gives "false".
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class HasAviaReservationInBookingFileProvider extends BaseRoutingKeyProvider {
    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        // The size check runs first, so get(0) is never called on an empty list.
        return Boolean.toString(reservation.getProducts().size() > 0 && reservation.getProducts().get(0) instanceof Product);
    }
}
