/*
 * Builds one index record per chart-of-accounts element in a single pass. Each field is copied
 * into the record and then fed to the aggregator. The aggregator's text is stored last, and the
 * record is appended to the caller's collection.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsElement;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsElementIndex;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsElementIndexData;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.Collection;

public class ChartOfAccountsElementIndexHandler implements IndexHandler<ChartOfAccountsElement, ChartOfAccountsElementIndex> {

	@Override
	public Class<? extends BaseIndexData<ChartOfAccountsElement, ChartOfAccountsElementIndex>> getDataClass() {
		return ChartOfAccountsElementIndexData.class;
	}

	@Override
	public Class<ChartOfAccountsElementIndex> getIndexClass() {
		return ChartOfAccountsElementIndex.class;
	}

	@Override
	public Class<ChartOfAccountsElement> getEntityType() {
		return ChartOfAccountsElement.class;
	}

	@Override
	public void create(
			EntityContainer<ChartOfAccountsElement> etc,
			Collection<BaseIndexData<ChartOfAccountsElement, ChartOfAccountsElementIndex>> indexes) {

		ChartOfAccountsElementIndexData data = new ChartOfAccountsElementIndexData();
		DataAggregator aggregator = new DataAggregator();

		ChartOfAccountsElement entity = etc.getEntity();

		data.setType(entity.getType());
		aggregator.aggregate(entity.getType());

		data.setOrganization(entity.getOrganization());
		aggregator.aggregate(entity.getOrganization());

		data.setSettings(entity.getSettings());
		aggregator.aggregate(entity.getSettings());

		data.setCurrency(entity.getCurrency());
		// The whole currency is stored in the record, but only its code goes into the search text.
		// A null currency aggregates null instead of throwing.
		aggregator.aggregate(entity.getCurrency() != null ? entity.getCurrency().getCode() : null);

		data.setParent(entity.getParent());
		aggregator.aggregate(entity.getParent());

		// The disabled flag is stored but left out of the aggregated text.
		data.setDisabled(entity.isDisabled());

		// This must come after every aggregate call, because the text is taken from the aggregator
		// at this moment.
		data.setAggregatedData(aggregator.toString());
		indexes.add(data);
	}

}
