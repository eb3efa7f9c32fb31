/*
 * Specializes the generic reference-existence condition for transactions by naming
 * TransactionSplitIndex as the index type it works with. The condition logic itself belongs to the
 * base class.
 */
package com.evtavan.xtrip.server.model.ibus.finance.initialization;

import com.evtavan.xtrip.common.model.finance.Transaction;
import com.evtavan.xtrip.common.model.finance.TransactionSplitIndex;
import com.evtavan.xtrip.server.ibus.standard.EntityReferencesExistsConditionProvider;

public class FinanceInitializationTransactionReferencesConditionProvider extends
        EntityReferencesExistsConditionProvider<Transaction, TransactionSplitIndex> {

    @Override
    public Class<TransactionSplitIndex> getIndexType() {
        return TransactionSplitIndex.class;
    }
}
