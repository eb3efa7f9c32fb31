package com.evtavan.xtrip.common.util;

import java.util.function.Supplier;

/**
 * A value computed by its supplier on the first get() and kept; setting another supplier drops the
 * computed value.
 */
public class LazyValueHolder<T> {

    private Supplier<T> supplier;

    /**
     * A separate flag, so a null result also counts as computed and the supplier is not called
     * again.
     */
    private boolean computed;

    private T value;

    public LazyValueHolder(Supplier<T> supplier) {
        this.supplier = supplier;
    }

    /**
     * Synchronized, so concurrent first calls run the supplier once; the supplier runs while the
     * lock is held.
     */
    public synchronized T get() {
        if (!computed) {
            value = supplier.get();
            computed = true;
        }
        return value;
    }

    public synchronized void setSupplier(Supplier<T> supplier) {
        this.supplier = supplier;
        this.computed = false;
        this.value = null;
    }
}
