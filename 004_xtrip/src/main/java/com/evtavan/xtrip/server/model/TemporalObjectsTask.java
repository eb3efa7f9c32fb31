/*
 * Deletes temporal objects from the asset storage whose expired date is at or before the moment
 * the job runs. All matches come from one search and are then deleted one by one. When a graceful
 * shutdown is signalled the loop stops, and the remaining objects stay stored, so the same query
 * finds them again on a later run.
 */
package com.evtavan.xtrip.server.model;

import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.assets.TemporalObject;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SearchResult;
import com.evtavan.xtrip.server.BaseScheduledTask;
import com.evtavan.xtrip.server.gracefulstop.GracefulStop;

import java.util.Date;

public class TemporalObjectsTask extends BaseScheduledTask {
    @Override
    protected void doJob() throws Exception {
        SearchQuery searchQuery = new SearchQuery();
        searchQuery.getCriteria().getCriterions().add(SearchCriterion.le("expired", new Date())); //$NON-NLS-1$
        searchQuery.getPreferredProperties().add("expired"); //$NON-NLS-1$
        SearchResult<TemporalObject> searchResult = AssetsStorage.get().search(TemporalObject.class, searchQuery);
        for (TemporalObject item : searchResult.getData()) {
            if (GracefulStop.get().isShutdown())
                break;
            AssetsStorage.get().delete(item);
        }
    }
}
