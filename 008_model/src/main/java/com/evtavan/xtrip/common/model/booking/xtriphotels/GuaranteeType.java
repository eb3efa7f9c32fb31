package com.evtavan.xtrip.common.model.booking.xtriphotels;

public enum GuaranteeType {
    CREDIT_CARD;
}
