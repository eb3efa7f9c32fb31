/*
 * Entry point for asset persistence. Searches and loads run in a short unit of work that is
 * cancelled in finally. Saves and deletes load the current stored data, run started-interceptors,
 * register an undoable SaveAsset(s) or DeleteAsset operation with the SessionsHelper and end the
 * unit of work. A thread-local ContextData lets interceptors read the old and new asset while a
 * save or delete runs; the outermost such call on a thread creates it and removes it. Single-asset
 * save and delete take a named lock per class and uid, and every public path records timing
 * metrics and profiler data in finally.
 */
package com.evtavan.xtrip.server.db.storage.asset;

import com.evtavan.xtrip.common.lockmanager.NamedLock;
import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.model.StorageException;
import com.evtavan.xtrip.common.model.cache.common.AssetReference;
import com.evtavan.xtrip.common.model.profiling.Profiler;
import com.evtavan.xtrip.common.model.profiling.ProfilingUtils;
import com.evtavan.xtrip.common.search.ProjectionQuery;
import com.evtavan.xtrip.common.search.ProjectionResult;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SearchResult;
import com.evtavan.xtrip.common.util.DebugUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.ValueHolder;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.common.LogicalSession;
import com.evtavan.xtrip.server.db.storage.common.LogicalStorageRegistry;
import com.evtavan.xtrip.server.db.storage.common.SessionsHelper;
import com.evtavan.xtrip.server.db.storage.model.AssetStorageOperationCompletedInterceptor;
import com.evtavan.xtrip.server.db.storage.model.AssetStorageOperationStartedInterceptor;
import com.evtavan.xtrip.server.db.storage.model.PhysicalAssetData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorage;
import com.evtavan.xtrip.server.metrics.Metrics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LogicalAssetStorage {

    private final Logger log = LoggerFactory.getLogger(this.getClass());
    private final PhysicalStorage ps;
    private final SessionsHelper sh;
    /**
     * Per-thread save/delete state. It is null outside those operations, which makes
     * getLocalOperationContext and getGlobalOperationContext throw.
     */
    private static final ThreadLocal<ContextData> context = new ThreadLocal<ContextData>();

    /**
     * Creates a new instance of LogicalAssetStorage.
     */
    public LogicalAssetStorage(PhysicalStorage physicalStorage, SessionsHelper sessionsHelper) {
        ps = physicalStorage;
        sh = sessionsHelper;
    }

    /**
     * Returns results corresponding to a search query.
     *
     * @param cls
     * @param query search query
     * @return search results
     * @throws StorageException
     */
    public <A extends BaseAsset> SearchResult<A> search(Class<A> cls, SearchQuery query) {
        if (DebugUtil.isThreadDebugEnabled()) {
            DebugUtil.logStackTrace();
        }
        long timing = System.currentTimeMillis();
        // The unit of work only supplies a session for the read; it is cancelled in finally, never
        // ended, since nothing is registered.
        LogicalSession sd = sh.beginUnitOfWork();
        try {
            SearchResult<A> result = ps.getAssetStorage().searchAssets(cls, query, sd.getSession());
            // Records the number of returned items under a per-class key, e.g. class Hotel gives
            // profiling.storage.asset.dataSize.Hotel.
            Metrics.get().value("profiling.storage.asset.dataSize." + MiscUtil.getSimpleClassName(cls),
                    result.getData().size());
            return result;
        } catch (Throwable e) {
            log.error(String.format("unable to search: cls = %s, query = %s", MiscUtil.getSimpleClassName(cls), query),
                    e);
            // Any failure, checked or not, reaches callers as StorageException with the cause
            // attached.
            throw new StorageException("unable to search", e);
        } finally {
            sh.cancelUnitOfWork(sd);
            // Timing runs from the start value captured above, so failed searches are measured
            // too.
            Metrics.get().timingAndEvent("profiling.storage.asset.search." + MiscUtil.getSimpleClassName(cls), timing);
            ProfilingUtils.monitorStacktrace(timing, String.format("search.%s", MiscUtil.getSimpleClassName(cls)));
            String key = "storage.search." + MiscUtil.getSimpleClassName(cls);
            // Profiler timing is updated only for keys enabled in the profiler.
            if (Profiler.get().isProfilingEnabled(key)) {
                Profiler.get().updateTiming(key, timing, null);
            }
        }

    }

    /**
     * Returns projections corresponding to a search query.
     *
     * @param cls
     * @param query projection query
     * @return search results
     * @throws StorageException
     */
    public <A extends BaseAsset> ProjectionResult search(Class<A> cls, ProjectionQuery query) throws StorageException {
        if (DebugUtil.isThreadDebugEnabled()) {
            DebugUtil.logStackTrace();
        }
        long timing = System.currentTimeMillis();
        LogicalSession sd = sh.beginUnitOfWork();
        try {
            // Same flow as the entity search, but it returns projections and records no data-size
            // metric.
            return ps.getAssetStorage().searchAssets(cls, query, sd.getSession());

        } catch (Throwable e) {
            log.error(String.format("unable to perform projection search: cls = %s, query = %s",
                    MiscUtil.getSimpleClassName(cls), query), e);
            throw new StorageException("unable to perform projection search", e);
        } finally {
            sh.cancelUnitOfWork(sd);
            Metrics.get().timingAndEvent("profiling.storage.asset.projection." + MiscUtil.getSimpleClassName(cls),
                    timing);
            // Unlike the other methods, this passes the query itself to the profiling monitor
            // along with the timing.
            ProfilingUtils.monitorQuery(timing,
                    String.format("projection-search.%s", MiscUtil.getSimpleClassName(cls)),
                    query);
            String key = "storage.projection-search." + MiscUtil.getSimpleClassName(cls);
            if (Profiler.get().isProfilingEnabled(key)) {
                Profiler.get().updateTiming(key, timing, null);
            }
        }
    }

    /**
     * Save list of assets.
     *
     *
     * @param assets list of assets
     * @param ignoreInterceptors if true then non-system interceptors will not be
     * called
     * @throws StorageException
     */
    @SuppressWarnings("unchecked")
    public <A extends BaseAsset> void save(Iterable<A> assets, boolean ignoreInterceptors) {
        long timing = System.currentTimeMillis();
        if (DebugUtil.isThreadDebugEnabled()) {
            DebugUtil.logStackTrace();
        }
        LogicalSession sd = sh.beginUnitOfWork();
        SessionCallback callback = sh.createSessionCallback();
        // Only the outermost save or delete on this thread owns the context. Nested calls, such as
        // ones made from interceptors, reuse it and leave the global context alone.
        boolean updateGlobalContext = (context.get() == null);
        if (updateGlobalContext) {
            context.set(new ContextData());
        }
        // Declared outside try so the catch and finally can name the class of the first collected
        // asset.
        List<PhysicalAssetData<A>> toSave = new ArrayList<PhysicalAssetData<A>>();
        try {
            log.debug("save() BEGIN");
            List<PhysicalAssetData<A>> toRestore = new ArrayList<PhysicalAssetData<A>>();
            for (A asset : assets) {
                // In a batch the global context ends up holding the last asset processed.
                if (updateGlobalContext) {
                    context.get().globalOperationContext.setNewAsset(asset);
                }
                AssetReference<A> ref = new AssetReference<A>(asset);
                // Clears any local context left for an equal reference before filling it.
                getLocalOperationContext(ref).reset();
                try {
                    // The runtime class and uid select the stored data; null means the asset is
                    // new.
                    PhysicalAssetData<A> loadAsset = ps.getAssetStorage().loadAsset((Class<A>) asset.getClass(),
                            asset.getUid(), sd.getSession());
                    if (loadAsset != null) {
                        A previousAsset = loadAsset.getAsset();
                        getLocalOperationContext(ref).setOldAsset(previousAsset);
                        if (updateGlobalContext) {
                            context.get().globalOperationContext.setOldAsset(previousAsset);
                        }
                    }
                    // The new data starts as a copy of the stored data, so its physical attributes
                    // carry over, and then only the asset is replaced.
                    PhysicalAssetData<A> newAsset = new PhysicalAssetData<A>();
                    if (loadAsset != null) {
                        toRestore.add(loadAsset);
                        loadAsset.copy(newAsset);
                    }
                    newAsset.setAsset(asset);
                    toSave.add(newAsset);
                    // Here started-interceptors run per asset after loading and copying; with
                    // ignoreInterceptors no started-interceptor runs.
                    if (!ignoreInterceptors) {
                        for (AssetStorageOperationStartedInterceptor interceptor
                                : LogicalStorageRegistry.get().getAssetOperationStartedInterceptors()) {
                            interceptor.beforeSave(callback, asset);
                        }
                    }
                } finally {
                    // The local context lives only while this asset is processed, so interceptors
                    // must read it during beforeSave.
                    context.get().localOperationContext.remove(ref);
                }
            }
            ValueHolder<Throwable> errorHolder = new ValueHolder<Throwable>();
            // One operation covers the whole batch; toRestore holds the stored data only for
            // assets that already existed.
            sh.registerOperation(new SaveAssetsOperation<A>(toSave, toRestore,
                    getOperationCompletedInterceptors(ignoreInterceptors),
                    callback, errorHolder));
            // If a completed-interceptor callback has stored a Throwable in errorHolder by the
            // time endUnitOfWork returns, it is rethrown and wrapped below.
            sh.endUnitOfWork(sd, true);
            if (errorHolder.getValue() != null) {
                throw errorHolder.getValue();
            }
            log.debug("save() END");
        } catch (Throwable e) {
            log.error(String.format("unable to save assets: cls = %s",
                    (toSave.isEmpty() ? null : toSave.get(0).getAsset().getClass())), e);
            throw new StorageException("unable to search", e);
        } finally {
            // cancelUnitOfWork runs on every path, also after endUnitOfWork succeeded.
            sh.cancelUnitOfWork(sd);
            if (updateGlobalContext) {
                context.remove();
            }
            // With nothing collected, because the input was empty or the first asset failed, the
            // metric event is skipped and the profiler keys end in null, e.g. storage.save.null.
            if (!toSave.isEmpty()) {
                Metrics.get().timingAndEvent(
                        "profiling.storage.asset.save." + MiscUtil.getSimpleClassName(toSave.get(0).getAsset().getClass()),
                        timing);
            }
            ProfilingUtils.monitorStacktrace(timing,
                    String.format("save.%s", toSave.isEmpty() ? null
                                    : MiscUtil.getSimpleClassName(toSave.get(0).getAsset().getClass())));
            String key = "storage.save." + (toSave.isEmpty() ? null
                                    : MiscUtil.getSimpleClassName(toSave.get(0).getAsset().getClass()));
            if (Profiler.get().isProfilingEnabled(key)) {
                Profiler.get().updateTiming(key, timing, null);
            }
        }
        // Reached only on success, because failures leave through the thrown StorageException.
        MiscUtil.logTiming(timing, "assets saved");

    }

    /**
     * Save specified asset.
     *
     *
     * @param asset asset to save
     * @throws StorageException
     */
    public <A extends BaseAsset> void save(A asset) {
        save(asset, false);
    }

    /**
     * Batch save with interceptors enabled.
     */
    public <A extends BaseAsset> void save(Iterable<A> assets) {
        save(assets, false);
    }

    /**
     * Save specified asset.
     *
     *
     * @param asset asset to save
     * @param ignoreInterceptors if true then non-system interceptors will not be
     * called
     * @throws StorageException
     */
    @SuppressWarnings("unchecked")
    public <A extends BaseAsset> void save(A asset, boolean ignoreInterceptors) {
        long timing = System.currentTimeMillis();
        if (DebugUtil.isThreadDebugEnabled()) {
            DebugUtil.logStackTrace();
        }
        // Takes a named lock keyed by class name and uid before any session work; the outer
        // finally decides how it is let go.
        NamedLock lock = SessionsHelper.lock(getLockKey(asset));
        try {
            LogicalSession sd = sh.beginUnitOfWork();
            SessionCallback callback = sh.createSessionCallback();
            // Same ownership rule as the batch save: only the outermost call creates and later
            // removes the thread context.
            boolean updateGlobalContext = (context.get() == null);
            if (updateGlobalContext) {
                context.set(new ContextData());
            }
            if (updateGlobalContext) {
                context.get().globalOperationContext.setNewAsset(asset);
            }
            AssetReference<A> ref = new AssetReference<A>(asset);
            getLocalOperationContext(ref).reset();
            try {
                log.debug("save() BEGIN");
                ValueHolder<Throwable> errorHolder = new ValueHolder<Throwable>();
                // Stored data is loaded before interceptors run, so they can see the old asset
                // through the local and global context.
                PhysicalAssetData<A> oldAsset = ps.getAssetStorage().loadAsset((Class<A>) asset.getClass(),
                        asset.getUid(), sd.getSession());
                if (oldAsset != null) {
                    A previousAsset = oldAsset.getAsset();
                    getLocalOperationContext(ref).setOldAsset(previousAsset);
                    if (updateGlobalContext) {
                        context.get().globalOperationContext.setOldAsset(previousAsset);
                    }
                }
                // Unlike the batch save, started-interceptors run before the new physical data is
                // built.
                if (!ignoreInterceptors) {
                    for (AssetStorageOperationStartedInterceptor interceptor
                            : LogicalStorageRegistry.get().getAssetOperationStartedInterceptors()) {
                        interceptor.beforeSave(callback, asset);
                    }
                }
                PhysicalAssetData<A> newAsset = new PhysicalAssetData<A>();
                if (oldAsset != null) {
                    oldAsset.copy(newAsset);
                }
                newAsset.setAsset(asset);
                // The stored data, or null for a new asset, is passed along with the new data so
                // the operation has both states.
                sh.registerOperation(new SaveAssetOperation<A>(newAsset, oldAsset,
                        getOperationCompletedInterceptors(ignoreInterceptors), callback, errorHolder));
                sh.endUnitOfWork(sd, true);
                // A Throwable that a completed-interceptor left in the holder turns into
                // StorageException, like any other failure.
                if (errorHolder.getValue() != null) {
                    throw errorHolder.getValue();
                }
                log.debug("save() END");
            } catch (Throwable e) {
                log.error(String.format("unable to save asset: cls = %s uid = %s",
                        asset.getClass(), asset.getUid()), e);
                throw new StorageException("unable to save", e);
            } finally {
                // The local entry goes first, while context.get() is still set; for the outermost
                // call the whole thread-local is cleared after it.
                context.get().localOperationContext.remove(ref);
                if (updateGlobalContext) {
                    context.remove();
                }
                sh.cancelUnitOfWork(sd);
                Metrics.get().timingAndEvent(
                        "profiling.storage.asset.save." + MiscUtil.getSimpleClassName(asset.getClass()),
                        timing);
                ProfilingUtils.monitorStacktrace(timing,
                        String.format("save.%s", MiscUtil.getSimpleClassName(asset.getClass())));
                String key = "storage.save." + MiscUtil.getSimpleClassName(asset.getClass());
                if (Profiler.get().isProfilingEnabled(key)) {
                    Profiler.get().updateTiming(key, timing, null);
                }
            }
        } finally {
            // While a session is still open on this thread, the lock is added to it instead of
            // being released here; otherwise it is unlocked now.
            if (sh.isSessionOpen()) {
                sh.addSessionLock(lock);
            } else {
                SessionsHelper.unlock(lock);
            }
        }
        MiscUtil.logTiming(timing, "assets saved");
    }

    /**
     * Returns single asset by uid.
     *
     * @param cls
     * @param uid asset uid
     * @return asset
     * @throws StorageException
     */
    public <A extends BaseAsset> A load(Class<A> cls, String uid) throws StorageException {
        if (DebugUtil.isThreadDebugEnabled()) {
            DebugUtil.logStackTrace();
        }
        long timing = System.currentTimeMillis();
        // Read-only unit of work, cancelled in finally.
        LogicalSession sd = sh.beginUnitOfWork();
        try {
            PhysicalAssetData<A> data = ps.getAssetStorage().loadAsset(cls, uid, sd.getSession());
            // A missing asset gives null instead of an exception.
            return data == null ? null : data.getAsset();
        } catch (Throwable e) {
            log.error(String.format("unable to load asset: cls = %s, uid = %s", MiscUtil.getSimpleClassName(cls), uid),
                    e);
            throw new StorageException("unable to search", e);
        } finally {
            sh.cancelUnitOfWork(sd);
            Metrics.get().timingAndEvent("profiling.storage.asset.load." + MiscUtil.getSimpleClassName(cls), timing);
            ProfilingUtils.monitorStacktrace(timing, String.format("load.%s", MiscUtil.getSimpleClassName(cls)));
            String key = "storage.load." + MiscUtil.getSimpleClassName(cls);
            if (Profiler.get().isProfilingEnabled(key)) {
                Profiler.get().updateTiming(key, timing, null);
            }
        }
    }

    /**
     * Deletes asset
     *
     *
     * @param asset. asset will be deleted.
     * @throws StorageException
     */
    public <A extends BaseAsset> void delete(A asset) {
        // Delete with interceptors enabled.
        delete(asset, false);
    }

    /**
     * Deletes asset
     *
     *
     * @param asset. asset will be deleted.
     * @param ignoreInterceptors if true then non-system interceptors will not be
     * called
     * @throws StorageException
     */
    @SuppressWarnings("unchecked")
    public <A extends BaseAsset> void delete(A asset, boolean ignoreInterceptors) {
        // A null asset does nothing: no lock, no session and no metrics.
        if (asset == null) {
            return;
        }
        if (DebugUtil.isThreadDebugEnabled()) {
            DebugUtil.logStackTrace();
        }
        long timing = System.currentTimeMillis();
        NamedLock lock = SessionsHelper.lock(getLockKey(asset));
        try {
            LogicalSession sd = sh.beginUnitOfWork();
            boolean updateGlobalContext = (context.get() == null);
            if (updateGlobalContext) {
                context.set(new ContextData());
                // Only the outermost call marks the global context with OPERATION = DELETE, so
                // interceptors can tell a delete from a save.
                context.get().globalOperationContext.getParameters().put("OPERATION", "DELETE");
            }
            AssetReference<A> ref = new AssetReference<A>(asset);
            getLocalOperationContext(ref).reset();
            SessionCallback callback = sh.createSessionCallback();
            try {
                log.debug("delete() BEGIN asset=" + asset);
                // Started-interceptors run before the stored data is loaded, so they are called
                // even when nothing is stored for the asset.
                if (!ignoreInterceptors) {
                    for (AssetStorageOperationStartedInterceptor interceptor
                            : LogicalStorageRegistry.get().getAssetOperationStartedInterceptors()) {
                        interceptor.beforeDelete(callback, asset);
                    }
                }
                PhysicalAssetData<A> oldAsset = ps.getAssetStorage().loadAsset((Class<A>) asset.getClass(),
                        asset.getUid(), sd.getSession());
                // Missing stored data only logs a warning and returns; the finally blocks still
                // clear the context, record metrics and settle the lock.
                if (oldAsset == null) {
                    log.warn("no data found for asset " + asset);
                    return;
                }
                // The loaded data, not the caller's object, is what the operation deletes and
                // restores on rollback.
                ValueHolder<Throwable> errorHolder = new ValueHolder<Throwable>();
                sh.registerOperation(new DeleteAssetOperation<A>(oldAsset,
                        getOperationCompletedInterceptors(ignoreInterceptors), callback, errorHolder));
                sh.endUnitOfWork(sd, true);
                if (errorHolder.getValue() != null) {
                    throw errorHolder.getValue();
                }
                log.debug("delete() END asset=" + asset);
            } catch (Throwable e) {
                log.error(String.format("unable to delete asset: cls = %s, uid = %s",
                        asset.getClass(), asset.getUid()), e);
                throw new StorageException("unable to delete asset", e);
            } finally {
                context.get().localOperationContext.remove(ref);
                if (updateGlobalContext) {
                    context.remove();
                }
                sh.cancelUnitOfWork(sd);
                Metrics.get().timingAndEvent(
                        "profiling.storage.asset.delete." + MiscUtil.getSimpleClassName(asset.getClass()),
                        timing);
                ProfilingUtils.monitorStacktrace(timing,
                        String.format("delete.%s", MiscUtil.getSimpleClassName(asset.getClass())));
                String key = "storage.delete." + MiscUtil.getSimpleClassName(asset.getClass());
                if (Profiler.get().isProfilingEnabled(key)) {
                    Profiler.get().updateTiming(key, timing, null);
                }
            }
        } finally {
            // Same lock handling as the single save: it is kept by an open session or released
            // now.
            if (sh.isSessionOpen()) {
                sh.addSessionLock(lock);
            } else {
                SessionsHelper.unlock(lock);
            }
        }
        MiscUtil.logTiming(timing, "asset deleted " + asset);
    }

    /**
     * With ignoreInterceptors a new list holds only the interceptors whose isSystem is true;
     * otherwise the registry's list is returned as it is.
     */
    private List<AssetStorageOperationCompletedInterceptor> getOperationCompletedInterceptors(
            boolean ignoreInterceptors) {
        return ignoreInterceptors
                ? LogicalStorageRegistry.get().getAssetOperationCompletedInterceptors().stream()
                        .filter(AssetStorageOperationCompletedInterceptor::isSystem)
                        .collect(Collectors.toList())
                : LogicalStorageRegistry.get().getAssetOperationCompletedInterceptors();
    }

    /**
     * Example: an asset of class com.example.Trip with uid 42 gives com.example.Trip_42; a null
     * asset gives null.
     */
    public static <A extends BaseAsset> String getLockKey(A asset) {
        return asset == null ? null : String.format("%s_%s", asset.getClass().getName(), asset.getUid());
    }

    public LogicalAssetOperationContext getLocalOperationContext(AssetReference<?> ref) {
        // Outside a save or delete on this thread there is no ContextData to hold the entry.
        if (context.get() == null) {
            throw new IllegalStateException("context is available only inside save or delete operation");
        }
        // Entries are keyed by AssetReference, so lookups rely on its equals and hashCode; a
        // missing entry is created and stored on first access.
        LogicalAssetOperationContext res = context.get().localOperationContext.get(ref);
        if (res == null) {
            res = new LogicalAssetOperationContext();
            context.get().localOperationContext.put(ref, res);
        }
        return res;
    }

    /**
     * One instance shared by all assets of the outermost operation; nested saves and deletes leave
     * its assets unchanged.
     */
    public LogicalAssetOperationContext getGlobalOperationContext() {
        if (context.get() == null) {
            throw new IllegalStateException("context is available only inside save or delete operation");
        }
        return context.get().globalOperationContext;
    }

    /**
     * Created once per outermost save or delete on a thread. It holds a local context per asset
     * reference and a single global context.
     */
    final static class ContextData {

        final Map<AssetReference<?>, LogicalAssetOperationContext> localOperationContext
                = new HashMap<AssetReference<?>, LogicalAssetOperationContext>();
        final LogicalAssetOperationContext globalOperationContext
                = new LogicalAssetOperationContext();
    }
}
