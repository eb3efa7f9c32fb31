/*
 * Places a new empty list under the relevant-billing-items key, giving later processors one shared
 * list to fill with billing items.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.BillingItem;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.List;

public class FinDocsPutRelevantBillingItemsProcessor extends BaseProcessor {
    public void process(MessageContext ctx) throws Exception {
        List<BillingItem> billingItems = new ArrayList<BillingItem>();
        ctx.putObject(IBusFinanceContextKeys.FINDOCS_RELEVANT_BILLING_ITEMS,billingItems);
    }
}
