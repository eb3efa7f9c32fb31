/*
 * Search index over BaseTravelPolicyMinimalPriceProperties entities that keeps their name and
 * travelSubject, the two values listed in Property; because the indexed type is the abstract base,
 * this one index class serves every subclass.
 */
package com.evtavan.xtrip.common.model.ibecorp.travelPolicy;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.booking.TravelSubject;

/**
 * Search index of BaseTravelPolicyMinimalPriceProperties.
 */
public class TravelPolicyMinimalPricePropertiesIndex extends EntityIndex<BaseTravelPolicyMinimalPriceProperties> {

    private static final long serialVersionUID = -1146555385034438022L;

    /**
     * The constant names match the field names, name and travelSubject.
     */
    public enum Property {
        name, travelSubject
    }

    private String name;
    private TravelSubject travelSubject;

    public TravelPolicyMinimalPricePropertiesIndex(String uid) {
        super(uid);
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public TravelSubject getTravelSubject() {
        return travelSubject;
    }

    public void setTravelSubject(TravelSubject value) {
        travelSubject = value;
    }
}
