/*
 * Produces one index row per licence key record, carrying its last-used date and app id, and
 * appends it to the caller's collection; the getters name the entity, index and data classes this
 * handler ties together.
 */
package com.evtavan.xtrip.server.support.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.support.model.licence.LicenceKeyRecord;
import com.evtavan.xtrip.common.support.model.licence.LicenceKeyRecordIndex;
import com.evtavan.xtrip.common.support.model.licence.LicenceKeyRecordIndexData;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.Collection;

public class LicenceKeyRecordIndexHandler implements IndexHandler<LicenceKeyRecord, LicenceKeyRecordIndex> {

    @Override
    public Class<? extends BaseIndexData<LicenceKeyRecord, LicenceKeyRecordIndex>> getDataClass() {
        return LicenceKeyRecordIndexData.class;
    }

    @Override
    public Class<LicenceKeyRecordIndex> getIndexClass() {
        return LicenceKeyRecordIndex.class;
    }

    @Override
    public Class<LicenceKeyRecord> getEntityType() {
        return LicenceKeyRecord.class;
    }

    @Override
    public void create(EntityContainer<LicenceKeyRecord> etc, Collection<BaseIndexData<LicenceKeyRecord, LicenceKeyRecordIndex>> indexes) {
        LicenceKeyRecordIndexData data = new LicenceKeyRecordIndexData();
        // There is no null check on the entity here, so the container must hold a record; a null
        // entity fails before anything is added to indexes.
        LicenceKeyRecord keyRecord = etc.getEntity();
        data.setLastDateUsed(keyRecord.getLastDateUsed());
        data.setAppId(keyRecord.getAppId());
        DataAggregator aggregator = new DataAggregator();
        // No values are passed to the aggregator before it is rendered, so the aggregated data
        // holds only what a fresh DataAggregator renders.
        data.setAggregatedData(aggregator.toString());
        indexes.add(data);
    }
}
