/*
 * Prints the billing item holders from the message context to standard output as a decorated list
 * labelled "holders"; it only reads the context and changes nothing.
 */
package com.evtavan.xtrip.server.model.ibus.finance.shipments.create;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.BillingItemHolder;
import com.evtavan.xtrip.common.util.DebugUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.finance.documents.FinanceDocumentsIbusHelper;

import java.util.Collection;
import java.util.stream.Collectors;

public class ShipmentsCreateTempProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext context) throws Exception {
        @SuppressWarnings("unchecked")
        Collection<BillingItemHolder> billingItemHolders = context.getMandatoryObject(IBusFinanceContextKeys.BILLING_ITEM_HOLDERS);
        // Each holder is turned into text by FinanceDocumentsIbusHelper.toString before
        // DebugUtil.decorate formats the list.
        System.out.println(DebugUtil.decorate(billingItemHolders.stream().map(item -> FinanceDocumentsIbusHelper.toString(item)).collect(Collectors.toList()), null, "holders", true));
    }
}
