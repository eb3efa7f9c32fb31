/*
 * Process-wide access point to the physical storage registered as ssl-session-entry-info-storage,
 * used to save, search and delete SSL session and lock assets. The single instance is created
 * lazily on the first call to get(). That call looks up the storage, sets up its scheme, and wraps
 * it in a SessionsHelper and a LogicalAssetStorage that share the same physical storage. When no
 * such storage is registered, both helpers stay null, so callers must check isAvailable() before
 * calling any other method. The unit-of-work methods pass straight through to the SessionsHelper.
 */
package com.evtavan.xtrip.server.gds.sirena2000.storage;

import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.model.StorageException;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SearchResult;
import com.evtavan.xtrip.server.db.storage.asset.LogicalAssetStorage;
import com.evtavan.xtrip.server.db.storage.common.LogicalSession;
import com.evtavan.xtrip.server.db.storage.common.LogicalStorageRegistry;
import com.evtavan.xtrip.server.db.storage.common.SessionsHelper;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorage;

public class SSLSessionEntryInfoAssetsStorage {

    /**
     * The JVM initializes Holder only when get() first touches it, so the constructor runs once,
     * on first use rather than when the outer class loads.
     */
    private static final class Holder {
        public static SSLSessionEntryInfoAssetsStorage instance = new SSLSessionEntryInfoAssetsStorage();
    }

    public static SSLSessionEntryInfoAssetsStorage get() {
        return Holder.instance;
    }

    private SessionsHelper sessionsHelper;

    public void cancelUnitOfWork(LogicalSession s) {
        sessionsHelper.cancelUnitOfWork(s);
    }

    public LogicalSession beginUnitOfWork() {
        return sessionsHelper.beginUnitOfWork();
    }

    public void endUnitOfWork(LogicalSession s, boolean close) {
        sessionsHelper.endUnitOfWork(s, close);
    }

    private final LogicalAssetStorage assetStorage;

    /**
     * A missing storage is not an error here: the instance is still built but cannot be used. A
     * failure in setupScheme is wrapped in StorageException; because this runs inside Holder's
     * static initializer, it reaches the first caller of get() as an ExceptionInInitializerError.
     */
    private SSLSessionEntryInfoAssetsStorage() {
        LogicalStorageRegistry lsr = LogicalStorageRegistry.get();
        PhysicalStorage physicalStorage = lsr.getStorage("ssl-session-entry-info-storage");
        if (physicalStorage == null) {
            this.assetStorage = null;
            return;
        }
        try {
            physicalStorage.setupScheme(false);
        } catch (Exception e) {
            throw new StorageException(e);
        }
        sessionsHelper = new SessionsHelper(physicalStorage);
        this.assetStorage = new LogicalAssetStorage(physicalStorage, sessionsHelper);
    }

    /**
     * Returns false when the named storage was absent at startup; in that case delete, save,
     * search and the unit-of-work methods throw NullPointerException on their null helper.
     */
    public boolean isAvailable() {
        return this.assetStorage != null;
    }

    public <A extends BaseAsset> void delete(A asset) throws StorageException {
        assetStorage.delete(asset, true);
    }

    /**
     * Hands back the same asset object it was given, after the storage call returns.
     */
    public <A extends BaseAsset> A save(A asset) throws StorageException {
        this.assetStorage.save(asset, true);
        return asset;
    }

    public <A extends BaseAsset> SearchResult<A> search(Class<A> assetClass, SearchQuery query) throws StorageException {
        return assetStorage.search(assetClass, query);
    }

}
