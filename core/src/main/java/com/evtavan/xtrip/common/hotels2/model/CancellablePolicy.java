package com.evtavan.xtrip.common.hotels2.model;

import lombok.Getter;
import lombok.Setter;

/**
 * A policy under which the offer may be cancelled: now or not, and the charges of cancelling.
 */
@Getter
@Setter
public class CancellablePolicy extends CancellationPolicy {

    /**
     * A primitive, so it is false until it is set.
     */
    private boolean cancellableNow;
    /**
     * Not initialized, so it is null until set.
     */
    private CancellationChargeHolder cancellationChargesHolder;
}
