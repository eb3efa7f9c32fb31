package com.evtavan.xtrip.common.model.profile;

/**
 * Service type (remark code) of a Sabre profile line.
 */
public enum SabreProfileLineServiceType {
    /**
     * Constants serialize by name, so renaming a letter breaks stored lines.
     */
    A,
    B,
    C,
    D,
    E,
    F,
    G,
    H,
    I,
    J,
    K,
    L,
    M,
    N,
    O,
    P,
    Q,
    R,
    S,
    T,
    V,
    W,
    Y,
    Z
}
