package com.evtavan.xtrip.common.model.fiscal;

/**
 * Receipt service type values.
 */
public enum ReceiptServiceType {
    /**
     * The only receipt service type this enum defines.
     */
    ATOL_FISCAL_DEVICE
}
