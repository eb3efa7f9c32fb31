package com.evtavan.xtrip.common.ibus;

/**
 * The message context of the integration bus call running in the current thread.
 */
public final class LocalMessageContext {

    /**
     * A message context as seen from outside the integration bus.
     */
    public interface Source {

        <T> T getObject(String key);

        String getDataSource();
    }

    private static final ThreadLocal<Source> CURRENT = new ThreadLocal<>();

    private LocalMessageContext() {
    }

    public static Source getLocalMessageContext() {
        return CURRENT.get();
    }

    /**
     * Sets the context of the current thread and returns the one it replaces.
     */
    public static Source setLocalMessageContext(Source source) {
        Source old = CURRENT.get();
        // Passing null removes the entry instead of storing null. Callers can restore the previous
        // context by passing the returned value back, for example in a finally block.
        if (source == null)
            CURRENT.remove();
        else
            CURRENT.set(source);
        // Null when the thread had no context.
        return old;
    }
}
