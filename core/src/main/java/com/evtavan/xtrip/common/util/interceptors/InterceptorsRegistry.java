/*
 * Keeps lists of interceptors keyed by the type they were registered under and hands out sorted
 * copies, so callers can iterate while other threads register more.
 */
package com.evtavan.xtrip.common.util.interceptors;

import com.evtavan.xtrip.common.Environment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Interceptors registered by the interface they implement; the published instance is obtained by
 * get(). Interceptors having a priority come in priority order.
 */
public class InterceptorsRegistry {

    private final Map<Class<?>, List<Object>> interceptors = new ConcurrentHashMap<>();

    public static InterceptorsRegistry get() {
        return Environment.getPublished(InterceptorsRegistry.class);
    }

    public <T> void registerInterceptor(Class<T> type, T interceptor) {
        interceptors.computeIfAbsent(type, key -> new CopyOnWriteArrayList<>()).add(interceptor);
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getInterceptors(Class<T> type) {
        // An unknown type gives an empty list. Sorting happens only when the requested type itself
        // extends HasPriority, and the stable sort keeps registration order among equal
        // priorities.
        List<T> result = new ArrayList<>((List<T>) interceptors.getOrDefault(type, new ArrayList<>()));
        if (HasPriority.class.isAssignableFrom(type))
            result.sort((a, b) -> HasPriority.INTERCEPTORS_COMPARATOR.compare((HasPriority) a, (HasPriority) b));
        return result;
    }
}
