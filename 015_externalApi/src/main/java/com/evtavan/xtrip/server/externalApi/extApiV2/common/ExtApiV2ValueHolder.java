package com.evtavan.xtrip.server.externalApi.extApiV2.common;

import java.util.function.Supplier;

/**
 * A value created on its first use: a converter fills it only when there is something to put in.
 */
public class ExtApiV2ValueHolder<T> {

    private T value;

    public T computeIfNull(Supplier<T> supplier) {
        // A supplier that returns null leaves the holder empty, so the next call asks it again.
        if (value == null) {
            value = supplier.get();
        }
        return value;
    }

    /**
     * Null until computeIfNull has stored a non-null value.
     */
    public T getValue() {
        return value;
    }
}
