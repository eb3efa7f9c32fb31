/*
 * Gives the billing item references of the current finance document to the flow as targets, so
 * that a later step can handle them one at a time.
 */
package com.evtavan.xtrip.server.model.ibus.finance.documents.delete;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.BillingItem;
import com.evtavan.xtrip.common.model.finance.BillingItemsList;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

public class FinanceDocumentsDeleteBillingItemListsTargetProvider extends BaseTargetsProvider<NestedEntityReference<BillingItemsList, BillingItem>> {

    @Override
    public Collection<NestedEntityReference<BillingItemsList, BillingItem>> getTargets(MessageContext context)
            throws Exception {
        // Reads the single container under FINANCE_DOCUMENT_CONTAINER rather than the batch
        // collection, so a per-document step must have set it first.
        EntityContainer<FinanceDocument> financeDocumentContainer = (EntityContainer<FinanceDocument>) context.getMandatoryObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_CONTAINER);
        // The document's own collection is returned as it is, and each element points from a
        // billing items list to one billing item.
        return financeDocumentContainer.getEntity().getBillingItems();
    }

}
