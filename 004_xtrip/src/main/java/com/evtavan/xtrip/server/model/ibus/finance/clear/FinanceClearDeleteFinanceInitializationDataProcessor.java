/*
 * Deletes the finance initialization data of one organization and logs how many entries were
 * handled. It searches the finance initialization data index by the organization reference from
 * the context, then deletes the source entity behind each index entry.
 */
package com.evtavan.xtrip.server.model.ibus.finance.clear;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.finance.FinanceInitializationDataIndex;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;

public class FinanceClearDeleteFinanceInitializationDataProcessor extends BaseProcessor {

    public void process(MessageContext context) throws Exception {
        EntityReference<Organization> organization = context.getMandatoryObject(IBusFinanceContextKeys.ORGANIZATION_REFERENCE);
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(FinanceInitializationDataIndex.Property.organization.name(), organization));
        List<FinanceInitializationDataIndex> indexes = EntityStorage.get().search(FinanceInitializationDataIndex.class, query).getData();
        for (FinanceInitializationDataIndex index : indexes) {
            // Deleting the index's source removes the entity the index entry refers to, not just
            // the index entry.
            EntityStorage.get().delete(index.getSource());
        }
        // The logged count is the number of index entries found, which equals the number of delete
        // calls made above.
        log.debug("finance initialization data deleted " + indexes.size());
    }
}
