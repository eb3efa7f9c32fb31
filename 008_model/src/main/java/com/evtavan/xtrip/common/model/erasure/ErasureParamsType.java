package com.evtavan.xtrip.common.model.erasure;

/**
 * Kind of parameters of a personal data erasure.
 */
public enum ErasureParamsType {
    /**
     * BATCH comes from BatchErasureParams, INDIVIDUAL from IndividualErasureParams.
     */
    BATCH,
    INDIVIDUAL
}
