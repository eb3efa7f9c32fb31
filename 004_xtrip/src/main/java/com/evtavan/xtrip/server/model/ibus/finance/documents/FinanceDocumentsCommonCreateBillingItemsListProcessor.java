/*
 * Turns the context's batch of billing item holders into a new billing items list entity and
 * stores that list's container in the context under BILLING_ITEMS_LIST_CONTAINER.
 */
package com.evtavan.xtrip.server.model.ibus.finance.documents;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.finance.BillingItemHolder;
import com.evtavan.xtrip.common.model.finance.BillingItemsList;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.stream.Collectors;

import static com.evtavan.xtrip.common.model.entity.EntityStorageHelper.createContainer;

public class FinanceDocumentsCommonCreateBillingItemsListProcessor
        extends BaseProcessor {

    @Override
    public void process(MessageContext context) throws Exception {
        EntityStorageContext storageContext = context.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);

        BillingItemHoldersBatch batch = context.getMandatoryObject(IBusFinanceContextKeys.BILLING_ITEM_HOLDERS_BATCH);

        EntityContainer<BillingItemsList> billingItemsListContainer = createContainer(BillingItemsList.class, null, storageContext);
        BillingItemsList billingItemsList = billingItemsListContainer.getEntity();

        // Only each holder's item is kept, in the batch's order, and the holders' other attributes
        // are dropped. An empty batch leaves the new list empty.
        billingItemsList.getData().addAll(batch.getBillingItemHolders().stream()
                .map(BillingItemHolder::getItem)
                .collect(Collectors.toList()));
        context.putObject(IBusFinanceContextKeys.BILLING_ITEMS_LIST_CONTAINER, billingItemsListContainer);
    }
}
