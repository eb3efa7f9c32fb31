package com.evtavan.xtrip.common.model.booking.agencymemo;

/**
 * Same constants as AgencyMemoType but in reverse order, so the ordinals differ.
 */
public enum AgencyMemoProductType {
    ACM,
    ADM
}
