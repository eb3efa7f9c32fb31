/*
 * Removes an entity container, or replaces it when newData is present, as a reversible storage
 * step. execute drops the indexes of the listed index classes, then deletes oldData or saves
 * newData over it, and queues afterDelete for interceptors. rollback removes newData, writes
 * oldData back, rebuilds every index held in oldIndexes and queues afterRestore. Queued
 * interceptor calls run through EntityOperationsHelper with the shared session callback and error
 * holder, and ArchivedBooking entities are traced to a separate archive logger at each stage.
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

/**
 * <P/>
 * Удаление сущности
 */
class DeleteEntityContainerOperation<E extends BaseEntity> extends LogicalStorageOperation {
    /**
     * The logger name is LogicalStorageOperation's name plus ".ARCHIVE", the same one
     * ReduceVersionsCountOperation uses, so archive tracing can be switched on by itself.
     */
    private final Logger archiveLog = LoggerFactory.getLogger(LogicalStorageOperation.class.getName() + ".ARCHIVE");
    /**
     * Null newData means a plain delete; non-null means the old entity is replaced by this data.
     */
    private final PhysicalEntityData<E> newData;
    /**
     * oldData is dereferenced by execute, commitFailed and rollback, and oldContainer by execute
     * and rollback, without null checks, so both must be set.
     */
    private final PhysicalEntityData<E> oldData;
    private final EntityContainer<E> oldContainer;
    private final List<EntityStorageOperationCompletedInterceptor> operationCompleteInterceptors;
    /**
     * Index data keyed by index class, then by physical storage; it supplies what deleteIndexes
     * removes and what rollback recreates.
     */
    private final Map<Class<?>, Map<EntityPhysicalStorage, List<BaseIndexData<E, EntityIndex<E>>>>> oldIndexes;
    private final SessionCallback callback;
    private final ValueHolder<Throwable> errorHolder;
    private final Collection<Class<?>> indexClasses;
    private final EntityOperationContextData contextData;

    /**
     * @param newDat      объект с новыми данными
     * @param oldDat      объект со старыми данными
     * @param oldCtr      старый объект
     * @param oldIdx      старые индексы
     * @param interceptors Перехватчики операций
     * @param clb         session callback
     * @param holder      throwable holder
     * @param classes     классы индексов
     * @param context контекстные данные
     */
    DeleteEntityContainerOperation(PhysicalEntityData<E> newDat, PhysicalEntityData<E> oldDat, EntityContainer<E> oldCtr, Map<Class<?>, Map<EntityPhysicalStorage, List<BaseIndexData<E, EntityIndex<E>>>>> oldIdx, List<EntityStorageOperationCompletedInterceptor> interceptors, SessionCallback clb, ValueHolder<Throwable> holder, Collection<Class<?>> classes, EntityOperationContextData context) {
        newData = newDat;
        oldData = oldDat;
        oldContainer = oldCtr;
        operationCompleteInterceptors = interceptors;
        oldIndexes = oldIdx;
        callback = clb;
        errorHolder = holder;
        indexClasses = classes;
        contextData = context;
    }

    @Override
    public void execute(PhysicalStorage ps, PhysicalStorageSession session) throws Throwable {
        if (EntityOperationsHelper.isArchivedBookingClass(oldData.getEntityType()))
            archiveLog.debug("delete archive: delete (" + (newData == null ? "delete" : "save") + ") uid: " + oldData.getUid() + ", storage: " + MiscUtil.getSimpleClassName(ps.getClass()));
        // Indexes are dropped before the entity is touched; only classes listed in indexClasses
        // are removed here, even if oldIndexes has more.
        EntityOperationsHelper.deleteIndexes(indexClasses, oldContainer.getUid(), oldIndexes, ps, session);
        if(newData==null)
            ps.getEntityStorage().deleteEntity(oldData, session);
        else
            ps.getEntityStorage().saveEntity(newData, oldData, session);
        // Interceptors receive afterDelete with the old container and the context data, even when
        // newData was saved in its place.
        EntityOperationsHelper.addEntityCallback(callback, operationCompleteInterceptors,
                new EntityOperationsHelper.EntityInterceptorCallback() {
                    public void execute(EntityStorageOperationCompletedInterceptor interceptor) throws Throwable {
                        interceptor.afterDelete(callback, oldContainer, contextData);
                    }
                }, errorHolder);
    }

    @Override
    public void commitFailed(PhysicalStorage ps, PhysicalStorageSession session) throws Throwable {
        // A failed commit only leaves a trace for archived bookings; no storage is changed here.
        if (EntityOperationsHelper.isArchivedBookingClass(oldData.getEntityType()))
            archiveLog.debug("delete archive: commit failed uid: " + oldData.getUid() + ", storage: " + MiscUtil.getSimpleClassName(ps.getClass()));
    }

    @Override
    public void rollback(PhysicalStorage ps, PhysicalStorageSession session) throws Throwable {
        if (EntityOperationsHelper.isArchivedBookingClass(oldData.getEntityType()))
            archiveLog.debug("delete archive: rollback (" + (newData != null ? "delete&save" : "save") + ") uid: " + oldData.getUid() + ", storage: " + MiscUtil.getSimpleClassName(ps.getClass()));
        // A replacement written by execute is removed first, so that saving oldData below restores
        // the entity; newData is then passed as the replaced state, null for a plain delete.
        if(newData != null)
            ps.getEntityStorage().deleteEntity(newData, session);
        ps.getEntityStorage().saveEntity(oldData, newData, session);
        // Recreates every class present in oldIndexes, which may be wider than the indexClasses
        // deleted by execute.
        EntityOperationsHelper.createIndexes(oldContainer.getUid(), oldIndexes, ps, session);
        EntityOperationsHelper.addEntityCallback(callback, operationCompleteInterceptors,
                new EntityOperationsHelper.EntityInterceptorCallback() {
                    public void execute(EntityStorageOperationCompletedInterceptor interceptor) throws Throwable {
                        // afterRestore gets the old indexes flattened into one list by
                        // EntityOperationsHelper.toList.
                        interceptor.afterRestore(callback, oldContainer, EntityOperationsHelper.toList(oldIndexes));
                    }
                }, errorHolder);
    }

    @Override
    public String toString() {
        // Type and uid come from newData, falling back to oldData, and print as null when both are
        // absent.
        return String.format("%s: entity = %s, %s", MiscUtil.getSimpleClassName(this.getClass()), newData == null ? (oldData != null ? oldData.getEntityType() : null):newData.getEntityType(),newData == null ? (oldData != null ? oldData.getUid() : null):newData.getUid());
    }
}
