/*
 * Builds the storage index record for a Sirena MTD fare settings entity. create copies the
 * passenger statuses and the airline into one index data object and also feeds both, in that
 * order, to a DataAggregator whose string form is stored as the aggregated data. The three getters
 * tell the storage layer which data, index and entity classes this handler serves.
 */
package com.evtavan.xtrip.server.gds.sirena2000;

import com.evtavan.xtrip.common.gds.sirena2000.mtd.model.SirenaMtdFareSettings;
import com.evtavan.xtrip.common.gds.sirena2000.mtd.model.SirenaMtdFareSettingsIndex;
import com.evtavan.xtrip.common.gds.sirena2000.mtd.model.SirenaMtdFareSettingsIndexData;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.Collection;

public class SirenaMtdFareSettingsIndexHandler implements IndexHandler<SirenaMtdFareSettings, SirenaMtdFareSettingsIndex> {
    @Override
    public Class<? extends BaseIndexData<SirenaMtdFareSettings, SirenaMtdFareSettingsIndex>> getDataClass() {
        return SirenaMtdFareSettingsIndexData.class;
    }

    @Override
    public Class<SirenaMtdFareSettingsIndex> getIndexClass() {
        return SirenaMtdFareSettingsIndex.class;
    }

    @Override
    public Class<SirenaMtdFareSettings> getEntityType() {
        return SirenaMtdFareSettings.class;
    }

    @Override
    public void create(EntityContainer<SirenaMtdFareSettings> etc, Collection<BaseIndexData<SirenaMtdFareSettings, SirenaMtdFareSettingsIndex>> indexes) {
        SirenaMtdFareSettingsIndexData data = new SirenaMtdFareSettingsIndexData();
        DataAggregator aggregator = new DataAggregator();
        data.setPassengerStatuses(etc.getEntity().getPassengerStatuses());
        aggregator.aggregate(etc.getEntity().getPassengerStatuses());
        data.setAirline(etc.getEntity().getAirline());
        aggregator.aggregate(etc.getEntity().getAirline());
        // The aggregated text is taken only after both values were passed to the aggregator.
        data.setAggregatedData(aggregator.toString());
        indexes.add(data);
    }
}
