package com.evtavan.xtrip.common.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Per thread, per name record of the objects being processed, used to detect re-entrance: an object
 * already entered in the current thread cannot be entered again until it exits.
 */
public final class InvocationContext {

    /**
     * One map per thread, so contexts are never shared between threads and need no locking.
     */
    private static final ThreadLocal<Map<String, InvocationContext>> contexts = ThreadLocal.withInitial(HashMap::new);

    private final List<Object> entered = new ArrayList<>();

    private InvocationContext() {
    }

    public static InvocationContext get(String name) {
        return contexts.get().computeIfAbsent(name, key -> new InvocationContext());
    }

    /**
     * False when the object is already entered in this thread; otherwise enters it.
     */
    public boolean enter(Object obj) {
        // Compared by identity, not equals, so two equal but distinct objects can both be entered.
        for (Object item : entered)
            if (item == obj)
                return false;
        entered.add(obj);
        return true;
    }

    /**
     * Exits the object entered last.
     */
    public void exit() {
        // Callers pair each successful enter with one exit, in reverse order; an exit on an empty
        // record does nothing.
        if (!entered.isEmpty())
            entered.remove(entered.size() - 1);
    }
}
