/*
 * Resolves the BillingItemsList named by the current BILLING_ITEM_REFERENCE through the entity
 * storage context. It stores the resulting container under BILLING_ITEMS_LIST_CONTAINER. The
 * billing-item update processor reads that key, so this step must run first for each billing-item
 * target.
 */
package com.evtavan.xtrip.server.model.ibus.finance.shipments.update;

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

public class ShipmentsUpdateLoadBillingItemsListProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityStorageContext storageContext = ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        NestedEntityReference<BillingItemsList, BillingItem> unit =
                ctx.getMandatoryObject(IBusFinanceContextKeys.BILLING_ITEM_REFERENCE);
        // The nested reference is cast to a raw EntityReference so it can go to resolve. The
        // unchecked result is then taken as the container of the enclosing BillingItemsList, not
        // of the single nested item.
        EntityContainer<BillingItemsList> selectedBillingItemsListContainer =
                EntityStorageHelper.resolve((EntityReference) unit, storageContext);
        // Stores the list container for the update step, which then finds the item inside it by
        // the nested uid.
        ctx.putObject(IBusFinanceContextKeys.BILLING_ITEMS_LIST_CONTAINER, selectedBillingItemsListContainer);
    }
}
