package com.evtavan.xtrip.common.model.finance;

/**
 * Standard transaction actions values.
 */
public enum StandardTransactionActions {
    AGENT_AGENT_CORRECTION,
    AGENT_CASH_REGISTER,
    CASH_CASH_CORRECTION,
    CASH_CASH_STASH,
    CASH_CORRECTION_CASH_STASH,
    CASH_REGISTER_CASH,
    CASH_REMAINS_AGENT_CASH,
    CASH_REMAINS_AGENT_CORRECTION,
    CASH_REMAINS_AGENT_STASH,
    CASH_REMAINS_CORRECTION_STASH,
    CORRECTION,
    EXPENSE,
    INCOME
}
