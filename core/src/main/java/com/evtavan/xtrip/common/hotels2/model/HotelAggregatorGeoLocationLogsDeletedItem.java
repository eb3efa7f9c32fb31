package com.evtavan.xtrip.common.hotels2.model;

import lombok.Getter;
import lombok.Setter;

import java.util.Date;

/**
 * A place the hotel aggregator deleted, by its code.
 */
@Getter
@Setter
public class HotelAggregatorGeoLocationLogsDeletedItem {

    private String systemCode;
    /**
     * Null until set.
     */
    private Date operationDate;
}
