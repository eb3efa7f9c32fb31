/*
 * Removes selected index classes of an entity container as a reversible storage step, with no
 * interceptor notification. execute deletes the indexes of each class in indexClasses for the
 * container uid, and rollback saves back every entry of toRestore through EntityOperationsHelper.
 */
package com.evtavan.xtrip.server.db.storage.entity;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.db.storage.common.LogicalStorageOperation;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.EntityPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * <P/>
 * Удаление индексов сущности
 */
class DeleteIndexesOperation<E extends BaseEntity> extends LogicalStorageOperation {
    /**
     * Index data by class and physical storage; it must hold what is deleted so rollback can
     * rebuild it, and rollback recreates all of its classes, not only those in indexClasses.
     */
    private final Map<Class<?>, Map<EntityPhysicalStorage, List<BaseIndexData<E, EntityIndex<E>>>>> toRestore;
    private final Collection<Class<?>> indexClasses;
    /**
     * Only its uid is used by execute and rollback, which require it to be non-null.
     */
    private final EntityContainer<E> container;

    /**
     * @param ctr         старый объект
     * @param restore     данные, по которым можно восстановить, что удаляется
     * @param idxs        классы удаляемых индексов
     */
    DeleteIndexesOperation(EntityContainer<E> ctr, Map<Class<?>, Map<EntityPhysicalStorage, List<BaseIndexData<E, EntityIndex<E>>>>> restore, Collection<Class<?>> idxs) {
        toRestore = restore;
        indexClasses = idxs;
        container = ctr;
    }

    @Override
    public void execute(PhysicalStorage ps, PhysicalStorageSession session) throws Throwable {
        EntityOperationsHelper.deleteIndexes(indexClasses, container.getUid(), toRestore, ps, session);
    }

    @Override
    public void rollback(PhysicalStorage ps, PhysicalStorageSession session) throws Throwable {
        EntityOperationsHelper.createIndexes(container.getUid(), toRestore, ps, session);
    }

    @Override
    public String toString() {
        // Prints a null entity type when no container was given.
        return String.format("%s: entity = %s", MiscUtil.getSimpleClassName(this.getClass()), container == null ? null : container.getEntityType());
    }
}
