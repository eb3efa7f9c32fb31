/*
 * Lets a BaseBulkDictionaryPhysicalStorage stand where the full BulkDictionaryPhysicalStorage
 * interface is required, for writes only. updateData and deleteData forward their arguments
 * unchanged to the wrapped storage, and loadMetadata and loadData throw
 * UnsupportedOperationException. It follows the same pattern as the asset proxy.
 */
package com.evtavan.xtrip.server.db.storage.replication.masterindex;

import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.server.db.storage.model.BulkDictionaryPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalBulkDictionaryData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalBulkDictionaryMetadata;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;

import java.util.List;

public class BulkDictionaryPhysicalStorageOperationProxy implements BulkDictionaryPhysicalStorage {

    private final BaseBulkDictionaryPhysicalStorage storage;

    public BulkDictionaryPhysicalStorageOperationProxy(BaseBulkDictionaryPhysicalStorage storage) {
        this.storage = storage;
    }

    /**
     * Reads are not served here, so metadata and data have to be loaded from some other storage.
     */
    @Override
    public List<PhysicalBulkDictionaryMetadata<?>> loadMetadata(PhysicalStorageSession session) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public <D extends BaseDictionary> PhysicalBulkDictionaryData<D> loadData(Class<D> dictionaryType, PhysicalStorageSession session) throws Exception {
        throw new UnsupportedOperationException();
    }

    /**
     * The restore data is passed along unchanged together with the new data and session.
     */
    @Override
    public <D extends BaseDictionary> void updateData(PhysicalBulkDictionaryData<D> data, PhysicalBulkDictionaryData<D> restoreData, PhysicalStorageSession session) throws Exception {
        storage.updateData(data, restoreData, session);
    }

    @Override
    public <D extends BaseDictionary> void deleteData(PhysicalBulkDictionaryData<D> data, PhysicalStorageSession session) throws Exception {
        storage.deleteData(data, session);
    }
}
