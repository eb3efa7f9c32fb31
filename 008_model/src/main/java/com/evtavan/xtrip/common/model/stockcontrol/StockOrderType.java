package com.evtavan.xtrip.common.model.stockcontrol;

/**
 * Kind of stock order.
 */
public enum StockOrderType {
    /**
     * StockOrder.setType accepts null as well as these two values.
     */
    VENDOR,
    TRANSFER
}
