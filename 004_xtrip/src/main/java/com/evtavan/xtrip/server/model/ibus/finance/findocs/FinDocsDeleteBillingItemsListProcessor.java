/*
 * Deletes from entity storage the billing items list containers referenced by the shipment's
 * billing items. Each nested item reference is resolved at list level, so items sharing one list
 * resolve to the same container, and that container is passed to deleteContainer once per such
 * item. The shipment's own billing item references are left as they are.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.BillingItem;
import com.evtavan.xtrip.common.model.finance.BillingItemsList;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class FinDocsDeleteBillingItemsListProcessor extends BaseProcessor
{
    @Override
    public void process(final MessageContext ctx) throws Exception
    {
        EntityStorageContext sc = (EntityStorageContext) ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        Shipment shipment = (Shipment) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_SHIPMENT);

        for (NestedEntityReference<BillingItemsList, BillingItem> billingIntemRef : shipment.getBillingItems())
        {
            // resolve as a plain reference to get the list container, not the nested item
            EntityContainer<BillingItemsList> billingItemsList = EntityStorageHelper.resolve((EntityReference) billingIntemRef, sc);
            EntityStorageHelper.deleteContainer(billingItemsList, sc);
        }
    }
}
