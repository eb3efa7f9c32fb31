/*
 * Indexes a universal product description by its name alone. Each call to create adds one
 * UniversalProductDescriptionIndexData whose name field and aggregated text both come from the
 * entity's name. The other three methods report the data, index and entity classes this handler
 * works with.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.misc.UniversalProductDescription;
import com.evtavan.xtrip.common.model.booking.misc.UniversalProductDescriptionIndex;
import com.evtavan.xtrip.common.model.booking.misc.UniversalProductDescriptionIndexData;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.Collection;

public class UniversalProductDescriptionIndexHandler
		implements
		IndexHandler<UniversalProductDescription, UniversalProductDescriptionIndex> {
	@Override
	public Class<? extends BaseIndexData<UniversalProductDescription, UniversalProductDescriptionIndex>> getDataClass() {
		return UniversalProductDescriptionIndexData.class;
	}

	@Override
	public Class<UniversalProductDescriptionIndex> getIndexClass() {
		return UniversalProductDescriptionIndex.class;
	}

	@Override
	public Class<UniversalProductDescription> getEntityType() {
		return UniversalProductDescription.class;
	}

	@Override
	public void create(
			EntityContainer<UniversalProductDescription> etc,
			Collection<BaseIndexData<UniversalProductDescription, UniversalProductDescriptionIndex>> indexes) {
		UniversalProductDescription ett = etc.getEntity();
		UniversalProductDescriptionIndexData data = new UniversalProductDescriptionIndexData();
		DataAggregator aggregator = new DataAggregator();
		// The name is the only value passed to the aggregator. A new field reaches the aggregated
		// text only if it is aggregated before toString is called.
		aggregator.aggregate(ett.getName());
		data.setName(ett.getName());
		data.setAggregatedData(aggregator.toString());
		indexes.add(data);
	}
}
