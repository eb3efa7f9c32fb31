/*
 * Builds the index row stored for a SimpleTestEntity. The three class getters tell the storage
 * which entity, index and index-data types this handler serves. create turns one entity container
 * into one SimpleTestEntityIndexData that carries the entity's name as a field and as aggregated
 * text.
 */
package com.evtavan.xtrip.server.test.model;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.test.model.SimpleTestEntity;
import com.evtavan.xtrip.common.test.model.SimpleTestEntityIndex;
import com.evtavan.xtrip.common.test.model.SimpleTestEntityIndexData;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.Collection;

/**
 * Indexes SimpleTestEntity entities by name.
 */
public class SimpleTestEntityIndexHandler implements IndexHandler<SimpleTestEntity, SimpleTestEntityIndex> {

    @Override
    public Class<? extends BaseIndexData<SimpleTestEntity, SimpleTestEntityIndex>> getDataClass() {
	return SimpleTestEntityIndexData.class;
    }

    @Override
    public Class<SimpleTestEntityIndex> getIndexClass() {
	return SimpleTestEntityIndex.class;
    }

    @Override
    public Class<SimpleTestEntity> getEntityType() {
	return SimpleTestEntity.class;
    }

    @Override
    public void create(EntityContainer<SimpleTestEntity> etc, Collection<BaseIndexData<SimpleTestEntity, SimpleTestEntityIndex>> indexes) throws Exception {
	SimpleTestEntityIndexData d = new SimpleTestEntityIndexData();
	d.setName(etc.getEntity().getName());
	// A fresh DataAggregator is fed only the name, and its toString result becomes the row's
	// aggregated data.
	DataAggregator da = new DataAggregator();
	da.aggregate(etc.getEntity().getName());
	d.setAggregatedData(da.toString());
	// The row is appended to the caller's collection instead of being returned, so indexes must
	// accept add.
	indexes.add(d);
    }
}
