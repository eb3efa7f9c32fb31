/*
 * Names the source a transfer came from; TransferIndex keeps one in its provider field.
 */
package com.evtavan.xtrip.common.model.booking.transfers;

public enum TransferProvider {
    BSFR,
    IWAY
}
