/*
 * Fills the hotel voucher. The agency contacts and the hide or include switches travel as extra
 * report parameters, and the shared render adds the common ones and stamps the result as a VOUCHER
 * document.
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
 * The voucher of a hotel product, filled from its template with the agency's contacts and what it
 * hides or includes as parameters.
 */
public class VoucherRender extends ProductTemplateRender {

    /**
     * The agency contacts pass through as given, even when null. Each switch becomes a boolean
     * parameter, e.g. hidePrice true puts HIDE_PRICE true, and the template decides what it hides.
     */
    public FilledTemplateDocument renderReport(EntityContainer<BookingFile> bookingFile, BaseProduct product,
            EntityContainer<TemplateDocument> template, String agencyContacts, List<InformationNote> notes, boolean hidePrice,
            boolean hideMeal, boolean hideBasicEssentialInfo, boolean hideAmenities, boolean includeFeesInTotalPrice) throws Exception {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("AGENCY_CONTACTS", agencyContacts);
        parameters.put("HIDE_PRICE", hidePrice);
        parameters.put("HIDE_MEAL", hideMeal);
        parameters.put("HIDE_BASIC_ESSENTIAL_INFO", hideBasicEssentialInfo);
        parameters.put("HIDE_AMENITIES", hideAmenities);
        parameters.put("INCLUDE_FEES_IN_TOTAL_PRICE", includeFeesInTotalPrice);
        // VOUCHER, unlike the receipts' RECEIPT type, sets this document apart from the receipts.
        return render(bookingFile, product, template, notes, parameters, DocumentType.VOUCHER);
    }
}
