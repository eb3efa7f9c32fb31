package com.evtavan.xtrip.common.hotels2.model;

import lombok.Getter;
import lombok.Setter;

import java.util.Date;

/**
 * The period whose changes of places are asked for.
 */
@Getter
@Setter
public class GetGeoLocationLogsParameters {

    /**
     * Date values keep a time of day, unlike LocalDate. Nothing here checks that start comes
     * before end.
     */
    private Date startDate;
    private Date endDate;
}
