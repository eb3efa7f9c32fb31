/*
 * Reads the required reservation from the message context, keeps those of its MCO products that
 * GDSHelper reports as unconfirmed, and stores that list under the base-products key for later
 * steps.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;
import java.util.stream.Collectors;

public class PutUnconfirmedMcoProductsToContextProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        // The list is stored even when it is empty, so the base-products entry is always
        // overwritten.
        List<Product> unconfirmedMco = GDSHelper.getMcoProducts(reservation).stream().filter(GDSHelper::isUnconfirmedMco).collect(Collectors.toList());
        ctx.putObject(IBusMidofficeContextKeys.BASE_PRODUCTS, unconfirmedMco);
    }
}
