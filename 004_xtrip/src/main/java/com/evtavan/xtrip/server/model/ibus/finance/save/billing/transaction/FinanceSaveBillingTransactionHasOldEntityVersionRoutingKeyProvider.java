/*
 * Routes a billing-transaction save: the routing key is "YES" when the entity storage's local
 * operation context for the referenced billing transaction has an old ctr, and "NO" when it is
 * null.
 */
package com.evtavan.xtrip.server.model.ibus.finance.save.billing.transaction;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class FinanceSaveBillingTransactionHasOldEntityVersionRoutingKeyProvider extends BaseRoutingKeyProvider{

    @Override
    public String getRoutingKey(MessageContext context) throws Exception {
        // The reference is read with getMandatoryObject, so it must be in the context before
        // routing.
        EntityReference<BookingFile> billingTransactionReference = context.getMandatoryObject(IBusFinanceContextKeys.BILLING_TRANSACTION_REFERENCE);
        return LogicalStorage.get().getEntityStorage().getLocalOperationContext(billingTransactionReference).getOldCtr()!=null?"YES":"NO";
    }
}
