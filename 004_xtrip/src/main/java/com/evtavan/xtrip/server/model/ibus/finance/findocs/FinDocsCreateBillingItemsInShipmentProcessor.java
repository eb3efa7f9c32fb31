/*
 * Sorts the billing items collected in the context, appends them to a billing items list entity
 * and links each one into the shipment through a nested reference. The storage context, the
 * shipment, its container and the item list must already be in the context. The list container is
 * optional, and a new one is created when it is absent. Items are ordered by service type first
 * and then by name, so the shipment's references follow that order.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.booking.ServiceType;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.BillingItem;
import com.evtavan.xtrip.common.model.finance.BillingItemsList;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FinDocsCreateBillingItemsInShipmentProcessor extends BaseProcessor
{
    public void process(final MessageContext ctx) throws Exception
    {
        EntityStorageContext sc = (EntityStorageContext) ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);

        Shipment shipment = (Shipment) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_SHIPMENT);
        EntityContainer<Shipment> shipmentCtr = (EntityContainer<Shipment>) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_SHIPMENT_CONTAINER);
        // Resolves the shipment container's own reference against storage only to log the stored
        // state; the result is not used further.
        log.debug(EntityStorageHelper.resolve(shipmentCtr.toReference(), sc).toString());

        EntityContainer<BillingItemsList> listContainer = (EntityContainer<BillingItemsList>) ctx.getObject(IBusFinanceContextKeys.FINDOCS_BILLING_ITEMS_LIST_CONTAINER);
        // Without a list container from an earlier step, a fresh one is created in the same
        // storage context, so all items of this run go into one list.
        if (null == listContainer)
            listContainer = EntityStorageHelper.createContainer(BillingItemsList.class, null, sc);
        BillingItemsList list = listContainer.getEntity();

        // The context list is sorted in place, so any later reader of this key also sees the
        // sorted order.
        List<BillingItem> billingItems = (List<BillingItem>) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_BILLING_ITEMS_LIST);
        //sorting
        Collections.sort(billingItems, new Comparator<BillingItem>()
        {
            @Override
            public int compare(BillingItem o1, BillingItem o2)
            {
                // Example: items of type FEE, null, TICKET and PENALTY get indices 2, 5, 0 and 1
                // and end up ordered TICKET, PENALTY, FEE, then the item with no type.
                int type1 = getServiceTypeIndex(o1.getServiceType());
                int type2 = getServiceTypeIndex(o2.getServiceType());
                if (type1 != type2)
                    return type1 > type2 ? 1 : -1;
                // Items of equal type rank fall back to a name comparison through TextUtil.
                return TextUtil.compare(o1.getName(), o2.getName(), false, true);
            }

            private int getServiceTypeIndex(ServiceType serviceType)
            {
                if (serviceType == null)
                    return 5;
                switch (serviceType)
                {
                    case TICKET:
                        return 0;
                    case PENALTY:
                        return 1;
                    case FEE:
                        return 2;
                    case DISCOUNT:
                        return 3;
                }
                // Any other service type maps to 4, after DISCOUNT but before items with no type
                // at all.
                return 4;
            }
        });
        //sorting end
        list.getData().addAll(billingItems);
        // Walks the whole list, not just the items added above, so items already held by a reused
        // container are also referenced from the shipment.
        for (BillingItem item : list.getData())
        {
            shipment.getBillingItems().add(new NestedEntityReference<BillingItemsList, BillingItem>(listContainer, item));
        }
    }
}
