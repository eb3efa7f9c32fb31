/*
 * Indexes each set of organization quality-check rules as one row that carries only its name, and
 * the name alone also forms the row's aggregated search text. The three class getters tell the
 * indexing layer which entity, row and index types this handler links. create adds exactly one row
 * per call.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.qualityCheck.OrganizationQualityCheckRules;
import com.evtavan.xtrip.common.model.qualityCheck.OrganizationQualityCheckRulesIndex;
import com.evtavan.xtrip.common.model.qualityCheck.OrganizationQualityCheckRulesIndexData;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.Collection;

public class OrganizationQualityCheckRulesIndexHandler implements IndexHandler<OrganizationQualityCheckRules, OrganizationQualityCheckRulesIndex> {
    @Override
    public Class<? extends BaseIndexData<OrganizationQualityCheckRules, OrganizationQualityCheckRulesIndex>> getDataClass() {
        return OrganizationQualityCheckRulesIndexData.class;
    }

    @Override
    public Class<OrganizationQualityCheckRulesIndex> getIndexClass() {
        return OrganizationQualityCheckRulesIndex.class;
    }

    @Override
    public Class<OrganizationQualityCheckRules> getEntityType() {
        return OrganizationQualityCheckRules.class;
    }

    /**
     * Declares throws Exception, so a failure while reading the entity propagates to the caller
     * instead of being logged.
     */
    @Override
    public void create(EntityContainer<OrganizationQualityCheckRules> etc, Collection<BaseIndexData<OrganizationQualityCheckRules, OrganizationQualityCheckRulesIndex>> indexes) throws Exception {
        OrganizationQualityCheckRulesIndexData data = new OrganizationQualityCheckRulesIndexData();
        DataAggregator aggregator = new DataAggregator();
        OrganizationQualityCheckRules entity = etc.getEntity();
        data.setName(entity.getName());
        aggregator.aggregate(entity.getName());
        // The aggregator is read only after the name has been added, so the stored search text
        // contains exactly that one value.
        data.setAggregatedData(aggregator.toString());
        indexes.add(data);
    }
}
