package com.evtavan.xtrip.common.hotels2.model;

import lombok.Getter;
import lombok.Setter;

/**
 * A facility of a hotel.
 */
@Getter
@Setter
public class Facility {

    private String caption;
    private String code;
    /**
     * Groups the facility by service type; it is null when not set.
     */
    private ServiceType category;
}
