/*
 * The categories an entry can take, from bonuses and commissions to several kinds of tax.
 */
package com.evtavan.xtrip.common.model.booking.agencymemo;

public enum AgencyMemoProductEntryType {
    BONUS,
    COMMISSION,
    CONTRACT_PENALTY,
    FEE,
    PENALTY,
    TARIFF,
    TAX_CARRIER,
    TAX_FUEL,
    TAX_OTHERS
}
