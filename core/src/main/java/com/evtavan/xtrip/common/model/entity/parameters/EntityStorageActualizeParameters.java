package com.evtavan.xtrip.common.model.entity.parameters;

/**
 * Options of a reference actualization: whether a remote call may be made when the reference is
 * not cached locally, and whether an entity not kept in the cache is processed as well. The
 * container is loaded with these parameters.
 */
public class EntityStorageActualizeParameters extends EntityStorageLoadParameters {

    private static final long serialVersionUID = -4936360281140870227L;

    /**
     * Remote calls are allowed by default; false limits actualization to what is cached.
     */
    private boolean useRemoteCallIfNecessary = true;
    private boolean processedUncachedEntity;

    public boolean isUseRemoteCallIfNecessary() {
        return useRemoteCallIfNecessary;
    }

    public EntityStorageActualizeParameters useRemoteCallIfNecessary(boolean value) {
        useRemoteCallIfNecessary = value;
        // Inherited setters like context and noCache return EntityStorageLoadParameters, so call
        // these setters first in a chain.
        return this;
    }

    public boolean isProcessedUncachedEntity() {
        return processedUncachedEntity;
    }

    public EntityStorageActualizeParameters processedUncachedEntity(boolean value) {
        processedUncachedEntity = value;
        return this;
    }
}
