/*
 * Fills the refund receipt of a railway product with the common parameters alone and marks it as a
 * RECEIPT document, the same type the itinerary receipt gets.
 */
package com.evtavan.xtrip.common.model.templates.jr;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.dict.InformationNote;
import com.evtavan.xtrip.common.model.system.DocumentType;
import com.evtavan.xtrip.common.model.system.FilledTemplateDocument;
import com.evtavan.xtrip.common.model.system.TemplateDocument;

import java.util.Collections;
import java.util.List;

/**
 * The refund receipt of a railway product, filled from its template.
 */
public class RailwayRefundReceiptRender extends ProductTemplateRender {

    /**
     * The template alone tells this receipt apart from the itinerary one, since both send the same
     * parameters. Null comes back when the fill yields no content.
     */
    public FilledTemplateDocument renderReport(EntityContainer<BookingFile> bookingFile, BaseProduct product,
            EntityContainer<TemplateDocument> template, List<InformationNote> notes) throws Exception {
        return render(bookingFile, product, template, notes, Collections.emptyMap(), DocumentType.RECEIPT);
    }
}
