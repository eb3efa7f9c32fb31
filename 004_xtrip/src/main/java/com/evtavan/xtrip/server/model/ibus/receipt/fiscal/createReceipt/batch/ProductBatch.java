/*
 * Binds one product of a booking file to the payment-component holders that cover it. The product
 * is kept as a nested reference built from the booking container and the product, not as the
 * product object itself.
 */
package com.evtavan.xtrip.server.model.ibus.receipt.fiscal.createReceipt.batch;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;

import java.util.ArrayList;
import java.util.List;

public class ProductBatch {
    private final NestedEntityReference<BookingFile, BaseProduct> productReference;
    private final List<FopValueHolder> fopValueHolders;

    public ProductBatch(EntityContainer<BookingFile> bookingCtr, BaseProduct product, List<FopValueHolder> fopValueHolders) {
        this.productReference = new NestedEntityReference<>(bookingCtr, product);
        // The holder list is copied into a new ArrayList, so the caller's list and this batch no
        // longer affect each other. The returned list itself stays mutable.
        this.fopValueHolders = new ArrayList<>(fopValueHolders);
    }

    public NestedEntityReference<BookingFile, BaseProduct> getProductReference() {
        return productReference;
    }

    public List<FopValueHolder> getFopValueHolders() {
        return fopValueHolders;
    }

}
