/*
 * Publishes the payment items of the finance document under PAYMENT_ITEMS, as returned by
 * getPaymentItems(), without resolving or copying them.
 */
package com.evtavan.xtrip.server.model.export.standard.finance;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class GetPaymentItemsFromFinanceDocumentProcessor extends BaseProcessor {
    public void process(MessageContext ctx) throws Exception {
        FinanceDocument financeDocument = ctx.getMandatoryObject(IBusFinanceContextKeys.FINANCE_DOCUMENT);
        ctx.putObject(IBusFinanceContextKeys.PAYMENT_ITEMS, financeDocument.getPaymentItems());
    }
}
