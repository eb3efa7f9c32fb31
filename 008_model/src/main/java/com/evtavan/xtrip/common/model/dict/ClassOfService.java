package com.evtavan.xtrip.common.model.dict;

/**
 * Class of service values.
 */
public enum ClassOfService {
    ECONOMY,
    BUSINESS,
    PREMIUM,
    FIRST,
    PREMIUM_FIRST,
    PREMIUM_BUSINESS
}
