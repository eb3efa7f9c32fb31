/*
 * Replaces the index records of one entity inside a logical storage transaction, and can undo that
 * replacement. execute removes the old index data for the listed index classes, writes the new
 * index data and registers a completion callback that carries the new container. rollback reverses
 * these steps under the same uid, restoring the old index data and its callback unless there was
 * no old container. Both directions go through EntityOperationsHelper and share the error holder
 * passed in, so failures reported by the callbacks all land in one holder.
 */
package com.evtavan.xtrip.server.db.storage.entity;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.ValueHolder;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.common.LogicalStorageOperation;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.EntityPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.EntityStorageOperationCompletedInterceptor;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;

import java.util.Collection;
import java.util.List;
import java.util.Map;

class UpdateIndexesOperation<E extends BaseEntity> extends LogicalStorageOperation {

	/**
	 * Index data to write on execute, grouped by index class and then by entity storage; rollback
	 * deletes exactly this set.
	 */
	private final Map<Class<?>, Map<EntityPhysicalStorage, List<BaseIndexData<E, EntityIndex<E>>>>> newIndexes;
	/**
	 * Index data that existed before the update; execute deletes it and rollback recreates it.
	 */
	private final Map<Class<?>, Map<EntityPhysicalStorage, List<BaseIndexData<E, EntityIndex<E>>>>> oldIndexes;
	private final Collection<Class<?>> indexClasses;
	private final EntityContainer<E> newContainer;
	private final EntityContainer<E> oldContainer;
	private final List<EntityStorageOperationCompletedInterceptor> operationCompletedInterceptors;
	private final SessionCallback callback;
	private final ValueHolder<Throwable> errorHolder;

	UpdateIndexesOperation(EntityContainer<E> newCtr, EntityContainer<E> oldCtr,
			Map<Class<?>, Map<EntityPhysicalStorage, List<BaseIndexData<E, EntityIndex<E>>>>> newIdxs,
			Map<Class<?>, Map<EntityPhysicalStorage, List<BaseIndexData<E, EntityIndex<E>>>>> oldIdxs,
			Collection<Class<?>> idxs,
			List<EntityStorageOperationCompletedInterceptor> intsp, SessionCallback clb,ValueHolder<Throwable>holder) {
		newIndexes = newIdxs;
		oldIndexes = oldIdxs;
		indexClasses = idxs;
		newContainer = newCtr;
		oldContainer = oldCtr;
		operationCompletedInterceptors = intsp;
		callback = clb;
		errorHolder=holder;
	}

	@Override
	public void execute(PhysicalStorage storage, PhysicalStorageSession session) throws Throwable {
		// Deletion uses the old map and creation uses the new one, and both are keyed by the new
		// container's uid, so the entity keeps its uid across the update.
		EntityOperationsHelper.deleteIndexes(indexClasses, newContainer.getUid(), oldIndexes, storage, session);
		EntityOperationsHelper.createIndexes(newContainer.getUid(), newIndexes, storage, session);
		EntityOperationsHelper.addIndexUpdateCallback(callback, operationCompletedInterceptors,
				newIndexes, newContainer,errorHolder);
	}

	@Override
	public void rollback(PhysicalStorage storage, PhysicalStorageSession session) throws Throwable {
		EntityOperationsHelper.deleteIndexes(indexClasses, newContainer.getUid(), newIndexes, storage, session);
		// A null old container means nothing was indexed before, so after the new entries are
		// removed there is nothing to restore and no callback is registered.
		if (oldContainer==null)
			return;
		// The old indexes are recreated under the new container's uid, the same uid used for
		// deletion, while the callback receives the old container so that listeners see the entity
		// as it was before the update.
		EntityOperationsHelper.createIndexes(newContainer.getUid(), oldIndexes, storage, session);
		EntityOperationsHelper.addIndexUpdateCallback(callback, operationCompletedInterceptors,
				oldIndexes, oldContainer,errorHolder);

	}
	@Override
	public String toString(){
		return String.format("%s: entity = %s",
				MiscUtil.getSimpleClassName(getClass()), newContainer==null?null:newContainer.getEntityType());
	}
}
