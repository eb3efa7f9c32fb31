/*
 * Shared static routines for the entity storage operations: index removal and recreation through
 * the physical entity storage, flattening of index maps, and queueing of interceptor calls on the
 * session callback. Queued callbacks catch any Throwable, log it and store it in the given error
 * holder instead of throwing, so a failing interceptor is reported through the holder rather than
 * the session. The helpers that take an interceptor list register nothing when that list is empty.
 */
package com.evtavan.xtrip.server.db.storage.entity;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.util.ValueHolder;
import com.evtavan.xtrip.server.db.Callback;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.EntityPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.EntityStorageOperationCompletedInterceptor;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <P/>
 * Вспомогательная утилита для логических операций работы с сущностями
 */
final class EntityOperationsHelper {
    private static final Logger log = LoggerFactory.getLogger(EntityOperationsHelper.class);

    /**
     * Matches by fully qualified class name, so only that exact class counts; subclasses do not.
     */
    static boolean isArchivedBookingClass(Class<?> cls) {
        return "com.evtavan.xtrip.common.model.booking.archive.ArchivedBooking".equals(cls.getName());
    }

    static <E extends BaseEntity> void deleteIndexes(Collection<Class<?>> indexClasses, String containerUid, Map<Class<?>, Map<EntityPhysicalStorage, List<BaseIndexData<E, EntityIndex<E>>>>> oldIndexes, PhysicalStorage ps, PhysicalStorageSession session) throws Throwable {
        // Iterates the requested classes, not the map keys; a class without an entry in oldIndexes
        // is passed with null index data.
        for (Class cls : indexClasses) {
            ps.getEntityStorage().deleteIndexes(cls, containerUid, oldIndexes.get(cls), session);
        }
    }

    static <E extends BaseEntity> void createIndexes(String containerUid, Map<Class<?>, Map<EntityPhysicalStorage, List<BaseIndexData<E, EntityIndex<E>>>>> indexes, PhysicalStorage ps, PhysicalStorageSession session) throws Throwable {
        // Saves each class's per-storage index data in one call, regardless of which classes were
        // deleted earlier.
        for (Map.Entry<Class<?>, Map<EntityPhysicalStorage, List<BaseIndexData<E, EntityIndex<E>>>>> entry : indexes.entrySet()) {
            Class cls = entry.getKey();
            Map<EntityPhysicalStorage, List<BaseIndexData<E, EntityIndex<E>>>> indexData = entry.getValue();
            ps.getEntityStorage().saveIndexes(cls, indexData, containerUid, session);
            log.debug(String.format("created %s indexes  of type %s created", Integer.toString(indexData.size()), cls));
        }
    }

    /**
     * Queues a single callback that reports the current index set to each interceptor via
     * afterIndexUpdate.
     */
    static <E extends BaseEntity> void addIndexUpdateCallback(SessionCallback callback, List<EntityStorageOperationCompletedInterceptor> operationCompletedInterceptors, Map<Class<?>, Map<EntityPhysicalStorage, List<BaseIndexData<E, EntityIndex<E>>>>> indexes, EntityContainer<E> container, ValueHolder<Throwable> errorHolder) {
        if (operationCompletedInterceptors.isEmpty())
            return;
        callback.addCallback(new Callback() {
            public void execute(SessionCallback ss) {
                // Interceptors run in list order; the first one that throws stops the loop, so
                // later interceptors are skipped and only that error is kept.
                for (EntityStorageOperationCompletedInterceptor interceptor : operationCompletedInterceptors) {
                    try {
                        interceptor.afterIndexUpdate(callback, container, EntityOperationsHelper.toList(indexes));
                    } catch (Throwable e) {
                        log.error("unable to execute callback", e);
                        errorHolder.setValue(e);
                        return;
                    }
                }
            }

            private static final long serialVersionUID = -1894877681876658547L;
        }, true);
    }

    static <E extends BaseEntity> List<BaseIndexData<E, EntityIndex<E>>> toList(Map<Class<?>, Map<EntityPhysicalStorage, List<BaseIndexData<E, EntityIndex<E>>>>> indexes) {
        // Drops the class and storage keys and concatenates the lists; for example {A:{s1:[a,b]},
        // B:{s2:[c]}} yields [a,b,c], in the maps' iteration order.
        return indexes.values().stream().flatMap(m -> m.values().stream()).flatMap(Collection::stream).collect(Collectors.toList());
    }

    /**
     * Unlike the interceptor variant, this one always registers its callback and runs the
     * operation once.
     */
    static <E extends BaseEntity> void addEntityCallback(SessionCallback callback, EntityCallback operation, ValueHolder<Throwable> errorHolder) {
        callback.addCallback(new Callback() {
            public void execute(SessionCallback ss) {
                try {
                    operation.execute();
                } catch (Throwable e) {
                    log.error("unable to execute callback", e);
                    errorHolder.setValue(e);
                }
            }

            private static final long serialVersionUID = 3630420807991853377L;
        }, true);
    }

    /**
     * Queues one callback that applies operation to each interceptor in turn, with the same
     * stop-on-first-error rule as addIndexUpdateCallback.
     */
    static <E extends BaseEntity> void addEntityCallback(SessionCallback callback, List<EntityStorageOperationCompletedInterceptor> operationCompletedInterceptors, EntityInterceptorCallback operation, ValueHolder<Throwable> errorHolder) {
        if (operationCompletedInterceptors.isEmpty())
            return;
        callback.addCallback(new Callback() {
            public void execute(SessionCallback ss) {
                for (EntityStorageOperationCompletedInterceptor interceptor : operationCompletedInterceptors) {
                    try {
                        operation.execute(interceptor);
                    } catch (Throwable e) {
                        log.error("unable to execute callback", e);
                        errorHolder.setValue(e);
                        return;
                    }
                }
            }

            private static final long serialVersionUID = 6572628485949787229L;
        }, true);
    }

    /**
     * All members are static, so instances are not needed.
     */
    private EntityOperationsHelper() {
    }

    /**
     * Work without an interceptor argument, run once by the first addEntityCallback.
     */
    interface EntityCallback {
        void execute() throws Throwable;
    }

    /**
     * Work run once per interceptor by the second addEntityCallback.
     */
    interface EntityInterceptorCallback {
        void execute(EntityStorageOperationCompletedInterceptor interceptor) throws Throwable;
    }
}
