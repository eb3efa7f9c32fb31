/*
 * Derives the routing key for the render chain from the type of the finance document held in the
 * context: the type enum's constant name, or null when the document has no type.
 */
package com.evtavan.xtrip.server.model.ibus.finance.documents.render;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.FinanceDocumentType;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class FinanceDocumentsRenderDocumentTypeRoutingKeyProvider extends BaseRoutingKeyProvider {

    public String getRoutingKey(MessageContext context) throws Exception {
        EntityContainer<FinanceDocument> financeDocumentContainer = context.getMandatoryObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_CONTAINER);
        FinanceDocument financeDocument = financeDocumentContainer.getEntity();
        FinanceDocumentType type = financeDocument.getType();
        // The null case is passed on unchanged, so whatever consumes the key must cope with a
        // document that has no type.
        return type != null ? type.name() : null;
    }
}
