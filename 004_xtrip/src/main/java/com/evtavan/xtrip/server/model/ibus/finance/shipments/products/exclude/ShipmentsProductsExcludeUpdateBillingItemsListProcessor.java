/*
 * Removes the referenced billing item from the loaded billing-items list and deletes the list if
 * that leaves it empty. It works on the container the load step stored under
 * BILLING_ITEMS_LIST_CONTAINER and matches items by comparing each uid with the reference's nested
 * uid.
 */
package com.evtavan.xtrip.server.model.ibus.finance.shipments.products.exclude;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.BillingItem;
import com.evtavan.xtrip.common.model.finance.BillingItemsList;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Iterator;

public class ShipmentsProductsExcludeUpdateBillingItemsListProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext context) throws Exception {
        EntityStorageContext storageContext = context.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        NestedEntityReference<BillingItemsList, BillingItem> billingItemReference =
                context.getMandatoryObject(IBusFinanceContextKeys.BILLING_ITEM_REFERENCE);
        EntityContainer<BillingItemsList> billingItemsListContainer =
                context.getMandatoryObject(IBusFinanceContextKeys.BILLING_ITEMS_LIST_CONTAINER);
        for (Iterator<BillingItem> iterator =
             billingItemsListContainer.getEntity().getData().iterator(); iterator.hasNext(); ) {
            BillingItem billingItem = iterator.next();
            // Null entries are skipped. Removing through the iterator avoids a
            // ConcurrentModificationException.
            if(billingItem != null && billingItem.getUid().equals(billingItemReference.getNestedEntityUid())){
                iterator.remove();
                // Only the first match is removed, so later items with the same uid stay in the
                // list.
                break;
            }
        }
        // This check runs even if nothing matched, so an already empty list is deleted as well.
        // For example, a one-item list drops to zero items and its container is deleted.
        if(billingItemsListContainer.getEntity().getData().size() == 0){
            EntityStorageHelper.deleteContainer(billingItemsListContainer, storageContext);
        }
    }
}
