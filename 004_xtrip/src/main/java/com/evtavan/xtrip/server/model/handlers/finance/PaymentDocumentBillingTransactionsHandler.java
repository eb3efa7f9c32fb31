/*
 * Describes what billing code reads from a payment document: its class, whether retail applies,
 * and the payment type of each document.
 */
package com.evtavan.xtrip.server.model.handlers.finance;

import com.evtavan.xtrip.common.model.finance.BasePaymentDocument;
import com.evtavan.xtrip.common.model.system.PaymentType;

public interface PaymentDocumentBillingTransactionsHandler<P extends BasePaymentDocument> {
    Class<P> getDocumentClass();

    boolean isCreateForRetail();

    PaymentType getPaymentType(P document);
}
