package com.evtavan.xtrip.common.model.booking;

public enum TransportationType {
    DOMESTIC,
    INTERNATIONAL,
    NONE
}
