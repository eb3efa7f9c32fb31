/*
 * Returns, as the targets for the next step, the billing item holder collection that the message
 * context holds under BILLING_ITEM_HOLDERS.
 */
package com.evtavan.xtrip.server.model.ibus.finance.documents;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.BillingItemHolder;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

public class FinanceDocumentsCommonBillingItemHoldersTargetProvider extends BaseTargetsProvider<BillingItemHolder> {
	@SuppressWarnings("unchecked")
	@Override
	public Collection<BillingItemHolder> getTargets(MessageContext context) throws Exception {
		return (Collection<BillingItemHolder>) context.getMandatoryObject(IBusFinanceContextKeys.BILLING_ITEM_HOLDERS);
	}
}
