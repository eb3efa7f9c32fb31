/*
 * Builds one index record per cash register. updateData copies the disabled flag, name, model,
 * number, registry number and sales point into the record. It feeds the same fields, except the
 * disabled flag, to the aggregator. create then stores the aggregator's text as the record's
 * aggregated data and appends the record to the caller's collection.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.profile.CashRegister;
import com.evtavan.xtrip.common.model.profile.CashRegisterIndex;
import com.evtavan.xtrip.common.model.profile.CashRegisterIndexData;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.Collection;

public class CashRegisterIndexHandler implements
		IndexHandler<CashRegister, CashRegisterIndex> {

	@Override
	public Class<? extends BaseIndexData<CashRegister, CashRegisterIndex>> getDataClass() {
		return CashRegisterIndexData.class;
	}

	@Override
	public Class<CashRegisterIndex> getIndexClass() {
		return CashRegisterIndex.class;
	}

	@Override
	public Class<CashRegister> getEntityType() {
		return CashRegister.class;
	}

	@Override
	public void create(EntityContainer<CashRegister> etc,
			Collection<BaseIndexData<CashRegister, CashRegisterIndex>> indexes) {
		CashRegisterIndexData data = new CashRegisterIndexData();
		DataAggregator aggregator = new DataAggregator();
		// This fills both the record and the aggregator, and the aggregated text is taken only
		// after it returns. Anything aggregated later would be missing from the stored text.
		updateData(etc, data, aggregator);
		data.setAggregatedData(aggregator.toString());
		indexes.add(data);
	}

	protected void updateData(EntityContainer<CashRegister> etc,
			CashRegisterIndexData data, DataAggregator aggregator) {
		CashRegister entity = etc.getEntity();
		data.setDisabled(entity.isDisabled());
		data.setName(entity.getName());
		data.setModel(entity.getModel());
		data.setNumber(entity.getNumber());
		data.setRegistryNumber(entity.getRegistryNumber());
		data.setSalesPoint(entity.getSalesPoint());
		aggregator.aggregate(entity.getName());
		aggregator.aggregate(entity.getModel());
		aggregator.aggregate(entity.getNumber());
		aggregator.aggregate(entity.getRegistryNumber());
		aggregator.aggregate(entity.getSalesPoint());
	}

}
