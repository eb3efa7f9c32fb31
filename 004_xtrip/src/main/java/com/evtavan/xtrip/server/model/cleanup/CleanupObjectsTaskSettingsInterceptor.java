/*
 * Entity interceptor that keeps one scheduled task entry paired with each cleanup-objects setting.
 * When a setting with both a class name and a code is saved, it looks for a scheduled task whose
 * job class is CleanupObjectsScheduledTask and whose include-code parameter equals that code. If
 * none is found, it creates a disabled one. When a setting is deleted, it finds the paired task
 * the same way and deletes it. The pairing rests only on the code stored in the task's parameters.
 */
package com.evtavan.xtrip.server.model.cleanup;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.system.BaseSystemSettings;
import com.evtavan.xtrip.common.model.system.BasicSystemSettingsIndex;
import com.evtavan.xtrip.common.model.system.CleanupObjectsSettings;
import com.evtavan.xtrip.common.model.system.NamedValue;
import com.evtavan.xtrip.common.model.system.ScheduledTaskSettings;
import com.evtavan.xtrip.common.model.system.SystemSettingsType;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.model.EntityInterceptor;

public class CleanupObjectsTaskSettingsInterceptor implements
		EntityInterceptor {

	@Override
	public double getPriority() {
		return 0;
	}

	@Override
	public void onSave(SessionCallback ss, EntityContainer<?> data)
			throws Exception {
		CleanupObjectsSettings settings = cast(data);
		// Other entity types, and settings missing a class name or a code, are left untouched.
		if(settings==null || !isCorrect(settings))
			return;	
		EntityContainer<ScheduledTaskSettings> ctr = find(settings.getCode());
		// An existing task for this code is kept as is, so saving the setting again neither
		// duplicates nor updates it.
		if(ctr!=null)
			return;		
		ctr = new EntityContainer<>(ScheduledTaskSettings.class);
		NamedValue param = new NamedValue();
		// The include-code parameter limits the scheduled run to this one setting's code.
		param.setName(CleanupObjectsScheduledTask.SETTINGS_INCLUDE_KEY);
		param.setValue(settings.getCode());
		ctr.getEntity().getDataMap().add(param);
		ScheduledTaskSettings stt = ctr.getEntity();
		stt.setName(String.format("Периодическая задача: %s",settings.getName()));
		// The task is created disabled with no cron, a 60000 ms start delay and a 3600000 ms
		// (hourly) period, so it does nothing until it is enabled.
		stt.setEnabled(false);
		stt.setType(SystemSettingsType.SCHEDULED_TASK_SETTINGS);
		stt.setJobClass(CleanupObjectsScheduledTask.class.getName());
		stt.setCron(null);		
		stt.setDelay(60000L);
		stt.setPeriod(60*60000L);		
		EntityStorage.get().save(ctr, true);				
	}

	private boolean isCorrect(CleanupObjectsSettings settings) {
		if(settings.getObjectClassName()==null)
			return false;
		if(settings.getCode()==null)
			return false;
		return true;
		
	}
	
	@Override
	public void onDelete(SessionCallback ss, EntityContainer<?> data)
			throws Exception {
		CleanupObjectsSettings settings = cast(data);
		if(settings==null)
			return;	
		// Delete skips isCorrect, but a setting with a null code matches nothing because find
		// requires a non-null code.
		EntityContainer<ScheduledTaskSettings> taskSettingsCtr = find(settings.getCode());
		if(taskSettingsCtr != null)
			EntityStorage.get().delete(taskSettingsCtr);		
	}
	
	
	
	private EntityContainer<ScheduledTaskSettings> find(String code){
		// An empty query scans every system settings index and resolves each one, so the cost
		// grows with the number of stored settings.
		for (BasicSystemSettingsIndex item : EntityStorage.get().search(BasicSystemSettingsIndex.class, new SearchQuery()).getData()){
			EntityContainer<BaseSystemSettings> ctr = EntityStorage.get().resolve(item.getSource());
			if(ctr==null)
				continue;
			BaseSystemSettings ett = ctr.getEntity();
			if(ett instanceof ScheduledTaskSettings){
				ScheduledTaskSettings stt = (ScheduledTaskSettings) ett;
				if(!CleanupObjectsScheduledTask.class.getName().equals(stt.getJobClass()))
					continue;
				for(NamedValue param:stt.getDataMap()){
					// The first matching task is returned, and any later task with the same code
					// is not reached.
					if(CleanupObjectsScheduledTask.SETTINGS_INCLUDE_KEY.equals(param.getName()) && code != null && code.equals(param.getValue()))
						return (EntityContainer<ScheduledTaskSettings>) (EntityContainer<?>) ctr;
				}
			}
				
		}
		return null;
		
	}


	/**
	 * Returns null for a null container or for any entity that is not a cleanup-objects setting.
	 */
	private CleanupObjectsSettings cast(EntityContainer<?> data){
		if(data==null)
			return null;
		if(data.getEntity() instanceof CleanupObjectsSettings)
			return (CleanupObjectsSettings) data.getEntity();
		return null;		
	}

}
