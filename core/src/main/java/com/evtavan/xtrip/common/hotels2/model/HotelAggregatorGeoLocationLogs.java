package com.evtavan.xtrip.common.hotels2.model;

import lombok.Getter;
import lombok.Setter;

import java.util.ArrayList;
import java.util.List;

/**
 * The places the hotel aggregator deleted and moved in a period.
 */
@Getter
@Setter
public class HotelAggregatorGeoLocationLogs {

    /**
     * Both lists start empty and are filled in place; Lombok makes no setters for them.
     */
    private final List<HotelAggregatorGeoLocationLogsDeletedItem> deleted = new ArrayList<>();
    private final List<HotelAggregatorGeoLocationLogsMovedItem> moved = new ArrayList<>();
}
