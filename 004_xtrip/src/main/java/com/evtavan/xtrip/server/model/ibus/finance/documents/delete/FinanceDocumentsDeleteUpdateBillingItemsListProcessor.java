/*
 * Removes the current billing item from its billing items list when no related shipment of the
 * finance document still refers to it, and deletes the list once it is empty. It reads the
 * document container, the billing item reference and the list container that earlier steps stored.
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
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Iterator;

public class FinanceDocumentsDeleteUpdateBillingItemsListProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext context) throws Exception {
        EntityStorageContext storageContext = (EntityStorageContext) context.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        EntityContainer<FinanceDocument> financeDocumentContainer = (EntityContainer<FinanceDocument>) context.getMandatoryObject(
                IBusFinanceContextKeys.FINANCE_DOCUMENT_CONTAINER);
        NestedEntityReference<BillingItemsList, BillingItem> billingItemReference =
                (NestedEntityReference<BillingItemsList, BillingItem>) context.getMandatoryObject(IBusFinanceContextKeys.BILLING_ITEM_REFERENCE);
        EntityContainer<BillingItemsList> billingItemsListContainer = (EntityContainer<BillingItemsList>) context.getMandatoryObject(IBusFinanceContextKeys.BILLING_ITEMS_LIST_CONTAINER);


        FinanceDocument financeDocument = financeDocumentContainer.getEntity();
        // An explicit Iterator lets an item be removed while the list data is being walked, which
        // a for-each loop would reject with a ConcurrentModificationException.
        for (Iterator<BillingItem> iterator = billingItemsListContainer.getEntity().getData().iterator(); iterator.hasNext(); ) {
            BillingItem billingItem = iterator.next();
            // Null entries in the list are skipped.
            if(billingItem != null) {
                // Items are matched by uid against the reference's nested uid, and the break below
                // stops at the first match that is removed.
                if (billingItem.getUid().equals(billingItemReference.getNestedEntityUid())) {
                    boolean remove = true;
                    //check all shipments
                    for (EntityReference<Shipment> shipmentReference : financeDocument.getRelatedShipments()) {
                        // A shipment that resolves to null is treated as not holding the item.
                        EntityContainer<Shipment> shipmentContainer = EntityStorageHelper.resolve(shipmentReference, storageContext);
                        if (shipmentContainer != null && shipmentContainer.getEntity().getBillingItems().contains(billingItemReference)) {
                            remove = false;
                            break;
                        }
                    }
                    if (remove) {
                        iterator.remove();
                        break;
                    }
                }
            }
        }
        // The empty check runs even when nothing was removed, so a list that was already empty is
        // deleted as well.
        if(billingItemsListContainer.getEntity().getData().size() == 0) {
            EntityStorageHelper.deleteContainer(billingItemsListContainer, storageContext);
        }
    }

}
