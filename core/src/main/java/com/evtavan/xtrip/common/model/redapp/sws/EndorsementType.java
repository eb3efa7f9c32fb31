package com.evtavan.xtrip.common.model.redapp.sws;

/**
 * The type of an endorsement or message line of a price quote.
 */
public enum EndorsementType {
    /**
     * Reordering these constants changes values() order and ordinal().
     */
    PRICING_PARAMETER,
    WARNING,
    SYSTEM,
    ENDORSEMENT_OVERRIDE,
    ENDORSEMENT_OVERRIDE_ED,
    ENDORSEMENT_OVERRIDE_1,
    ENDORSEMENT_OVERRIDE_2
}
