/*
 * Holds one booking file reference and the receipts owned by it, as produced by the grouping in
 * BatchFiscalReceiptProcessor. The package-private constructor limits creation to this package.
 */
package com.evtavan.xtrip.server.model.ibus.receipt.fiscal.registerReceipt;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.fiscal.Receipt;

import java.util.ArrayList;
import java.util.List;

public class FiscalReceiptBatch {
    private final EntityReference<BookingFile> bookingFileRef;
    private final List<EntityContainer<Receipt>> receipts = new ArrayList<>();

    FiscalReceiptBatch(EntityReference<?> bookingFileRef, List<EntityContainer<Receipt>> receipts) {
        // The unchecked cast relies on each receipt's owner being a booking file reference. The
        // receipts are copied into this object's own list, and the getter exposes that list for
        // changes.
        this.bookingFileRef = (EntityReference<BookingFile>) bookingFileRef;
        this.receipts.addAll(receipts);
    }

    public EntityReference<BookingFile> getBookingFileRef() {
        return bookingFileRef;
    }

    public List<EntityContainer<Receipt>> getReceipts() {
        return receipts;
    }
}
