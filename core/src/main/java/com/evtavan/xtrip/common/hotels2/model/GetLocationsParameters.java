package com.evtavan.xtrip.common.hotels2.model;

import lombok.Getter;
import lombok.Setter;

/**
 * A page of the places of a system of codes.
 */
@Getter
@Setter
public class GetLocationsParameters {

    private String systemCode;
    /**
     * Offset of the first place, used with limit to page through the list; both are 0 by default.
     */
    private int start;
    private int limit;
}
