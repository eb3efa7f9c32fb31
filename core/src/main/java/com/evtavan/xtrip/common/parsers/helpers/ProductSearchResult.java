package com.evtavan.xtrip.common.parsers.helpers;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;

/**
 * The product a parser found for a document, in its booking file, or the new one it made there
 * (exists false).
 */
public class ProductSearchResult {

    private EntityContainer<BookingFile> bookingFile;
    private BaseProduct product;
    private boolean exists;

    /**
     * Leaves every field null or false, for filling through the setters.
     */
    public ProductSearchResult() {
    }

    public ProductSearchResult(EntityContainer<BookingFile> bookingFile, BaseProduct product, boolean exists) {
        this.bookingFile = bookingFile;
        this.product = product;
        this.exists = exists;
    }

    public EntityContainer<BookingFile> getBookingFile() {
        return bookingFile;
    }

    public void setBookingFile(EntityContainer<BookingFile> value) {
        bookingFile = value;
    }

    /**
     * The product, as the kind of product the caller searched.
     */
    @SuppressWarnings("unchecked")
    public <P extends BaseProduct> P getProduct() {
        // The cast is unchecked. Asking for the wrong product type fails with ClassCastException
        // at the caller's assignment, not here.
        return (P) product;
    }

    public void setProduct(BaseProduct value) {
        product = value;
    }

    /**
     * True where the product was found stored; false where it was made new in the booking file.
     */
    public boolean isExists() {
        return exists;
    }

    public void setExists(boolean value) {
        exists = value;
    }
}
