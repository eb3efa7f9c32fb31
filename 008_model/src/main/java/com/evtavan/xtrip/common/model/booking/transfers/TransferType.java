/*
 * Distinguishes a car rent from a transfer.
 */
package com.evtavan.xtrip.common.model.booking.transfers;

public enum TransferType {
    RENT,
    TRANSFER
}
