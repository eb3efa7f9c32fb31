/*
 * Lazily created singleton that routes each storage call to the dedicated SSL session asset
 * storage when that storage reports itself available. Otherwise the call goes to the general
 * logical storage. Availability is checked on every call, not once, so each unit-of-work, save,
 * search and delete goes to whichever backend is up at that moment.
 */
package com.evtavan.xtrip.server.gds.sirena2000;

import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.model.StorageException;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SearchResult;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.asset.LogicalAssetStorage;
import com.evtavan.xtrip.server.db.storage.common.LogicalSession;
import com.evtavan.xtrip.server.gds.sirena2000.storage.SSLSessionEntryInfoAssetsStorage;

public class SSLSessionEntryStorageProxy {
    /**
     * Both backends are captured once, when the singleton is built.
     */
    SSLSessionEntryInfoAssetsStorage externalStorage = SSLSessionEntryInfoAssetsStorage.get();
    LogicalAssetStorage assetsStorage=LogicalStorage.get().getAssetStorage();

    /**
     * The instance is created when Holder is first loaded by get(); the JVM runs class
     * initialization only once.
     */
    private static class Holder { static SSLSessionEntryStorageProxy instance = new SSLSessionEntryStorageProxy(); }
    private SSLSessionEntryStorageProxy(){}

    /**
     * Cancels through the same backend choice that beginUnitOfWork made, provided availability has
     * not changed in between.
     */
    public void cancelUnitOfWork(LogicalSession s){
        if (externalStorage.isAvailable()){
            externalStorage.cancelUnitOfWork(s);
        } else {
            LogicalStorage.get().cancelUnitOfWork(s);
        }
    }
    public LogicalSession beginUnitOfWork() {
        return  externalStorage.isAvailable() ? externalStorage.beginUnitOfWork() : LogicalStorage.get().beginUnitOfWork();
    }
    public  void endUnitOfWork(LogicalSession s, boolean close){
        if (externalStorage.isAvailable()){
            externalStorage.endUnitOfWork(s,close);
        } else {
            LogicalStorage.get().endUnitOfWork(s,close);
        }
    }

    public static SSLSessionEntryStorageProxy get() {
        return Holder.instance;
    }
    public <A extends BaseAsset> void delete(A asset) throws StorageException {
        if (externalStorage.isAvailable())
            externalStorage.delete(asset);
        else
            assetsStorage.delete(asset);
    }
    /**
     * The external storage may return a different object than it was given; the fallback returns
     * the argument itself after saving it.
     */
    public <A extends BaseAsset> A save(A asset) throws StorageException {
        if (externalStorage.isAvailable()){
            return externalStorage.save(asset);
        } else {
            assetsStorage.save(asset);
            return asset;
        }
    }
    /**
     * Each asset class and query is passed through unchanged to the selected backend.
     */
    public <A extends BaseAsset> SearchResult<A> search(Class<A> cls, SearchQuery query) throws StorageException {
        return externalStorage.isAvailable() ? externalStorage.search(cls, query) : assetsStorage.search(cls, query);
    }

}
