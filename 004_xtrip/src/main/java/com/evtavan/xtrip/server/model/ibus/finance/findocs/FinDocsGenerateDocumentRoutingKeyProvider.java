/*
 * Routes on whether any billing items are relevant to the document. A non-empty list from the
 * context gives "YES" and an empty one gives "NO", so two items yield YES and zero items yield NO.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.BillingItem;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;

public class FinDocsGenerateDocumentRoutingKeyProvider extends BaseRoutingKeyProvider {

    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        List<BillingItem> billingItems = (List<BillingItem>) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_RELEVANT_BILLING_ITEMS);
        return !billingItems.isEmpty() ? "YES" : "NO";
    }
}
