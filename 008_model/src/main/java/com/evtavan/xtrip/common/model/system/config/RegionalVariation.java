package com.evtavan.xtrip.common.model.system.config;

/**
 * Regional variant of the application granted by the licence.
 */
public enum RegionalVariation {
    /**
     * Only these two regional variants are defined.
     */
    RU,
    UA
}
