package com.evtavan.xtrip.common.model.profile;

/**
 * Kind of additional financial statistics (AFS) value.
 */
public enum AFSType {
    /**
     * Constants are listed in alphabetical order.
     */
    AFSBKG,
    AFSTKT,
    ATF1,
    ATF2,
    CO2_EMISSIONS,
    CTF,
    DEST,
    HBF1,
    HBF2,
    LAF1,
    LAF2,
    LAF3,
    LPF1,
    LPF2,
    LPF3,
    OCCL,
    P3D,
    VALC
}
