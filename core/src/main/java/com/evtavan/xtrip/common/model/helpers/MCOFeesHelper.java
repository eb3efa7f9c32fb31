package com.evtavan.xtrip.common.model.helpers;

import com.evtavan.xtrip.common.model.booking.MCOFees;
import com.evtavan.xtrip.common.model.booking.MCOFeesSource;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Links of an MCO fees product to the products it was issued for.
 */
public final class MCOFeesHelper {

    private MCOFeesHelper() {
    }

    /**
     * Uids of the related products: the listed ones, then the products of the fee sources.
     */
    public static Set<String> getRelatedProductUids(MCOFees product) {
        // The linked set keeps first-seen order and keeps only one copy of a uid that is both
        // listed and a source's product. A null product gives an empty set.
        Set<String> result = new LinkedHashSet<>();
        if (product == null) {
            return result;
        }
        // Both lists must be non-null; only null entries inside them are skipped.
        for (String uid : product.getRelatedProductsUids()) {
            if (uid != null) {
                result.add(uid);
            }
        }
        for (MCOFeesSource source : product.getSources()) {
            if (source.getProductUid() != null) {
                result.add(source.getProductUid());
            }
        }
        return result;
    }
}
