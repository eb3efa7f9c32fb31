package com.evtavan.xtrip.common.model.finance;

/**
 * Payment document type values.
 */
public enum PaymentDocumentType {
    /**
     * Debit and credit each come as a slip and as a bank transfer order.
     */
    DEBIT_SLIP,
    CREDIT_SLIP,
    DEBIT_BANK_TRANSFER_ORDER,
    CREDIT_BANK_TRANSFER_ORDER
}
