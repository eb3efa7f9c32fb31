/*
 * A debit bank transfer payment document with no fields beyond BasePaymentDocument.
 */
package com.evtavan.xtrip.common.model.finance;

/**
 * Debit bank transfer order.
 */
public class DebitBankTransferOrder extends BasePaymentDocument {

    private static final long serialVersionUID = 9491705881006627L;
}
