package com.evtavan.xtrip.common.model.booking.xtriphotels;

public enum AdditionalServiceType {
    EARLIER_CHECKIN,
    EXTRA_BED_ADULT,
    EXTRA_BED_CHILD,
    EXTRA_BED_INFANT,
    LATER_CHECKOUT,
    MEAL,
    OTHER;
}
