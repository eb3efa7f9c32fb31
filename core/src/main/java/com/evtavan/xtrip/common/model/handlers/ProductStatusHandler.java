package com.evtavan.xtrip.common.model.handlers;

import com.evtavan.xtrip.common.model.booking.ProductStatus;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/**
 * Groups of product statuses.
 */
public final class ProductStatusHandler {

    /**
     * Wrapped unmodifiable because this one shared set is handed out to every caller.
     */
    private static final Set<ProductStatus> VOID_STATUSES = Collections.unmodifiableSet(
            EnumSet.of(ProductStatus.VOID, ProductStatus.VOID_BOOKING, ProductStatus.VOID_INTENTION, ProductStatus.VOID_REQUEST));

    /**
     * The void statuses without VOID itself, so it is always a subset of VOID_STATUSES.
     */
    private static final Set<ProductStatus> NON_ISSUED_VOID_STATUSES = Collections.unmodifiableSet(
            EnumSet.of(ProductStatus.VOID_BOOKING, ProductStatus.VOID_INTENTION, ProductStatus.VOID_REQUEST));

    /**
     * Only static groups; no instances.
     */
    private ProductStatusHandler() {
    }

    /**
     * The statuses of a voided product: a voided sale, booking, intention or request.
     */
    public static Set<ProductStatus> getAllVoidStatuses() {
        return VOID_STATUSES;
    }

    /**
     * The statuses of a voided product that was never issued: a voided booking, intention or request.
     */
    public static Set<ProductStatus> getAllNonIssuedVoidStatuses() {
        return NON_ISSUED_VOID_STATUSES;
    }
}
