/*
 * Indexes a finance initialization entity as one record holding its organization, its date and its
 * new-finance-module-only flag. Only the organization is fed into the aggregated data.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.finance.FinanceInitializationData;
import com.evtavan.xtrip.common.model.finance.FinanceInitializationDataIndex;
import com.evtavan.xtrip.common.model.finance.FinanceInitializationDataIndexData;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.Collection;

public class FinanceInitializationDataIndexHandler implements
        IndexHandler<FinanceInitializationData, FinanceInitializationDataIndex> {

    @Override
    public Class<? extends BaseIndexData<FinanceInitializationData, FinanceInitializationDataIndex>> getDataClass() {
        return FinanceInitializationDataIndexData.class;
    }

    @Override
    public Class<FinanceInitializationDataIndex> getIndexClass() {
        return FinanceInitializationDataIndex.class;
    }

    @Override
    public Class<FinanceInitializationData> getEntityType() {
        return FinanceInitializationData.class;
    }

    @Override
    public void create(EntityContainer<FinanceInitializationData> etc, Collection<BaseIndexData<FinanceInitializationData, FinanceInitializationDataIndex>> indexes) {
        FinanceInitializationData initializationData = etc.getEntity();
        // One record is created per entity, and each call appends exactly one entry to the
        // caller's collection.
        FinanceInitializationDataIndexData data = new FinanceInitializationDataIndexData();

        DataAggregator dataAggregator = new DataAggregator();

        data.setOrganization(initializationData.getOrganization());
        // The organization is the only aggregated value, so the aggregated string does not change
        // when the date or the flag changes.
        dataAggregator.aggregate(initializationData.getOrganization());
        data.setDate(initializationData.getDate());
        data.setUseNewFinanceModuleOnly(initializationData.isUseNewFinanceModuleOnly());

        // The aggregated string is taken after the single aggregate call and before the record is
        // added.
        data.setAggregatedData(dataAggregator.toString());
        indexes.add(data);
    }
}
