package com.evtavan.xtrip.common.hotels2.model;

import lombok.Getter;
import lombok.Setter;

/**
 * The cancellation policy of an offer: cancellable (CancellablePolicy) or not
 * (NonCancellablePolicy), and its text.
 */
@Getter
@Setter
public abstract class CancellationPolicy {

    /**
     * Shared by both kinds of policy; it is null until set.
     */
    private String text;
}
