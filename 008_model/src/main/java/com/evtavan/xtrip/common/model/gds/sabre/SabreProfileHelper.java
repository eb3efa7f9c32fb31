package com.evtavan.xtrip.common.model.gds.sabre;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;

/**
 * Helpers for profiles loaded from Sabre Profiles.
 */
public final class SabreProfileHelper {

    private SabreProfileHelper() {
    }

    /**
     * A new, not yet stored container of a new entity of the class with the given uid.
     */
    public static <E extends BaseEntity> EntityContainer<E> createEntityContainer(Class<E> entityType, String uid) throws Exception {
        // Any exception of the container constructor goes to the caller; nothing is stored here.
        return new EntityContainer<>(entityType, uid);
    }
}
