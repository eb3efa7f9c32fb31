package com.evtavan.xtrip.common.model.finance;

/**
 * Credit slip.
 */
public class CreditSlip extends BasePaymentDocument {

    private static final long serialVersionUID = 2442511461540003787L;
}
