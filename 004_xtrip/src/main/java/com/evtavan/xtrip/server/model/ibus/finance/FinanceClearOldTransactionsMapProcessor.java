/*
 * Empties the old-transactions map in the message context, leaving the same map object in place
 * for later steps.
 */
package com.evtavan.xtrip.server.model.ibus.finance;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.Transaction;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.Map;

public class FinanceClearOldTransactionsMapProcessor extends BaseProcessor {

    public void process(MessageContext context) throws Exception {
        Map<String, Collection<EntityContainer<Transaction>>> transactionMap = (Map<String, Collection<EntityContainer<Transaction>>>)
                context.getObject(IBusFinanceContextKeys.OLD_TRANSACTIONS_MAP);
        // Unlike the new-transactions map, this one may be absent, and then nothing happens.
        if (transactionMap != null) {
            transactionMap.clear();
        }
    }
}
