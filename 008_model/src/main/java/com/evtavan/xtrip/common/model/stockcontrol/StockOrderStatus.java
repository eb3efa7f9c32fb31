package com.evtavan.xtrip.common.model.stockcontrol;

/**
 * Status of a stock order.
 */
public enum StockOrderStatus {
    /**
     * Declaration order fixes ordinal() and compareTo, so append new constants at the end.
     */
    NEW,
    REGISTERED
}
