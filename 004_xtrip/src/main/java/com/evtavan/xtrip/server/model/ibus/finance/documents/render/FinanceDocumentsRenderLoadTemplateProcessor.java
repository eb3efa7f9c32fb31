/*
 * Resolves the template document that the finance document references through the entity storage
 * context, then publishes its container for the template-preparing step. A missing reference and a
 * reference that does not resolve are told apart. Each adds an error message with its own key and
 * details, the second naming the reference, and then throws a generic exception that ends the
 * chain.
 */
package com.evtavan.xtrip.server.model.ibus.finance.documents.render;

import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.model.system.TemplateDocument;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class FinanceDocumentsRenderLoadTemplateProcessor extends BaseProcessor {
    public void process(MessageContext context) throws Exception {
        EntityStorageContext storageContext = context.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        EntityContainer<FinanceDocument> documentContainer = context.getMandatoryObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_CONTAINER);
        FinanceDocument document = documentContainer.getEntity();

        EntityReference<TemplateDocument> templateReference = document.getTemplate();
        // Checked before resolving, so a document without a template gets the not-defined message
        // rather than a load failure.
        if (templateReference == null) {
            context.addMessage(MessagesHelper.MessageBuilder.of(MessageType.ERROR)
                    .key(Messages.FinanceDocuments_renderTemplateNotDefined)
                    .details(L10nResourcesManager.getStr(Messages.FinanceDocuments_renderTemplateEmpty))
                    .build());
            throw new Exception("preparing failed");
        }

        EntityContainer<TemplateDocument> templateContainer = EntityStorageHelper.resolve(templateReference, storageContext);

        // A null result from resolving is reported as a template that was not found.
        if (templateContainer == null) {
            context.addMessage(MessagesHelper.MessageBuilder.of(MessageType.ERROR)
                    .key(Messages.FinanceDocuments_renderTemplateNotFound)
                    .details(L10nResourcesManager.getStr(Messages.FinanceDocuments_renderTemplateLoadFailed,
                            templateReference))
                    .build());
            throw new Exception("preparing failed");
        }

        // The template-preparing processor reads this key to build the Jasper report.
        context.putObject(IBusFinanceContextKeys.TEMPLATE_CONTAINER, templateContainer);
    }
}
