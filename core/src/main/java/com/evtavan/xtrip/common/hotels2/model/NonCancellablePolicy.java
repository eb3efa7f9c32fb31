package com.evtavan.xtrip.common.hotels2.model;

/**
 * A policy under which the offer may not be cancelled.
 */
public class NonCancellablePolicy extends CancellationPolicy {
}
