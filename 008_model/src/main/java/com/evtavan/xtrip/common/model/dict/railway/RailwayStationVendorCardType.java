package com.evtavan.xtrip.common.model.dict.railway;

/**
 * Railway station vendor card type values.
 */
public enum RailwayStationVendorCardType {
    /**
     * Constant names are the values' identity; renaming one changes them.
     */
    RZD,
    UZ,
    SYSTEM
}
