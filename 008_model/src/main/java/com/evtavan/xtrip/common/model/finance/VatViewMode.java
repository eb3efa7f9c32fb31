package com.evtavan.xtrip.common.model.finance;

/**
 * VAT view mode values.
 */
public enum VatViewMode {
}
