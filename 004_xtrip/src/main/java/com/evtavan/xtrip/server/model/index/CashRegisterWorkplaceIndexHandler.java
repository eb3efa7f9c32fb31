/*
 * Builds one index record per cash register workplace. updateData copies the disabled flag, name
 * and sales point reference into the record and feeds the name and sales point to the aggregator.
 * create then saves the aggregator's text as the record's aggregated data before adding the record
 * to the caller's collection.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.profile.CashRegisterWorkplace;
import com.evtavan.xtrip.common.model.profile.CashRegisterWorkplaceIndex;
import com.evtavan.xtrip.common.model.profile.CashRegisterWorkplaceIndexData;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.Collection;

public class CashRegisterWorkplaceIndexHandler
		implements
		IndexHandler<CashRegisterWorkplace, CashRegisterWorkplaceIndex> {

	@Override
	public Class<? extends BaseIndexData<CashRegisterWorkplace, CashRegisterWorkplaceIndex>> getDataClass() {
		return CashRegisterWorkplaceIndexData.class;
	}

	@Override
	public Class<CashRegisterWorkplaceIndex> getIndexClass() {
		return CashRegisterWorkplaceIndex.class;
	}

	@Override
	public Class<CashRegisterWorkplace> getEntityType() {
		return CashRegisterWorkplace.class;
	}

	@Override
	public void create(
			EntityContainer<CashRegisterWorkplace> etc,
			Collection<BaseIndexData<CashRegisterWorkplace, CashRegisterWorkplaceIndex>> indexes) {
		CashRegisterWorkplaceIndexData data = new CashRegisterWorkplaceIndexData();
		DataAggregator aggregator = new DataAggregator();
		updateData(etc, data, aggregator);
		data.setAggregatedData(aggregator.toString());
		indexes.add(data);
	}

	/**
	 * This method is protected, so a subclass can override it. Whatever it feeds the aggregator
	 * becomes the aggregated data that create stores.
	 */
	protected void updateData(EntityContainer<CashRegisterWorkplace> etc,
			CashRegisterWorkplaceIndexData data, DataAggregator aggregator) {
		CashRegisterWorkplace entity = etc.getEntity();
		// The disabled flag goes only into the record, never into the aggregated text.
		data.setDisabled(entity.isDisabled());
		data.setName(entity.getName());
		data.setSalesPoint(entity.getSalesPoint());
		aggregator.aggregate(entity.getName());
		aggregator.aggregate(entity.getSalesPoint());
	}
}
