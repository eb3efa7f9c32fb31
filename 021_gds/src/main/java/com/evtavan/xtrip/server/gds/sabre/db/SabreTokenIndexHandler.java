/*
 * Describes how Sabre token entities are indexed: it names the token, index and index data classes
 * and builds one index data record per token on create.
 */
package com.evtavan.xtrip.server.gds.sabre.db;

import com.evtavan.xtrip.common.gds.sabre.SabreToken;
import com.evtavan.xtrip.common.gds.sabre.SabreTokenIndex;
import com.evtavan.xtrip.common.gds.sabre.SabreTokenIndexData;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.Collection;

public class SabreTokenIndexHandler implements IndexHandler<SabreToken, SabreTokenIndex> {

    @Override
    public Class<? extends BaseIndexData<SabreToken, SabreTokenIndex>> getDataClass() {
        return SabreTokenIndexData.class;
    }

    @Override
    public Class<SabreTokenIndex> getIndexClass() {
        return SabreTokenIndex.class;
    }

    @Override
    public Class<SabreToken> getEntityType() {
        return SabreToken.class;
    }

    @Override
    public void create(EntityContainer<SabreToken> etc, Collection<BaseIndexData<SabreToken, SabreTokenIndex>> indexes) throws Exception {
        // Each call adds exactly one record holding the token's GDS account, create date and
        // aggregated text; entries already in the collection are left as they are.
        SabreTokenIndexData d = new SabreTokenIndexData();
        d.setGdsAccount(etc.getEntity().getGdsAccount());
        d.setCreateDate(etc.getEntity().getCreateDate());
        DataAggregator da = new DataAggregator();
        // Only the GDS account is fed to the aggregator, so the aggregated text depends on it
        // alone.
        da.aggregate(etc.getEntity().getGdsAccount());
        d.setAggregatedData(da.toString());
        indexes.add(d);
    }
}
