package com.evtavan.xtrip.common.support.model.dictremote;

/**
 * Status of a request to add a dictionary element.
 */
public enum DictRemoteRequestStatus {
    /**
     * NEW is the only constant, so a request's status is always NEW or null.
     */
    NEW
}
