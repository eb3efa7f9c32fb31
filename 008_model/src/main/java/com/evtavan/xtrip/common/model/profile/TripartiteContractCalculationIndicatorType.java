package com.evtavan.xtrip.common.model.profile;

/**
 * Calculation indicator of a tripartite contract.
 */
public enum TripartiteContractCalculationIndicatorType {
    /**
     * TripartiteContract stores these constants with writeEnum and reads them back with readEnum.
     */
    INDICATOR_N,
    INDICATOR_Z,
    INDICATOR_B,
    INDICATOR_I,
    INDICATOR_X
}
