/*
 * Supplies the billing item holder batches that a downstream step iterates over, taken from the
 * message context. Configuration chooses the source. The unused-batches collection is used when
 * the flag is set, and the full batches collection otherwise.
 */
package com.evtavan.xtrip.server.model.ibus.finance.shipments.products.include;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.finance.documents.BillingItemHoldersBatch;

import java.util.Collection;
import java.util.Map;

public class ShipmentsProductsIncludeBillingItemHoldersBatchesTargetProvider extends BaseTargetsProvider<BillingItemHoldersBatch> {
    /**
     * The default is false, which selects the full batches collection; only configure changes it.
     */
    private boolean unused = false;

    @Override
    public void configure(Map<String, String> parameters) {
        // An absent key keeps the current value. A present value goes through
        // Boolean.parseBoolean, so anything but a case-insensitive "true", including null, gives
        // false.
        if (parameters.containsKey("unused-billingItemsHoldersBatch"))
            unused = Boolean.parseBoolean(parameters.get("unused-billingItemsHoldersBatch"));
    }

    @Override
    @SuppressWarnings("unchecked")
    public Collection<BillingItemHoldersBatch> getTargets(MessageContext context) throws Exception {
        // The choice is fixed per configured instance, not made per message.
        if (unused)
            return (Collection<BillingItemHoldersBatch>) context.getMandatoryObject(IBusFinanceContextKeys.UNUSED_BILLING_ITEM_HOLDERS_BATCHES);
        else
            return (Collection<BillingItemHoldersBatch>) context.getMandatoryObject(IBusFinanceContextKeys.BILLING_ITEM_HOLDERS_BATCHES);
    }
}
