/*
 * Copies the finance document references of the current order container into
 * FINANCE_DOCUMENT_REFERENCES for the following steps, or stores null there when the order has
 * none.
 */
package com.evtavan.xtrip.server.model.ibus.finance.debitOrders.delete;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.DebitBankTransferOrder;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.List;

public class DebitOrdersDeletePutFinanceDocuments extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityContainer<DebitBankTransferOrder> orderContainer = (EntityContainer<DebitBankTransferOrder>) ctx.getMandatoryObject(IBusFinanceContextKeys.DEBIT_ORDER_CONTAINER);
        // The new ArrayList is a copy, so later changes to the order's own list do not alter the
        // collection handed on.
        List<EntityReference<FinanceDocument>> financeDocuments = new ArrayList<>(orderContainer.getEntity().getFinanceDocuments());
        // An empty list is replaced by null, so consumers see null rather than an empty collection
        // for an order without documents.
        if (!financeDocuments.isEmpty()) {
            ctx.putObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_REFERENCES, financeDocuments);
        }
        else{
            ctx.putObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_REFERENCES, null);
        }
    }
}
