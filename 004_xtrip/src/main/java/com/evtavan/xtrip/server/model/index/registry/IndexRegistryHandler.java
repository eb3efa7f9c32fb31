/*
 * Contract for handlers that copy fields of one entity container into its index data and also feed
 * values to a DataAggregator, ranked through HasPriority.
 */
package com.evtavan.xtrip.server.model.index.registry;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.util.interceptors.HasPriority;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;

public interface IndexRegistryHandler<E extends BaseEntity,
        D extends BaseIndexData<E,? extends EntityIndex<E>>> extends HasPriority {

    /**
     * Writes into the given indexData in place rather than returning a new record.
     */
    void updateData(EntityContainer<E> bookingFileContainer, D indexData, DataAggregator aggregatorData);

}
