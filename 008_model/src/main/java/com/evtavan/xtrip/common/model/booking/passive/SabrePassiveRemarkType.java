/*
 * Six kinds of passive remark, named here by constant only.
 */
package com.evtavan.xtrip.common.model.booking.passive;

public enum SabrePassiveRemarkType {
    CROSS,
    CROSS_S,
    DOT,
    DOT_S,
    DOT_X_STAR,
    HISTORICAL
}
