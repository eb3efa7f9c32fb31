/*
 * Scans selected entity index types for entries that point to the same source entity uid and
 * reports each repeat. When recover is on, it also passes the source entity back through
 * updateIndexes. getIndexTypeList picks the index classes from the meta registry and the config.
 * doJob then pages through each index FRAME entries at a time, tracking uids in a seen set and a
 * repaired set that are rebuilt per index. With stopOnError a failure ends the run; without it the
 * failure is logged and reported for that entry or index.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.meta.IndexType;
import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.profile.PersonIndex;
import com.evtavan.xtrip.common.model.profile.PersonType;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.model.tasks.CheckDuplicateIndexEntryTaskConfiguration;
import com.evtavan.xtrip.common.search.ResultMode;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SearchResult;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.common.LogicalStorageRegistry;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Element;

public class CheckDuplicateIndexEntryTask extends com.evtavan.xtrip.server.model.tasks.standard.BaseLongRunningTask<CheckDuplicateIndexEntryTaskConfiguration>{

	public CheckDuplicateIndexEntryTask() {
		super();
	}

	/**
	 * Set by configure or fromXML; doJob, getIndexTypeList and toXML all read it, so one of those
	 * two must run first.
	 */
	private CheckDuplicateIndexEntryTaskConfiguration config;

	private final static int FRAME = 1000;
	@Override
	public void configure(CheckDuplicateIndexEntryTaskConfiguration configuration) throws Exception {
		this.config = configuration;
	}

	@Override
	public L10nMessage getDescription() {
		return L10nResourcesManager.createL10nMessage(Messages.CheckDuplicateIndexEntryTask_description);
	}

	@Override
	protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {
		log.debug("task started");
		boolean successfully=false;
		try{
			EntityStorage entityStorage=EntityStorage.get();
			Collection<Class<?>> types = getIndexTypeList();
			int stage = -1;
			byte progress=-1;
			// Each index type gets an equal integer share of the progress range, so 3 types give
			// 33 each and the last stage can end below 100. The final updateProgress(100) covers
			// the remainder. With no types the share is 0 and the loop does not run.
			byte stageStep = (byte)(types.size() > 0 ? 100 / types.size() : 0);
			for (Class<?> clazz : types) {
				stage++;
				if (isToBeStopped())
					break;

				try {
					try{
						// Serves only as a check: an index class without a storage handler throws
						// IllegalArgumentException here and is skipped without any event.
						LogicalStorageRegistry.get().getIndexHandler(
									(Class<? extends EntityIndex>) clazz);
					}catch (IllegalArgumentException e) {
						continue;
					}
					IndexType indexType = MetaRegistry.get().getIndexes().get(clazz.getName());
					String indexName = indexType.getDisplayName();
					SearchQuery query = new SearchQuery();
					// Person index entries whose types include PASSENGER are excluded. The same
					// query object, criteria included, is reused for the count and for every data
					// page.
					if(PersonIndex.class.isAssignableFrom(clazz)){
						query.getCriteria().getCriterions().add(SearchCriterion.not(SearchCriterion.contains(PersonIndex.Property.types.name(), PersonType.PASSENGER.name())));
					}
					query.setResultMode(ResultMode.COUNT_ONLY);
					SearchResult<EntityIndex> result = entityStorage.search(
									(Class<EntityIndex>) clazz, query);
					// totalCount only scales progress; the paging loop below stops on an empty
					// page, not on reaching this count.
					int totalCount = result.getTotalCount();
					query.setResultMode(ResultMode.DATA_ONLY);
					Set<String> repaired = new HashSet<String>();
					Set<String> seen = new HashSet<String>();

					query.setLimit(FRAME);
					int top = 0;
					long i = 0;
					while (!isToBeStopped() ) {
						query.setOffset(top);
						SearchResult<EntityIndex> result1 = entityStorage.search(
								(Class<EntityIndex>) clazz, query);
						List<EntityIndex> data=result1.getData();
						if(data.size() == 0) {
							break;
						}
						top += FRAME;
						for (Object obj : data){
							if (isToBeStopped())
								break;

							try {
								// i is a long, so the stage share is computed in long arithmetic
								// before the cast. Example: stage 1, stageStep 33, i 500 of 1000
								// gives 33 + 16 = 49.
								byte newProgress=(byte)(stage*stageStep+stageStep*i/totalCount);
								if (newProgress > 100)
									newProgress = 100;
								// progress starts at -1, so the first entry reports 0. After that
								// an event and an update are sent only when the value rises by at
								// least one point.
								if(newProgress >= progress + 1){
									progress = newProgress;
									callback.addEvent("progress", MessagesHelper.createMessage(MessageType.MESSAGE,
												Messages.CheckDuplicateIndexEntryTask_processingIndex, indexName, i, totalCount));
									callback.updateProgress(progress);
								}
								i++;
								EntityIndex entityIndex = (EntityIndex) obj;
								// Entries without a source still advance i but are never checked
								// for duplicates.
								if(entityIndex.getSource() == null) {
									continue;
								}
								// Set.add returns true for a uid not yet seen, so the first entry
								// for each source passes as normal.
								if(seen.add(entityIndex.getSource().getUid())) {
									continue;
								}
								if (log.isDebugEnabled()) {
									log.debug(String
											.format("found duplicate index entries. Index: %s, entity uid: %s.",
													MiscUtil.getSimpleClassName(clazz), entityIndex.getSource().getUid()));
								}
								// A uid seen before in this index means a duplicate; the first
								// sighting is skipped above, the first duplicate is recorded below
								// and only later ones land here.
								if(repaired.contains(entityIndex.getSource().getUid())){
									callback.addEvent(null, MessagesHelper.createMessage(
											MessageType.MESSAGE,
											Messages.CheckDuplicateIndexEntryTask_foundDuplicate,indexName,
											entityIndex.getSource().getUid()));
									continue;
								}

								// With recover on, the first duplicate entry per uid is reindexed.
								if(config.isRecover()){
									callback.addEvent(null, MessagesHelper.createMessage(
											MessageType.MESSAGE,
											Messages.CheckDuplicateIndexEntryTask_foundDuplicate_reindex,indexName,
											entityIndex.getSource().getUid()));
									reindex(entityIndex.getSource());
								}else{
									callback.addEvent(null, MessagesHelper.createMessage(
											MessageType.MESSAGE,
											Messages.CheckDuplicateIndexEntryTask_foundDuplicate,indexName,
											entityIndex.getSource().getUid()));
								}
								// Recording the uid here means reindex runs at most once per
								// source uid in each index, however many extra entries that uid
								// has.
								repaired.add(entityIndex.getSource().getUid());

							} catch (Exception e) {
								if (config.isStopOnError()){
									throw e;
								}
								log.error("error in task", e);
								callback.addEvent(null,
										MessagesHelper.createMessage(
												MessageType.ERROR,
												Messages.CheckDuplicateIndexEntryTask_errorProcessing, e,
												clazz.getName(), e.toString()));
							}
						}
					}
				} catch (Exception e) {
					if (config.isStopOnError()){
						throw e;
					}
					log.error("error in task", e);
					callback.addEvent(null,
							MessagesHelper.createMessage(
									MessageType.ERROR,
									Messages.CheckDuplicateIndexEntryTask_errorProcessing, e,
									clazz.getName(), e.toString()));
				}
			}
			// A stop request skips the completion message and the final 100, but the run still
			// counts as successful and taskFinished is still called.
			if(!isToBeStopped()){
				callback.addEvent("progress", MessagesHelper.createMessage(MessageType.MESSAGE,
						Messages.CheckDuplicateIndexEntryTask_processingComplete));
				callback.updateProgress((byte)100);
			}
			successfully = true;
		}finally{
			// Reached only when an exception escapes, so stop() runs before it propagates and
			// taskFinished below is not called.
			if (!successfully){
				try {
					stop();
				} catch (Exception e) {
					log.error("unable to stop task", e);
					callback.addEvent(null, MessagesHelper.createMessage(
							MessageType.ERROR,
							Messages.CheckDuplicateIndexEntryTask_errorStopping));
				}
			}
		}
		callback.taskFinished();
		log.debug("task finished");
	}
	/**
	 * Resolves the reference to its stored container and hands that same container to
	 * updateIndexes as both of its first two arguments.
	 */
	private <E extends BaseEntity> void reindex(EntityReference<E> source) {
		EntityStorage entityStorage=EntityStorage.get();
		EntityContainer<E> ec = entityStorage.resolve(source);
		LogicalStorage.get().getEntityStorage().updateIndexes(ec, ec, false);
	}
	/**
	 * A null or empty typeList selects every registered index type; otherwise only listed ids
	 * pass, and acceptType can narrow further. Ids go through Class.forName, so an id naming no
	 * loadable class throws and fails the run before any index is scanned. The result is a
	 * HashSet, so stage order is not the registry order.
	 */
	protected Collection<Class<?>> getIndexTypeList() throws Exception{
		Collection<Class<?>> result=new HashSet<Class<?>>();
		MetaRegistry metaRegistry=MetaRegistry.get();
		Set<String> typeList=config.getTypeList();
		for(IndexType it:metaRegistry.getIndexes().values()){
			if(typeList != null && typeList.size() >0 && !typeList.contains(it.getId())){
				continue;
			}
			if(!acceptType(it.getId())){
				continue;
			}
			result.add(Class.forName(it.getId()));
		}
		return result;
	
	}
	/**
	 * Hook for subclasses to drop index type ids; here every id is accepted.
	 */
	protected boolean acceptType(String typeId){
		return true;
	}

	@Override
	public void toXML(Element elm) throws Exception {
		config.toXML(elm);
	}

	@Override
	public void fromXML(Element elm) throws Exception {
		config=new CheckDuplicateIndexEntryTaskConfiguration();
		config.fromXML(elm);
	}
	
}
