/*
 * Builds one index record per commission properties entity. It copies the category, display name,
 * flags, rounding settings, calculation basis and a sorted list of product types. Only the
 * category and display name go into the aggregated text.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.commission.CommissionProperties;
import com.evtavan.xtrip.common.model.booking.commission.CommissionPropertiesIndex;
import com.evtavan.xtrip.common.model.booking.commission.CommissionPropertiesIndexData;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;

public class CommissionPropertiesIndexHandler implements IndexHandler<CommissionProperties, CommissionPropertiesIndex> {

	/**
	 * Orders product types by their toString text, so the stored order does not depend on the
	 * order the entity holds them in. For example, types whose strings are "B" and "A" are stored
	 * as A then B. A null element would throw when its toString is called.
	 */
	private final Comparator<? super ProductType> productTypesComparator = (a, b) -> {
		return a.toString().compareTo(b.toString());
	};

	@Override
	public Class<? extends BaseIndexData<CommissionProperties, CommissionPropertiesIndex>> getDataClass() {
		return CommissionPropertiesIndexData.class;
	}

	@Override
	public Class<CommissionPropertiesIndex> getIndexClass() {
		return CommissionPropertiesIndex.class;
	}

	@Override
	public Class<CommissionProperties> getEntityType() {
		return CommissionProperties.class;
	}

	@Override
	public void create(
			EntityContainer<CommissionProperties> etc,
			Collection<BaseIndexData<CommissionProperties, CommissionPropertiesIndex>> indexes) {

		CommissionPropertiesIndexData data = new CommissionPropertiesIndexData();

		CommissionProperties entity = etc.getEntity();
		data.setCategory(entity.getCategory());
		data.setDisplayName(entity.getDisplayName());
		data.setMinimum(entity.isMinimum());
		data.setRate(entity.isRate());
		data.setRoundingMode(entity.getRoundingMode());
		data.setRoundingValue(entity.getRoundingValue());
		data.setCalculationBasis(entity.getCalculationBasis());
		data.setDisabled(entity.isDisabled());

		// The list is sorted as a copy, so the entity's own collection is not reordered. A null
		// product types collection makes the ArrayList constructor throw.
		ArrayList<ProductType> productTypes = new ArrayList<>(entity.getProductTypes());
		Collections.sort(productTypes, productTypesComparator);
		data.setProductTypes(productTypes);

		// Flags, rounding settings, calculation basis and product types are kept out of the search
		// text.
		DataAggregator aggregator = new DataAggregator();
		aggregator.aggregate(entity.getCategory());
		aggregator.aggregate(entity.getDisplayName());
		data.setAggregatedData(aggregator.toString());

		indexes.add(data);

	}
}
