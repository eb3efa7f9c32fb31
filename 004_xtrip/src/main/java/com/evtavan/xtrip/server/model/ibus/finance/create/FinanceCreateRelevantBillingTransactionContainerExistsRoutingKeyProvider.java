/*
 * Returns routing key "YES" when the message context holds a billing transaction container and
 * "NO" otherwise, so routing can branch on whether one is present.
 */
package com.evtavan.xtrip.server.model.ibus.finance.create;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.system.BillingTransaction;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class FinanceCreateRelevantBillingTransactionContainerExistsRoutingKeyProvider extends BaseRoutingKeyProvider{

	@Override
	public String getRoutingKey(MessageContext context) throws Exception {
		// A missing container is an expected case, so the optional getObject lookup is used and
		// null maps to "NO".
		EntityContainer<BillingTransaction> billingTransactionContainer=context.getObject(IBusFinanceContextKeys.BILLING_TRANSACTION_CONTAINER);
		return billingTransactionContainer!=null?"YES":"NO";
	}

}
