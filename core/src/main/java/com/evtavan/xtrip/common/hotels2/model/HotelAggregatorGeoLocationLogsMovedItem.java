package com.evtavan.xtrip.common.hotels2.model;

import lombok.Getter;
import lombok.Setter;

/**
 * A place the hotel aggregator gave another code.
 */
@Getter
@Setter
public class HotelAggregatorGeoLocationLogsMovedItem extends HotelAggregatorGeoLocationLogsDeletedItem {

    /**
     * The old code is the inherited systemCode; this field holds the new one.
     */
    private String targetSystemCode;
}
