/*
 * Feeds entity changes into AECDbOperationsInterceptor's per-thread record set. Each storage event
 * (save, delete, rollback, restore and index update) passes the affected container to the
 * interceptor's add. The records are only applied later, when the unit of work commits. Every
 * handler returns early when EntityStorage.get() yields null, and does nothing when the
 * interceptor cannot be found.
 */
package com.evtavan.xtrip.server.cache.entity.advanced;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.server.db.DbInterceptor;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.common.LogicalStorageRegistry;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.EntityOperationContextData;
import com.evtavan.xtrip.server.db.storage.model.EntityStorageOperationCompletedInterceptor;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AECOperationCompletedInterceptor implements EntityStorageOperationCompletedInterceptor{

	private final Logger log=LoggerFactory.getLogger(getClass());

	@Override
	public double getPriority() {
		return 11;
	}

	@Override
	public <E extends BaseEntity>
			void afterSave(SessionCallback ss,EntityContainer<E> data, List<BaseIndexData<E, EntityIndex<E>>> indexes, boolean withCheckPoint, EntityOperationContextData context) throws Exception {
		// Same guard as in every handler: no record is added when EntityStorage.get() returns
		// null.
		if (EntityStorage.get()==null){
			return;
		}
		// The interceptor is looked up on each call rather than cached, so a registry published
		// after this object was built is still found.
		AECDbOperationsInterceptor interceptor=getDbInterceptor();
		if (interceptor!=null){
			interceptor.add(data);
		}
	}

	@Override
	public <E extends BaseEntity> void afterDelete(SessionCallback ss, EntityContainer<E> data, EntityOperationContextData context) throws Exception {
		if (EntityStorage.get()==null){
			return;
		}
		AECDbOperationsInterceptor interceptor=getDbInterceptor();
		if (interceptor!=null){
			interceptor.add(data);
		}
	}

	@Override
	public <E extends BaseEntity> void afterRollback(SessionCallback ss, EntityContainer<E> data, List<BaseIndexData<E, EntityIndex<E>>> indexes) throws Exception {
		if (EntityStorage.get()==null){
			return;
		}
		AECDbOperationsInterceptor interceptor=getDbInterceptor();
		if (interceptor!=null){
			// Rolled-back and restored entities are recorded like saved ones, so the cache drops
			// the now-outdated version after commit.
			interceptor.add(data);
		}
	}

	@Override
	public <E extends BaseEntity> void afterRestore(SessionCallback ss, EntityContainer<E> data, List<BaseIndexData<E, EntityIndex<E>>> indexes) throws Exception {
		if (EntityStorage.get()==null){
			return;
		}
		AECDbOperationsInterceptor interceptor=getDbInterceptor();
		if (interceptor!=null){
			interceptor.add(data);
		}
	}
	
	@Override
	public <E extends BaseEntity> void afterIndexUpdate(SessionCallback ss, EntityContainer<E> data, List<BaseIndexData<E, EntityIndex<E>>> indexes) throws Exception {
		if (EntityStorage.get()==null){
			return;
		}
		AECDbOperationsInterceptor interceptor=getDbInterceptor();
		if (interceptor!=null){
			interceptor.add(data);
		}
	}
	
	/**
	 * Finds the registered instance, because records must land in the same object whose commit
	 * callbacks clear them.
	 */
	private AECDbOperationsInterceptor getDbInterceptor(){
		if (!Environment.isPublished(LogicalStorageRegistry.class)){
			// A missing registry only warns and returns null, so callers skip recording instead of
			// failing.
			log.warn(String.format("%s is not registered",LogicalStorageRegistry.class.getName()));
			return null;
		}
		// Takes the first AECDbOperationsInterceptor in the registry's list; any later instances
		// are ignored.
		for (DbInterceptor item:LogicalStorageRegistry.get().getDbInterceptors()){
			if (item instanceof AECDbOperationsInterceptor){
				return (AECDbOperationsInterceptor)item;
			}
		}
		// The registry exists but holds no such interceptor, so changes in this thread go
		// unrecorded; this is logged as an error.
		log.error(String.format("%s is not registered",AECDbOperationsInterceptor.class.getName()));
		return null;
	}
	
}
