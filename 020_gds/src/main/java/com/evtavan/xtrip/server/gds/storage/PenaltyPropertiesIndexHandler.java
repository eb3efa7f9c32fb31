/*
 * Turns each PenaltyProperties entity into one PenaltyPropertiesIndexData row. The row copies the
 * entity's category, name, rate flag, rounding and calculation settings, and holds an aggregated
 * string built with DataAggregator. The three type getters tell the storage layer which entity,
 * index and data classes this handler links.
 */
package com.evtavan.xtrip.server.gds.storage;

import com.evtavan.xtrip.common.gds.model.PenaltyProperties;
import com.evtavan.xtrip.common.gds.model.PenaltyPropertiesIndex;
import com.evtavan.xtrip.common.gds.model.PenaltyPropertiesIndexData;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.Collection;

public class PenaltyPropertiesIndexHandler implements IndexHandler<PenaltyProperties, PenaltyPropertiesIndex> {

	@Override
	@SuppressWarnings("unchecked")
	public Class<? extends BaseIndexData<PenaltyProperties, PenaltyPropertiesIndex>> getDataClass() {
		// The class literal cannot be cast straight to the parameterized Class type, so it is cast
		// through Object first; the warning is suppressed for that reason.
		return (Class<? extends BaseIndexData<PenaltyProperties, PenaltyPropertiesIndex>>) (Object) PenaltyPropertiesIndexData.class;
	}

	@Override
	public Class<PenaltyPropertiesIndex> getIndexClass() {
		return PenaltyPropertiesIndex.class;
	}

	@Override
	public Class<PenaltyProperties> getEntityType() {
		return PenaltyProperties.class;
	}

	@Override
	public void create(EntityContainer<PenaltyProperties> container,
			Collection<BaseIndexData<PenaltyProperties, PenaltyPropertiesIndex>> indexes) {
		PenaltyPropertiesIndexData data = new PenaltyPropertiesIndexData();
		PenaltyProperties entity = container.getEntity();

		data.setCategory(entity.getCategory());
		data.setDisplayName(entity.getDisplayName());
		data.setRate(entity.isRate());
		data.setRoundingMode(entity.getRoundingMode());
		data.setRoundingValue(entity.getRoundingValue());
		data.setCalculationBasis(entity.getCalculationBasis());
		data.setCalculationType(entity.getCalculationType());

		// The aggregate takes every copied field except the boolean rate flag, in the same order
		// as the setters above.
		DataAggregator aggregator = new DataAggregator();
		aggregator.aggregate(entity.getCategory());
		aggregator.aggregate(entity.getDisplayName());
		aggregator.aggregate(entity.getRoundingMode());
		aggregator.aggregate(entity.getRoundingValue());
		aggregator.aggregate(entity.getCalculationBasis());
		aggregator.aggregate(entity.getCalculationType());
		data.setAggregatedData(aggregator.toString());

		// Exactly one index row is added per entity.
		indexes.add(data);
	}


}
