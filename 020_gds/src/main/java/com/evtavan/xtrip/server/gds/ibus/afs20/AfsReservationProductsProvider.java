/*
 * Returns, in reservation order, the reservation's products that are listed in
 * AFS_PRODUCT_UIDS_TO_UPDATE, are of category AIR and have status SELL or BOOKING.
 */
package com.evtavan.xtrip.server.gds.ibus.afs20;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.stream.Collectors;

public class AfsReservationProductsProvider extends BaseTargetsProvider<Product> {

    @Override
    public Collection<Product> getTargets(MessageContext ctx) throws Exception {
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        Collection<String> productUids = ctx.getMandatoryObject(IBusGdsContextKeys.AFS_PRODUCT_UIDS_TO_UPDATE);
        // The cast runs before the category filter, so every listed product must be a Product
        // instance. A listed product in another status, such as one not in SELL or BOOKING, is
        // dropped.
        return reservation.getProducts().stream()
            .filter(bp -> productUids.contains(bp.getUid()))
            .map(bp -> (Product) bp)
            .filter(prod -> prod.getProductCategory() == ProductCategory.AIR)
            .filter(prod -> prod.getStatus() == ProductStatus.SELL || prod.getStatus() == ProductStatus.BOOKING)
            .collect(Collectors.toList());
    }
}
