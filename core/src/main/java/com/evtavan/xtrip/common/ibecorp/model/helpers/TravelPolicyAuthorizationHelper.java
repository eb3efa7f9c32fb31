package com.evtavan.xtrip.common.ibecorp.model.helpers;

import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.ibecorp.TravelPolicyAuthorizationStatus;

/**
 * The travel policy authorization of booked products.
 */
public final class TravelPolicyAuthorizationHelper {

    private TravelPolicyAuthorizationHelper() {
    }

    /**
     * The authorization status of the product, null while it has none: the product model keeps no
     * authorization status (TravelPolicyAuthorizationStatus names no state), so no product has one.
     */
    public static TravelPolicyAuthorizationStatus getAuthorizationStatus(BaseProduct product) {
        // The product is not read, so callers must treat null as having no status, for every
        // product.
        return null;
    }
}
