/*
 * Collects per-target failures of one multicall. The constructor's failure becomes the cause and
 * the first map entry. Later failures go into the map and the suppressed list through
 * addSubrouteException. The map keeps insertion order.
 */
package com.evtavan.xtrip.common.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Failures of the subroutes of one multicall, keyed by the target each subroute ran for.
 */
public class MulticallException extends Xeption {

    private static final long serialVersionUID = 8712519920388734731L;

    private final Map<Object, Throwable> subrouteExceptions = new LinkedHashMap<>();

    public MulticallException(Object target, Throwable exception) {
        super(null, null, "multicall subroute failed for " + target, exception);
        // The message names only this first target; later failures do not change it.
        subrouteExceptions.put(target, exception);
    }

    public void addSubrouteException(Object target, Throwable exception) {
        // A repeated target replaces its earlier map entry, but the suppressed list keeps every
        // failure added.
        subrouteExceptions.put(target, exception);
        addSuppressed(exception);
    }

    @SuppressWarnings("unchecked")
    public <T> Map<T, Throwable> getSubrouteExceptions() {
        return (Map<T, Throwable>) subrouteExceptions;
    }
}
