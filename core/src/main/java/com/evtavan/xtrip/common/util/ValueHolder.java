package com.evtavan.xtrip.common.util;

/**
 * A mutable reference, e.g. to hand a result out of a callback.
 */
public class ValueHolder<T> {

    /**
     * volatile so a value set on one thread is seen by readers on another. There is no atomic
     * read-modify-write.
     */
    private volatile T value;

    public ValueHolder() {
    }

    public ValueHolder(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }
}
