/*
 * Wraps the found LocationInfo entries in a final list created empty, so producers add to
 * getLocations in place and an empty list means no place was found.
 */
package com.evtavan.xtrip.server.transfers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The places found for an address.
 */
public class SearchLocationResponse implements Serializable {

    private static final long serialVersionUID = -7081187264358993622L;

    private final List<LocationInfo> locations = new ArrayList<>();

    public List<LocationInfo> getLocations() {
        return locations;
    }
}
