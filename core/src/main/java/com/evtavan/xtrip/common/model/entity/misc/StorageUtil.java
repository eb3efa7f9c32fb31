package com.evtavan.xtrip.common.model.entity.misc;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.StorageException;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageSaveParameters;

/**
 * Short forms of entity storage calls that report storage failures as unchecked exceptions.
 */
public final class StorageUtil {

    private StorageUtil() {
    }

    /**
     * The entity of the reference; null when the reference is null or the entity is gone.
     */
    public static <E extends BaseEntity> E getEntity(EntityReference<E> ref) {
        // A null reference returns without calling the storage.
        EntityContainer<E> container = ref == null ? null : EntityStorage.get().resolve(ref);
        return container == null ? null : container.getEntity();
    }

    /**
     * Saves the container under the operation name source and returns it.
     */
    public static <E extends BaseEntity> EntityContainer<E> save(EntityContainer<E> container, String source, boolean withCheckPoint) {
        try {
            // source goes into the context under "operation-name"; the same container is returned
            // for chaining.
            EntityStorage.get().save(container, withCheckPoint, new EntityStorageSaveParameters().context("operation-name", source));
        } catch (StorageException e) {
            // A StorageException becomes unchecked and carries the uid and the source.
            throw Xeption.forDeveloper("failed saving {0} ({1})", container.getUid(), source, e);
        }
        return container;
    }
}
