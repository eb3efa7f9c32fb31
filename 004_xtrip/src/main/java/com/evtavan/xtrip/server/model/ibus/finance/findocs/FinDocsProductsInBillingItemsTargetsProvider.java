/*
 * Supplies as targets the penalty products held by the billing item data in the context.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.BillingItemData;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

public class FinDocsProductsInBillingItemsTargetsProvider
        extends BaseTargetsProvider<BaseProduct> {
    @Override
    public Collection<BaseProduct> getTargets(MessageContext ctx) throws Exception {
        BillingItemData biData=ctx.getMandatoryObject(
                IBusFinanceContextKeys.FINDOCS_BILLING_ITEM_DATA);
        // The billing item data must already be in the context, and its penalties collection is
        // returned directly, so targets are the same objects the item data holds.
        return biData.getPenalties();
    }
}
