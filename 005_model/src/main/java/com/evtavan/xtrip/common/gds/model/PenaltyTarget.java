package com.evtavan.xtrip.common.gds.model;

/**
 * What a penalty of a refund is taken from.
 */
public enum PenaltyTarget {
    /**
     * A null target falls back as the PenaltyProperties comment describes.
     */
    TARIFF,
    PENALTY,
    TAXES
}
