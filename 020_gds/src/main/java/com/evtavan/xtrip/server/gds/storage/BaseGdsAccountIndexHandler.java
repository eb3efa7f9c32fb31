/*
 * Builds the single search-index record for a GDS account when the storage layer indexes it.
 * create makes a GdsAccountIndexData, fills it from the account through updateData, stores the
 * aggregator's text on it and adds it to the output collection. The three getters tell the storage
 * layer which entity, index and data classes this handler pairs.
 */
package com.evtavan.xtrip.server.gds.storage;

import com.evtavan.xtrip.common.gds.model.BaseGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.gds.GdsAccountIndex;
import com.evtavan.xtrip.common.model.gds.GdsAccountIndexData;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.Collection;

public class BaseGdsAccountIndexHandler implements
        IndexHandler<BaseGdsAccount, GdsAccountIndex> {

    @Override
    public Class<? extends BaseIndexData<BaseGdsAccount, GdsAccountIndex>> getDataClass() {
        return GdsAccountIndexData.class;
    }

    @Override
    public Class<GdsAccountIndex> getIndexClass() {
        return GdsAccountIndex.class;
    }

    @Override
    public Class<BaseGdsAccount> getEntityType() {
        return BaseGdsAccount.class;
    }

    @Override
    public void create(EntityContainer<BaseGdsAccount> etc, Collection<BaseIndexData<BaseGdsAccount, GdsAccountIndex>> indexes) {
        DataAggregator aggregator = new DataAggregator();
        GdsAccountIndexData data = new GdsAccountIndexData();
        // The aggregator is attached before updateData runs and its text is read only after
        // updateData has set every field.
        data.setAggregator(aggregator);
        updateData(data, etc.getEntity());
        data.setAggregatedData(aggregator.toString());
        indexes.add(data);
    }

    protected void updateData(GdsAccountIndexData data,
                              BaseGdsAccount gdsAccount) {
        data.setGds(gdsAccount.getGds());
        data.setName(gdsAccount.getName());
        // The old-style GDS value is always cleared, whatever the account holds.
        data.setGdsInOldStyle(null);
        data.setAgency(gdsAccount.getAgency());
        data.setDisabled(gdsAccount.isDisabled());
    }

}
