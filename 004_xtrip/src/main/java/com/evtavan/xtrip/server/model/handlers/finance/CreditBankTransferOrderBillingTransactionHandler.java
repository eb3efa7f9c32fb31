/*
 * Tells the billing layer that a credit bank transfer order is a payment document settled by
 * invoice, for which nothing is created for retail.
 */
package com.evtavan.xtrip.server.model.handlers.finance;

import com.evtavan.xtrip.common.model.finance.CreditBankTransferOrder;
import com.evtavan.xtrip.common.model.system.PaymentType;

public class CreditBankTransferOrderBillingTransactionHandler implements PaymentDocumentBillingTransactionsHandler<CreditBankTransferOrder> {

    @Override
    public Class<CreditBankTransferOrder> getDocumentClass() {
        return CreditBankTransferOrder.class;
    }

    @Override
    public boolean isCreateForRetail() {
        return false;
    }

    @Override
    public PaymentType getPaymentType(CreditBankTransferOrder document) {
        // Fixed for every order; the document argument is not read.
        return PaymentType.INVOICE;
    }
}
