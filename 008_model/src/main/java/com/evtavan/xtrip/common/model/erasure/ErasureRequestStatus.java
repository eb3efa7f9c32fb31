package com.evtavan.xtrip.common.model.erasure;

/**
 * Processing status of an erasure request.
 */
public enum ErasureRequestStatus {
    /**
     * Used by ErasureRequest and ErasureRequestIndex; their status fields stay null until set.
     */
    INITIAL,
    SEARCHING,
    SEARCH_DONE,
    SEARCH_INTERRUPTED,
    PROCESSING,
    PROCESSING_DONE,
    PROCESSING_INTERRUPTED
}
