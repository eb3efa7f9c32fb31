/*
 * Collects the uids of reservation products that the unsell request names and stores them in the
 * context as the set of products to split off. Each product of the context reservation is checked
 * against the request map's keys. An MCO air product is taken only when its first related product
 * is requested too, so an MCO moves only together with that product.
 */
package com.evtavan.xtrip.server.gds.ibus.unsell;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;

public class PrepareContextForSplitProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) {
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        Map<String, ProductStatus> request = ctx.getMandatoryObject(IBusMidofficeContextKeys.UNSELL_REQUEST);
        Collection<String> productUidsToSplit = new HashSet<>();
        for (BaseProduct bp : reservation.getProducts()) {
            if (request.containsKey(bp.getUid())) {
                if (bp instanceof Product) {
                    Product p = (Product) bp;
                    // Example: with MCO M whose first related product is A, a request of {A, M}
                    // keeps both uids, while a request of {M} alone skips M and leaves the set
                    // empty.
                    if (p.getProductCategory() == ProductCategory.MCO) {
                        if (!request.containsKey(p.getRelatedProducts().get(0).getUid())) {
                            continue;
                        }
                    }
                }
                productUidsToSplit.add(bp.getUid());
            }
        }
        // The set is stored even when it is empty, and the HashSet drops duplicate uids.
        ctx.putObject(IBusGdsContextKeys.PRODUCT_UIDS_TO_SPLIT, productUidsToSplit);
    }
}
