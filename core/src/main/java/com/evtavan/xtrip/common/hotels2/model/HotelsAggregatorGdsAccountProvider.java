package com.evtavan.xtrip.common.hotels2.model;

import com.evtavan.xtrip.common.model.EntityReference;

/**
 * Parameters of an operation that names the hotel aggregator account it runs with.
 */
public interface HotelsAggregatorGdsAccountProvider {

    /**
     * Lets code find the aggregator account of any parameters object, whatever its concrete type.
     */
    EntityReference<HotelsAggregatorGdsAccount> getGdsAccount();
}
