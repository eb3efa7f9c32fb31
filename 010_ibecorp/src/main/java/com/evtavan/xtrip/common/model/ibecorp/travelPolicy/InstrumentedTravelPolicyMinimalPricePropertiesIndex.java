package com.evtavan.xtrip.common.model.ibecorp.travelPolicy;

import com.evtavan.xtrip.common.model.booking.TravelSubject;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;

/**
 * TravelPolicyMinimalPricePropertiesIndex that reports each property read to the IndexUsageHandler; created instead of
 * the plain index while usage statistics are enabled.
 */
public class InstrumentedTravelPolicyMinimalPricePropertiesIndex extends TravelPolicyMinimalPricePropertiesIndex {

    private static final long serialVersionUID = -862650434800129810L;

    /**
     * Keyed by the plain index's class name, so usage is reported under
     * TravelPolicyMinimalPricePropertiesIndex.
     */
    private static final String INDEX_ID = TravelPolicyMinimalPricePropertiesIndex.class.getName();

    public InstrumentedTravelPolicyMinimalPricePropertiesIndex(String uid) {
        super(uid);
    }

    @Override
    public String getName() {
        // Only reads are counted, with names matching the Property constants; setters are
        // inherited unchanged.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "name");
        return super.getName();
    }

    @Override
    public TravelSubject getTravelSubject() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "travelSubject");
        return super.getTravelSubject();
    }
}
