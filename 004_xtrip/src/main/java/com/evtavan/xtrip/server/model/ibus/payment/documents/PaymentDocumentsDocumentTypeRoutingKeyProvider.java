/*
 * Derives a routing key from the payment document held in the message context. The handler
 * registered for the document's class reports the document type, and the name of that enum
 * constant becomes the key.
 */
package com.evtavan.xtrip.server.model.ibus.payment.documents;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.BasePaymentDocument;
import com.evtavan.xtrip.common.model.finance.PaymentDocumentType;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.PaymentDocumentHandler;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class PaymentDocumentsDocumentTypeRoutingKeyProvider extends BaseRoutingKeyProvider {

    @Override
    public String getRoutingKey(MessageContext context) throws Exception {
        EntityContainer<BasePaymentDocument> paymentDocumentContainer = context.getMandatoryObject(IBusFinanceContextKeys.BASE_PAYMEMT_DOCUMENT_CONTAINER);
        BasePaymentDocument paymentDocument = paymentDocumentContainer.getEntity();
        PaymentDocumentType type = null;
        // The handler is looked up by the document's runtime class; when no handler is found, the
        // type stays null.
        PaymentDocumentHandler<BasePaymentDocument> handler = HandlersRegistry.get().findPaymentDocumentHandler(paymentDocument.getClass());
        if (handler != null) {
            type = handler.getDocumentType(paymentDocument);
        }
        // Null is returned both when no handler exists and when the handler reports no type.
        // Otherwise the key is exactly the enum constant's name, so renaming a constant changes
        // the key.
        return type != null ? type.name() : null;
    }
}
