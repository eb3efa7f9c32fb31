/*
 * Four predefined sales chains: own or subagent, each with or without a technical provider.
 */
package com.evtavan.xtrip.common.model.profile;

/**
 * Predefined sales chain.
 */
public enum PredefinedSalesChainType {
    OWN,
    OWN_TECHNICAL_PROVIDER,
    SUBAGENT,
    SUBAGENT_TECHNICAL_PROVIDER
}
