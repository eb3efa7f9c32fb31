/*
 * Specializes the generic reference targets provider for transactions, pointing it at
 * TransactionSplitIndex as the index type.
 */
package com.evtavan.xtrip.server.model.ibus.finance.initialization;

import com.evtavan.xtrip.common.model.finance.Transaction;
import com.evtavan.xtrip.common.model.finance.TransactionSplitIndex;
import com.evtavan.xtrip.server.ibus.standard.EntityReferencesTargetsProvider;

public class FinanceInitializationTransactionReferencesTargetsProvider extends
        EntityReferencesTargetsProvider<Transaction, TransactionSplitIndex> {

    @Override
    public int getLimit() {
        // This limit value is handed to the base class through getLimit, and the base class
        // decides how it is applied.
        return 50000;
    }

    @Override
    public Class<TransactionSplitIndex> getIndexType() {
        return TransactionSplitIndex.class;
    }
}
