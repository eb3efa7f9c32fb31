/*
 * Resolves the report template named in the previously stored payment-document settings and puts
 * its container into the context under the template key, so the settings step must have run first.
 * A missing reference and a reference that cannot be resolved each add a warning and throw.
 */
package com.evtavan.xtrip.server.model.ibus.payment.documents;

import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.profile.PaymentDocumentSettings;
import com.evtavan.xtrip.common.model.system.TemplateDocument;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class PaymentDocumentsRenderLoadTemplateProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext context) throws Exception {
        PaymentDocumentSettings settings = context.getMandatoryObject(IBusFinanceContextKeys.PAYMENT_DOCUMENTS_SETTINGS);
        EntityReference<TemplateDocument> templateReference = settings.getTemplate();
        // Two separate failure cases are handled: no template configured at all, and a reference
        // that storage cannot resolve. Each has its own message so the cause stays
        // distinguishable.
        if (templateReference == null) {
            context.addMessage(MessageHelper.createWarningMessage(Messages.PaymentDocuments_renderTemplateNotDefined, L10nResourcesManager.getStr(Messages.PaymentDocuments_renderTemplateEmpty)));
            throw new Exception("preparing failed");
        }
        EntityContainer<TemplateDocument> templateContainer = EntityStorage.get().resolve(templateReference);
        if (templateContainer == null) {
            context.addMessage(MessageHelper.createWarningMessage(Messages.PaymentDocuments_renderTemplateNotFound, L10nResourcesManager.getStr(Messages.PaymentDocuments_renderTemplateLoadFailed, templateReference)));
            throw new Exception("preparing failed");
        }
        // The resolved container itself is stored; nothing here checks the template's content.
        context.putObject(IBusFinanceContextKeys.TEMPLATE_CONTAINER, templateContainer);
    }
}
