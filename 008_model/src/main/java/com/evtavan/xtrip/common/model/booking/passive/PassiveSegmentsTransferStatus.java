/*
 * A status with a single value, marking passive segments as transferred.
 */
package com.evtavan.xtrip.common.model.booking.passive;

public enum PassiveSegmentsTransferStatus {
    TRANSFERRED
}
