package com.evtavan.xtrip.common.hotels2.model;

import lombok.Getter;
import lombok.Setter;

/**
 * A variant of extra beds of an offer: how many for adults, children and infants.
 */
@Getter
@Setter
public class ExtraBedsVariant {

    /**
     * Plain ints default to 0, so an unset count means no extra bed of that kind.
     */
    private int adults;
    private int children;
    private int infants;
}
