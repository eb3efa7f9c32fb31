/*
 * Static form of Predicate.negate, e.g. Predicates.not(String::isEmpty) as a stream filter.
 */
package com.evtavan.xtrip.common.util;

import java.util.function.Predicate;

/**
 * Predicate helpers.
 */
public final class Predicates {

    private Predicates() {
    }

    public static <T> Predicate<T> not(Predicate<T> predicate) {
        return predicate.negate();
    }
}
