/*
 * Holds the searchable values of MTD fare settings, the airline and the passenger statuses, under
 * the uid given to the constructor. The airline has a setter. The status list is final and has no
 * setter, so it is filled in place through the live list its getter returns.
 */
package com.evtavan.xtrip.common.gds.sirena2000.mtd.model;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.PassengerStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * Search index of SirenaMtdFareSettings.
 */
public class SirenaMtdFareSettingsIndex extends EntityIndex<SirenaMtdFareSettings> {

    private static final long serialVersionUID = 4565200919992022656L;

    public enum Property {
        airline, passengerStatuses
    }

    private DictionaryReference<Airline> airline;
    private final List<PassengerStatus> passengerStatuses = new ArrayList<>();

    public SirenaMtdFareSettingsIndex(String uid) {
        super(uid);
    }

    public DictionaryReference<Airline> getAirline() {
        return airline;
    }

    public void setAirline(DictionaryReference<Airline> airline) {
        this.airline = airline;
    }

    public List<PassengerStatus> getPassengerStatuses() {
        return passengerStatuses;
    }
}
