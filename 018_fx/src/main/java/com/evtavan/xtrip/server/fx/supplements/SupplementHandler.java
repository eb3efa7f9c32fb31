package com.evtavan.xtrip.server.fx.supplements;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;

/**
 * Fills the supplement of an entity of a class (the data the desktop client shows beside the
 * entity) and carries what the client changed in the supplement back into the entity.
 */
public interface SupplementHandler<E extends BaseEntity, S> {

    Class<E> getEntityClass();

    Class<S> getSupplementClass();

    /**
     * Handlers of one entity class run in the order of their priority.
     */
    default double getPriority() {
        // Lower runs earlier because the registry sorts ascending: a handler returning -1 runs
        // before the default 0.
        return 0;
    }

    void populateSupplement(EntityContainer<E> container, S supplement) throws Exception;

    void populateEntity(S supplement, EntityContainer<E> container) throws Exception;
}
