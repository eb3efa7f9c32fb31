/*
 * Picks the settings for the document's type from the payment-document properties of its
 * organization and stores them in the context under the settings key, where the template and
 * parameter steps read them. The type comes from the handler registered for the document's class.
 * Missing properties and a missing matching entry each add a warning naming the organization, then
 * throw to stop the flow.
 */
package com.evtavan.xtrip.server.model.ibus.payment.documents;

import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.BasePaymentDocument;
import com.evtavan.xtrip.common.model.finance.PaymentDocumentType;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.PaymentDocumentHandler;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.PaymentDocumentSettings;
import com.evtavan.xtrip.common.model.profile.PaymentDocumentsProperties;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.helpers.PaymentDocumentHelper;

public class PaymentDocumentsRenderLoadPaymentDocumentsSettingsProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext context) throws Exception {
        EntityContainer<BasePaymentDocument> documentContainer = context.getMandatoryObject(IBusFinanceContextKeys.BASE_PAYMEMT_DOCUMENT_CONTAINER);
        BasePaymentDocument document = documentContainer.getEntity();

        EntityReference<Organization> organizationReference = document.getOrganization();
        // Properties are looked up by the organization reference alone; a null result is treated
        // as not configured.
        PaymentDocumentsProperties properties = PaymentDocumentHelper.getPaymentDocumentsProperties(organizationReference, false);
        if (properties == null) {
            context.addMessage(MessageHelper.createWarningMessage(Messages.PaymentDocuments_renderPaymentDocumentsPropertiesNotDefined, L10nResourcesManager.getStr(Messages.PaymentDocuments_renderPaymentDocumentsPropertiesNotFound, organizationReference)));
            throw new Exception("preparing failed");
        }

        PaymentDocumentHandler<BasePaymentDocument> handler = HandlersRegistry.get().findPaymentDocumentHandler(document.getClass());
        // The type is null when no handler is registered. The filter below then compares by
        // identity with null and matches only an entry whose type is also null.
        PaymentDocumentType type = handler != null ? handler.getDocumentType(document) : null;

        // The first matching entry wins, so a later entry for the same type is ignored.
        PaymentDocumentSettings paymentDocumentsSettings = properties.getPaymentDocumentsSettings().stream().filter(item -> item.getType() == type).findFirst().orElse(null);
        if (paymentDocumentsSettings == null) {
            context.addMessage(MessageHelper.createWarningMessage(Messages.PaymentDocuments_renderPaymentDocumentsSettingsNotDefined, L10nResourcesManager.getStr(Messages.PaymentDocuments_renderPaymentDocumentsSettingsNotFound, type, organizationReference)));
            throw new Exception("preparing failed");
        }
        context.putObject(IBusFinanceContextKeys.PAYMENT_DOCUMENTS_SETTINGS, paymentDocumentsSettings);
    }
}
