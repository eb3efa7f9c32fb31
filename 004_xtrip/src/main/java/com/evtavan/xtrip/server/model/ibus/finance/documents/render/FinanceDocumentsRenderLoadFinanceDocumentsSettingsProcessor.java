/*
 * Finds the finance-document settings for the document's type among the properties of the
 * document's supplier, then publishes them in the message context for the fill steps. Two lookups
 * can fail: the supplier has no properties, or there is no settings entry for the type. Each
 * failure adds a localized warning naming what was searched for, then throws a generic exception
 * that stops the chain.
 */
package com.evtavan.xtrip.server.model.ibus.finance.documents.render;

import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.FinanceDocumentType;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.profile.FinanceDocumentSettings;
import com.evtavan.xtrip.common.model.profile.FinanceDocumentsProperties;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.helpers.FinanceDocumentHelper;

public class FinanceDocumentsRenderLoadFinanceDocumentsSettingsProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext context) throws Exception {
        EntityContainer<FinanceDocument> documentContainer = context.getMandatoryObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_CONTAINER);
        FinanceDocument document = documentContainer.getEntity();
        EntityReference<Organization> supplierReference = document.getSupplier();
        FinanceDocumentsProperties properties = FinanceDocumentHelper.getFinanceDocumentsProperties(supplierReference, false);

        if (properties == null) {
            context.addMessage(
                    MessageHelper.createWarningMessage(Messages.FinanceDocuments_renderFinanceDocumentsPropertiesNotDefined,
                            L10nResourcesManager.getStr(Messages.FinanceDocuments_renderFinanceDocumentsPropertiesNotFound, supplierReference)));
            // The exception text is generic; the supplier reference appears only in the warning
            // details.
            throw new Exception("preparing failed");
        }

        FinanceDocumentType type = document.getType();
        // Types are compared by identity, which holds for enum constants. When several entries
        // share the type, the first in list order wins. A document without a type matches only an
        // entry whose type is also null.
        FinanceDocumentSettings financeDocumentsSettings = properties.getFinanceDocumentsSettings()
                .stream().filter(item -> item.getType() == type).findFirst().orElse(null);

        if(financeDocumentsSettings == null) {
            context.addMessage(
                    MessageHelper.createWarningMessage(Messages.FinanceDocuments_renderFinanceDocumentsSettingsNotDefined,
                            L10nResourcesManager.getStr(Messages.FinanceDocuments_renderFinanceDocumentsSettingsNotFound, type, supplierReference)));
            throw new Exception("preparing failed");
        }

        // Stored under the key that the invoice and invoice-factura fill processors read.
        context.putObject(IBusFinanceContextKeys.FINANCE_DOCUMENTS_SETTINGS, financeDocumentsSettings);
    }
}
