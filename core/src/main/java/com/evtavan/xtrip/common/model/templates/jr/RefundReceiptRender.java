/*
 * Fills the refund receipt of an air product. Each display switch the caller passes becomes a
 * boolean report parameter, and the common parameters and the document stamping come from the
 * shared render. The result is typed RECEIPT.
 */
package com.evtavan.xtrip.common.model.templates.jr;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.dict.InformationNote;
import com.evtavan.xtrip.common.model.system.DocumentType;
import com.evtavan.xtrip.common.model.system.FilledTemplateDocument;
import com.evtavan.xtrip.common.model.system.TemplateDocument;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The refund receipt of an air product, filled from its template with what it shows as
 * parameters, named as those of the itinerary receipt.
 */
public class RefundReceiptRender extends ProductTemplateRender {

    /**
     * Each flag is put under its own upper-case key, which the template must declare under the
     * same name to read it. Null comes back when the fill gives no content.
     */
    public FilledTemplateDocument renderReport(EntityContainer<BookingFile> bookingFile, BaseProduct product,
            EntityContainer<TemplateDocument> template, List<InformationNote> notes, boolean itTariff, boolean useCyrillicName,
            boolean usePayer, boolean useVat, boolean useAgencyFees, boolean includeAgencyFeesIntoTaxes, boolean useVendorFees,
            boolean includeVendorFeesIntoTaxes, boolean showTaxesSum, boolean useVatDetalization, boolean hidePassport) throws Exception {
        // None of these keys clash with the common parameters, so merging them replaces nothing
        // set by the shared render.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("IT_TARIFF", itTariff);
        parameters.put("USE_CYRILLIC_NAME", useCyrillicName);
        parameters.put("USE_PAYER", usePayer);
        parameters.put("USE_VAT", useVat);
        parameters.put("USE_AGENCY_FEES", useAgencyFees);
        parameters.put("INCLUDE_AGENCY_FEES_INTO_TAXES", includeAgencyFeesIntoTaxes);
        parameters.put("USE_VENDOR_FEES", useVendorFees);
        parameters.put("INCLUDE_VENDOR_FEES_INTO_TAXES", includeVendorFeesIntoTaxes);
        parameters.put("SHOW_TAXES_SUM", showTaxesSum);
        parameters.put("USE_VAT_DETALIZATION", useVatDetalization);
        parameters.put("HIDE_PASSPORT", hidePassport);
        // RECEIPT is the same document type the railway and transfer receipts get.
        return render(bookingFile, product, template, notes, parameters, DocumentType.RECEIPT);
    }
}
