/*
 * Routes a message by whether a finance document container has been placed in the message context.
 * It returns "YES" when a container is present and "NO" otherwise.
 */
package com.evtavan.xtrip.server.model.ibus.finance.shipments.products.include;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class ShipmentsProductsIncludeFinanceDocumentFoundRoutingKeyProvider extends BaseRoutingKeyProvider {
    @Override
    @SuppressWarnings("unchecked")
    public String getRoutingKey(MessageContext context) throws Exception {
        EntityContainer<FinanceDocument> financeDocumentContainer = (EntityContainer<FinanceDocument>) context.getObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_CONTAINER);
        // The non-mandatory lookup lets an absent container come back as null and route to "NO".
        // Only null counts as not found; the container's contents are not inspected.
        return financeDocumentContainer != null ? "YES" : "NO";
    }
}
