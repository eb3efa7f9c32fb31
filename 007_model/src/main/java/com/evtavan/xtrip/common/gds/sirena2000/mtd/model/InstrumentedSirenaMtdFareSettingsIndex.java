/*
 * Counts reads of the airline property of a fare settings index. getAirline reports each read to
 * the handler returned by IndexUsageHandler.get() under the plain index's class name and the name
 * "airline", then returns the inherited value unchanged.
 */
package com.evtavan.xtrip.common.gds.sirena2000.mtd.model;

import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;

/**
 * SirenaMtdFareSettingsIndex that reports each property read to the IndexUsageHandler.
 */
public class InstrumentedSirenaMtdFareSettingsIndex extends SirenaMtdFareSettingsIndex {

    private static final long serialVersionUID = -1722691758647518234L;

    public InstrumentedSirenaMtdFareSettingsIndex(String uid) {
        super(uid);
    }

    @Override
    public DictionaryReference<Airline> getAirline() {
        IndexUsageHandler.get().statRetrieving(SirenaMtdFareSettingsIndex.class.getName(), "airline");
        return super.getAirline();
    }
}
