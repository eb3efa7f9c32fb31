/*
 * Subroute metadata listing the names of local variables, input parameters and affected
 * parameters.
 */
package com.evtavan.xtrip.server.ibus.model;

import java.util.HashSet;
import java.util.Set;

public class SubrouteMetadata extends BaseElementMetadata {

    /**
     * HashSets drop duplicates and keep no order; the getters return them live for callers to
     * fill.
     */
    private final Set<String> localVariables = new HashSet<>();
    private final Set<String> inputParams = new HashSet<>();
    private final Set<String> affectedParams = new HashSet<>();

    public Set<String> getLocalVariables() {
        return localVariables;
    }

    public Set<String> getInputParams() {
        return inputParams;
    }

    public Set<String> getAffectedParams() {
        return affectedParams;
    }

}
