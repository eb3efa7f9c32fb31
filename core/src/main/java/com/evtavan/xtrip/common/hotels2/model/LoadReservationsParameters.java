package com.evtavan.xtrip.common.hotels2.model;

import com.evtavan.xtrip.common.model.EntityReference;
import lombok.Getter;
import lombok.Setter;

import java.time.LocalDate;

/**
 * The reservations an account made in a period, to load.
 */
@Getter
@Setter
public class LoadReservationsParameters implements HotelsAggregatorGdsAccountProvider {

    /**
     * The Lombok getter for this field implements getGdsAccount of the interface.
     */
    private EntityReference<HotelsAggregatorGdsAccount> gdsAccount;
    /**
     * The period is given as dates only, with no times.
     */
    private LocalDate startDate;
    private LocalDate endDate;
}
