package com.evtavan.xtrip.common.hotels2.model;

import lombok.Getter;
import lombok.Setter;

/**
 * A search of hotels by what the user typed.
 */
@Getter
@Setter
public class FindHotelsParameters {

    private String pattern;
    private boolean systemOnly;
    /**
     * Boxed flags: null means unset and is not the same as false, unlike systemOnly.
     */
    private Boolean includeOffline;
    private Boolean includeOnline;
    private Integer limit;
}
