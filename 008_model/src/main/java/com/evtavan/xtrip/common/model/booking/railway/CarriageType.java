/*
 * Six carriage type constants, each a single letter, returned in lists by the index.
 */
package com.evtavan.xtrip.common.model.booking.railway;

public enum CarriageType {
    K,
    L,
    M,
    O,
    P,
    S
}
