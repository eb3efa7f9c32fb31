/*
 * Stores under BASE_PRODUCTS the reservation's air products except those in VOID_BOOKING status,
 * keeping the order returned by AirProductHelper and replacing whatever that key held. The
 * reservation is mandatory in the context.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;
import java.util.stream.Collectors;

public class ExcludeVoidBookingProductsFromStatusUpdateProcessor extends BaseProcessor {

    public void process(MessageContext ctx) throws Exception {
        Reservation reservation = (Reservation) ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        // The stream collects into a new list, so filtering does not change the list the helper
        // returned.
        List<Product> products = AirProductHelper.getProducts(reservation).stream().filter(p -> p.getStatus() != ProductStatus.VOID_BOOKING).collect(Collectors.toList());
        ctx.putObject(IBusMidofficeContextKeys.BASE_PRODUCTS, products);
    }

}
