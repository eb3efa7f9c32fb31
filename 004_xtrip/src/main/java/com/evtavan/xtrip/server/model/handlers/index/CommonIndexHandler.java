/*
 * Contract for filling a shared index record I, kept on an owning entity R, from one entity E;
 * getCommonIndexClass names the index type, and updateData writes into the index data and also
 * receives the aggregator.
 */
package com.evtavan.xtrip.server.model.handlers.index;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;

public interface CommonIndexHandler<E extends BaseEntity, R extends BaseEntity, I extends EntityIndex<R>> {

    Class<I> getCommonIndexClass();

    void updateData(BaseIndexData<R, I> data, DataAggregator aggregator, EntityContainer<R> etc, E entity) throws Exception;

}
