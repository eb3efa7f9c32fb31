/*
 * Builds the search index record for a branded fare information entity. create receives an entity
 * container and a collection to fill. It copies the booking classes, carrier, name and fare basis
 * patterns into a new BrandedFareInformationIndexData and adds that record to the collection. The
 * three getters report the data, index and entity classes this handler works with.
 */
package com.evtavan.xtrip.server.gds.index;

import com.evtavan.xtrip.common.gds.model.BrandedFareInformation;
import com.evtavan.xtrip.common.gds.model.BrandedFareInformationIndex;
import com.evtavan.xtrip.common.gds.model.BrandedFareInformationIndexData;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.Collection;

public class BrandedFareInformationIndexHandler implements IndexHandler<BrandedFareInformation, BrandedFareInformationIndex> {

    @Override
    public Class<? extends BaseIndexData<BrandedFareInformation, BrandedFareInformationIndex>> getDataClass() {
        return BrandedFareInformationIndexData.class;
    }

    @Override
    public Class<BrandedFareInformationIndex> getIndexClass() {
        return BrandedFareInformationIndex.class;
    }

    @Override
    public Class<BrandedFareInformation> getEntityType() {
        return BrandedFareInformation.class;
    }

    public void create(EntityContainer<BrandedFareInformation> etc, Collection<BaseIndexData<BrandedFareInformation, BrandedFareInformationIndex>> indexes) throws Exception {
        // This is an exact class comparison, so a container whose declared entity type is a
        // subclass or any other type adds nothing to the collection.
        if (!BrandedFareInformation.class.equals(etc.getEntityType())) {
            return;
        }
        BrandedFareInformation entity = etc.getEntity();
        BrandedFareInformationIndexData data = new BrandedFareInformationIndexData();
        data.setBookingClasses(entity.getBookingClasses());
        data.setCarrier(entity.getCarrier());
        data.setName(entity.getName());
        data.setFareBasisPatterns(entity.getFareBasisPatterns());
        // Only carrier and name go into the aggregated text, in that order, so booking classes and
        // fare basis patterns are not part of it.
        DataAggregator aggregator = new DataAggregator();
        aggregator.aggregate(entity.getCarrier());
        aggregator.aggregate(entity.getName());
        data.setAggregatedData(aggregator.toString());
        indexes.add(data);
    }
}
