/*
 * Mutable holder of two values of one type, equal and hashed by both values together.
 */
package com.evtavan.xtrip.common.util;

import java.util.Objects;

/**
 * Two values of the same type.
 */
public class Pair<T> {

    private T first;
    private T last;

    public Pair() {
    }

    public Pair(T first, T last) {
        this.first = first;
        this.last = last;
    }

    public T getFirst() {
        return first;
    }

    public void setFirst(T value) {
        first = value;
    }

    public T getLast() {
        return last;
    }

    public void setLast(T value) {
        last = value;
    }

    @Override
    public boolean equals(Object obj) {
        // Accepts a Pair of any type argument or subclass; Objects.equals treats two null values
        // as equal.
        if (!(obj instanceof Pair))
            return false;
        Pair<?> other = (Pair<?>) obj;
        return Objects.equals(first, other.first) && Objects.equals(last, other.last);
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, last);
    }

    @Override
    public String toString() {
        // Prints as (first, last), with a null value shown as null.
        return "(" + first + ", " + last + ")";
    }
}
