/*
 * The two kinds of AgencyMemo, stored in its type field and index.
 */
package com.evtavan.xtrip.common.model.booking.air;

public enum AgencyMemoType {
    ADM,
    ACM
}
