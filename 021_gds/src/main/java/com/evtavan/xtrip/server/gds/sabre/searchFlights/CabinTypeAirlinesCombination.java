/*
 * Pairs one cabin type with a list of airline references. The airline list starts empty and has no
 * setter, so callers fill it through the mutable list that the getter returns.
 */
package com.evtavan.xtrip.server.gds.sabre.searchFlights;

import com.evtavan.sabre.bfm.CabinType;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;

import java.util.ArrayList;
import java.util.List;

public class CabinTypeAirlinesCombination {
    private CabinType cabinType;
    /**
     * Initialised here so getAirlines never returns null. An empty list is what the provider
     * leaves when no airline restriction applies.
     */
    private List<DictionaryReference<Airline>> airlines = new ArrayList<>();

    public CabinType getCabinType() {
        return cabinType;
    }

    public void setCabinType(CabinType cabinType) {
        this.cabinType = cabinType;
    }

    public List<DictionaryReference<Airline>> getAirlines() {
        return airlines;
    }
}
