/*
 * Performs a restore of an entity container as one LogicalStorageOperation against a single
 * physical storage. execute writes the new entity data with the old data as its previous state,
 * creates the new container's indexes, and registers through
 * EntityOperationsHelper.addEntityCallback a callback that calls afterRestore on the interceptor
 * it is invoked with. rollback undoes those steps in reverse order: it deletes the new indexes,
 * writes the old data back with the new data as its previous state, and registers afterDelete
 * instead. commitFailed only logs. Every input sits in a final field set at construction, so
 * execute and rollback work from the same values.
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

class RestoreEntityContainerOperation<E extends BaseEntity> extends LogicalStorageOperation {

	/**
	 * Named after LogicalStorageOperation plus ".ARCHIVE" rather than after this class, so archive
	 * messages from the restore, rollback and save operations share one logger category that can
	 * be switched on by itself.
	 */
	private final Logger archiveLog = LoggerFactory.getLogger(LogicalStorageOperation.class.getName() + ".ARCHIVE");

	private final PhysicalEntityData<E> newData;
	private final PhysicalEntityData<E> oldData;
	private final EntityContainer<E> newContainer;
	private final List<EntityStorageOperationCompletedInterceptor> operationCompleteInterceptors;
	/**
	 * Indexes built for the restored container, keyed first by index class and then by physical
	 * storage; they are passed through EntityOperationsHelper.toList before being handed to
	 * interceptors.
	 */
	private final Map<Class<?>, Map<EntityPhysicalStorage, List<BaseIndexData<E, EntityIndex<E>>>>> newIndexes;
	private final SessionCallback callback;
	/**
	 * The same holder goes to every addEntityCallback call in this class, so it is shared with
	 * whoever built the operation.
	 */
	private final ValueHolder<Throwable> errorHolder;
	private final Collection<Class<?>> indexClasses;
	private final EntityOperationContextData contextData;

	RestoreEntityContainerOperation(PhysicalEntityData<E> newDat, PhysicalEntityData<E> oldDat,
			EntityContainer<E> newCtr,
			Map<Class<?>, Map<EntityPhysicalStorage, List<BaseIndexData<E, EntityIndex<E>>>>> newIdx,
			List<EntityStorageOperationCompletedInterceptor> interceptors, SessionCallback clb,
			ValueHolder<Throwable> holder, Collection<Class<?>> classes, EntityOperationContextData context) {
		this.newData = newDat;
		this.oldData = oldDat;
		this.newContainer = newCtr;
		this.operationCompleteInterceptors = interceptors;
		this.newIndexes = newIdx;
		this.callback = clb;
		this.errorHolder = holder;
		this.indexClasses = classes;
		this.contextData = context;
	}

	@Override
	public void execute(PhysicalStorage ps, PhysicalStorageSession session) throws Throwable {
		// save new data
		if (EntityOperationsHelper.isArchivedBookingClass(this.newData.getEntityType())) {
			this.archiveLog.debug("restore archive: save uid: " + this.newData.getUid() + ", storage: "
					+ MiscUtil.getSimpleClassName(ps.getClass()));
		}
		// The old data goes in as the second argument; rollback calls saveEntity with the two
		// swapped to write the previous state back.
		ps.getEntityStorage().saveEntity(this.newData, this.oldData, session);
		// create new indexes
		EntityOperationsHelper.createIndexes(this.newContainer.getUid(), this.newIndexes, ps, session);
		// register callback
		EntityOperationsHelper.addEntityCallback(this.callback, this.operationCompleteInterceptors,
				new EntityOperationsHelper.EntityInterceptorCallback() {
					@Override
					public void execute(EntityStorageOperationCompletedInterceptor interceptor)
							throws Throwable {
						interceptor.afterRestore(RestoreEntityContainerOperation.this.callback,
								RestoreEntityContainerOperation.this.newContainer,
								EntityOperationsHelper.toList(RestoreEntityContainerOperation.this.newIndexes));
					}
				}, this.errorHolder);
	}

	@Override
	public void commitFailed(PhysicalStorage ps, PhysicalStorageSession session) throws Throwable {
		if (EntityOperationsHelper.isArchivedBookingClass(this.newData.getEntityType())) {
			this.archiveLog.debug("restore archive: commit failed uid: " + this.newData.getUid() + ", storage: "
					+ MiscUtil.getSimpleClassName(ps.getClass()));
		}
	}

	@Override
	public void rollback(PhysicalStorage ps, PhysicalStorageSession session) throws Throwable {
		if (EntityOperationsHelper.isArchivedBookingClass(this.oldData.getEntityType())) {
			this.archiveLog.debug("restore archive: rollback uid: " + this.oldData.getUid() + ", storage: "
					+ MiscUtil.getSimpleClassName(ps.getClass()));
		}
		// delete new indexes
		EntityOperationsHelper.deleteIndexes(this.indexClasses, this.newContainer.getUid(), this.newIndexes, ps, session);
		// Runs only after the new indexes are removed, and swaps the argument order used in
		// execute so the old data is written with the new data as the state it replaces.
		ps.getEntityStorage().saveEntity(this.oldData, this.newData, session);
		EntityOperationsHelper.addEntityCallback(this.callback, this.operationCompleteInterceptors,
				new EntityOperationsHelper.EntityInterceptorCallback() {
					@Override
					public void execute(EntityStorageOperationCompletedInterceptor interceptor)
							throws Throwable {
						// A rolled-back restore reaches interceptors as a delete of the new
						// container, along with the operation's context data, not as a save of the
						// old one.
						interceptor.afterDelete(RestoreEntityContainerOperation.this.callback,
								RestoreEntityContainerOperation.this.newContainer,
								RestoreEntityContainerOperation.this.contextData);
					}
				}, this.errorHolder);
	}

}
