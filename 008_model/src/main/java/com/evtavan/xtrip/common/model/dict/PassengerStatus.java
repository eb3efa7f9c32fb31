package com.evtavan.xtrip.common.model.dict;

/**
 * Passenger status values.
 */
public enum PassengerStatus {
    VS_MO,
    VS_VV,
    VS_OVD_KSK,
    VS_OVD,
    VS_MVD,
    VS_FSB,
    MCHS
}
