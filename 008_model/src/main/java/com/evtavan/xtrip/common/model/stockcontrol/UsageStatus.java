package com.evtavan.xtrip.common.model.stockcontrol;

/**
 * Usage status of a stock blank.
 */
public enum UsageStatus {
    /**
     * Declaration order fixes ordinal() and compareTo, so append new constants at the end.
     */
    NEW,
    LOCKED,
    SELL,
    RETURN,
    VOID,
    LOST,
    WRITTENOFF
}
