/*
 * Records a localized unsupported-document-type error in the context, then throws a generic
 * exception so the render chain stops at this step. The exception text is fixed, so the reason a
 * user sees is carried only by the added message.
 */
package com.evtavan.xtrip.server.model.ibus.finance.documents.render;

import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class FinanceDocumentsRenderAssertFinanceDocumentUnsupportedProcessor extends BaseProcessor {

    public void process(MessageContext context) throws Exception {
        context.addMessage(MessageHelper.createErrorMessage(Messages.FinanceDocuments_renderUnsupportedFinanceDocumentType));
        throw new Exception("verification failed");
    }

}
