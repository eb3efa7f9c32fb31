package com.evtavan.xtrip.common.model.stockcontrol;

/**
 * Result of the control of a stock blank against its product.
 */
public enum StockBlankControlStatus {
    /**
     * NONE is a value of its own, distinct from a null controlStatus.
     */
    NONE,
    OK,
    ERROR,
    IGNORE
}
