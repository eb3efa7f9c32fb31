/*
 * Declares the master side of entity storage. It loads one entity by type, uid and optional
 * version number, reads chosen versions or version metadata, checks whether a uid is available or
 * exists, and lists entity uids within a date range. Writes come from BaseEntityPhysicalStorage,
 * which it extends; the master proxy forwards saveEntity, deleteEntity, deleteVersion and
 * deleteAllEntities to it.
 */
package com.evtavan.xtrip.server.db.storage.replication.masterindex;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.server.db.storage.model.PhysicalEntityData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;
import com.evtavan.xtrip.server.db.storage.model.PhysicalVersionData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalVersionMetadataData;

import java.util.Date;
import java.util.List;

public interface EntityMasterPhysicalStorage extends BaseEntityPhysicalStorage {

    /**
     * versionNumber is a boxed Integer, so callers may pass null; what null selects is left to the
     * implementation.
     */
    public <E extends BaseEntity> PhysicalEntityData<E> loadEntity(Class<E> type, String uid, Integer versionNumber,
                                                                   PhysicalStorageSession session) throws Exception;

    public <E extends BaseEntity> List<PhysicalVersionData> getVersions(PhysicalEntityData<E> entityData,
                                                                        PhysicalStorageSession session, int... versionNumbers) throws Exception;

    <E extends BaseEntity> boolean isEntityAvailable(Class<E> cls, String uid, PhysicalStorageSession session) throws Exception;

    <E extends BaseEntity> boolean isEntityExist(Class<E> cls, String uid, PhysicalStorageSession session) throws Exception;

    <E extends BaseEntity> List<String> getEntityUids(Class<E> cls, Date fromDate, Date toDate, boolean createDate, boolean isVoid, SortOrder sort,
                                                      Integer count, PhysicalStorageSession session) throws Exception;

    <E extends BaseEntity> List<PhysicalVersionMetadataData> getVersionsMetadata(EntityReference<E> entityReference, PhysicalStorageSession session) throws Exception;

}
