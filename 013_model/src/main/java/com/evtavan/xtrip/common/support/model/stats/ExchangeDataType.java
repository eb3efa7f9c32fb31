package com.evtavan.xtrip.common.support.model.stats;

/**
 * The kind of data an installation sent: the date shift statistics of its checks.
 */
public enum ExchangeDataType {
    /**
     * The only constant, so ExchangeData.type is either this or null.
     */
    DATE_SHIFT_STATS;
}
