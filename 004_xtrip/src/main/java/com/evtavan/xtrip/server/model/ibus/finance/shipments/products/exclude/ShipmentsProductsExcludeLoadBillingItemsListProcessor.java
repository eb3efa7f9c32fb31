/*
 * Loads the billing-items list that owns the billing item referenced in the context, and stores
 * its container under BILLING_ITEMS_LIST_CONTAINER. The routing-key provider and the update
 * processor in this package both read that key, so this step has to run before either of them.
 */
package com.evtavan.xtrip.server.model.ibus.finance.shipments.products.exclude;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.BillingItem;
import com.evtavan.xtrip.common.model.finance.BillingItemsList;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class ShipmentsProductsExcludeLoadBillingItemsListProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext context) throws Exception {
        EntityStorageContext storageContext = context.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        NestedEntityReference<BillingItemsList, BillingItem> billingItemReference =
                context.getMandatoryObject(IBusFinanceContextKeys.BILLING_ITEM_REFERENCE);
        // resolve the owning list, not the nested item
        EntityContainer<BillingItemsList> billingItemsListContainer =
                EntityStorageHelper.resolve((EntityReference<BillingItemsList>) billingItemReference, storageContext);
        // The cast makes resolution use the outer part of the reference, which names the list. The
        // nested item uid is used later, to find the item inside the loaded list.
        context.putObject(IBusFinanceContextKeys.BILLING_ITEMS_LIST_CONTAINER, billingItemsListContainer);
    }
}
