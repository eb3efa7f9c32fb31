/*
 * Supplies as targets whatever GDSHelper.getProducts returns for the reservation required in the
 * message context, with no further filtering.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

public class ReservationProductsTargetsProvider extends BaseTargetsProvider<Product> {
    @Override
    public Collection<Product> getTargets(MessageContext ctx) throws Exception {
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        // The helper's list is returned as is, so its order and contents define the targets.
        return GDSHelper.getProducts(reservation);
    }
}
