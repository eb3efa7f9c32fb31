/*
 * Resolves the billing items list behind the reference under BILLING_ITEM_REFERENCE and stores it
 * under BILLING_ITEMS_LIST_CONTAINER for later steps. The result is typed as the outer list, not
 * the single billing item.
 */
package com.evtavan.xtrip.server.model.ibus.finance.shipments.delete;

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

public class ShipmentsDeleteLoadBillingItemsListProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityStorageContext storageContext = ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        NestedEntityReference<BillingItemsList, BillingItem> billingItemReference =
                ctx.getMandatoryObject(IBusFinanceContextKeys.BILLING_ITEM_REFERENCE);
        // The raw cast passes the nested reference to the resolver for plain references. The
        // result is stored without a null check, so later steps see a null container when the list
        // cannot be resolved.
        EntityContainer<BillingItemsList> billingItemsListContainer = EntityStorageHelper.resolve((EntityReference) billingItemReference, storageContext);
        ctx.putObject(IBusFinanceContextKeys.BILLING_ITEMS_LIST_CONTAINER, billingItemsListContainer);
    }
}
