package com.evtavan.xtrip.common.model.system;

/**
 * Payment type values.
 */
public enum PaymentType {
    CASH,
    INVOICE,
    MTD,
    CREDIT_CARD,
    TICKET,
    CREDIT,
    VOUCHER,
    MTD_AGENCY,
    INTERLINE,
    PTA,
    CREDIT_CARD_AGENCY,
    GATELINE_CREDIT_CARD_SPLIT,
    CREDIT_CARD_TCH,
    OTHER,
    MCO,
    GATELINE_CREDIT_CARD_SUPPLIER,
    GATELINE_CREDIT_CARD_AGENCY,
    GATELINE_CREDIT_CARD,
    ELECTRONIC
}
