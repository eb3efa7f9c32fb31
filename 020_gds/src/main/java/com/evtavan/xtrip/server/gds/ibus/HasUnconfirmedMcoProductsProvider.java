package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 * Returns 'true' if the reservation has at least one unconfirmed MCO product, otherwise returns 'false'.
 */
public class HasUnconfirmedMcoProductsProvider extends BaseRoutingKeyProvider {

    /**
     * Returns routing key.
     * @param ctx message context
     * @return routing key
     */
    public String getRoutingKey(MessageContext ctx) throws Exception {
        // The reservation must already be in the context under RESERVATION; this provider does not
        // load it.
        Reservation reservation = (Reservation) ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        // anyMatch stops at the first unconfirmed MCO, so a reservation with no MCO products
        // routes as "false".
        boolean containsUnconfirmedMco = GDSHelper.getMcoProducts(reservation).stream().anyMatch(GDSHelper::isUnconfirmedMco);

        // Routes compare against the strings "true" and "false", so the boolean is returned in
        // that form.
        return String.valueOf(containsUnconfirmedMco);
    }
}
