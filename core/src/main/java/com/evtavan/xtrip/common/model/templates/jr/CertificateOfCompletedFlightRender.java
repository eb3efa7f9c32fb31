/*
 * Renders one document per template for a product, with one shared parameter map that carries the
 * facsimile flag and the signatures joined by newlines; the results that are not null are
 * collected in template order.
 */
package com.evtavan.xtrip.common.model.templates.jr;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.system.DocumentType;
import com.evtavan.xtrip.common.model.system.FilledTemplateDocument;
import com.evtavan.xtrip.common.model.system.TemplateDocument;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The certificates of a completed flight, one from each template, with whether the facsimile is
 * used and the signatures as parameters.
 */
public class CertificateOfCompletedFlightRender extends ProductTemplateRender {

    public List<FilledTemplateDocument> renderReports(EntityContainer<BookingFile> bookingFile, BaseProduct product,
            Collection<EntityContainer<TemplateDocument>> templates, Boolean useFacsimile, List<String> signatures) throws Exception {
        Map<String, Object> parameters = new HashMap<>();
        // A null useFacsimile becomes false instead of failing on unboxing.
        parameters.put("USE_FACSIMILE", Boolean.TRUE.equals(useFacsimile));
        // Signatures are joined by newlines, so ["A","B"] gives "A\nB"; a null list throws
        // NullPointerException.
        parameters.put("SIGNATURES", String.join("\n", signatures));
        List<FilledTemplateDocument> result = new ArrayList<>();
        for (EntityContainer<TemplateDocument> template : templates) {
            // No notes are passed, and the same map is reused for every template.
            FilledTemplateDocument document = render(bookingFile, product, template, null, parameters, DocumentType.TRAVELDOCUMENT);
            // A template that yields null is skipped, so the result can be shorter than templates.
            if (document != null) {
                result.add(document);
            }
        }
        return result;
    }
}
