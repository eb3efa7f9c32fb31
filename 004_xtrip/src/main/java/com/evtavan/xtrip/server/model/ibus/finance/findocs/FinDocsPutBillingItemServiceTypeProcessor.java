/*
 * Copies the service type of the current billing item into its own context key, so later steps can
 * read it without the item.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.BillingItem;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class FinDocsPutBillingItemServiceTypeProcessor extends BaseProcessor {
    /** @inheritDoc */
    @Override
    public void process(MessageContext ctx) throws Exception {
        // The billing item is mandatory here, and the service type is stored exactly as the item
        // returns it.
        BillingItem billingItem = ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_BILLING_ITEM);
        ctx.putObject(
                IBusFinanceContextKeys.FINDOCS_BILLING_ITEM_SERVICE_TYPE,
                billingItem.getServiceType());
    }
}
