/*
 * Builds one search-index record per cash entity. create makes an empty record and an aggregator.
 * updateData copies the disabled flag, name and owner into the record and feeds the name and owner
 * to the aggregator. create then stores the aggregator's text as the record's aggregated data and
 * appends the record to the caller's collection. The organization column depends on the owner's
 * type; sales point and branch owners are resolved through the shared entity storage to reach
 * their agency.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Branch;
import com.evtavan.xtrip.common.model.profile.Cash;
import com.evtavan.xtrip.common.model.profile.CashIndex;
import com.evtavan.xtrip.common.model.profile.CashIndexData;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.Collection;
import java.util.Optional;

public class CashIndexHandler implements IndexHandler<Cash, CashIndex> {

	@Override
	public Class<? extends BaseIndexData<Cash, CashIndex>> getDataClass() {
		return CashIndexData.class;
	}

	@Override
	public Class<CashIndex> getIndexClass() {
		return CashIndex.class;
	}

	@Override
	public Class<Cash> getEntityType() {
		return Cash.class;
	}

	@Override
	public void create(EntityContainer<Cash> etc, Collection<BaseIndexData<Cash, CashIndex>> indexes) {
		CashIndexData data = new CashIndexData();
		DataAggregator aggregator = new DataAggregator();
		// This call must run before setAggregatedData, because the aggregated text is read from
		// the aggregator only after updateData has fed it.
		updateData(etc, data, aggregator);
		data.setAggregatedData(aggregator.toString());
		indexes.add(data);
	}

	protected void updateData(EntityContainer<Cash> etc, CashIndexData data,
			DataAggregator aggregator) {
		Cash entity = etc.getEntity();
		data.setDisabled(entity.isDisabled());
		data.setName(entity.getName());
		data.setOwner(entity.getOwner());
		// the organization is taken from the owner or from the owner's agency
		if (entity.getOwner() != null) {
			if (Organization.class.equals(entity.getOwner().getType())) {
				data.setOrganization((EntityReference) entity.getOwner());
			}
			else if (SalesPoint.class.equals(entity.getOwner().getType())) {
				// If the storage resolves the owner to null, the Optional turns that into a null
				// organization instead of failing.
				data.setOrganization(Optional.ofNullable(EntityStorage.get()
						.resolve(entity.getOwner()))
						.map(item -> ((SalesPoint) item.getEntity()).getAgency())
						.orElse(null));
			}
			else if (Branch.class.equals(entity.getOwner().getType())) {
				data.setOrganization(Optional.ofNullable(EntityStorage.get()
						.resolve(entity.getOwner()))
						.map(item -> ((Branch) item.getEntity()).getAgency())
						.orElse(null));
			}
		}
		aggregator.aggregate(entity.getName());
		aggregator.aggregate(entity.getOwner());
	}
}
