/*
 * Removes one billing item, matched by the nested uid in the billing item reference, from the
 * billing items list container in the message context. It then deletes that container through the
 * entity storage helper once the list has no items left. The storage context and the reference are
 * mandatory and are fetched before the container is checked.
 */
package com.evtavan.xtrip.server.model.ibus.finance.shipments.delete;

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

public class ShipmentsDeleteUpdateBillingItemsListProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext context) throws Exception {
        EntityStorageContext storageContext = context.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        NestedEntityReference<BillingItemsList, BillingItem> billingItemReference = context.getMandatoryObject(IBusFinanceContextKeys.BILLING_ITEM_REFERENCE);
        EntityContainer<BillingItemsList> billingItemsListContainer = context.getObject(IBusFinanceContextKeys.BILLING_ITEMS_LIST_CONTAINER);

        // Without a list container there is nothing to update, so the processor returns before
        // touching storage.
        if (billingItemsListContainer == null) return;

        for (Iterator<BillingItem> iterator = billingItemsListContainer.getEntity().getData().iterator(); iterator.hasNext(); ) {
            BillingItem billingItem = iterator.next();
            // Null entries are skipped. Only the first item whose uid matches is removed before
            // the loop breaks, so a second item with the same uid stays in the list.
            if (billingItem != null && billingItem.getUid().equals(billingItemReference.getNestedEntityUid())) {
                iterator.remove();
                break;
            }
        }

        // This check runs even when no item matched, so a list that was already empty is deleted
        // as well.
        if (billingItemsListContainer.getEntity().getData().size() == 0) {
            EntityStorageHelper.deleteContainer(billingItemsListContainer, storageContext);
        }
    }
}
