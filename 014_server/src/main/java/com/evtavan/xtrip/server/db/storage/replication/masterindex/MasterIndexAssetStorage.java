/*
 * Routes asset storage calls to two backing storages, a master and an index, taken from the shared
 * MasterIndexPhysicalStorage. Full-text and projection searches go to the index; single loads, uid
 * listings and existence checks go to the master. Saves and deletes are first recorded as
 * operations on the MasterIndexPhysicalStorageSession and then run on both storages in parallel
 * through the shared executor. Each storage gets its own sub-session from that session. Every
 * public method casts the incoming session to MasterIndexPhysicalStorageSession, so any other
 * session type fails with a ClassCastException.
 */
package com.evtavan.xtrip.server.db.storage.replication.masterindex;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.search.ProjectionQuery;
import com.evtavan.xtrip.common.search.ProjectionResult;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SearchResult;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.server.db.storage.hibernate.HibernatePhysicalStorageRegistry;
import com.evtavan.xtrip.server.db.storage.model.AssetPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.BaseAssetData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalAssetData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;
import com.evtavan.xtrip.server.db.storage.replication.operation.AssetStorageDeleteAssetOperation;
import com.evtavan.xtrip.server.db.storage.replication.operation.AssetStorageSaveAssetOperation;

import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import org.apache.commons.beanutils.PropertyUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MasterIndexAssetStorage implements AssetPhysicalStorage {
    private final Logger log = LoggerFactory.getLogger(getClass());
    private final MasterIndexPhysicalStorage storage;
    private final boolean cleanupBlobs;
    /**
     * Maps each asset class to the names of its data class's byte[] properties; asset classes
     * without such properties get no entry, and searchAssets relies on that absence.
     */
    private final Map<Class<?>, Set<String>> assetsWithBlobs = new HashMap<>();

    /**
     * Scans every asset data class published by the Hibernate registry once at construction, so
     * later searches only need a map lookup; for example, a data class with a byte[] property
     * named "content" yields an entry from its asset class to {"content"}.
     */
    public MasterIndexAssetStorage(MasterIndexPhysicalStorage aStorage, boolean cleanupIndexBlobs) {
        this.storage = aStorage;
        this.cleanupBlobs = cleanupIndexBlobs;
        for (Map.Entry<Class<?>, Class<?>> item : Environment.getPublished(HibernatePhysicalStorageRegistry.class).getAssetDataClasses().entrySet()) {
            Class<?> dataClass = item.getValue();
            for (PropertyDescriptor property : PropertyUtils.getPropertyDescriptors(dataClass)) {
                // Only exact byte[] property types count; other array or collection types are not
                // treated as blobs.
                if (byte[].class.equals(property.getPropertyType())) {
                    Set<String> set = assetsWithBlobs.get(item.getKey());
                    if (set == null) {
                        set = new HashSet<>();
                        assetsWithBlobs.put(item.getKey(), set);
                    }
                    set.add(property.getName());
                }
            }
        }
    }

    /**
     * Runs the query on the index, then, only when needed, swaps each hit for the full asset
     * loaded from master storage.
     */
    @Override
    public <A extends BaseAsset> SearchResult<A> searchAssets(Class<A> cls, SearchQuery query, PhysicalStorageSession session) throws Exception {
        MasterIndexPhysicalStorageSession castedSession = (MasterIndexPhysicalStorageSession) session;
        SearchResult<A> result = this.storage.getIndexStorage().getAssetStorage().searchAssets(cls, query, castedSession.getIndexSession());
        // Returns the index result unchanged when cleanup is off, the class has no byte[]
        // properties, or there are no hits, which avoids any master-storage round trips.
        if (!cleanupBlobs || !assetsWithBlobs.containsKey(cls) || result.getData().isEmpty()) {
            return result;
        }
        // index copies of assets with blob properties may lack the blobs, so reload them from master storage
        List<A> data = new ArrayList<>();
        for (A item : result.getData()) {
            if (item == null) {
                log.warn("search result returned null item");
                continue;
            }
            // Each hit costs one master load by uid, so a page of 50 hits means 50 loads on the
            // master session.
            PhysicalAssetData<A> assetData = storage.getMasterStorage().getAssetStorage().loadAsset(cls, item.getUid(), castedSession.getMasterSession());
            // Hits missing from master are dropped, so the returned list can be shorter than what
            // the index returned.
            if (assetData == null) {
                log.error(String.format("there is no asset of type %s with uid %s in master storage", cls, item.getUid()));
                continue;
            }
            A asset = assetData.getAsset();
            // With no preferred properties the full master asset is kept; otherwise it is copied
            // into a fresh data-class instance and rebuilt through toAsset with only the preferred
            // properties.
            if (query.getPreferredProperties().isEmpty()) {
                data.add(asset);
            } else {
                BaseAssetData<A> dataClone = (BaseAssetData<A>) Environment.getPublished(HibernatePhysicalStorageRegistry.class).getAssetDataClass(cls).newInstance();
                dataClone.fromAsset(asset);
                data.add(dataClone.toAsset(query.getPreferredProperties()));
            }
        }
        // The replacement list is built separately and swapped in afterwards so the list being
        // iterated is not modified during the loop; this requires getData() to return a mutable
        // list.
        result.getData().clear();
        result.getData().addAll(data);
        return result;
    }

    /**
     * Projection searches are answered by the index alone, with no reload from master.
     */
    @Override
    public <A extends BaseAsset> ProjectionResult searchAssets(Class<A> cls, ProjectionQuery query, PhysicalStorageSession session) throws Exception {
        MasterIndexPhysicalStorageSession castedSession = (MasterIndexPhysicalStorageSession) session;
        return this.storage.getIndexStorage().getAssetStorage().searchAssets(cls, query, castedSession.getIndexSession());
    }

    /**
     * Wraps one saveAsset call on one backing storage so the master and index saves can be
     * submitted to the executor together.
     */
    private static class SaveAssetCallable<A extends BaseAsset> implements Callable<Object> {
        private final BaseAssetPhysicalStorage storage;
        private final PhysicalAssetData<A> asset;
        private final PhysicalAssetData<A> restoreData;
        private final PhysicalStorageSession session;

        SaveAssetCallable(BaseAssetPhysicalStorage storage, PhysicalAssetData<A> asset, PhysicalAssetData<A> restoreData, PhysicalStorageSession session) {
            this.storage = storage;
            this.asset = asset;
            this.restoreData = restoreData;
            this.session = session;
        }

        @Override
        public Object call() throws Exception {
            storage.saveAsset(asset, restoreData, session);
            return null;
        }
    }

    /**
     * The save counts as successful only if both the master and the index saves succeed.
     */
    @Override
    public <A extends BaseAsset> void saveAsset(PhysicalAssetData<A> asset, PhysicalAssetData<A> restoreData, PhysicalStorageSession session) throws Exception {
        MasterIndexPhysicalStorageSession castedSession = (MasterIndexPhysicalStorageSession) session;
        // Records the save on the session before any storage is touched.
        castedSession.addOperation(new AssetStorageSaveAssetOperation<>(asset, restoreData));
        List<SaveAssetCallable<A>> tasks = new ArrayList<>(2);
        tasks.add(new SaveAssetCallable<>(storage.getMasterStorage().getAssetStorage(), asset, restoreData, castedSession.getMasterSession()));
        tasks.add(new SaveAssetCallable<>(storage.getIndexStorage().getAssetStorage(), asset, restoreData, castedSession.getIndexSession()));
        // invokeAll returns only after both tasks have finished; the futures come back in task
        // order, so index 0 is master and index 1 is index.
        List<Future<Object>> futures = storage.getExecutorService().invokeAll(tasks);
        boolean success = true;
        Throwable firstException = null;
        try {
            // Future.get rethrows a task failure wrapped in an ExecutionException; catching
            // Throwable also covers interruption and cancellation.
            futures.get(0).get();
            log.debug("saveAsset succeeded for master storage");
        } catch (Throwable t) {
            firstException = t;
            success = false;
            log.error("saveAsset failed for master storage", t);
        }
        // The index result is checked even when master failed, so both failures are logged.
        try {
            futures.get(1).get();
            log.debug("saveAsset succeeded for index storage");
        } catch (Throwable t) {
            // When both saves fail, the master failure becomes the cause of the thrown exception
            // and the index failure is only logged.
            if (firstException == null) {
                firstException = t;
            }
            success = false;
            log.error("saveAsset failed for index storage", t);
        }
        if (success) {
            return;
        }
        if (firstException != null) {
            throw new Exception("saveAsset failed", firstException);
        }
        throw new Exception("saveAsset failed");
    }

    private static class DeleteAssetCallable<A extends BaseAsset> implements Callable<Object> {
        private final BaseAssetPhysicalStorage storage;
        private final PhysicalAssetData<A> asset;
        private final PhysicalStorageSession session;

        DeleteAssetCallable(BaseAssetPhysicalStorage storage, PhysicalAssetData<A> asset, PhysicalStorageSession session) {
            this.storage = storage;
            this.asset = asset;
            this.session = session;
        }

        @Override
        public Object call() throws Exception {
            storage.deleteAsset(asset, session);
            return null;
        }
    }

    /**
     * Same two-storage pattern as saveAsset, with the delete recorded on the session first.
     */
    @Override
    public <A extends BaseAsset> void deleteAsset(PhysicalAssetData<A> asset, PhysicalStorageSession session) throws Exception {
        MasterIndexPhysicalStorageSession castedSession = (MasterIndexPhysicalStorageSession) session;
        castedSession.addOperation(new AssetStorageDeleteAssetOperation<>(asset));
        List<DeleteAssetCallable<A>> tasks = new ArrayList<>(2);
        tasks.add(new DeleteAssetCallable<>(storage.getMasterStorage().getAssetStorage(), asset, castedSession.getMasterSession()));
        tasks.add(new DeleteAssetCallable<>(storage.getIndexStorage().getAssetStorage(), asset, castedSession.getIndexSession()));
        List<Future<Object>> futures = storage.getExecutorService().invokeAll(tasks);
        boolean success = true;
        try {
            futures.get(0).get();
            log.debug("deleteAsset succeeded for master storage");
        } catch (Throwable t) {
            success = false;
            log.error("deleteAsset failed for master storage", t);
        }
        try {
            futures.get(1).get();
            log.debug("deleteAsset succeeded for index storage");
        } catch (Throwable t) {
            success = false;
            log.error("deleteAsset failed for index storage", t);
        }
        // The thrown exception carries no cause, so the details of which storage failed are only
        // in the log.
        if (!success) {
            throw new Exception("deleteAsset failed");
        }
    }

    /**
     * Loads always read from master, never from the index.
     */
    @Override
    public <A extends BaseAsset> PhysicalAssetData<A> loadAsset(Class<A> cls, String uid, PhysicalStorageSession session) throws Exception {
        MasterIndexPhysicalStorageSession castedSession = (MasterIndexPhysicalStorageSession) session;
        return this.storage.getMasterStorage().getAssetStorage().loadAsset(cls, uid, castedSession.getMasterSession());
    }

    /**
     * Uid listing by date range, sort order and limit is answered by master storage alone.
     */
    @Override
    public <A extends BaseAsset> List<String> getAssetUids(Class<A> cls, Date startDate, Date endDate, SortOrder sortOrder, Integer limit, PhysicalStorageSession session) throws Exception {
        MasterIndexPhysicalStorageSession castedSession = (MasterIndexPhysicalStorageSession) session;
        return this.storage.getMasterStorage().getAssetStorage().getAssetUids(cls, startDate, endDate, sortOrder, limit, castedSession.getMasterSession());
    }

    /**
     * Existence checks also go only to master storage.
     */
    @Override
    public <A extends BaseAsset> boolean isAssetExist(Class<A> cls, String uid, PhysicalStorageSession session) throws Exception {
        MasterIndexPhysicalStorageSession castedSession = (MasterIndexPhysicalStorageSession) session;
        return this.storage.getMasterStorage().getAssetStorage().isAssetExist(cls, uid, castedSession.getMasterSession());
    }
}
