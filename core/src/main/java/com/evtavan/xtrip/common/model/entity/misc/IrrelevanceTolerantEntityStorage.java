/*
 * Decorates an EntityStorage by forwarding every call to the delegate. Before search, load,
 * isAvailable and actualize, their parameters go through mark, which adds the
 * IRRELEVANCE_TOLERANT_QUERY context key while the current thread's flag is on. save and delete
 * forward their parameters untouched. The flag belongs to this instance and to each thread
 * separately and is switched with setTolerant, so another wrapper instance or another thread is
 * unaffected.
 */
package com.evtavan.xtrip.common.model.entity.misc;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.StorageException;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.parameters.BaseEntityStorageParameters;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageActualizeParameters;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageDeleteParameters;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageIsAvailableParameters;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageLoadParameters;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageSaveParameters;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageSearchParameters;
import com.evtavan.xtrip.common.search.ProjectionQuery;
import com.evtavan.xtrip.common.search.ProjectionResult;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SearchResult;

/**
 * Entity storage that, while tolerant mode is on for the current thread, marks its reads as
 * irrelevance tolerant: they may be served by a replica that lags behind the master. Writes always
 * go to the master.
 */
public class IrrelevanceTolerantEntityStorage implements EntityStorage {

    /**
     * Context key marking a read as irrelevance tolerant.
     */
    public static final String IRRELEVANCE_TOLERANT_QUERY = "irrelevance-tolerant-query";

    /**
     * Search parameters that already carry the key, for callers that want a tolerant search
     * whatever the thread's flag is; mark leaves an existing key as it is.
     */
    public static final EntityStorageSearchParameters IRRELEVANCE_TOLERANT_PARAMS = new EntityStorageSearchParameters().context(IRRELEVANCE_TOLERANT_QUERY, Boolean.TRUE);

    private final EntityStorage delegate;
    /**
     * Unset means not tolerant; each thread has its own value.
     */
    private final ThreadLocal<Boolean> tolerant = new ThreadLocal<>();

    public IrrelevanceTolerantEntityStorage(EntityStorage delegate) {
        this.delegate = delegate;
    }

    public void setTolerant(boolean value) {
        if (value) {
            tolerant.set(Boolean.TRUE);
        } else {
            // Removing instead of storing FALSE keeps absence as the only off state and leaves no
            // per-thread entry behind.
            tolerant.remove();
        }
    }

    public boolean isTolerant() {
        // Null-safe check for a thread that never set the flag.
        return Boolean.TRUE.equals(tolerant.get());
    }

    private <P extends BaseEntityStorageParameters<P>> P mark(P parameters) {
        // parameters must be non-null. A key already present is kept, so a caller that put FALSE
        // keeps FALSE even on a tolerant thread. The map is changed in place, so a parameters
        // object reused later still carries the key after the thread leaves tolerant mode.
        if (isTolerant() && !parameters.getContext().containsKey(IRRELEVANCE_TOLERANT_QUERY)) {
            parameters.context(IRRELEVANCE_TOLERANT_QUERY, Boolean.TRUE);
        }
        return parameters;
    }

    @Override
    public <E extends BaseEntity, I extends EntityIndex<E>> SearchResult<I> search(Class<I> indexClass, SearchQuery query, EntityStorageSearchParameters parameters) throws StorageException {
        // The same marked parameters object goes to the delegate, so the caller sees the added key
        // as well.
        return delegate.search(indexClass, query, mark(parameters));
    }

    @Override
    public <E extends BaseEntity, I extends EntityIndex<E>> ProjectionResult search(Class<I> indexClass, ProjectionQuery query, EntityStorageSearchParameters parameters) throws StorageException {
        return delegate.search(indexClass, query, mark(parameters));
    }

    @Override
    public <E extends BaseEntity> void save(EntityContainer<E> etc, boolean withCheckPoint, EntityStorageSaveParameters parameters) throws StorageException {
        // Writes are never marked.
        delegate.save(etc, withCheckPoint, parameters);
    }

    @Override
    public <E extends BaseEntity> EntityContainer<E> load(Class<E> type, String uid, Integer versionNumber, EntityStorageLoadParameters parameters) {
        return delegate.load(type, uid, versionNumber, mark(parameters));
    }

    @Override
    public <E extends BaseEntity> boolean isAvailable(Class<E> type, String uid, EntityStorageIsAvailableParameters parameters) {
        return delegate.isAvailable(type, uid, mark(parameters));
    }

    @Override
    public <E extends BaseEntity> void delete(EntityContainer<E> etc, EntityStorageDeleteParameters parameters) throws StorageException {
        // Deletes are never marked either.
        delegate.delete(etc, parameters);
    }

    @Override
    public <E extends BaseEntity> EntityReference<E> actualize(EntityReference<E> ref, EntityStorageActualizeParameters parameters) {
        // mark's return value is not needed because it changes parameters in place.
        mark(parameters);
        return delegate.actualize(ref, parameters);
    }

    @Override
    public <E extends BaseEntity, T extends BaseIdentity> NestedEntityReference<E, T> actualize(NestedEntityReference<E, T> ref, EntityStorageActualizeParameters parameters) {
        mark(parameters);
        return delegate.actualize(ref, parameters);
    }
}
