package com.evtavan.xtrip.common.model.booking.commission;

public enum PaymentFeeType {
    MAXIMUM,
    STANDARD
}
