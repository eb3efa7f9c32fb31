/*
 * Rolls an entity container back to an earlier state as one LogicalStorageOperation on a single
 * physical storage. execute first calls deleteVersion once per version number, from the old count
 * minus two down to the new count. It then drops the old indexes, saves the new data over the old,
 * creates the new indexes and registers afterRollback for interceptors. rollback deletes the new
 * indexes and writes the old data back. If that old data is not VOID, rollback recreates the old
 * indexes and reports afterSave with the old container; otherwise it reports afterDelete.
 * commitFailed only logs.
 */
package com.evtavan.xtrip.server.db.storage.entity;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityStatus;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.ValueHolder;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.common.LogicalStorageOperation;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.EntityOperationContextData;
import com.evtavan.xtrip.server.db.storage.model.EntityPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.EntityStorageOperationCompletedInterceptor;
import com.evtavan.xtrip.server.db.storage.model.PhysicalEntityData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;
import com.evtavan.xtrip.server.db.storage.model.PhysicalVersionData;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class RollbackEntityContainerOperation<E extends BaseEntity> extends LogicalStorageOperation {
	private final Logger archiveLog = LoggerFactory.getLogger(LogicalStorageOperation.class.getName() + ".ARCHIVE");
	private final PhysicalEntityData<E> newData;
	private final PhysicalEntityData<E> oldData;
	private final EntityContainer<E> newContainer;
	private final EntityContainer<E> oldContainer;
	private final List<EntityStorageOperationCompletedInterceptor> operationCompleteInterceptors;
	private final Map<Class<?>, Map<EntityPhysicalStorage, List<BaseIndexData<E, EntityIndex<E>>>>> newIndexes;
	/**
	 * Indexes of the state being replaced; execute deletes them and rollback recreates them, in
	 * both cases only when the old data's status is not VOID.
	 */
	private final Map<Class<?>, Map<EntityPhysicalStorage, List<BaseIndexData<E, EntityIndex<E>>>>> oldIndexes;
	private final SessionCallback callback;
	private final ValueHolder<Throwable> errorHolder;
	private final Collection<Class<?>> indexClasses;
	private final EntityOperationContextData contextData;

	RollbackEntityContainerOperation(PhysicalEntityData<E> newDat, PhysicalEntityData<E> oldDat,
									 EntityContainer<E> newCtr, EntityContainer<E> oldCtr,
									 Map<Class<?>, Map<EntityPhysicalStorage, List<BaseIndexData<E, EntityIndex<E>>>>> newIdx,
									 Map<Class<?>, Map<EntityPhysicalStorage, List<BaseIndexData<E, EntityIndex<E>>>>> oldIdx,
									 List<EntityStorageOperationCompletedInterceptor> interceptors, SessionCallback clb,
									 ValueHolder<Throwable> holder, Collection<Class<?>> classes, EntityOperationContextData context) {
		this.newData = newDat;
		this.oldData = oldDat;
		this.newContainer = newCtr;
		this.oldContainer = oldCtr;
		this.operationCompleteInterceptors = interceptors;
		this.newIndexes = newIdx;
		this.oldIndexes = oldIdx;
		this.callback = clb;
		this.errorHolder = holder;
		this.indexClasses = classes;
		this.contextData = context;
	}

	@Override
	public void execute(PhysicalStorage ps, PhysicalStorageSession session) throws Throwable {
		if (EntityOperationsHelper.isArchivedBookingClass(this.newData.getEntityType())) {
			this.archiveLog.debug("rollback archive: save uid: " + this.newData.getUid() + ", storage: "
					+ MiscUtil.getSimpleClassName(ps.getClass()));
		}
		// delete the versions above the target one, from the newest down
		int n = this.oldData.getVersionsCount() - 2;
		// The first bound keeps every number at or below new count − 1 out of deleteVersion; n >=
		// 0 keeps the number non-negative.
		while (n > this.newData.getVersionsCount() - 1 && n >= 0) {
			PhysicalVersionData restoreVersionData = null;
			// Linear search of the old versions for the one numbered n; if none matches,
			// restoreVersionData stays null and the restore data built below holds no version at
			// all.
			for (PhysicalVersionData item : this.oldData.getVersions()) {
				if (item.getVersionNumber() == n) {
					restoreVersionData = item;
					break;
				}
			}
			// Builds the state in which version n is the newest: a copy of the old data with its
			// version list cleared, its count set to n + 1 and only version n added back when it
			// was found.
			PhysicalEntityData<E> restoreEntityData = new PhysicalEntityData<E>();
			this.oldData.copy(restoreEntityData);
			restoreEntityData.getVersions().clear();
			restoreEntityData.setVersionsCount(n + 1);
			if (restoreVersionData != null) {
				restoreEntityData.getVersions().add(restoreVersionData);
			}
			// The new data is copied as well, with its count lowered to n + 1, so the data handed
			// to deleteVersion states that count instead of the final target count.
			PhysicalEntityData<E> correctedNewData = new PhysicalEntityData<E>();
			this.newData.copy(correctedNewData);
			correctedNewData.setVersionsCount(n + 1);
			ps.getEntityStorage().deleteVersion(correctedNewData, n, restoreEntityData, session);
			n--;
		}
		// Old indexes are removed only when the old data is not VOID; rollback makes the same
		// check before recreating them.
		if (this.oldData.getStatus() != EntityStatus.VOID) {
			// delete old indexes
			EntityOperationsHelper.deleteIndexes(this.indexClasses, this.newContainer.getUid(),
					this.oldIndexes, ps, session);
		}
		// Runs after every version deletion and the old index removal, writing the target data
		// with the old data as the state it replaces; the new indexes are created only after this
		// write.
		ps.getEntityStorage().saveEntity(this.newData, this.oldData, session);
		// create new indexes
		EntityOperationsHelper.createIndexes(this.newContainer.getUid(), this.newIndexes, ps, session);
		// register callback
		EntityOperationsHelper.addEntityCallback(this.callback, this.operationCompleteInterceptors,
				new EntityOperationsHelper.EntityInterceptorCallback() {
					@Override
					public void execute(EntityStorageOperationCompletedInterceptor interceptor) throws Throwable {
						interceptor.afterRollback(RollbackEntityContainerOperation.this.callback,
								RollbackEntityContainerOperation.this.newContainer,
								EntityOperationsHelper.toList(RollbackEntityContainerOperation.this.newIndexes));
					}
				}, this.errorHolder);

	}

	@Override
	public void commitFailed(PhysicalStorage ps, PhysicalStorageSession session) throws Throwable {
		if (EntityOperationsHelper.isArchivedBookingClass(this.newData.getEntityType())) {
			this.archiveLog.debug("rollback archive: commit failed uid: " + this.newData.getUid() + ", storage: "
					+ MiscUtil.getSimpleClassName(ps.getClass()));
		}
	}

	@Override
	public void rollback(PhysicalStorage ps, PhysicalStorageSession session) throws Throwable {
		if (EntityOperationsHelper.isArchivedBookingClass(this.newData.getEntityType())) {
			this.archiveLog.debug("rollback archive: rollback uid: " + this.oldData.getUid() + ", storage: "
					+ MiscUtil.getSimpleClassName(ps.getClass()));
		}
		// delete new indexes
		EntityOperationsHelper.deleteIndexes(this.indexClasses, this.newContainer.getUid(), this.newIndexes, ps, session);
		// Written back before the status check, so the old data is restored whether or not it is
		// VOID; only index creation and the reported event depend on the status.
		ps.getEntityStorage().saveEntity(this.oldData, this.newData, session);
		if (this.oldData.getStatus() != EntityStatus.VOID) {
			// create old indexes
			EntityOperationsHelper.createIndexes(this.newContainer.getUid(), this.oldIndexes, ps, session);
			// register callback
			EntityOperationsHelper.addEntityCallback(this.callback, this.operationCompleteInterceptors,
					new EntityOperationsHelper.EntityInterceptorCallback() {
						@Override
						public void execute(EntityStorageOperationCompletedInterceptor interceptor) throws Throwable {
							interceptor.afterSave(RollbackEntityContainerOperation.this.callback,
									RollbackEntityContainerOperation.this.oldContainer,
									EntityOperationsHelper.toList(RollbackEntityContainerOperation.this.oldIndexes),
									false, RollbackEntityContainerOperation.this.contextData);
						}
					}, this.errorHolder);
		} else {
			EntityOperationsHelper.addEntityCallback(this.callback, this.operationCompleteInterceptors,
					new EntityOperationsHelper.EntityInterceptorCallback() {
						@Override
						public void execute(EntityStorageOperationCompletedInterceptor interceptor) throws Throwable {
							interceptor.afterDelete(RollbackEntityContainerOperation.this.callback,
									RollbackEntityContainerOperation.this.newContainer,
									RollbackEntityContainerOperation.this.contextData);
						}
					}, this.errorHolder);
		}
	}

}
