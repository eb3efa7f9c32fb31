/*
 * Saves an entity container to one physical storage as a LogicalStorageOperation and can undo that
 * save. execute writes the new data over the old, replaces old indexes with new ones when a new
 * index map was given, and registers afterSave carrying the checkpoint flag. rollback removes the
 * new indexes. With no old data it then deletes the entity; otherwise it writes the old data back,
 * recreates the old indexes and reports afterRollback or afterSave, depending on whether the two
 * version counts differ. commitFailed resets the container's revision to the old data's revision.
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
import com.evtavan.xtrip.server.db.storage.model.EntityOperationContextData;
import com.evtavan.xtrip.server.db.storage.model.EntityPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.EntityStorageOperationCompletedInterceptor;
import com.evtavan.xtrip.server.db.storage.model.PhysicalEntityData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class SaveEntityContainerOperation<E extends BaseEntity> extends LogicalStorageOperation {
	private final Logger archiveLog = LoggerFactory.getLogger(LogicalStorageOperation.class.getName() + ".ARCHIVE");
	protected final PhysicalEntityData<E> newData;
	/**
	 * May be null, meaning nothing was stored before the save; rollback then deletes the entity,
	 * and commitFailed resets the revision to 0.
	 */
	protected final PhysicalEntityData<E> oldData;
	protected final EntityContainer<E> newContainer;
	private final EntityContainer<E> oldContainer;
	private final List<EntityStorageOperationCompletedInterceptor> operationCompleteInterceptors;
	/**
	 * When null, execute and rollback leave the stored indexes as they are, and interceptors in
	 * execute are given the old indexes instead.
	 */
	private final Map<Class<?>, Map<EntityPhysicalStorage, List<BaseIndexData<E, EntityIndex<E>>>>> newIndexes;
	private final Map<Class<?>, Map<EntityPhysicalStorage, List<BaseIndexData<E, EntityIndex<E>>>>> oldIndexes;
	private final SessionCallback callback;
	private final ValueHolder<Throwable> errorHolder;
	private final Collection<Class<?>> indexClasses;
	/**
	 * Passed to afterSave only from execute; the afterSave call made from rollback passes false.
	 */
	private final boolean withCheckPoint;
	private final EntityOperationContextData contextData;

	SaveEntityContainerOperation(PhysicalEntityData<E> newDat, PhysicalEntityData<E> oldDat,
								 EntityContainer<E> newCtr, EntityContainer<E> oldCtr,
								 Map<Class<?>, Map<EntityPhysicalStorage, List<BaseIndexData<E, EntityIndex<E>>>>> newIdx,
								 Map<Class<?>, Map<EntityPhysicalStorage, List<BaseIndexData<E, EntityIndex<E>>>>> oldIdx,
								 List<EntityStorageOperationCompletedInterceptor> interceptors,
								 SessionCallback clb, ValueHolder<Throwable> holder, boolean checkPoint,
								 Collection<Class<?>> classes, EntityOperationContextData context) {
		// newData and newContainer are the two inputs this constructor insists on, each rejected
		// with IllegalArgumentException when null; it checks no other argument.
		if (newDat == null) {
			throw new IllegalArgumentException("new data is null");
		}
		this.newData = newDat;
		this.oldData = oldDat;
		this.newContainer = newCtr;
		if (newCtr == null) {
			throw new IllegalArgumentException("new container is null");
		}
		this.oldContainer = oldCtr;
		this.operationCompleteInterceptors = interceptors;
		this.newIndexes = newIdx;
		this.oldIndexes = oldIdx;
		this.callback = clb;
		this.errorHolder = holder;
		this.withCheckPoint = checkPoint;
		this.indexClasses = classes;
		this.contextData = context;
	}

	@Override
	public void execute(PhysicalStorage ps, PhysicalStorageSession session) throws Throwable {
		if (EntityOperationsHelper.isArchivedBookingClass(this.newData.getEntityType())) {
			this.archiveLog.debug("save archive: save uid: " + this.newData.getUid() + ", storage: "
					+ MiscUtil.getSimpleClassName(ps.getClass()));
		}
		ps.getEntityStorage().saveEntity(this.newData, this.oldData, session);
		// Old indexes are deleted before the new ones are created. With a null newIndexes neither
		// step runs, even when oldIndexes is set.
		if (this.newIndexes != null) {
			// delete old indexes
			EntityOperationsHelper.deleteIndexes(this.indexClasses, this.newContainer.getUid(), this.oldIndexes, ps, session);
			// create new indexes
			EntityOperationsHelper.createIndexes(this.newContainer.getUid(), this.newIndexes, ps, session);
		}
		// register callback
		EntityOperationsHelper.addEntityCallback(this.callback, this.operationCompleteInterceptors, new EntityOperationsHelper.EntityInterceptorCallback() {
			@Override
			public void execute(EntityStorageOperationCompletedInterceptor interceptor)
					throws Throwable {
				interceptor.afterSave(SaveEntityContainerOperation.this.callback,
						SaveEntityContainerOperation.this.newContainer,
						EntityOperationsHelper
								.toList(SaveEntityContainerOperation.this.newIndexes != null ? SaveEntityContainerOperation.this.newIndexes : SaveEntityContainerOperation.this.oldIndexes),
						SaveEntityContainerOperation.this.withCheckPoint, SaveEntityContainerOperation.this.contextData);
			}
		}, this.errorHolder);
	}

	@Override
	public void commitFailed(PhysicalStorage ps, PhysicalStorageSession session) throws Throwable {
		if (EntityOperationsHelper.isArchivedBookingClass(this.newData.getEntityType())) {
			this.archiveLog.debug("save archive: commit failed archive uid: " + this.newData.getUid() + ", storage: " + MiscUtil.getSimpleClassName(ps.getClass()));
		}
		// Puts the container's revision back to the old data's revision, or 0L when there was no
		// old data, since the save was not committed; the change is made on the container object,
		// not in storage.
		LogicalEntityStorage.setRevision(this.newContainer, this.oldData != null ? this.oldData.getRevision() : 0L);
	}

	@Override
	public void rollback(PhysicalStorage ps, PhysicalStorageSession session) throws Throwable {
		if (EntityOperationsHelper.isArchivedBookingClass(this.newData.getEntityType())) {
			this.archiveLog.debug("save archive: rollback (" + (this.oldData == null ? "delete&save" : "save") + ") archive uid: " + this.newData.getUid()
					+ ", storage: " + MiscUtil.getSimpleClassName(ps.getClass()));
		}
		// New indexes are removed before either rollback branch, including the one with no old
		// data.
		if (this.newIndexes != null) {
			// delete new indexes
			EntityOperationsHelper.deleteIndexes(this.indexClasses, this.newContainer.getUid(), this.newIndexes, ps, session);
		}
		// No old data means the save created the entity, so undoing it deletes the new data and
		// reports afterDelete; the return skips the write-back below.
		if (this.oldData == null) {
			ps.getEntityStorage().deleteEntity(this.newData, session);
			// register callback
			EntityOperationsHelper.addEntityCallback(this.callback, this.operationCompleteInterceptors, new EntityOperationsHelper.EntityInterceptorCallback() {
				@Override
				public void execute(EntityStorageOperationCompletedInterceptor interceptor)
						throws Throwable {
					interceptor.afterDelete(SaveEntityContainerOperation.this.callback,
							SaveEntityContainerOperation.this.newContainer,
							SaveEntityContainerOperation.this.contextData);
				}
			}, this.errorHolder);
			return;
		}
		// Old data first and new data second, the reverse of the call in execute.
		ps.getEntityStorage().saveEntity(this.oldData, this.newData, session);
		if (this.newIndexes != null) {
			// create old indexes
			EntityOperationsHelper.createIndexes(this.newContainer.getUid(), this.oldIndexes, ps, session);
		}
		// register callback
		EntityOperationsHelper.addEntityCallback(this.callback, this.operationCompleteInterceptors, new EntityOperationsHelper.EntityInterceptorCallback() {
			@Override
			public void execute(EntityStorageOperationCompletedInterceptor interceptor) throws Throwable {
				// Example: old count 3 and new count 4 lead to afterRollback, while 3 and 3 lead
				// to afterSave with checkpoint false; both report the old container and the old
				// indexes.
				if (SaveEntityContainerOperation.this.oldData.getVersionsCount() != SaveEntityContainerOperation.this.newData.getVersionsCount()) {
					interceptor.afterRollback(SaveEntityContainerOperation.this.callback, SaveEntityContainerOperation.this.oldContainer, EntityOperationsHelper.toList(SaveEntityContainerOperation.this.oldIndexes));
				} else {
					interceptor.afterSave(SaveEntityContainerOperation.this.callback, SaveEntityContainerOperation.this.oldContainer, EntityOperationsHelper.toList(SaveEntityContainerOperation.this.oldIndexes), false, SaveEntityContainerOperation.this.contextData);
				}
			}
		}, this.errorHolder);

	}

	@Override
	public String toString() {
		// Formats as the simple class name followed by ": entity = " and the container's entity
		// type.
		return String.format("%s: entity = %s", MiscUtil.getSimpleClassName(getClass()), this.newContainer == null ? null : this.newContainer.getEntityType());
	}

}
