/*
 * Hooks for publishing validation message resources and a common registry, and for registering a
 * currency rate cache.
 */
package com.evtavan.xtrip.server;

public interface SeverApplicationExtender {
    public void publishValidationMessagesResourcesEnvironment();

    public void registerCurrencyRateSuperCache();

    public void publishCommonRegistry();
}
