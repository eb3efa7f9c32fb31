/*
 * Invoice data-source step. It reads from the message context the finance document inside its
 * container, the settings stored by the settings-loading processor, the row list created by the
 * data-source processor and the locale set by the template-preparing processor.
 */
package com.evtavan.xtrip.server.model.ibus.finance.documents.render;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.profile.FinanceDocumentSettings;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public class FinanceDocumentsRenderFillDataSourceInvoiceProcessor extends BaseProcessor {
    public void process(MessageContext context) throws Exception {
        EntityContainer<FinanceDocument> documentContainer = context.getMandatoryObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_CONTAINER);
        FinanceDocument document = documentContainer.getEntity();
        FinanceDocumentSettings settings = context.getMandatoryObject(IBusFinanceContextKeys.FINANCE_DOCUMENTS_SETTINGS);
        // This list is the same instance the final-parameters step counts and the report fill uses
        // as its data source, so rows added to it reach the rendered document.
        List<Map<String, ?>> dataSource = context.getMandatoryObject(IBusFinanceContextKeys.DATA_SOURCE);
        Locale locale = context.getMandatoryObject(IBusFinanceContextKeys.LOCALE);
    }

}
