/*
 * Bundles four given sub-storages and a session factory into a PhysicalStorage, so code that
 * reaches storage through getEntityStorage(), getDictionaryStorage() and similar getters can run
 * against them. Only session creation and the four sub-storage getters do anything. Every other
 * member throws UnsupportedOperationException, so callers may only use this object to open
 * sessions and get those sub-storages.
 */
package com.evtavan.xtrip.server.db.storage.replication.masterindex;

import com.evtavan.xtrip.server.db.storage.model.AssetPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.BulkDictionaryPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.DBPropertiesPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.DictionaryPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.EntityPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;

import java.util.Map;
import java.util.concurrent.Callable;

class PhysicalStorageOperationProxy implements PhysicalStorage{

    /**
     * Invoked once per createSession call, so whether each call yields a new session depends on
     * this Callable.
     */
    private final Callable<PhysicalStorageSession> createSessionCallable;
    private final EntityPhysicalStorage entityStorage;
    private final DictionaryPhysicalStorage dictionaryStorage;
    private final BulkDictionaryPhysicalStorage bulkDictionaryStorage;
    private final AssetPhysicalStorage assetStorage;

    PhysicalStorageOperationProxy(EntityPhysicalStorage entityStorage, DictionaryPhysicalStorage dictionaryStorage, BulkDictionaryPhysicalStorage bulkDictionaryStorage, AssetPhysicalStorage assetStorage, Callable<PhysicalStorageSession> createSessionCallable) {
        this.entityStorage = entityStorage;
        this.dictionaryStorage = dictionaryStorage;
        this.bulkDictionaryStorage = bulkDictionaryStorage;
        this.assetStorage = assetStorage;
        this.createSessionCallable = createSessionCallable;
    }

    @Override
    public PhysicalStorageSession createSession(Map<String, Object> context) throws Exception {
        return createSessionCallable.call();
    }

    @Override
    public void setupScheme(boolean cleanupMode) throws Exception {
        // Schema setup, health checks, disposal, maintenance and uid stay with the storage that
        // owns the sub-storages, so each of these members throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean checkHealth(){
        throw new UnsupportedOperationException();
    }

    @Override
    public void dispose() {
        throw new UnsupportedOperationException();
    }

    @Override
    public EntityPhysicalStorage getEntityStorage() {
        return entityStorage;
    }

    @Override
    public DictionaryPhysicalStorage getDictionaryStorage() {
        return dictionaryStorage;
    }

    @Override
    public BulkDictionaryPhysicalStorage getBulkDictionaryStorage() {
        return bulkDictionaryStorage;
    }

    @Override
    public AssetPhysicalStorage getAssetStorage() {
        return assetStorage;
    }

    @Override
    public DBPropertiesPhysicalStorage getDBPropertiesStorage() {
        // No DB properties storage is passed to the constructor, so there is none to return.
        throw new UnsupportedOperationException();
    }

    @Override
    public void maintain() throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getUid() {
        throw new UnsupportedOperationException();
    }
}
