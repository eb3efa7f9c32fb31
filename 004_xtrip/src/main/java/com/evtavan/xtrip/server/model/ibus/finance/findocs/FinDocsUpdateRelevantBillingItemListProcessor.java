/*
 * Appends the current billing item to the context's shared list of relevant billing items, only
 * when the accepted flag is true; the list is modified in place.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.BillingItem;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;

public class FinDocsUpdateRelevantBillingItemListProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        List<BillingItem> billingItems = ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_RELEVANT_BILLING_ITEMS);
        boolean accept = ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_BILLING_ITEM_ACCEPTED_FLAG);
        if (accept) {
            // The billing item is read only when accepted, so it need not be present in the
            // context when the flag is false.
            BillingItem billingItem = ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_BILLING_ITEM);
            billingItems.add(billingItem);
        }
    }
}
