/*
 * Collects modification records for entities touched in the current thread's unit of work, then
 * applies them to the advanced entity cache once the commit succeeds. Records are kept in a
 * thread-local set that add creates lazily. On a successful commit, each record whose type is
 * cached is invalidated locally and published asynchronously to the entity-cache topic. A failed
 * commit or a cancelled unit of work drops the set without applying anything, and a successful
 * commit always clears it in a finally block.
 */
package com.evtavan.xtrip.server.cache.entity.advanced;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.cache.advanced.GroupsHandlerManager;
import com.evtavan.xtrip.common.model.cache.common.ModificationData;
import com.evtavan.xtrip.common.model.cache.entity.advanced.AECManager;
import com.evtavan.xtrip.common.model.entity.cache.EntityCacheManager;
import com.evtavan.xtrip.server.db.DbInterceptor;
import com.evtavan.xtrip.server.jms.JMSFacade;

import java.util.HashSet;
import java.util.Set;

public class AECDbOperationsInterceptor implements DbInterceptor {

	/**
	 * Per-thread set of pending records; null means nothing has been added on this thread since
	 * the last commit or cancel.
	 */
	private static final ThreadLocal<Set<ModificationData<EntityReference<?>>>> pool=new ThreadLocal<>();
	
	@Override
	public double getPriority(){
		return 11;
	}
	
	@Override
	public void afterLoad(Object data, Object loadContext){
	}

	@Override
	public void afterDelete(Object data){
	}

	@Override
	public void beforeSave(Object data){
	}

	@Override
	public void afterBeginUnitOfWork(){
	}

	@Override
	public void beforeCommit(){
	}

	@Override
	public void commitFailed(){
		if (pool.get()!=null){
			pool.remove();
		}
	}

	@Override
	public void commitSucceded(){
		if (pool.get()==null){
			return;
		}
		// Looked up again at commit time, because the published cache manager may not be an
		// AECManager.
		AECManager manager=getManager();
		if (manager==null){
			// With no AECManager there is nothing to invalidate, so the records are discarded.
			pool.remove();
			return;
		}
		try{
			for (ModificationData<EntityReference<?>> item:pool.get()){
				// Records whose entity type is not cached are skipped: no local invalidation and
				// no message.
				if (manager.isCached(item.getItem().getType())){
		    		manager.invalidate(item);
		        	Environment.getPublished(JMSFacade.class).publishMessageAsync(AECJMSListener.TOPIC_ID, item);
				}
			}
		}
		finally{
			// Clears the set even if invalidate or publish throws, so stale records never leak
			// into the thread's next unit of work.
			pool.remove();
		}
	}

	@Override
	public void afterCancelUnitOfWork(){
		if (pool.get()!=null){
			pool.remove();
		}
	}
	
	void add(EntityContainer<?> value){
		// Builds a record from the entity's reference plus the groups that GroupsHandlerManager
		// reports for the entity.
		add(new ModificationData<EntityReference<?>>(value.toReference(), GroupsHandlerManager.getGroups(value.getEntity())));
	}
	
	void add(ModificationData<EntityReference<?>> value){
		// Records are dropped early when no AECManager is published, so the set never grows
		// without a later consumer.
		if (getManager()==null){
			return;
		}
		Set<ModificationData<EntityReference<?>>> set=pool.get();
		if (set==null){
			set=new HashSet<>();
			pool.set(set);
		}
		// Equal records, as judged by ModificationData's equals and hashCode, are kept once.
		set.add(value);
	}
	
	AECManager getManager(){
		// Returns the published EntityCacheManager only if its runtime class is an AECManager;
		// otherwise returns null.
		return Environment.isPublished(EntityCacheManager.class)&&AECManager.class.isAssignableFrom(Environment.getPublished(EntityCacheManager.class).getClass())?(AECManager)Environment.getPublished(EntityCacheManager.class):null;
	}
}
