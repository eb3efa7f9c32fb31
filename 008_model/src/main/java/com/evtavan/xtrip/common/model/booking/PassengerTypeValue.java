package com.evtavan.xtrip.common.model.booking;

public enum PassengerTypeValue {
    ADULT,
    CHILD,
    INFANT,
    INFANT_WITH_SITE,
    SENIOR,
    YOUTH
}
