/*
 * Turns a fare-settings entity into one index record. create copies the entity's fields onto a
 * BaseMtdFareSettingsIndexData, builds aggregated text from a few of them and adds the record to
 * the caller's collection. The getters name the entity, index and data classes this handler works
 * with, and the handler keeps no state between calls.
 */
package com.evtavan.xtrip.server.gds.storage;

import com.evtavan.xtrip.common.gds.model.BaseMtdFareSettings;
import com.evtavan.xtrip.common.gds.model.BaseMtdFareSettingsIndex;
import com.evtavan.xtrip.common.gds.model.BaseMtdFareSettingsIndexData;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.Collection;

public class BaseMtdFareSettingsIndexHandler implements IndexHandler<BaseMtdFareSettings, BaseMtdFareSettingsIndex> {
    @Override
    public Class<? extends BaseIndexData<BaseMtdFareSettings, BaseMtdFareSettingsIndex>> getDataClass() {
        return BaseMtdFareSettingsIndexData.class;
    }

    @Override
    public Class<BaseMtdFareSettingsIndex> getIndexClass() {
        return BaseMtdFareSettingsIndex.class;
    }

    @Override
    public Class<BaseMtdFareSettings> getEntityType() {
        return BaseMtdFareSettings.class;
    }

    @Override
    public void create(EntityContainer<BaseMtdFareSettings> etc, Collection<BaseIndexData<BaseMtdFareSettings, BaseMtdFareSettingsIndex>> indexes) {
        // Each call adds exactly one record and neither checks nor removes anything already in the
        // collection.
        BaseMtdFareSettingsIndexData data =new BaseMtdFareSettingsIndexData();
        BaseMtdFareSettings entity = etc.getEntity();
        data.setActive(entity.isActive());
        data.setGdsAccount(entity.getGdsAccount());
        data.setPassengerStatuses(entity.getPassengerStatuses());
        data.setAirline(entity.getAirline());
        data.setAgency(entity.getAgency());
        data.setValidDays(entity.getValidDays());
        data.setMaxAdvanceDays(entity.getMaxAdvanceDays());
        data.setBusinessChildrenAllowed(entity.isBusinessChildrenAllowed());
        data.setBusinessInfantsAllowed(entity.isBusinessInfantsAllowed());
        data.setBusinessInfantsWithSiteAllowed(entity.isBusinessInfantsWithSiteAllowed());
        data.setSubagencies(entity.getSubagencies());
        data.setExcludeSubagencies(entity.getExcludeSubagencies());
        // Only the GDS account, passenger statuses, airline and agency feed the aggregated text,
        // in that order; the day limits, flags and subagency lists are copied to the record but
        // left out of it.
        DataAggregator aggregator = new DataAggregator();
        aggregator.aggregate(entity.getGdsAccount());
        aggregator.aggregate(entity.getPassengerStatuses());
        aggregator.aggregate(entity.getAirline());
        aggregator.aggregate(entity.getAgency());
        data.setAggregatedData(aggregator.toString());
        indexes.add(data);
    }
}
