package com.evtavan.xtrip.common.model.redapp.sws;

/**
 * Who priced a price quote: the agent, the system, or an amended system pricing.
 */
public enum PricingStatus {
    AGENT,
    SYSTEM,
    AMENDED
}
