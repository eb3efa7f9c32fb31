/*
 * Searches entity storage for every system settings index of type QUEUE_WATCH_SETTINGS and returns
 * them as iteration targets, one for each configured queue watch.
 */
package com.evtavan.xtrip.server.gds.ibus.queue;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.system.BasicSystemSettingsIndex;
import com.evtavan.xtrip.common.model.system.SystemSettingsType;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.List;

public class QueueWatchSettingsProvider extends BaseTargetsProvider<BasicSystemSettingsIndex> {

    @Override
    public Collection<BasicSystemSettingsIndex> getTargets(MessageContext ctx) throws Exception {
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(BasicSystemSettingsIndex.Property.type.name(), SystemSettingsType.QUEUE_WATCH_SETTINGS));
        List<BasicSystemSettingsIndex> data = EntityStorage.get().search(BasicSystemSettingsIndex.class, query).getData();
        // The count is stored when the targets are produced, because QueueWatchSettingsDecomposer
        // reads it as a mandatory value for each target. When nothing is found, 0 is stored and
        // the list is empty.
        ctx.putObject(IBusMidofficeContextKeys.ITERATION_COUNT, data.size());
        return data;
    }
}
