/*
 * Routes a message by whether the context holds a billing transaction container, answering YES
 * when one is present and NO otherwise.
 */
package com.evtavan.xtrip.server.model.ibus.finance.initialization;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.system.BillingTransaction;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class FinanceInitializationRelevantBillingTransactionContainerExistsRoutingKeyProvider extends BaseRoutingKeyProvider {

    @SuppressWarnings("ConstantConditions")
    @Override
    public String getRoutingKey(MessageContext context) throws Exception {
        // Fetched optionally through getObject, so a missing entry simply produces NO instead of
        // failing the lookup.
        EntityContainer<BillingTransaction> billingTransactionContainer = (EntityContainer<BillingTransaction>) context
                .getObject(IBusFinanceContextKeys.BILLING_TRANSACTION_CONTAINER);
        return billingTransactionContainer != null ? "YES" : "NO";
    }
}
