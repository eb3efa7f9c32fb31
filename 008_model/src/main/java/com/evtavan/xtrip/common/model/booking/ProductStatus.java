package com.evtavan.xtrip.common.model.booking;

public enum ProductStatus {
    BOOKING,
    EXCHANGE,
    INTENTION,
    REFUND,
    REJECT,
    REQUEST,
    SELL,
    VOID,
    VOID_BOOKING,
    VOID_INTENTION,
    VOID_REQUEST;
}
