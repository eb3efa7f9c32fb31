package com.evtavan.xtrip.server.fx.supplements;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The supplement handlers, as the configurators connected to the extension point
 * SupplementHandlersRegistryConfigurator of the desktop client's plug-in register them; published
 * by {@link SupplementHandlersRegistryPublisher}.
 */
public class SupplementHandlersRegistry {

    private final List<SupplementHandler<?, ?>> handlers = new ArrayList<>();

    public static SupplementHandlersRegistry get() {
        return Environment.getPublished(SupplementHandlersRegistry.class);
    }

    public void register(SupplementHandler<?, ?> handler) {
        // Duplicates are not checked, so a handler registered twice runs twice.
        handlers.add(handler);
    }

    /**
     * The handlers of the entity class and supplement class given, in the order of their priority
     * (equal priorities in the order of registration).
     */
    @SuppressWarnings("unchecked")
    public <E extends BaseEntity, S> List<SupplementHandler<E, S>> getHandlers(Class<E> entityClass, Class<S> supplementClass) {
        return handlers.stream()
                .filter(item -> item.getEntityClass() == entityClass && item.getSupplementClass() == supplementClass)
                .sorted(Comparator.comparingDouble(SupplementHandler::getPriority))
                .map(item -> (SupplementHandler<E, S>) item)
                .collect(Collectors.toList());
    }

    /**
     * Fills the supplement of the entity by each of its handlers in turn.
     */
    @SuppressWarnings("unchecked")
    public <E extends BaseEntity, S> void populateSupplement(EntityContainer<E> container, S supplement) throws Exception {
        // Handlers are chosen by the runtime classes of the entity and supplement. A null entity
        // or supplement throws a NullPointerException here.
        for (SupplementHandler<E, S> handler : getHandlers((Class<E>) container.getEntity().getClass(), (Class<S>) supplement.getClass())) {
            handler.populateSupplement(container, supplement);
        }
    }

    /**
     * Carries what the supplement holds back into the entity by each of its handlers in turn.
     */
    @SuppressWarnings("unchecked")
    public <E extends BaseEntity, S> void populateEntity(S supplement, EntityContainer<E> container) throws Exception {
        for (SupplementHandler<E, S> handler : getHandlers((Class<E>) container.getEntity().getClass(), (Class<S>) supplement.getClass())) {
            // The handlers run in the same order as in populateSupplement, so a later handler's
            // changes to the entity are the ones that stand.
            handler.populateEntity(supplement, container);
        }
    }
}
