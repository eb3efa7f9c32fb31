/*
 * Resolves the billing items list that the current billing item reference points into, and stores
 * it under BILLING_ITEMS_LIST_CONTAINER for the update step.
 */
package com.evtavan.xtrip.server.model.ibus.finance.documents.delete;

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

public class FinanceDocumentsDeleteLoadBillingItemsListProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext context) throws Exception {
        EntityStorageContext storageContext = (EntityStorageContext) context.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        NestedEntityReference<BillingItemsList, BillingItem> billingItemReference =
                (NestedEntityReference<BillingItemsList, BillingItem>) context.getMandatoryObject(IBusFinanceContextKeys.BILLING_ITEM_REFERENCE);
        // The nested reference is passed to resolve through a raw EntityReference cast, and the
        // result is assigned as a billing items list container.
        EntityContainer<BillingItemsList> billingItemsListContainer = EntityStorageHelper.resolve((EntityReference) billingItemReference, storageContext);
        // The container is stored without a null check, so the update step receives whatever
        // resolve returned.
        context.putObject(IBusFinanceContextKeys.BILLING_ITEMS_LIST_CONTAINER, billingItemsListContainer);

    }

}
