/*
 * Routes each entity-storage call to the substorage that a sticky session was bound to when it was
 * created, and passes along that session's own subsession so the call runs in that substorage's
 * transaction. Read and query methods go through execute. When the bound substorage is a
 * SlaveHibernatePhysicalStorage, execute repeats the call once after a dropped connection. Save
 * and delete methods call the substorage directly and are never repeated. The class holds no state
 * of its own; all routing data lives in the StickyPhysicalStorageSession, so every session passed
 * in must come from StickyPhysicalStorage.createSession.
 */
package com.evtavan.xtrip.server.db.storage.replication.sticky;

import com.evtavan.xtrip.common.lockmanager.LockUtil;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.search.ProjectionQuery;
import com.evtavan.xtrip.common.search.ProjectionResult;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SearchResult;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.server.db.storage.hibernate.slave.SlaveHibernatePhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.EntityPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalEntityData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalEntityDataModification;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;
import com.evtavan.xtrip.server.db.storage.model.PhysicalVersionData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalVersionMetadataData;

import java.io.EOFException;
import java.sql.SQLException;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.hibernate.exception.JDBCConnectionException;
import org.slf4j.LoggerFactory;

/**
 * The suppressed unchecked warning comes from execute, which rethrows a caught Exception as the
 * caller's type parameter E; the cast is erased at runtime, so whatever was caught propagates
 * unchanged.
 */
@SuppressWarnings("unchecked")
public class StickyEntityStorage implements EntityPhysicalStorage {
    @Override
    public <E extends BaseEntity, I extends EntityIndex<E>> SearchResult<I> searchEntity(final Class<I> indexClass,
            final SearchQuery query, PhysicalStorageSession session) throws Exception {
        // A session not created by StickyPhysicalStorage fails here with ClassCastException before
        // any substorage is touched.
        final StickyPhysicalStorageSession castedSession = (StickyPhysicalStorageSession) session;
        // Wrapped in execute, so on a slave substorage a query whose connection drops mid-read
        // runs a second time on the same bound subsession.
        return execute(castedSession, () -> castedSession.getBoundSubstorage()
                .getEntityStorage()
                .searchEntity(indexClass, query, castedSession.getBoundSubsession()));
    }

    @Override
    public <E extends BaseEntity, I extends EntityIndex<E>> ProjectionResult searchEntity(final Class<I> indexClass,
            final ProjectionQuery query, PhysicalStorageSession session) throws Exception {
        final StickyPhysicalStorageSession castedSession = (StickyPhysicalStorageSession) session;
        return execute(castedSession, () -> castedSession.getBoundSubstorage()
                .getEntityStorage()
                .searchEntity(indexClass, query, castedSession.getBoundSubsession()));
    }

    @Override
    public <E extends BaseEntity> PhysicalEntityData<E> loadEntity(final Class<E> entityClass, final String entityUid,
            final Integer versionNumber, PhysicalStorageSession session) throws Exception {
        final StickyPhysicalStorageSession castedSession = (StickyPhysicalStorageSession) session;
        // versionNumber is a nullable Integer and is forwarded as is, null included; its meaning
        // is left to the bound substorage.
        return execute(castedSession, () -> castedSession.getBoundSubstorage()
                .getEntityStorage()
                .loadEntity(entityClass, entityUid, versionNumber, castedSession.getBoundSubsession()));
    }

    @Override
    public <E extends BaseEntity> List<PhysicalVersionData> getVersions(PhysicalEntityData<E> entityData,
            PhysicalStorageSession session, final int... versions) throws Exception {
        final StickyPhysicalStorageSession castedSession = (StickyPhysicalStorageSession) session;
        // The varargs array is forwarded unchanged, so an empty versions list reaches the
        // substorage as an empty array.
        return execute(castedSession, () -> castedSession.getBoundSubstorage()
                .getEntityStorage()
                .getVersions(entityData, castedSession.getBoundSubsession(), versions));
    }

    @Override
    public <E extends BaseEntity> List<PhysicalVersionMetadataData> getVersionsMetadata(final EntityReference<E> ref,
            PhysicalStorageSession session) throws Exception {
        final StickyPhysicalStorageSession castedSession = (StickyPhysicalStorageSession) session;
        return execute(castedSession, () -> castedSession.getBoundSubstorage()
                .getEntityStorage()
                .getVersionsMetadata(ref, castedSession.getBoundSubsession()));
    }

    @Override
    public <E extends BaseEntity, I extends EntityIndex<E>, D extends BaseIndexData<E, I>> void deleteIndexes(
            final Class<I> indexClass, final String containerUid, final Map<EntityPhysicalStorage, List<D>> restoreData,
            PhysicalStorageSession session) throws Exception {
        final StickyPhysicalStorageSession castedSession = (StickyPhysicalStorageSession) session;
        // Index deletion is not wrapped in execute: a connection failure on the bound substorage
        // propagates on the first attempt with no retry.
        castedSession.getBoundSubstorage()
                .getEntityStorage()
                .deleteIndexes(indexClass, containerUid, restoreData, castedSession.getBoundSubsession());
    }

    @Override
    public <E extends BaseEntity, I extends EntityIndex<E>, D extends BaseIndexData<E, I>> void saveIndexes(
            final Class<I> indexClass, final Map<EntityPhysicalStorage, List<D>> indexes, final String containerUid,
            PhysicalStorageSession session) throws Exception {
        final StickyPhysicalStorageSession castedSession = (StickyPhysicalStorageSession) session;
        castedSession.getBoundSubstorage()
                .getEntityStorage()
                .saveIndexes(indexClass, indexes, containerUid, castedSession.getBoundSubsession());
    }

    @Override
    public <E extends BaseEntity> void saveEntity(final PhysicalEntityData<E> etc,
            final PhysicalEntityData<E> restoreData, PhysicalStorageSession session) throws Exception {
        final StickyPhysicalStorageSession castedSession = (StickyPhysicalStorageSession) session;
        // restoreData is passed through untouched, and because the write bypasses execute, a
        // dropped connection is never replayed here, so this class cannot apply the same save
        // twice.
        castedSession.getBoundSubstorage()
                .getEntityStorage()
                .saveEntity(etc, restoreData, castedSession.getBoundSubsession());
    }

    @Override
    public <E extends BaseEntity> void deleteEntity(final PhysicalEntityData<E> data, PhysicalStorageSession session)
            throws Exception {
        final StickyPhysicalStorageSession castedSession = (StickyPhysicalStorageSession) session;
        castedSession.getBoundSubstorage()
                .getEntityStorage()
                .deleteEntity(data, castedSession.getBoundSubsession());
    }

    @Override
    public <E extends BaseEntity> void deleteVersion(final PhysicalEntityData<E> etc, final int versionNumber,
            final PhysicalEntityData<E> restoreData, PhysicalStorageSession session) throws Exception {
        final StickyPhysicalStorageSession castedSession = (StickyPhysicalStorageSession) session;
        castedSession.getBoundSubstorage()
                .getEntityStorage()
                .deleteVersion(etc, versionNumber, restoreData, castedSession.getBoundSubsession());
    }

    @Override
    public <E extends BaseEntity, I extends EntityIndex<E>,
            D extends BaseIndexData<E, I>> Map<EntityPhysicalStorage, List<D>> getIndexes(
            final Class<I> indexClass, final String uid, PhysicalStorageSession session) throws Exception {
        final StickyPhysicalStorageSession castedSession = (StickyPhysicalStorageSession) session;
        // getIndexes counts as a read and gets the slave retry, even though it returns the same
        // map shape that saveIndexes and deleteIndexes take.
        return execute(castedSession, () -> castedSession.getBoundSubstorage()
                .getEntityStorage()
                .getIndexes(indexClass, uid, castedSession.getBoundSubsession()));
    }

    @Override
    public List<PhysicalEntityDataModification> getEntityModifications(final List<Class<?>> entityClasses,
            final Date commitTimeStampFrom, final Date commitTimeStampTo, PhysicalStorageSession session)
            throws Exception {
        final StickyPhysicalStorageSession castedSession = (StickyPhysicalStorageSession) session;
        // The date bounds are forwarded as given; whether they are inclusive is decided by the
        // bound substorage.
        return execute(castedSession, () -> castedSession.getBoundSubstorage()
                .getEntityStorage()
                .getEntityModifications(entityClasses, commitTimeStampFrom, commitTimeStampTo,
                        castedSession.getBoundSubsession()));
    }

    @Override
    public <E extends BaseEntity> boolean isEntityAvailable(final Class<E> entityClass, final String uid,
            PhysicalStorageSession session) throws Exception {
        final StickyPhysicalStorageSession castedSession = (StickyPhysicalStorageSession) session;
        // Both existence checks here and below are treated as reads and get the slave retry.
        return execute(castedSession, () -> castedSession.getBoundSubstorage()
                .getEntityStorage()
                .isEntityAvailable(entityClass, uid, castedSession.getBoundSubsession()));
    }

    @Override
    public <E extends BaseEntity> boolean isEntityExist(final Class<E> entityClass, final String uid,
            PhysicalStorageSession session) throws Exception {
        final StickyPhysicalStorageSession castedSession = (StickyPhysicalStorageSession) session;
        return execute(castedSession, () -> castedSession.getBoundSubstorage()
                .getEntityStorage()
                .isEntityExist(entityClass, uid, castedSession.getBoundSubsession()));
    }

    @Override
    public <E extends BaseEntity> List<String> getEntityUids(final Class<E> entityClass, final Date from,
            final Date to, final boolean useCreateDate, final boolean ignoreVoid, final SortOrder sortBy,
            final Integer limit, PhysicalStorageSession session) throws Exception {
        final StickyPhysicalStorageSession castedSession = (StickyPhysicalStorageSession) session;
        return execute(castedSession, () -> castedSession.getBoundSubstorage()
                .getEntityStorage()
                .getEntityUids(entityClass, from, to, useCreateDate, ignoreVoid, sortBy, limit,
                        castedSession.getBoundSubsession()));
    }

    @Override
    public <E extends BaseEntity> void deleteAllEntities(final Class<E> entityClass, PhysicalStorageSession session)
            throws Exception {
        final StickyPhysicalStorageSession castedSession = (StickyPhysicalStorageSession) session;
        // This bulk delete runs only against the bound substorage, not against the other
        // substorages of the sticky storage.
        castedSession.getBoundSubstorage()
                .getEntityStorage()
                .deleteAllEntities(entityClass, castedSession.getBoundSubsession());
    }

    @Override
    public <E extends BaseEntity, I extends EntityIndex<E>> void deleteAllIndexes(final Class<I> indexClass,
            PhysicalStorageSession session) throws Exception {
        final StickyPhysicalStorageSession castedSession = (StickyPhysicalStorageSession) session;
        castedSession.getBoundSubstorage()
                .getEntityStorage()
                .deleteAllIndexes(indexClass, castedSession.getBoundSubsession());
    }

    // Reads from a slave are retried once when the connection was dropped (EOF on the socket).
    private <T, E extends Exception> T execute(StickyPhysicalStorageSession castedSession,
            LockUtil.CallableWithException<T, E> action) throws E {
        // Only the runtime type of the bound substorage decides whether retries apply; anything
        // that is not a SlaveHibernatePhysicalStorage or a subclass of it gets a single call.
        boolean isSlave = castedSession
                .getBoundSubstorage() instanceof SlaveHibernatePhysicalStorage;
        // Non-slave path: one call, and any exception leaves unchanged.
        if (!isSlave)
            return action.call();
        final int maxAttemptsCount = 2;
        // The counter advances inside the catch, not in the loop header, so only failed attempts
        // count; a successful call returns from inside the loop.
        for (int i = 0; ; ) {
            try {
                return action.call();
            } catch (Exception e) {
                // A retry needs all four checks to hold: attempts are left, the exception is a
                // JDBCConnectionException, its cause is an SQLException, and that cause's own
                // cause is an EOFException. Trace: a first failure with that chain gives i = 1,
                // and 1 < 2, so it logs and loops. A second such failure gives i = 2, which fails
                // the check and is rethrown, so at most two calls are made. Any other exception is
                // rethrown at once.
                if (++i < maxAttemptsCount
                        && e instanceof JDBCConnectionException
                        && e.getCause() instanceof SQLException
                        && e.getCause().getCause() instanceof EOFException) {
                    // The warning carries the full exception, so the first failure stays visible
                    // in the log even when the second attempt succeeds.
                    LoggerFactory.getLogger(StickyEntityStorage.class)
                            .warn("slave raise an error, try again", e);
                } else
                    throw (E) e;
            }
        }
    }
}
