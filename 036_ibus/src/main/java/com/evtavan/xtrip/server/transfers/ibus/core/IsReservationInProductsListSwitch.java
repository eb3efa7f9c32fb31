/*
 * Gives routing key "true" when the context's reservation equals the reservation of at least one
 * product in BASE_PRODUCTS, and "false" otherwise. Both objects are mandatory.
 */
package com.evtavan.xtrip.server.transfers.ibus.core;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.stream.Collectors;

public class IsReservationInProductsListSwitch extends BaseRoutingKeyProvider {
    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        Collection<BaseProduct> baseProducts = ctx.getMandatoryObject(IBusMidofficeContextKeys.BASE_PRODUCTS);
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);

        // contains compares with equals. distinct only drops repeated reservations and does not
        // change the answer. An empty product collection yields "false".
        return Boolean.toString(baseProducts
                .stream()
                .map(BaseProduct::getReservation)
                .distinct()
                .collect(Collectors.toList())
                .contains(reservation));
    }
}
