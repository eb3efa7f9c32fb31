/*
 * Deletes ModifiedObjectReference records whose refModified is older than three days, working in
 * passes of up to 1000 records.
 */
package com.evtavan.xtrip.server.model;

import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.cache.asset.ModifiedObjectReference;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.BaseScheduledTask;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;

import java.util.Calendar;
import java.util.List;

public class ModifiedObjectReferenceTask extends BaseScheduledTask {

	@Override
	protected void doJob() throws Exception {
		Calendar date=Calendar.getInstance();
		// The cutoff is now minus three calendar days, so a run at noon on day 10 removes records
		// modified before noon on day 7.
		date.add(Calendar.DAY_OF_MONTH, -3);
		log.info("Start cleanup modified object reference up to "+date);
		SearchQuery query=new SearchQuery();
		query.getCriteria().getCriterions().add(SearchCriterion.lt("refModified", date.getTime()));
		query.getPreferredProperties().add("refModified");
		query.setLimit(1000);
		// deletes in batches until no outdated references are left
		while(true){
			// The same query reruns on each pass. Deleted records no longer match it, so each pass
			// sees the next batch.
			List<ModifiedObjectReference> data = LogicalStorage.get().getAssetStorage().search(ModifiedObjectReference.class, query).getData();
			if (data.isEmpty())
				break;
			for(ModifiedObjectReference item:data){
				AssetsStorage.get().delete(item);
			}
		}
	}

}
