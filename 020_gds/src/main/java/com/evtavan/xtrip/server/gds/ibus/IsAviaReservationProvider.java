/*
 * Produces the routing key "true" or "false" to say whether a reservation is an air booking,
 * judged only by whether the first product of the first reservation is an air Product.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Arrays;
import java.util.List;

public class IsAviaReservationProvider extends BaseRoutingKeyProvider{

    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        List<Reservation> reservations = ctx.getObject(IBusMidofficeContextKeys.RESERVATIONS);
        if (CollectionUtil.isEmpty(reservations)) {
            // A missing or empty reservation list falls back to the single reservation in the
            // context, wrapped as a one-element list.
            reservations = Arrays.asList(ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION));
        }
        Reservation reservation = reservations.get(0);
        // A reservation without products yields "false" before its first element is read.
        return Boolean.toString(reservation.getProducts().size() > 0 &&
                reservation.getProducts().get(0) instanceof Product);
    }
}
