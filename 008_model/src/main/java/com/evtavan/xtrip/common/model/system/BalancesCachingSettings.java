/*
 * A BaseSystemSettings subtype with no fields or behaviour of its own.
 */
package com.evtavan.xtrip.common.model.system;

/**
 * Balances caching settings.
 */
public class BalancesCachingSettings extends BaseSystemSettings {

    private static final long serialVersionUID = 514387707020136859L;
}
