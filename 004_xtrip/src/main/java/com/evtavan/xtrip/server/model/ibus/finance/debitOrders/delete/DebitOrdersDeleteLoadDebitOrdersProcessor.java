/*
 * Turns the debit-order references in the message context into a list of resolved order containers
 * for the delete flow. Each reference is resolved against the entity storage context. A reference
 * that resolves to null is skipped, and a container equal to one already collected is not added
 * again, so the list keeps first-seen order. The result is stored under DEBIT_ORDER_CONTAINERS for
 * later steps.
 */
package com.evtavan.xtrip.server.model.ibus.finance.debitOrders.delete;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.DebitBankTransferOrder;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;

public class DebitOrdersDeleteLoadDebitOrdersProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext context) throws Exception {
        EntityStorageContext storageContext = (EntityStorageContext) context.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        final Collection<EntityReference<DebitBankTransferOrder>> debitOrderReferences =
                (Collection<EntityReference<DebitBankTransferOrder>>) context.getMandatoryObject(IBusFinanceContextKeys.DEBIT_ORDER_REFERENCES);

        Collection<EntityContainer<DebitBankTransferOrder>> debitOrderContainers = new ArrayList<>();
        for (EntityReference<DebitBankTransferOrder> debitOrderReference : debitOrderReferences) {
            EntityContainer<DebitBankTransferOrder> debitOrderContainer = EntityStorageHelper.resolve(debitOrderReference, storageContext);
            // contains() on an ArrayList is a linear scan using equals. Example: references A, B,
            // A give [A, B] when the second A resolves to a container equal to the first.
            if (debitOrderContainer != null && !debitOrderContainers.contains(debitOrderContainer)) {
                debitOrderContainers.add(debitOrderContainer);
            }
        }

        context.putObject(IBusFinanceContextKeys.DEBIT_ORDER_CONTAINERS, debitOrderContainers);
    }
}
