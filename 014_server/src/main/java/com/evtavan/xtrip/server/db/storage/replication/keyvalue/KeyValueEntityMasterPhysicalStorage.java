/*
 * Keeps each entity as one key-value bundle, built from the entity's uid, that holds its entity
 * data plus one slot per version number; writes go through KeyValueEntityBundleWrapper and reads
 * unwrap the bundle the driver returns. Writes are not applied at once: saveEntity, deleteEntity
 * and deleteVersion each queue a create, update or delete operation on the
 * KeyValueMasterPhysicalStorageSession, and that operation carries a restore wrapper so commit can
 * undo it. Reads (load, getVersions, availability, metadata) call the driver directly and do not
 * look at queued operations. All driver access goes through the owning
 * KeyValueMasterPhysicalStorage.
 */
package com.evtavan.xtrip.server.db.storage.replication.keyvalue;

import com.evtavan.xtrip.common.meta.IndexType;
import com.evtavan.xtrip.common.meta.MetaRegistryHelper;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.EntityStatus;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.common.user.UserData;
import com.evtavan.xtrip.common.util.DebugUtil;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.hibernate.HibernateEntityStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalEntityData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;
import com.evtavan.xtrip.server.db.storage.model.PhysicalVersionData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalVersionMetadataData;
import com.evtavan.xtrip.server.db.storage.replication.keyvalue.driver.KeyValueBundle;
import com.evtavan.xtrip.server.db.storage.replication.masterindex.EntityMasterPhysicalStorage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Storage for entity bundles.
 */
@SuppressWarnings("WeakerAccess")
class KeyValueEntityMasterPhysicalStorage implements EntityMasterPhysicalStorage {

    /**
     * Logs under the logger name of HibernateEntityStorage plus ".UPDATE", so save traces from
     * this storage and from the Hibernate storage share one category.
     */
    private final Logger updateLog = LoggerFactory.getLogger(HibernateEntityStorage.class.getName() + ".UPDATE");

    /**
     * Owner that supplies the driver. Every read and every queued operation uses
     * storage.getDriver(), so the owner must be built before this is called.
     */
    private final KeyValueMasterPhysicalStorage storage;

    KeyValueEntityMasterPhysicalStorage(KeyValueMasterPhysicalStorage storage) {
        this.storage = storage;
    }

    /**
     * Queues an update when restoreData (the currently stored state) is given, and a create when
     * it is null. The restore wrapper mirrors the new wrapper slot by slot, so a rollback writes
     * back exactly the versions that were touched.
     */
    @Override
    public <E extends BaseEntity> void saveEntity(PhysicalEntityData<E> etc, PhysicalEntityData<E> restoreData, PhysicalStorageSession session) throws Exception {
        KeyValueMasterPhysicalStorageSession castedSession = (KeyValueMasterPhysicalStorageSession) session;
        // The key depends only on the uid, so every version of an entity lives under the same key.
        String key = KeyValueEntityBundleWrapper.buildKey(etc.getUid());
        KeyValueEntityBundleWrapper wrapper = new KeyValueEntityBundleWrapper();
        KeyValueEntityBundleWrapper restoreWrapper = null;
        wrapper.setPed(etc);
        if (restoreData != null) {
            restoreWrapper = new KeyValueEntityBundleWrapper();
            restoreWrapper.setPed(restoreData);
            // Example: 3 new versions against 5 stored gives redundant numbers {3, 4}. They are
            // read from storage, cleared in the new wrapper and kept in the restore wrapper.
            if (etc.getVersionsCount() < restoreData.getVersionsCount()) { // stored versions beyond the new versions count
                int[] redundantVersionNumbers = new int[restoreData.getVersionsCount() - etc.getVersionsCount()];
                for (int i = etc.getVersionsCount(); i < restoreData.getVersionsCount(); i++) {
                    redundantVersionNumbers[i - etc.getVersionsCount()] = i;
                }
                // Reads through getVersions, which throws if either stored version is missing, so
                // a shrink cannot be queued without its restore data.
                List<PhysicalVersionData> redundantVersions = getVersions(etc, session, redundantVersionNumbers);
                for (PhysicalVersionData redundantVersion : redundantVersions) {
                    // A null slot in the update wrapper marks that version for removal from the
                    // bundle.
                    wrapper.setPvd(redundantVersion.getVersionNumber(), null); // remove a redundant version
                    restoreWrapper.setPvd(redundantVersion.getVersionNumber(), redundantVersion);
                }
            }
        }
        // Versions are keyed by number so each new version can be paired with the stored version
        // of the same number.
        Map<Integer, PhysicalVersionData> executeVersionDatas = new HashMap<>();
        for (PhysicalVersionData pvd : etc.getVersions()) {
            executeVersionDatas.put(pvd.getVersionNumber(), pvd);
        }
        Map<Integer, PhysicalVersionData> restoreVersionDatas = new HashMap<>();
        if (restoreData != null) {
            for (PhysicalVersionData pvd : restoreData.getVersions()) {
                restoreVersionDatas.put(pvd.getVersionNumber(), pvd);
            }
        }
        // Only versions present in etc are written. Stored versions below the new count that etc
        // does not carry stay out of both wrappers.
        for (Map.Entry<Integer, PhysicalVersionData> executeVersionDataEntry : executeVersionDatas.entrySet()) {
            PhysicalVersionData executePvd = executeVersionDataEntry.getValue();
            PhysicalVersionData restorePvd = restoreVersionDatas.get(executeVersionDataEntry.getKey());
            wrapper.setPvd(executePvd.getVersionNumber(), executePvd);
            // restoreWrapper is non-null here, because restoreVersionDatas is only filled when
            // restoreData is given.
            if (restorePvd != null) {
                restoreWrapper.setPvd(restorePvd.getVersionNumber(), restorePvd);
            }
        }
        // The update operation takes both wrappers, so it can both apply the change and undo it.
        if (restoreData != null) {
            castedSession.addOperation(new KeyValueUpdateOperation(storage.getDriver(), key, wrapper, restoreWrapper));
            updateLog.debug("saving " + etc.getEntityType() + etc.getUid() + ", login = " + UserData.get().getCurrentUser() +
                ", versionCount = " + etc.getVersionsCount() +
                ", versions = [" + etc.getVersions().stream().map(v -> Integer.toString(v.getVersionNumber())).collect(Collectors.joining(", ")) + "]" +
                ", revision = " + etc.getRevision() +
                ", restoredVersionCount = " + restoreData.getVersionsCount() +
                ", restoredVersions = [" + restoreData.getVersions().stream().map(v -> Integer.toString(v.getVersionNumber())).collect(Collectors.joining(", ")) + "]" +
                ", restoredRevision = " + restoreData.getRevision() +
                ", thread = " + Thread.currentThread().getName() + ", stacktrace =\n " + DebugUtil.getStackTrace());
        } else {
            // With no prior state the create operation carries no restore wrapper.
            castedSession.addOperation(new KeyValueCreateOperation(storage.getDriver(), key, wrapper));
            if (updateLog.isDebugEnabled()) {
                updateLog.debug("saving new " + etc.getEntityType() + etc.getUid() + ", login = " + UserData.get().getCurrentUser() +
                    ", versionCount = " + etc.getVersionsCount() +
                    ", versions = [" + etc.getVersions().stream().map(v -> Integer.toString(v.getVersionNumber())).collect(Collectors.joining(", ")) + "]" +
                    ", revision = " + etc.getRevision() +
                    ", thread = " + Thread.currentThread().getName() + ", stacktrace =\n " + DebugUtil.getStackTrace());
            }
        }
    }

    /**
     * Queues a delete of the whole bundle. The restore wrapper holds the entity data and every
     * version passed in, so it can be rebuilt if commit fails later. Versions not in
     * data.getVersions() are not put into it.
     */
    @Override
    public <E extends BaseEntity> void deleteEntity(PhysicalEntityData<E> data, PhysicalStorageSession session) throws Exception {
        KeyValueMasterPhysicalStorageSession castedSession = (KeyValueMasterPhysicalStorageSession) session;
        String key = KeyValueEntityBundleWrapper.buildKey(data.getUid());
        KeyValueEntityBundleWrapper restoreWrapper = new KeyValueEntityBundleWrapper();
        restoreWrapper.setPed(data);
        for (PhysicalVersionData pvd : data.getVersions()) {
            restoreWrapper.setPvd(pvd.getVersionNumber(), pvd);
        }
        castedSession.addOperation(new KeyValueDeleteOperation(storage.getDriver(), key, restoreWrapper));
    }

    /**
     * Removes a single version by queuing an update whose wrapper clears that version's slot. The
     * restore wrapper keeps the removed version together with the old entity data.
     */
    @Override
    public <E extends BaseEntity> void deleteVersion(PhysicalEntityData<E> data, int versionNumber, PhysicalEntityData<E> restoreData, PhysicalStorageSession session) throws Exception {
        // Only the highest version may go. With 4 stored versions the only allowed number is 3,
        // and any other number throws before anything is queued.
        if (versionNumber != restoreData.getVersionsCount() - 1) throw new IllegalArgumentException("can only delete last version");
        KeyValueMasterPhysicalStorageSession castedSession = (KeyValueMasterPhysicalStorageSession) session;
        // find the version to be deleted in restoreData so it can be restored if needed
        PhysicalVersionData thePvd = null;
        for (PhysicalVersionData pvd : restoreData.getVersions()) {
            if (pvd.getVersionNumber() == versionNumber) {
                thePvd = pvd;
                break;
            }
        }
        if (thePvd == null) throw new IllegalArgumentException("restoreData does not contain the version to be deleted");
        String key = KeyValueEntityBundleWrapper.buildKey(data.getUid());
        KeyValueEntityBundleWrapper wrapper = new KeyValueEntityBundleWrapper();
        wrapper.setPed(data);
        // Clearing the slot deletes just this version. data supplies the entity data stored after
        // the removal.
        wrapper.setPvd(thePvd.getVersionNumber(), null);
        KeyValueEntityBundleWrapper restoreWrapper = new KeyValueEntityBundleWrapper();
        restoreWrapper.setPed(restoreData);
        restoreWrapper.setPvd(thePvd.getVersionNumber(), thePvd);
        castedSession.addOperation(new KeyValueUpdateOperation(storage.getDriver(), key, wrapper, restoreWrapper));
    }

    /**
     * versionNumber null loads the entity with its latest version, -1 loads the entity data with
     * no version attached, and any other number loads that version. Returns null only when the
     * entity is absent and no specific version was asked for.
     */
    @Override
    public <E extends BaseEntity> PhysicalEntityData<E> loadEntity(Class<E> cls, String uid, Integer versionNumber, PhysicalStorageSession session) throws Exception {
        // validVersion is false only for -1. For null the set sent to the driver holds one null
        // entry, and the latest version is picked afterwards from the result.
        boolean validVersion = null == versionNumber || versionNumber != -1;
        Integer versionToGet = validVersion ? versionNumber : null;
        KeyValueBundle bundle = storage.getDriver().get(KeyValueEntityBundleWrapper.buildKey(uid), validVersion ? Collections.singleton(versionToGet) : null);
        // A missing bundle is an error when a concrete version was requested. For null or -1 it
        // just gives a null result.
        if (bundle == null && versionToGet != null) {
            throw new IllegalArgumentException(String.format("tried to load a version of a non-existent entity (uid:%s, class:%s, version:%d)", uid, cls.getName(), versionToGet));
        }
        if (bundle == null) return null;
        KeyValueEntityBundleWrapper wrapper = KeyValueEntityBundleWrapper.unwrap(bundle);
        @SuppressWarnings({"unchecked", "rawtypes"})
        PhysicalEntityData<E> result = (PhysicalEntityData<E>) (PhysicalEntityData) wrapper.getPed();
        if (validVersion) {
            // Latest version is versionsCount - 1. Example: with 5 versions, null resolves to 4.
            int vn = versionNumber == null ? result.getVersionsCount() - 1 : versionNumber;
            PhysicalVersionData pvd = wrapper.getPvd(vn);
            if (pvd == null) throw new IllegalArgumentException(String.format("tried to load a non-existent version of an existing entity (uid:%s, class:%s, version:%d)", uid, cls.getName(), vn));
            // The requested version is appended to the versions list of the entity data unwrapped
            // from the bundle, so the result carries at most one version.
            result.getVersions().add(pvd);
        }
        return result;
    }

    /**
     * Builds the set of version numbers for a driver request. The HashSet drops duplicates and
     * does not keep order.
     */
    private static Collection<Integer> getVersionNumbers(int... versionNumbers) {
        Collection<Integer> result = new HashSet<>();
        for (int versionNumber : versionNumbers) result.add(versionNumber);
        return result;
    }

    /**
     * Fetches only the requested version slots in one driver call. The result follows the order of
     * the arguments, repeats included, and it is all or nothing: a missing bundle or any missing
     * version throws. With no numbers it returns an empty list without touching the driver.
     */
    @Override
    public <E extends BaseEntity> List<PhysicalVersionData> getVersions(PhysicalEntityData<E> entityData, PhysicalStorageSession session, int... versionNumbers) throws Exception {
        if (versionNumbers == null || versionNumbers.length == 0) return Collections.emptyList();
        List<PhysicalVersionData> result = new ArrayList<>(versionNumbers.length);
        KeyValueBundle bundle = storage.getDriver().get(KeyValueEntityBundleWrapper.buildKey(entityData.getUid()), getVersionNumbers(versionNumbers));
        if (bundle == null) {
            throw new IllegalArgumentException("tried to load versions of a non-existent entity");
        }
        KeyValueEntityBundleWrapper wrapper = KeyValueEntityBundleWrapper.unwrap(bundle);
        for (int versionNumber : versionNumbers) {
            PhysicalVersionData pvd = wrapper.getPvd(versionNumber);
            if (pvd == null) throw new IllegalArgumentException("not all (or none) requested versions found");
            result.add(pvd);
        }
        return result;
    }

    /**
     * Reads the bundle without version slots (null set) and treats an entity with VOID status the
     * same as a missing one.
     */
    @Override
    public <E extends BaseEntity> boolean isEntityAvailable(Class<E> cls, String uid, PhysicalStorageSession session) throws Exception {
        KeyValueBundle bundle = storage.getDriver().get(KeyValueEntityBundleWrapper.buildKey(uid), null);
        if (bundle == null) return false;
        KeyValueEntityBundleWrapper wrapper = KeyValueEntityBundleWrapper.unwrap(bundle);
        @SuppressWarnings({"unchecked", "rawtypes"})
        PhysicalEntityData<E> ped = (PhysicalEntityData<E>) (PhysicalEntityData) wrapper.getPed();
        return ped.getStatus() != EntityStatus.VOID;
    }

    /**
     * Gets uids from the entity's search index, not from the key-value store. With no index
     * declared for the class it returns an empty list. Dates filter on "modified" as [startDate,
     * endDate), and no date filter is added when useCreateDate is true. The limit is passed to the
     * query when given.
     */
    @Override
    public <E extends BaseEntity> List<String> getEntityUids(Class<E> cls, Date startDate, Date endDate, boolean useCreateDate, boolean ignoreVoid, SortOrder sortOrder, Integer limit, PhysicalStorageSession session) throws Exception {
        Collection<IndexType> indexes = MetaRegistryHelper.getIndexes(MetaRegistryHelper.getEntityType(cls.getName()));
        // Picks the first index type whose entity id equals the class name. Its id is loaded as
        // the class to search.
        Optional<IndexType> entityIndex = indexes.stream().filter(indexType -> cls.getName().equals(indexType.getEntityId())).findFirst();

        if (entityIndex.isPresent()) {
            SearchQuery query = new SearchQuery();
            if (limit != null) {
                query.setLimit(limit);
            }
            if (!useCreateDate) {
                if (startDate != null) {
                    query.getCriteria().getCriterions().add(SearchCriterion.ge("modified", startDate));
                }
                if (endDate != null) {
                    query.getCriteria().getCriterions().add(SearchCriterion.lt("modified", endDate));
                }
            }

            // The search runs on the logical storage's entity storage, and each index row maps
            // back to its source entity's uid.
            List<EntityIndex<E>> data = LogicalStorage.get().getEntityStorage()
                    .search((Class) Class.forName(entityIndex.get().getId()), query).getData();
            return data.stream().map(index -> index.getSource().getUid()).collect(Collectors.toList());
        }
        return new ArrayList<>();
    }

    /**
     * Queues one delete per entity that is listed by the index, is present and is not VOID.
     * Nothing is removed until the session commits. A checked exception in any step is wrapped in
     * a RuntimeException and stops the stream, leaving deletes already queued for earlier uids in
     * the session.
     */
    @Override
    public <E extends BaseEntity> void deleteAllEntities(Class<E> cls, PhysicalStorageSession session) throws Exception {
        List<String> entityUids = getEntityUids(cls, null, null, false, true, null, null, session);
        entityUids.stream()
                .filter(uid -> {
                    try {
                        return isEntityAvailable(cls, uid, session);
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                })
                .map(uid -> {
                    try {
                        // Loads the latest version (null) so that version goes into the delete's
                        // restore wrapper.
                        return loadEntity(cls, uid, null, session);
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                })
                .forEach(entity -> {
                    try {
                        deleteEntity(entity, session);
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                });
    }

    /**
     * Asks the driver only whether the key exists. Unlike isEntityAvailable, a VOID entity counts
     * as existing.
     */
    @Override
    public <E extends BaseEntity> boolean isEntityExist(Class<E> cls, String uid, PhysicalStorageSession session) throws Exception {
        return storage.getDriver().has(KeyValueEntityBundleWrapper.buildKey(uid));
    }

    /**
     * Reads the full bundle and returns metadata for every stored version, or an empty list when
     * the entity has no bundle.
     */
    @Override
    public <E extends BaseEntity> List<PhysicalVersionMetadataData> getVersionsMetadata(EntityReference<E> entityData, PhysicalStorageSession session) throws Exception {
        List<PhysicalVersionMetadataData> result = new ArrayList<>();
        KeyValueBundle bundle = storage.getDriver().all(KeyValueEntityBundleWrapper.buildKey(entityData.getUid()));
        if (bundle != null) {
            KeyValueEntityBundleWrapper wrapper = KeyValueEntityBundleWrapper.unwrap(bundle);
            // The TreeSet copy sorts the version numbers, so metadata comes out as 0, 1, 2 …
            // whatever order the driver's map has.
            for (Integer versionNumber : new TreeSet<>(bundle.getVersions().keySet())) { // consuming entries in ascending order
                PhysicalVersionData pvd = wrapper.getPvd(versionNumber);
                result.add(PhysicalVersionMetadataData.fromPhysicalVersionData(pvd));
            }
        }
        return result;
    }

}
