/*
 * Describes debit slips to the billing layer as cash payment documents, for which nothing is
 * created for retail.
 */
package com.evtavan.xtrip.server.model.handlers.finance;

import com.evtavan.xtrip.common.model.finance.DebitSlip;
import com.evtavan.xtrip.common.model.system.PaymentType;

public class DebitSlipBillingTransactionHandler implements PaymentDocumentBillingTransactionsHandler<DebitSlip> {

    @Override
    public Class<DebitSlip> getDocumentClass() {
        return DebitSlip.class;
    }

    @Override
    public boolean isCreateForRetail() {
        return false;
    }

    @Override
    public PaymentType getPaymentType(DebitSlip document) {
        // Every debit slip maps to CASH, regardless of its contents.
        return PaymentType.CASH;
    }
}
