/*
 * Write contract for versioned entities. It saves with restore data, deletes an entity, deletes
 * all entities of a type, and deletes one version chosen by index. Deleting a version takes
 * restore data in the same way a save does.
 */
package com.evtavan.xtrip.server.db.storage.replication.masterindex;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.server.db.storage.model.PhysicalEntityData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;

public interface BaseEntityPhysicalStorage {

    <E extends BaseEntity> void saveEntity(PhysicalEntityData<E> entity, PhysicalEntityData<E> restoreData, PhysicalStorageSession session) throws Exception;

    <E extends BaseEntity> void deleteEntity(PhysicalEntityData<E> entity, PhysicalStorageSession session) throws Exception;

    <E extends BaseEntity> void deleteVersion(PhysicalEntityData<E> entity, int versionIndex, PhysicalEntityData<E> restoreData, PhysicalStorageSession session) throws Exception;

    <E extends BaseEntity> void deleteAllEntities(Class<E> entityType, PhysicalStorageSession session) throws Exception;
}
