package com.evtavan.xtrip.common.model.entity.cache;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.EntityReference;

import java.util.Collection;

/**
 * Manager of the entity cache published in the environment.
 */
public interface EntityCacheManager {

    /**
     * Told about the entities whose cached state was replaced.
     */
    interface EntityCacheListener {
        void entitiesModified(Collection<EntityReference<?>> references);
    }

    static EntityCacheManager get() {
        return Environment.getPublished(EntityCacheManager.class);
    }

    /**
     * Brings the cache up to date with the storage before returning.
     */
    void check();

    /**
     * The check is by type, so true says nothing about whether a given entity is in the cache now.
     */
    boolean isCached(Class<?> entityType);

    void registerCacheListener(EntityCacheListener listener);
}
