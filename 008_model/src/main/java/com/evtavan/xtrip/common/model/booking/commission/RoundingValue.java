/*
 * Three rounding value constants, stored beside RoundingMode in each index.
 */
package com.evtavan.xtrip.common.model.booking.commission;

public enum RoundingValue {
    V_0_0_1,
    V_0_1,
    V_1
}
