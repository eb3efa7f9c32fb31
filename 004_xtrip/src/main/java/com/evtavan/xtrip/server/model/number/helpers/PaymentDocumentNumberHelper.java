/*
 * Sets a payment document's number from a pattern in the organization's payment document
 * properties. The document type is not read from the document; it comes from the handler
 * registered for the document's runtime class. The first settings entry with that type supplies
 * the pattern, rendered by Format with the document as the PAYMENT_DOCUMENT object. A missing
 * properties object, handler or matching entry, or a blank pattern, leaves the number unchanged.
 */
package com.evtavan.xtrip.server.model.number.helpers;

import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.finance.BasePaymentDocument;
import com.evtavan.xtrip.common.model.finance.PaymentDocumentType;
import com.evtavan.xtrip.common.model.format.object.ModelFormatObjects;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.PaymentDocumentHandler;
import com.evtavan.xtrip.common.model.profile.PaymentDocumentSettings;
import com.evtavan.xtrip.common.model.profile.PaymentDocumentsProperties;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.format.object.Format;
import com.evtavan.xtrip.server.model.helpers.PaymentDocumentHelper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Хелпер для генерации номера документа.
 */
public final class PaymentDocumentNumberHelper {
    
    private static Logger log = LoggerFactory.getLogger(PaymentDocumentNumberHelper.class);
    
    /**
     * Метод генерации номера документа.
     */
    public static void generateNumber(BasePaymentDocument document, EntityStorageContext storageContext) {
        String pattern = null;
        
        PaymentDocumentsProperties properties = PaymentDocumentHelper.getPaymentDocumentsProperties(document.getOrganization(), false);
        if (properties != null) {
            // The lookup is by the concrete class, so a document class without a registered
            // handler never gets a generated number.
            PaymentDocumentHandler<BasePaymentDocument> handler = HandlersRegistry.get()
                    .findPaymentDocumentHandler(document.getClass());
            if (handler != null) {
                PaymentDocumentType type = handler.getDocumentType(document);
                
                // If several entries share a type, only the first in list order counts.
                PaymentDocumentSettings settings = properties.getPaymentDocumentsSettings().stream()
                        .filter(item -> item.getType() == type)
                        .findFirst()
                        .orElse(null);
                
                if (settings != null) {
                    if (!TextUtil.isBlank(settings.getNumberPattern())) {
                        pattern = settings.getNumberPattern();
                    }
                }
            }
        }
        
        if (pattern != null) {
            Format format = Format.of(pattern);
            Format.FormatObjectData data = Format.FormatObjectDataBuilder.get()
                    .object(document, ModelFormatObjects.PAYMENT_DOCUMENT.getId())
                    .build();
            // Overwrites any existing number with the pattern rendered against this document and
            // the given storage context.
            document.setNumber(format.format(data, storageContext));
        }
    }
}
