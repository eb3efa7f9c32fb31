package com.evtavan.xtrip.common.model.redapp.sws;

/**
 * The type of a DOCS document (DB: the short form with the birth date only).
 */
public enum PassportType {
    /**
     * valueOf throws IllegalArgumentException for a name not listed here.
     */
    P,
    I,
    A,
    C,
    DB,
    F,
    M,
    N,
    T,
    V
}
