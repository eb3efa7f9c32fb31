package com.evtavan.xtrip.common.model.helpers;

import com.evtavan.xtrip.common.model.booking.ProductStatus;

/**
 * Meaning of product statuses for amounts: the amounts of a refund are taken with the opposite
 * sign.
 */
public class ProductStatusHelper {

    private static final ProductStatusHelper INSTANCE = new ProductStatusHelper();

    public static ProductStatusHelper get() {
        return INSTANCE;
    }

    public boolean negatesPrice(ProductStatus status) {
        // Only REFUND turns the sign; every other status, the void ones included, keeps it.
        return status == ProductStatus.REFUND;
    }

    /**
     * Whether the product handlers' price calculation already gives the amounts of a product of
     * this status with the opposite sign. They give the amounts as stored for every status, so the
     * sign is turned by {@link #negatesPrice(ProductStatus)} alone.
     */
    public boolean productHelperNegatesPrice(ProductStatus status) {
        return false;
    }
}
