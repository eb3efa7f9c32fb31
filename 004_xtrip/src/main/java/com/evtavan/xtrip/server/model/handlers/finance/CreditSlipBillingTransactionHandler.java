/*
 * Registers credit slips as payment documents settled in cash, for which nothing is created for
 * retail.
 */
package com.evtavan.xtrip.server.model.handlers.finance;

import com.evtavan.xtrip.common.model.finance.CreditSlip;
import com.evtavan.xtrip.common.model.system.PaymentType;

public class CreditSlipBillingTransactionHandler implements PaymentDocumentBillingTransactionsHandler<CreditSlip> {

    @Override
    public Class<CreditSlip> getDocumentClass() {
        return CreditSlip.class;
    }

    @Override
    public boolean isCreateForRetail() {
        return false;
    }

    @Override
    public PaymentType getPaymentType(CreditSlip document) {
        // Constant, independent of the slip passed in.
        return PaymentType.CASH;
    }
}
