/*
 * Returns the routing key "true" or "false", depending on whether any air product of the
 * reservation in the message context has status SELL, so that routing can branch on that string.
 */
package com.evtavan.xtrip.server.gds.sundc.expandReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;

public class IsTicketIssuedProvider extends BaseRoutingKeyProvider {
    @Override
    public String getRoutingKey(MessageContext ctx) {
        Reservation fetchedReservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        List<Product> products = AirProductHelper.getAirProductsList(fetchedReservation);
        // Boolean.toString yields exactly "true" or "false"; an empty product list gives "false".
        return Boolean.toString(products.stream().anyMatch(p -> p.getStatus() == ProductStatus.SELL));
    }
}
