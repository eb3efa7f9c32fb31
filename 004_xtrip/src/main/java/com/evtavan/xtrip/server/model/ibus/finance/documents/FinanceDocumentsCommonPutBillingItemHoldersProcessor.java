/*
 * Puts a new empty HashSet under BILLING_ITEM_HOLDERS, so later steps such as the refund merge add
 * to and remove from one shared mutable collection.
 */
package com.evtavan.xtrip.server.model.ibus.finance.documents;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.HashSet;

public class FinanceDocumentsCommonPutBillingItemHoldersProcessor extends BaseProcessor {

    public void process(MessageContext context) throws Exception {
        context.putObject(IBusFinanceContextKeys.BILLING_ITEM_HOLDERS, new HashSet<>());
    }
}
