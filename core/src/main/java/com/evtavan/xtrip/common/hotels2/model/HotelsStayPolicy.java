package com.evtavan.xtrip.common.hotels2.model;

import com.evtavan.xtrip.common.model.booking.xtriphotels.service.HotelsStayType;
import com.evtavan.xtrip.common.model.booking.xtriphotels.service.HotelsTimeUnit;
import lombok.Getter;
import lombok.Setter;

import java.time.LocalDate;
import java.time.LocalTime;

/**
 * The dates and times of a stay: check-in and check-out, the standard times of the hotel and
 * the duration of a stay of fixed hours.
 */
@Getter
@Setter
public class HotelsStayPolicy {

    /**
     * Dates and times are kept apart, so a time may be null while its date is set.
     */
    private LocalDate checkInDate;
    private LocalTime checkInTime;
    private LocalDate checkOutDate;
    private LocalTime checkOutTime;
    private LocalTime standardCheckInTime;
    private LocalTime standardCheckOutTime;
    /**
     * durationLength counts units of durationUnit and is read together with it. Both are null
     * until set.
     */
    private Integer durationLength;
    private HotelsTimeUnit durationUnit;
    private HotelsStayType type;
}
