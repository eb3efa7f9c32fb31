/*
 * Roles a manager can hold, such as director or cashier.
 */
package com.evtavan.xtrip.common.model.dict;

/**
 * Manager type values.
 */
public enum ManagerType {
    DIRECTOR,
    CHIEF_ACCOUNTANT,
    TRAVEL_MANAGER,
    CHIEF_MUTUAL,
    CASHIER
}
