/*
 * Turns a MOM licence validation record into an index row. Key, app id, network addresses,
 * timestamp, counter and licence are copied into MomLicenceValidationRecordIndexData. The same
 * key, app id, addresses and timestamp are also fed to a DataAggregator, whose text becomes the
 * aggregated data. The row is added to the caller's collection, and the getters name the classes
 * this handler binds.
 */
package com.evtavan.xtrip.server.support.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.support.model.licence2.MomLicenceValidationRecord;
import com.evtavan.xtrip.common.support.model.licence2.MomLicenceValidationRecordIndex;
import com.evtavan.xtrip.common.support.model.licence2.MomLicenceValidationRecordIndexData;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.Collection;

public class MomLicenceValidationRecordIndexHandler implements IndexHandler<MomLicenceValidationRecord, MomLicenceValidationRecordIndex> {


    @Override
    public Class<? extends BaseIndexData<MomLicenceValidationRecord, MomLicenceValidationRecordIndex>> getDataClass() {
        return MomLicenceValidationRecordIndexData.class;
    }

    @Override
    public Class<MomLicenceValidationRecordIndex> getIndexClass() {
        return MomLicenceValidationRecordIndex.class;
    }

    @Override
    public Class<MomLicenceValidationRecord> getEntityType() {
        return MomLicenceValidationRecord.class;
    }

    @Override
    public void create(EntityContainer<MomLicenceValidationRecord> etc, Collection<BaseIndexData<MomLicenceValidationRecord, MomLicenceValidationRecordIndex>> indexes) throws Exception {
        MomLicenceValidationRecordIndexData data = new MomLicenceValidationRecordIndexData();
        MomLicenceValidationRecord entity = etc.getEntity();
        DataAggregator aggregator = new DataAggregator();
        // Values are aggregated in the order key, app id, IP, MAC, timestamp; counter and licence
        // are stored as fields but left out of the aggregated text.
        aggregator.aggregate(entity.getLicenceKey());
        aggregator.aggregate(entity.getAppId());
        aggregator.aggregate(entity.getIpAddress());
        aggregator.aggregate(entity.getMacAddress());
        aggregator.aggregate(entity.getTimestamp());
        data.setAggregator(aggregator);
        data.setLicence(entity.getLicence());
        data.setAppId(entity.getAppId());
        data.setLicenceKey(entity.getLicenceKey());
        data.setIpAddress(entity.getIpAddress());
        data.setMacAddress(entity.getMacAddress());
        data.setTimestamp(entity.getTimestamp());
        data.setCounter(entity.getCounter());
        // This is rendered after all five aggregate calls, so the aggregated data reflects every
        // value passed above.
        data.setAggregatedData(aggregator.toString());
        indexes.add(data);
    }
}
