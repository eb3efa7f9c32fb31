package com.evtavan.xtrip.common.util;

/**
 * Functional interfaces of consumers that may throw.
 */
public final class Consumers {

    private Consumers() {
    }

    @FunctionalInterface
    public interface CheckedBiConsumer<T, U> {
        /**
         * Like BiConsumer, except that the action may throw checked exceptions.
         */
        void accept(T t, U u) throws Exception;
    }
}
