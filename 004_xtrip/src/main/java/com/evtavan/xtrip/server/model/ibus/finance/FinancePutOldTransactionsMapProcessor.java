/*
 * Puts a new, empty HashMap from string keys to collections of transaction containers under the
 * old-transactions key, the same shape as the new-transactions map but kept under a separate key.
 */
package com.evtavan.xtrip.server.model.ibus.finance;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.Transaction;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.HashMap;

public class FinancePutOldTransactionsMapProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext context) throws Exception {
        context.putObject(IBusFinanceContextKeys.OLD_TRANSACTIONS_MAP, new HashMap<String, Collection<EntityContainer<Transaction>>>());
    }

}
