package com.evtavan.xtrip.common.model.dict;

/**
 * Event type values.
 */
public enum EventType {
    AUDIT
}
