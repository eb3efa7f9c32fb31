/*
 * Fails processing unconditionally: it records an error message saying the payment document type
 * cannot be rendered, then throws, so every message reaching this step stops with that error
 * attached.
 */
package com.evtavan.xtrip.server.model.ibus.payment.documents;

import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class PaymentDocumentsAssertPaymentDocumentUnsupportedProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext context) throws Exception {
        context.addMessage(MessageHelper.createErrorMessage(Messages.PaymentDocuments_renderUnsupportedPaymentDocumentType));
        throw new Exception("verification failed");
    }
}
