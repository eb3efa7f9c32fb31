/*
 * Defines how the application stores, loads, searches, deletes and actualizes entity containers;
 * get returns whatever implementation the Environment has published. Seven abstract methods take
 * explicit parameter objects. Each default overload builds fresh default parameters or fills in a
 * null version number and delegates to one of them. findReference runs an equality search on one
 * index property and turns storage failures and ambiguous matches into IllegalStateException. find
 * and the reference-based delete resolve that reference through load.
 */
package com.evtavan.xtrip.common.model.entity;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.StorageException;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageActualizeParameters;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageDeleteParameters;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageIsAvailableParameters;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageLoadParameters;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageSaveParameters;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageSearchParameters;
import com.evtavan.xtrip.common.search.ProjectionQuery;
import com.evtavan.xtrip.common.search.ProjectionResult;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SearchResult;

/**
 * Storage of entity containers as seen by the application; the published implementation is
 * obtained by get(). Reading calls report failures as unchecked exceptions, writing calls as
 * StorageException.
 */
public interface EntityStorage {

    /**
     * Context key: true makes a load read past the physical storage cache.
     */
    String NO_PHYSICAL_STORAGE_CACHE = "no-physical-storage-cache";

    /**
     * Asks the Environment on each call; nothing is cached in this interface.
     */
    static EntityStorage get() {
        return Environment.getPublished(EntityStorage.class);
    }

    <E extends BaseEntity, I extends EntityIndex<E>> SearchResult<I> search(Class<I> indexClass, SearchQuery query, EntityStorageSearchParameters parameters) throws StorageException;

    <E extends BaseEntity, I extends EntityIndex<E>> ProjectionResult search(Class<I> indexClass, ProjectionQuery query, EntityStorageSearchParameters parameters) throws StorageException;

    <E extends BaseEntity> void save(EntityContainer<E> etc, boolean withCheckPoint, EntityStorageSaveParameters parameters) throws StorageException;

    /**
     * Loads the given version of a container, the latest one when versionNumber is null; null
     * when there is no such container.
     */
    <E extends BaseEntity> EntityContainer<E> load(Class<E> type, String uid, Integer versionNumber, EntityStorageLoadParameters parameters);

    <E extends BaseEntity> boolean isAvailable(Class<E> type, String uid, EntityStorageIsAvailableParameters parameters);

    <E extends BaseEntity> void delete(EntityContainer<E> etc, EntityStorageDeleteParameters parameters) throws StorageException;

    /**
     * Returns the reference with the current caption of the entity, null when the entity is gone.
     */
    <E extends BaseEntity> EntityReference<E> actualize(EntityReference<E> ref, EntityStorageActualizeParameters parameters);

    <E extends BaseEntity, T extends BaseIdentity> NestedEntityReference<E, T> actualize(NestedEntityReference<E, T> ref, EntityStorageActualizeParameters parameters);

    /**
     * Fresh parameters are built on every call, so no setting leaks between calls of the default
     * overloads.
     */
    default <E extends BaseEntity, I extends EntityIndex<E>> SearchResult<I> search(Class<I> indexClass, SearchQuery query) throws StorageException {
        return search(indexClass, query, new EntityStorageSearchParameters());
    }

    default <E extends BaseEntity, I extends EntityIndex<E>> ProjectionResult search(Class<I> indexClass, ProjectionQuery query) throws StorageException {
        return search(indexClass, query, new EntityStorageSearchParameters());
    }

    /**
     * Saves the container and gives it back.
     */
    default <E extends BaseEntity> EntityContainer<E> save(EntityContainer<E> etc, boolean withCheckPoint) throws StorageException {
        // Returns the same container it was given, which lets callers chain the save.
        save(etc, withCheckPoint, new EntityStorageSaveParameters());
        return etc;
    }

    default <E extends BaseEntity> EntityContainer<E> load(Class<E> type, String uid) {
        // A null version number asks the four-argument load for the latest version.
        return load(type, uid, null, new EntityStorageLoadParameters());
    }

    default <E extends BaseEntity> EntityContainer<E> load(Class<E> type, String uid, Integer versionNumber) {
        return load(type, uid, versionNumber, new EntityStorageLoadParameters());
    }

    default <E extends BaseEntity> EntityContainer<E> load(Class<E> type, String uid, EntityStorageLoadParameters parameters) {
        return load(type, uid, null, parameters);
    }

    default <E extends BaseEntity> EntityContainer<E> load(EntityReference<E> ref, EntityStorageLoadParameters parameters) {
        // Both resolve overloads and find end up here, so this null check is what makes them
        // return null for a null reference.
        return ref == null ? null : load(ref.getType(), ref.getUid(), null, parameters);
    }

    /**
     * Loads the latest version of the referenced container; null for a null reference.
     */
    default <E extends BaseEntity> EntityContainer<E> resolve(EntityReference<E> ref) {
        return load(ref, new EntityStorageLoadParameters());
    }

    default <E extends BaseEntity> EntityContainer<E> resolve(EntityReference<E> ref, EntityStorageLoadParameters parameters) {
        return load(ref, parameters);
    }

    default <E extends BaseEntity> boolean isAvailable(Class<E> type, String uid) {
        return isAvailable(type, uid, new EntityStorageIsAvailableParameters());
    }

    default <E extends BaseEntity> void delete(EntityContainer<E> etc) throws StorageException {
        delete(etc, new EntityStorageDeleteParameters());
    }

    /**
     * Deletes the referenced container; nothing when it is gone.
     */
    default <E extends BaseEntity> void delete(EntityReference<E> ref) throws StorageException {
        // A missing container and a null reference both lead to a null etc and a call that does
        // nothing.
        EntityContainer<E> etc = resolve(ref);
        if (etc != null) {
            delete(etc);
        }
    }

    default <E extends BaseEntity> EntityReference<E> actualize(EntityReference<E> ref) {
        return actualize(ref, new EntityStorageActualizeParameters());
    }

    default <E extends BaseEntity, T extends BaseIdentity> NestedEntityReference<E, T> actualize(NestedEntityReference<E, T> ref) {
        return actualize(ref, new EntityStorageActualizeParameters());
    }

    /**
     * Reference to the container whose index has property equal to value; null when there is none.
     * More than one match is an error.
     */
    default <E extends BaseEntity, I extends EntityIndex<E>> EntityReference<E> findReference(Class<I> indexClass, String property, Object value, EntityStorageSearchParameters parameters) {
        SearchQuery query = new SearchQuery();
        // A single equality criterion on the given index property; the query sets no limit here.
        query.getCriteria().getCriterions().add(SearchCriterion.eq(property, value));
        SearchResult<I> result;
        try {
            result = search(indexClass, query, parameters);
        } catch (StorageException e) {
            // Wrapped so findReference stays free of checked exceptions, as reading calls are.
            throw new IllegalStateException(e);
        }
        // No match gives null rather than an exception.
        if (result.getData().isEmpty()) {
            return null;
        }
        EntityReference<E> ref = result.getData().get(0).getSource();
        // Several index rows pointing to the same entity are accepted: sources A, A, A give A,
        // while A, B throws.
        for (I item : result.getData()) {
            if (!ref.equals(item.getSource())) {
                throw new IllegalStateException(String.format("more than one %s found for %s = %s", indexClass.getName(), property, value));
            }
        }
        return ref;
    }

    default <E extends BaseEntity, I extends EntityIndex<E>> EntityReference<E> findReference(Class<I> indexClass, String property, Object value) {
        return findReference(indexClass, property, value, new EntityStorageSearchParameters());
    }

    default <E extends BaseEntity, I extends EntityIndex<E>> EntityContainer<E> find(Class<I> indexClass, String property, Object value, EntityStorageSearchParameters parameters) {
        // Passes on the null that findReference gives for no match, which resolve turns into a
        // null container.
        return resolve(this.<E, I>findReference(indexClass, property, value, parameters));
    }

    default <E extends BaseEntity, I extends EntityIndex<E>> EntityContainer<E> find(Class<I> indexClass, String property, Object value) {
        return find(indexClass, property, value, new EntityStorageSearchParameters());
    }
}
