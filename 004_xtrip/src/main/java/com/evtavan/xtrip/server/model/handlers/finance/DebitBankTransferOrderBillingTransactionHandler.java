/*
 * Describes debit bank transfer orders to the billing layer as invoice payment documents, for
 * which nothing is created for retail.
 */
package com.evtavan.xtrip.server.model.handlers.finance;

import com.evtavan.xtrip.common.model.finance.DebitBankTransferOrder;
import com.evtavan.xtrip.common.model.system.PaymentType;

public class DebitBankTransferOrderBillingTransactionHandler implements PaymentDocumentBillingTransactionsHandler<DebitBankTransferOrder> {

    @Override
    public Class<DebitBankTransferOrder> getDocumentClass() {
        return DebitBankTransferOrder.class;
    }

    @Override
    public boolean isCreateForRetail() {
        return false;
    }

    @Override
    public PaymentType getPaymentType(DebitBankTransferOrder document) {
        // The document argument is ignored; every debit transfer order maps to INVOICE.
        return PaymentType.INVOICE;
    }
}
