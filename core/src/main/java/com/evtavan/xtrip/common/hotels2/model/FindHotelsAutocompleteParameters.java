package com.evtavan.xtrip.common.hotels2.model;

import lombok.Getter;
import lombok.Setter;

/**
 * What the user typed to find hotels or cities, and how many to give at most.
 */
@Getter
@Setter
public class FindHotelsAutocompleteParameters {

    private String pattern;
    /**
     * Boxed, so an unset limit is null rather than 0.
     */
    private Integer limit;
}
