package com.evtavan.xtrip.common.model.gds.mixvel;

/**
 * Best pricing option text values.
 */
public enum BestPricingOptionText {
    /**
     * Stored in account XML through writeEnum. Renaming this constant affects accounts already
     * stored.
     */
    EXTENDED
}
