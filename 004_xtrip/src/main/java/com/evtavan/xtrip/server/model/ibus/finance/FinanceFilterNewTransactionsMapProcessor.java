/*
 * Narrows the new transactions map in the context, in place, to the transactions of the context's
 * organization, dropping keys left with no transactions.
 */
package com.evtavan.xtrip.server.model.ibus.finance;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.Transaction;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class FinanceFilterNewTransactionsMapProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext context) throws Exception {
        @SuppressWarnings("unchecked")
        EntityReference<Organization> organization = context.getMandatoryObject(IBusFinanceContextKeys.ORGANIZATION_REFERENCE);
        @SuppressWarnings("unchecked")
        Map<String, Collection<EntityContainer<Transaction>>> transactionMap = context
                .getMandatoryObject(IBusFinanceContextKeys.NEW_TRANSACTIONS_MAP);
        for (Iterator<Map.Entry<String, Collection<EntityContainer<Transaction>>>> iterator = transactionMap.entrySet().iterator();
             iterator.hasNext(); ) {
            Map.Entry<String, Collection<EntityContainer<Transaction>>> entry = iterator.next();
            // A null entry or null collection is removed outright before its contents are looked
            // at.
            if (entry == null || entry.getValue() == null) {
                iterator.remove();
            } else {
                // Removing through the collection's own iterator changes the collection stored in
                // the map, so the collection must support iterator removal.
                for (Iterator<EntityContainer<Transaction>> transactionIterator = entry.getValue().iterator(); transactionIterator.hasNext(); ) {
                    EntityContainer<Transaction> transaction = transactionIterator.next();
                    // A null container or a transaction of another organization, compared with
                    // MiscUtil.equals, is dropped.
                    if (transaction == null || !MiscUtil.equals(transaction.getEntity().getOrganization(), organization)) {
                        transactionIterator.remove();
                    }
                }
                // Keys left empty are removed. Example: a key with three transactions, two of them
                // of another organization, keeps one. If all three belong elsewhere, the key
                // disappears.
                if (entry.getValue().size() == 0) {
                    iterator.remove();
                }
            }
        }

    }

}
