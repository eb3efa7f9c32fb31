/*
 * Picks a routing key by reading the finance document container from the message context and
 * checking whether its document type counts as consolidated, so the route can branch on the
 * result.
 */
package com.evtavan.xtrip.server.model.ibus.finance.documents.attach;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.helpers.FinanceDocumentsHelper;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class FinanceDocumentsAttachConsolidatedRoutingKeyProvider extends BaseRoutingKeyProvider {

    @Override
    public String getRoutingKey(MessageContext context) throws Exception {

        EntityContainer<FinanceDocument> financeDocumentContainer = context.getMandatoryObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_CONTAINER);

        // The decision rests only on the entity's type, as judged by
        // FinanceDocumentsHelper.isConsolidated.
        boolean consolidated = FinanceDocumentsHelper.isConsolidated(financeDocumentContainer.getEntity().getType());

        // The result is always the string YES or NO, so route definitions must match these two
        // exact values.
        return consolidated ? "YES" : "NO";
    }

}
