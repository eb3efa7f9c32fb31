/*
 * Long-running task that, for each booking file matched by the configured criteria, deletes the
 * documents owned by that booking and the system log items that refer to its uid. The booking file
 * itself is not deleted here. doJob first counts matching booking file indexes, then runs
 * processObjects with a callback that carries that count as its total. Each callback projects only
 * the container uid, and processObject builds a reference from that uid to search both stores.
 */
package com.evtavan.xtrip.server.model.cleanup;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.meta.MetaRegistryHelper;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.assets.SysLogItem;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.BookingFileIndex;
import com.evtavan.xtrip.common.model.booking.DeleteBookingFileRelatedObjectsTaskConfiguration;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.system.BasicDocumentIndex;
import com.evtavan.xtrip.common.search.Projection;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;
import com.evtavan.xtrip.server.model.tasks.standard.BaseQueryObjectsTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class DeleteBookingFileRelatedObjectsTask extends BaseQueryObjectsTask<DeleteBookingFileRelatedObjectsTaskConfiguration> {

	@Override
	public L10nMessage getDescription() {
		// The description is the display name registered for the configuration's entity type.
		return L10nResourcesManager.createL10nMessage(MetaRegistryHelper.getEntityType(DeleteBookingFileRelatedObjectsTaskConfiguration.class.getName()).getDisplayName());
	}

	@Override
	protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {
		// Counting comes first because each callback fixes its total when it is created, and this
		// callback only serves the count.
		int totalCount = count(createCallback(0), BookingFileIndex.class);
		processObjects(BookingFileIndex.class.getName(), callback, createCallback(totalCount));
		// Only taskFinished is signalled here, with no final progress or summary event.
		callback.taskFinished();
		
	}

	private ProcessCallback createCallback(final int totalCount) {
		return new ProcessCallback() {

			private static final String UID_ALLIAS = "uidAllias";

			@Override
			public int getThreadsCount() {
				return config.getThreadCount();
			}

			@Override
			public int getTotalCount() {
				return totalCount;
			}

			@Override
			public void processObject(Class<?> objectClass, Map<String, String> obj) {
				String uid = obj.get(UID_ALLIAS);
				// The reference carries only the uid and the class, with a null third argument.
				EntityReference<BookingFile> item = new EntityReference<>(uid, BookingFile.class, null);
				log.debug("analyzing booking "+item.getUid());
				SearchQuery query = new SearchQuery(); 
				// Finds documents whose owner is this booking and deletes each one through its
				// source reference.
				query.getCriteria().getCriterions().add(SearchCriterion.eq(BasicDocumentIndex.Property.owner.name(), item));
				query.getPreferredProperties().add("uid");
				for(BasicDocumentIndex idx:EntityStorage.get().search(BasicDocumentIndex.class, query).getData()){
					log.debug("deleting document "+idx.getSource().getUid());
					EntityStorage.get().delete(idx.getSource());
				}
				//Удаляем элементы журнала событий
				SearchQuery query1 = new SearchQuery();
				// Log items are matched on the plain uid string rather than on a reference.
				query1.getCriteria().getCriterions().add(SearchCriterion.eq(SysLogItem.Property.referenceUid.name(), item.getUid())); 
				query1.getPreferredProperties().add("uid");
				for(SysLogItem sli:AssetsStorage.get().search(SysLogItem.class,query1).getData()){
					log.debug("deleting sys log item "+sli.getUid());
					AssetsStorage.get().delete(sli);
				}				
			}

			@Override
			public String getUid(Map<String, String> obj) {
				return obj.get(UID_ALLIAS);
			}

			@Override
			public Collection<? extends Projection> getProjections(Class<?> cls) {
				List<Projection> result = new ArrayList<>();
				result.add(Projection.property("containerUid",UID_ALLIAS));
				return result;
			}

			@Override
			public String getThreadPrefix() {
				return "archive";
			}

			@Override
			public List<SearchCriterion> getCriterions(Class<?> cls) {
				// The class argument is ignored, and the criteria come from the task
				// configuration.
				return config.getCriterions();
			}

			
		};
	}
	

}
