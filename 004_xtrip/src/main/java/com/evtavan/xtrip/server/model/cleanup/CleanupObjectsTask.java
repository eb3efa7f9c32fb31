/*
 * Long-running task that deletes the objects matched by stored cleanup settings. doJob searches
 * system settings of the cleanup type, resolves each one and filters it through the configured
 * include and ignore code lists. It then makes two passes over the surviving settings: the first
 * adds matching object counts into totalCount, and the second deletes the objects through
 * processObjects. Each pass uses a ProcessCallback built from one setting, which supplies that
 * setting's criteria, the projections that identify each object and the per-object delete. Because
 * every callback reports totalCount as its total, the counting pass must finish before deletion
 * starts.
 */
package com.evtavan.xtrip.server.model.cleanup;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.cleanup.CleanupObjectsTaskConfiguration;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageDeleteParameters;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.system.BaseSystemSettings;
import com.evtavan.xtrip.common.model.system.BasicSystemSettingsIndex;
import com.evtavan.xtrip.common.model.system.CleanupObjectsSettings;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.model.system.SystemSettingsType;
import com.evtavan.xtrip.common.search.Projection;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.model.helpers.TrashBinHelper;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;
import com.evtavan.xtrip.server.model.tasks.standard.BaseQueryObjectsTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CleanupObjectsTask extends BaseQueryObjectsTask<CleanupObjectsTaskConfiguration>{
	/**
	 * Event text sent before the counting pass begins.
	 */
	private static final String countMsg = "считаем количество объектов для удаления";
	
	@Override
	protected boolean isSearchIrrelevanceTolerant() {
		return true;
	}
	
	/**
	 * Running sum of the per-setting counts from the first pass, and the total that every callback
	 * reports.
	 */
	int totalCount = 0;

	@Override
	public L10nMessage getDescription() {
		return L10nResourcesManager.createL10nMessage(Messages.CleanupObjectsTask_description);
	}


	@Override
	protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {
		SearchQuery query = new SearchQuery();
		// Only settings whose type is the cleanup-objects type are fetched.
		query.getCriteria().getCriterions().add(SearchCriterion.eq(BasicSystemSettingsIndex.Property.type.name(), SystemSettingsType.CLEANUP_OBJECTS_SETTINGS));
		Set<CleanupObjectsSettings> toProcess  =new HashSet<>();
		for(BasicSystemSettingsIndex idx:EntityStorage.get().search(BasicSystemSettingsIndex.class, query).getData()){
			EntityContainer<BaseSystemSettings> settingsCtr = EntityStorage.get().resolve(idx.getSource());
			// An index whose source cannot be resolved is logged and skipped, so the other
			// settings still run.
			if(settingsCtr==null){
				log.error(String.format("unable to load cleanup settings with uid %s", idx.getSource()));
				continue;
			}
			// Settings of this type are assumed to be CleanupObjectsSettings, and any other entity
			// class throws ClassCastException here.
			CleanupObjectsSettings settings = (CleanupObjectsSettings) settingsCtr.getEntity();
			Set<String> keys = new HashSet<>();			
			fillKeys(keys, config.getIncludeCodes());			
			// A non-empty include list skips settings with no code or an unlisted code, and an
			// empty list admits all of them; for example, include "a, b" keeps code "b" and skips
			// code "c".
			if(!keys.isEmpty() && (TextUtil.isBlank(settings.getCode()) || !keys.contains(settings.getCode()))){
				log.debug(String.format("cleanup setting %s with code %s was ignored due to include key restriction", settings, settings.getCode()));
				continue;
			}
			keys = new HashSet<>();			
			fillKeys(keys, config.getIgnoreCodes());			
			// The ignore check runs after the include check, so a code in both lists is skipped,
			// while a setting without a code is never skipped by this check.
			if(!keys.isEmpty() && !TextUtil.isBlank(settings.getCode()) &&  keys.contains(settings.getCode())){
				log.debug(String.format("cleanup setting %s with code %s was ignored due to ignore key restriction", settings, settings.getCode()));
				continue;
			}			
			toProcess.add(settings);
		}
		log.debug(String.format("got %s settings", Integer.toString(toProcess.size())));
		// With nothing to process, the task reports a warning, sets progress to 100 and finishes
		// without deleting anything.
		if(toProcess.isEmpty()){
			callback.addEvent(null, SystemHelper.createMessage(MessageType.WARNING, Messages.CleanupObjectsTask_noSettings ));
			callback.updateProgress((byte)100);
			callback.taskFinished();
			return;
		}
		callback.addEvent(null, SystemHelper.createMessage(MessageType.MESSAGE,countMsg));
		for(CleanupObjectsSettings item:toProcess){
			log.debug(String.format("analizing  settings %s", item));
			// The object class to count is loaded from the class name stored in the setting.
			int count = count(createCallback(item),  XHelper.getClass(item.getObjectClassName()));
			totalCount+=count;
			log.debug(String.format("settings %s: has %s objects to delete",item, Integer.toString(count)));
		}
		log.debug(String.format("Overall: has %s objects to delete", Integer.toString(totalCount)));
		for(CleanupObjectsSettings item:toProcess){			
			log.debug(String.format("starting deletion of objects for settings %s", item));			
			// Deletion runs one setting at a time, in the HashSet's iteration order.
			processObjects(item.getObjectClassName(), callback, createCallback(item));
		}
		log.debug("process completed");
		callback.updateProgress((byte)100);
		// The closing event gives totalCount as both the processed count and the overall count.
		callback.addEvent("progress", SystemHelper.createMessage(MessageType.MESSAGE, "обработано {0} объектов из {1}", totalCount, totalCount));
		callback.taskFinished();
		
	}
	
	
	
	

	/**
	 * Builds the callback for one setting: criteria come from that setting, and each delete
	 * follows its ignore-interceptors flag.
	 */
	private ProcessCallback createCallback(CleanupObjectsSettings item) {
		final CleanupObjectsSettings setting = item;
		return new ProcessCallback() {
			private static final String UID_ALLIAS = "uidAllias";
			private static final String ENTITY_TYPE_ALLIAS = "entityTypeAllias";



			@Override
			public int getThreadsCount() {
				return config.getThreadsCount();
			}

			@Override
			public int getTotalCount() {
				return totalCount;
			}

			

			@Override
			public void processObject(Class<?> objectClass, Map<String, String> obj) throws Exception {
				// Assets are loaded by uid alone, while other objects also need their entity type,
				// which is why getProjections differs by class.
				if(BaseAsset.class.isAssignableFrom(objectClass)){
					String uid = obj.get(UID_ALLIAS);
					BaseAsset asset = AssetsStorage.get().load((Class<BaseAsset>) objectClass,uid);
					if(asset==null){
						// An object that can no longer be loaded is warned about and skipped, so
						// it does not fail the run.
						log.warn(String.format("no object of type %s with uid %s cannot be loaded", MiscUtil.getSimpleClassName(objectClass),uid));						
						return;
					}
					AssetsStorage.get().delete(asset, setting.isIgnoreInterceptors());
					log.debug(String.format("object %s was deleted", asset));
				}else{
					// The ignore-trash-bin flag is set only around this delete and cleared in
					// finally, so an exception cannot leave it set.
					TrashBinHelper.setIgnoreTrashBin(true);
					try{
						String uid = obj.get(UID_ALLIAS);
						String entityType = obj.get(ENTITY_TYPE_ALLIAS);
						EntityContainer<BaseEntity> ctr = EntityStorage.get().load(XHelper.getClass(entityType), uid);
						if(ctr==null){
							log.warn(String.format("no object of type %s with uid %s cannot be loaded", entityType,uid));
							return;
						}
						EntityStorage.get().delete(ctr, new EntityStorageDeleteParameters().ignoreInterceptors(setting.isIgnoreInterceptors()));
						log.debug(String.format("object %s was deleted", ctr.getEntity()));
					}finally{
						TrashBinHelper.setIgnoreTrashBin(false);
					}
				}				
			}

			@Override
			public Collection<? extends Projection> getProjections(
					Class<?> cls) {
				// The aliases projected here are the same keys processObject and getUid read back
				// from each result map.
				if(BaseAsset.class.isAssignableFrom(cls)){
					return Collections.singleton(Projection.property("uid",UID_ALLIAS));
				}else{
					List<Projection> result=  new ArrayList<>();
					result.add(Projection.property("containerUid",UID_ALLIAS));
					result.add(Projection.property("entityType",ENTITY_TYPE_ALLIAS));
					return result;					
				}				
			}

			@Override
			public String getThreadPrefix() {				
				return "cleanup";
			}

			@Override
			public List<SearchCriterion> getCriterions(Class<?> cls) {
				// The class argument is ignored, and every class gets the setting's own criteria.
				return setting.getCriterions();
			}



			@Override
			public String getUid(Map<String, String> obj) {
				return obj.get(UID_ALLIAS);
			}

		
		};
	}

	/**
	 * Splits a comma list into trimmed, non-blank codes, and a blank list adds nothing; for
	 * example, " a,,b " yields {a, b}.
	 */
	private void fillKeys(Set<String> coll, String keys){
		if(TextUtil.isBlank(keys))
			return;
		for(String item:keys.split(","))
			if(!TextUtil.isBlank(item))
				coll.add(item.trim());		
	}

}
