/*
 * Builds the index record for a sales chain description. The name and predefined type are copied,
 * and the technical-provider flag and subagency count are derived from contract relations resolved
 * once through ContractRelationDescriptionHelper. Only the name goes into the aggregated data.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.profile.ContractRelationDescription;
import com.evtavan.xtrip.common.model.profile.SalesChainDescription;
import com.evtavan.xtrip.common.model.profile.SalesChainDescriptionIndex;
import com.evtavan.xtrip.common.model.profile.SalesChainDescriptionIndexData;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;
import com.evtavan.xtrip.server.model.helpers.ContractRelationDescriptionHelper;

import java.util.Collection;
import java.util.List;

public class SalesChainDescriptionIndexHandler implements IndexHandler<SalesChainDescription, SalesChainDescriptionIndex> {
    @Override
    public Class<? extends BaseIndexData<SalesChainDescription, SalesChainDescriptionIndex>> getDataClass() {
        return SalesChainDescriptionIndexData.class;
    }

    @Override
    public Class<SalesChainDescriptionIndex> getIndexClass() {
        return SalesChainDescriptionIndex.class;
    }

    @Override
    public Class<SalesChainDescription> getEntityType() {
        return SalesChainDescription.class;
    }

    @Override
    public void create(EntityContainer<SalesChainDescription> etc, Collection<BaseIndexData<SalesChainDescription, SalesChainDescriptionIndex>> indexes) throws Exception {
        SalesChainDescriptionIndexData indexData = new SalesChainDescriptionIndexData();
        SalesChainDescription entity = etc.getEntity();
        // The relations are resolved once and reused by both derived fields. An exception here
        // leaves the collection untouched, because the record is added last.
        List<ContractRelationDescription> contractRelations = ContractRelationDescriptionHelper.resolveContractRelations(entity);
        indexData.setName(entity.getName());
        indexData.setPredefinedType(entity.getPredefinedType());
        indexData.setHasTechnicalProvider(ContractRelationDescriptionHelper.hasTechnicalProvider(contractRelations));
        indexData.setSubagencyCount(ContractRelationDescriptionHelper.getSubagencyCount(contractRelations));

        // The predefined type, provider flag and subagency count are indexed as fields only and
        // are not aggregated.
        DataAggregator aggregator = new DataAggregator();
        aggregator.aggregate(entity.getName());

        indexData.setAggregatedData(aggregator.toString());

        indexes.add(indexData);
    }


}
