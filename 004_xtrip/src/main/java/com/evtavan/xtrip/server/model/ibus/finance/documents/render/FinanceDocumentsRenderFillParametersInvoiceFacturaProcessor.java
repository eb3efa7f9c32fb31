/*
 * Invoice-factura parameter step. It reads from the message context the finance document from its
 * container, the settings placed by the settings-loading processor, the report parameter map and
 * the locale derived from the template.
 */
package com.evtavan.xtrip.server.model.ibus.finance.documents.render;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.profile.FinanceDocumentSettings;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Locale;
import java.util.Map;

public class FinanceDocumentsRenderFillParametersInvoiceFacturaProcessor extends BaseProcessor {

    public void process(MessageContext context) throws Exception {
        EntityContainer<FinanceDocument> documentContainer = context.getMandatoryObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_CONTAINER);
        FinanceDocument document = documentContainer.getEntity();
        FinanceDocumentSettings settings = context.getMandatoryObject(IBusFinanceContextKeys.FINANCE_DOCUMENTS_SETTINGS);
        // This is the map the final-parameters step extends with row counts and the report fill
        // hands to JasperUtil, so entries put here reach the template.
        Map<String, Object> parameters = context.getMandatoryObject(IBusFinanceContextKeys.PARAMETERS);
        Locale locale = context.getMandatoryObject(IBusFinanceContextKeys.LOCALE);
    }

}
