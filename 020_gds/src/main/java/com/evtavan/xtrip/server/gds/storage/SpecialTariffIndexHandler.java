/*
 * Indexes each SpecialTariff as one SpecialTariffIndexData row. create makes an empty row and has
 * updateIndexData fill it. The row copies the tariff's name, dates, route, airline, passenger
 * types and description. It turns the GDS account references into two collections, one of uids and
 * one of captions, and stores an aggregated string built from most of these values.
 */
package com.evtavan.xtrip.server.gds.storage;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.gds.SpecialTariff;
import com.evtavan.xtrip.common.model.gds.SpecialTariffIndex;
import com.evtavan.xtrip.common.model.gds.SpecialTariffIndexData;
import com.evtavan.xtrip.common.model.util.EntityReference2CaptionTransformer;
import com.evtavan.xtrip.common.model.util.EntityReference2UidTransformer;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.Collection;

public class SpecialTariffIndexHandler implements IndexHandler<SpecialTariff, SpecialTariffIndex> {

	@Override
	@SuppressWarnings("unchecked")
	public Class<? extends BaseIndexData<SpecialTariff, SpecialTariffIndex>> getDataClass() {
		return (Class<? extends BaseIndexData<SpecialTariff, SpecialTariffIndex>>) (Object) SpecialTariffIndexData.class;
	}

	@Override
	public Class<SpecialTariffIndex> getIndexClass() {
		return SpecialTariffIndex.class;
	}

	@Override
	public Class<SpecialTariff> getEntityType() {
		return SpecialTariff.class;
	}

	@Override
	public void create(EntityContainer<SpecialTariff> container, Collection<BaseIndexData<SpecialTariff, SpecialTariffIndex>> indexes) {
		final SpecialTariff item = container.getEntity();

		final SpecialTariffIndexData data = new SpecialTariffIndexData();
		// All field mapping lives in updateIndexData, so a subclass can change the row without
		// redoing create.
		updateIndexData(data, item);
		indexes.add(data);
	}

	/**
	 * Overwrites every index field on the given row from the tariff, including the aggregate.
	 */
	protected void updateIndexData(final SpecialTariffIndexData data, final SpecialTariff item) {
		data.setName(item.getName());
		data.setStartDate(item.getStartDate());
		data.setEndDate(item.getEndDate());
		data.setRoute(item.getRoute());

		// Both transforms walk the same item.getGdsAccounts() references, one keeping each uid and
		// the other each caption. The true flag is passed to both.
		final Collection<String> gdsAccountUids = CollectionUtil.transform(new EntityReference2UidTransformer(), item.getGdsAccounts(), true);
		final Collection<String> gdsAccountNames = CollectionUtil.transform(new EntityReference2CaptionTransformer(), item.getGdsAccounts(), true);
		data.setGdsAccountUids(gdsAccountUids);
		// Uids and names are stored as separate collections built from the same account list.
		data.setGdsAccountNames(gdsAccountNames);

		data.setAirline(item.getAirline());
		data.setPassengerTypes(item.getPassengerTypes());
		data.setDescription(item.getDescription());

		// The aggregate uses the account names, not their uids, and leaves out the description,
		// which is stored on the row but not aggregated.
		final DataAggregator aggregator = new DataAggregator();
		aggregator.aggregate(item.getName());
		aggregator.aggregate(item.getStartDate());
		aggregator.aggregate(item.getEndDate());
		aggregator.aggregate(item.getRoute());
		aggregator.aggregate(gdsAccountNames);
		aggregator.aggregate(item.getAirline());
		aggregator.aggregate(item.getPassengerTypes());

		data.setAggregatedData(aggregator.toString());
	}
}
