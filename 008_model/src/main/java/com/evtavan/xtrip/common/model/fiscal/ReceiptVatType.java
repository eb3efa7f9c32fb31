package com.evtavan.xtrip.common.model.fiscal;

/**
 * Receipt vat type values.
 */
public enum ReceiptVatType {
    /**
     * Declared order does not follow the numbers in the names, so ordinals cannot be used to sort
     * them; NONE is a separate constant from VAT_0.
     */
    VAT_7,
    VAT_5,
    VAT_20,
    VAT_10,
    VAT_0,
    NONE
}
