/*
 * Five kinds of reason code: air, hotel, car, no hotel, declined.
 */
package com.evtavan.xtrip.common.model.profile;

/**
 * Kind of reason code.
 */
public enum ReasonCodeType {
    REASON_CODE_AIR,
    REASON_CODE_HOTEL,
    REASON_CODE_CAR,
    REASON_CODE_NO_HOTEL,
    REASON_CODE_DECLINED
}
