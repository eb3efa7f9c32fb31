/*
 * Five licence states, ranging from invalid and valid through renewed and expired to unknown.
 */
package com.evtavan.xtrip.server.licence;

public enum  LicenceStatus {
    INVALID,
    VALID,
    RENEWED,
    EXPIRED,
    UNKNOWN
}
