package com.evtavan.xtrip.common.hotels2.model;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProvider;
import lombok.Getter;
import lombok.Setter;

/**
 * A reservation of a provider to import into a booking file, by its number.
 */
@Getter
@Setter
public class ImportHotelBookingFileParams implements HotelsAggregatorGdsAccountProvider {

    /**
     * The Lombok getter for this field implements getGdsAccount of the interface.
     */
    private EntityReference<HotelsAggregatorGdsAccount> gdsAccount;
    private HotelProvider provider;
    /**
     * pnr is the reservation number at the provider named in provider.
     */
    private String pnr;
}
