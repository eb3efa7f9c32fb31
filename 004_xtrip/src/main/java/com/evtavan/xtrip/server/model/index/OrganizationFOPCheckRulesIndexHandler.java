/*
 * Indexes OrganizationFOPCheckRules entities by name. The three class getters tell the index
 * framework which entity, index and data types this handler maps. create adds exactly one row per
 * entity and stores the name both as a field and as the aggregated search text.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.forOfPayment.OrganizationFOPCheckRules;
import com.evtavan.xtrip.common.model.forOfPayment.OrganizationFOPCheckRulesIndex;
import com.evtavan.xtrip.common.model.forOfPayment.OrganizationFOPCheckRulesIndexData;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.Collection;

public class OrganizationFOPCheckRulesIndexHandler implements IndexHandler<OrganizationFOPCheckRules , OrganizationFOPCheckRulesIndex>{

        @Override
        public Class<? extends BaseIndexData<OrganizationFOPCheckRules, OrganizationFOPCheckRulesIndex>> getDataClass() {
            return OrganizationFOPCheckRulesIndexData.class;
        }

        @Override
        public Class<OrganizationFOPCheckRulesIndex> getIndexClass() {
            return OrganizationFOPCheckRulesIndex.class;
        }

        @Override
        public Class<OrganizationFOPCheckRules> getEntityType() {
            return OrganizationFOPCheckRules.class;
        }

        /**
         * Unlike a handler that emits several rows per entity, this always adds a single entry,
         * and the name goes unchanged to both the field and the aggregator.
         */
        @Override
        public void create(EntityContainer<OrganizationFOPCheckRules> etc, Collection<BaseIndexData<OrganizationFOPCheckRules, OrganizationFOPCheckRulesIndex>> indexes) throws Exception {
            OrganizationFOPCheckRulesIndexData data = new OrganizationFOPCheckRulesIndexData();
            DataAggregator aggregator = new DataAggregator();
            OrganizationFOPCheckRules entity = etc.getEntity();
            data.setName(entity.getName());
            aggregator.aggregate(entity.getName());
            // The aggregated text is taken after all aggregate calls, so any further searchable
            // field must be aggregated before this line.
            data.setAggregatedData(aggregator.toString());
            indexes.add(data);
        }
    }
