/*
 * Counts reads of the carrier and name of a branded fare index through IndexUsageHandler, keyed by
 * BrandedFareInformationIndex's class name, then returns the base values unchanged.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;

/**
 * BrandedFareInformationIndex that reports each property read to the IndexUsageHandler.
 */
public class InstrumentedBrandedFareInformationIndex extends BrandedFareInformationIndex {

    private static final long serialVersionUID = 4179718892059321301L;

    public InstrumentedBrandedFareInformationIndex(String uid) {
        super(uid);
    }

    @Override
    public DictionaryReference<Airline> getCarrier() {
        // Reported before delegating, so the count includes reads where the base getter fails.
        IndexUsageHandler.get().statRetrieving(BrandedFareInformationIndex.class.getName(), "carrier");
        return super.getCarrier();
    }

    @Override
    public String getName() {
        IndexUsageHandler.get().statRetrieving(BrandedFareInformationIndex.class.getName(), "name");
        return super.getName();
    }
}
