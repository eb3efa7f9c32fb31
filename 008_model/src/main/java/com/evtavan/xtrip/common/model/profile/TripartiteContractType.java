package com.evtavan.xtrip.common.model.profile;

/**
 * Product kind of a tripartite contract.
 */
public enum TripartiteContractType {
    /**
     * TripartiteContract has a separate vendor data field for each constant.
     */
    AVIA,
    HOTEL,
    CAR
}
