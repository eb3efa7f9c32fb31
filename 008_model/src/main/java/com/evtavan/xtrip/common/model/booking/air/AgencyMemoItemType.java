/*
 * Kinds of memo line, stored as the AgencyMemoItem type and indexed alongside it.
 */
package com.evtavan.xtrip.common.model.booking.air;

public enum AgencyMemoItemType {
    TARIFF,
    TAX_CARRIER,
    TAX_FUEL,
    TAX_OTHERS,
    PENALTY,
    PENALTY_SHORTAGE,
    COMMISSION,
    BONUS
}
