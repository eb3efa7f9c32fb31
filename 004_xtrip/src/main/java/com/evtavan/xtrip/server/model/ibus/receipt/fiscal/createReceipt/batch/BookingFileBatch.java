/*
 * Pairs one booking file container with its products, each paired with the forms of payment that
 * apply to it. The pairs list is wrapped as unmodifiable at construction, so the getter cannot be
 * used to add or remove pairs.
 */
package com.evtavan.xtrip.server.model.ibus.receipt.fiscal.createReceipt.batch;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Fop;
import com.evtavan.xtrip.common.util.MiscUtil;

import java.util.Collections;
import java.util.List;

public class BookingFileBatch {
    private final EntityContainer<BookingFile> bookingCtr;
    private final List<MiscUtil.Pair<BaseProduct, List<Fop>>> productToFopsPairs;

    public BookingFileBatch(EntityContainer<BookingFile> bookingCtr, List<MiscUtil.Pair<BaseProduct, List<Fop>>> productToFopsPairs) {
        this.bookingCtr = bookingCtr;
        // The unmodifiable wrapper is a view and not a copy, so later changes made to the list
        // passed in still show through getProductToFopsPairs.
        this.productToFopsPairs = Collections.unmodifiableList(productToFopsPairs);
    }

    public EntityContainer<BookingFile> getBookingCtr() {
        return bookingCtr;
    }

    public List<MiscUtil.Pair<BaseProduct, List<Fop>>> getProductToFopsPairs() {
        return productToFopsPairs;
    }
}
