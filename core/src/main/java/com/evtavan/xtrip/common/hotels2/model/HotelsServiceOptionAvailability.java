package com.evtavan.xtrip.common.hotels2.model;

import lombok.Getter;
import lombok.Setter;

/**
 * Whether an option of an offer may be had, is guaranteed, its status and kind.
 */
@Getter
@Setter
public class HotelsServiceOptionAvailability {

    /**
     * enabled and guaranteed default to false, and status and type default to null, until set.
     */
    private boolean enabled;
    private boolean guaranteed;
    private HotelsServiceOptionStatus status;
    private HotelsServiceOptionAvailabilityType type;
}
