package com.evtavan.xtrip.common.hotels2.model;

import com.evtavan.xtrip.common.model.EntityReference;
import lombok.Getter;
import lombok.Setter;

import java.time.LocalDate;

/**
 * A search of the reservations an account made in a period.
 */
@Getter
@Setter
public class FindReservationsParameters implements HotelsAggregatorGdsAccountProvider {

    private EntityReference<HotelsAggregatorGdsAccount> gdsAccount;
    /**
     * LocalDate carries no time or zone; which date of a reservation is compared is set by
     * filterByParameter.
     */
    private LocalDate startDate;
    private LocalDate endDate;
    private FindReservationsFilterByParameter filterByParameter;
}
