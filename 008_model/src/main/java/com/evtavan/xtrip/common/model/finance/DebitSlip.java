package com.evtavan.xtrip.common.model.finance;

/**
 * Debit slip.
 */
public class DebitSlip extends BasePaymentDocument {

    private static final long serialVersionUID = 3311223843546994927L;
}
