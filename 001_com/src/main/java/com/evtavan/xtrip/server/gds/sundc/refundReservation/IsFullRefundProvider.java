/*
 * Returns "true" only when the unsell request has a key for the uid of every air product in the
 * reservation, and "false" otherwise. allMatch on an empty stream is true, so a reservation with
 * no air products also yields "true".
 */
package com.evtavan.xtrip.server.gds.sundc.refundReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;

public class IsFullRefundProvider extends BaseRoutingKeyProvider {
    @Override
    public String getRoutingKey(MessageContext ctx) {
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        Map<String, ProductStatus> unsellRequest = ctx.getMandatoryObject(IBusMidofficeContextKeys.UNSELL_REQUEST);
        boolean fullRefund = AirProductHelper.getAirProductsStream(reservation)
                .allMatch(p -> unsellRequest.containsKey(p.getUid()));
        return Boolean.toString(fullRefund);
    }
}
