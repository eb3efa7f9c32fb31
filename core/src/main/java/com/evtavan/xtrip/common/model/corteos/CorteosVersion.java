package com.evtavan.xtrip.common.model.corteos;

/**
 * Versions of the Corteos service that an organization works with.
 */
public enum CorteosVersion {
    /**
     * Two values only, while CorteosSettings keeps addresses for versions 2 and 3.1.
     */
    TWO,
    THREE
}
