package com.evtavan.xtrip.common.model.system;

/**
 * Number generation type values.
 */
public enum NumberGenerationType {
    SEQUENTIAL,
    PACKET
}
