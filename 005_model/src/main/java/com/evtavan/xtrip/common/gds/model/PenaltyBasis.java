package com.evtavan.xtrip.common.gds.model;

/**
 * What a penalty is calculated from.
 */
public enum PenaltyBasis {
    /**
     * Two bases only; the field on PenaltyProperties may also be null.
     */
    TARIFF, TAXES
}
