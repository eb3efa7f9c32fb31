/*
 * Builds the single index record for a fee-properties entity. create copies the entity's settings
 * into a FeePropertiesIndexData and feeds part of them into a DataAggregator, whose string becomes
 * the record's aggregated data. The three class getters tell the index storage which data class,
 * index class and entity type this handler covers. Each call to create appends exactly one record
 * to the caller's collection.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.commission.FeeProperties;
import com.evtavan.xtrip.common.model.booking.commission.FeePropertiesIndex;
import com.evtavan.xtrip.common.model.booking.commission.FeePropertiesIndexData;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.Collection;

public class FeePropertiesIndexHandler implements IndexHandler<FeeProperties,FeePropertiesIndex> {

    @Override
    public Class<? extends BaseIndexData<FeeProperties, FeePropertiesIndex>> getDataClass() {
        return FeePropertiesIndexData.class;
    }

    @Override
    public Class<FeePropertiesIndex> getIndexClass() {
        return FeePropertiesIndex.class;
    }

    @Override
    public Class<FeeProperties> getEntityType() {
        return FeeProperties.class;
    }

    @Override
    public void create(EntityContainer<FeeProperties> etc, Collection<BaseIndexData<FeeProperties, FeePropertiesIndex>> indexes) {
        // A fresh record is built on every call, so records are never shared between entities.
        FeePropertiesIndexData data = new FeePropertiesIndexData();
        FeeProperties entity = etc.getEntity();

        //Scalar properties
        data.setCategory(entity.getCategory());
        data.setDisplayName(entity.getDisplayName());
        data.setType(entity.getType());
        data.setRate(entity.isRate());
        data.setRoundingMode(entity.getRoundingMode());
        data.setRoundingValue(entity.getRoundingValue());
        data.setOperation(entity.getOperation());
        data.setCalculationBasis(entity.getCalculationBasis());
        data.setCalculationType(entity.getCalculationType());
        data.setReturnCases(entity.getReturnCases());
        data.setRouteTypes(entity.getRouteTypes());
        data.setCalculateFromDifference(entity.isCalculateFromDifference());
        data.setProductTypes(entity.getProductTypes());
        data.setDisabled(entity.isDisabled());

        //Aggregation
        DataAggregator aggregator = new DataAggregator();
        // Ten of the copied fields are aggregated. The rate flag, return cases,
        // calculate-from-difference flag and disabled flag are stored on the record but add
        // nothing to the aggregated string.
        aggregator.aggregate(entity.getCategory());
        aggregator.aggregate(entity.getDisplayName());
        aggregator.aggregate(entity.getRoundingMode());
        aggregator.aggregate(entity.getRoundingValue());
        aggregator.aggregate(entity.getProductTypes());
        aggregator.aggregate(entity.getCalculationBasis());
        aggregator.aggregate(entity.getCalculationType());
        aggregator.aggregate(entity.getOperation());
        aggregator.aggregate(entity.getRouteTypes());
        aggregator.aggregate(entity.getType());

        // The aggregated string is read once, after all aggregate calls, so a field aggregated
        // after this line would not reach the record.
        data.setAggregatedData(aggregator.toString());
        // The record is added to the caller's collection rather than returned.
        indexes.add(data);
    }
}
