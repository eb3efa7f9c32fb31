/*
 * Basis kinds a VatComponent can list in its basisTypes collection.
 */
package com.evtavan.xtrip.common.model.booking;

public enum VatBasisType {
    DEDUCTION,
    FARE,
    PENALTY,
    SERVICE,
    TAXES
}
