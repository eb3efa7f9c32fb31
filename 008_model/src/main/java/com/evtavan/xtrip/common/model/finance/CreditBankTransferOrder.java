package com.evtavan.xtrip.common.model.finance;

/**
 * Credit bank transfer order.
 */
public class CreditBankTransferOrder extends BasePaymentDocument {

    private static final long serialVersionUID = 2510076268157190843L;
}
