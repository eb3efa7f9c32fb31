package com.evtavan.xtrip.common.model.finance;

/**
 * Debit slip type values.
 */
public enum DebitSlipType {
    /**
     * Values of DebitSlip.type and DebitSlipIndex.type, read back through XHelper.readEnum.
     */
    CASH_REGISTER,
    TRANSFER
}
