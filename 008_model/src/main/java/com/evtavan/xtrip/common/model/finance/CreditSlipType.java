package com.evtavan.xtrip.common.model.finance;

/**
 * Credit slip type values.
 */
public enum CreditSlipType {
    /**
     * Values of CreditSlip.type and CreditSlipIndex.type, read back through XHelper.readEnum.
     */
    TRANSFER,
    BANK,
    CUSTOMER
}
