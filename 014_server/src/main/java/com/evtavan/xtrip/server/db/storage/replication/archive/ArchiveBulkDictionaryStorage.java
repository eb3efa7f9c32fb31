/*
 * Implements bulk dictionary storage over an archive storage. Metadata is gathered from both the
 * main and the archive substorage. Data reads go to the substorage chosen by dictionary type.
 * Updates and deletes are wrapped as operations and routed through InvocationHelper.invoke by the
 * data's dictionary type. The session must be an ArchivePhysicalStorageSession.
 */
package com.evtavan.xtrip.server.db.storage.replication.archive;

import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.server.db.storage.model.BulkDictionaryPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalBulkDictionaryData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalBulkDictionaryMetadata;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;
import com.evtavan.xtrip.server.db.storage.replication.operation.BulkDictionaryStorageDeleteDataOperation;
import com.evtavan.xtrip.server.db.storage.replication.operation.BulkDictionaryStorageUpdateDataOperation;

import java.util.ArrayList;
import java.util.List;

class ArchiveBulkDictionaryStorage implements BulkDictionaryPhysicalStorage {

    private final ArchivePhysicalStorage storage;

    public ArchiveBulkDictionaryStorage(ArchivePhysicalStorage storage) {
        this.storage = storage;
    }

    @Override
    public List<PhysicalBulkDictionaryMetadata<?>> loadMetadata(final PhysicalStorageSession session) throws Exception {
        ArchivePhysicalStorageSession s = (ArchivePhysicalStorageSession) session;
        // Main metadata is loaded with the main session and archive metadata with the archive
        // session, so both subsessions must be usable.
        List<PhysicalBulkDictionaryMetadata<?>> mainResult = storage.getMainSubstorage().getBulkDictionaryStorage()
                .loadMetadata(s.getMainSession());
        List<PhysicalBulkDictionaryMetadata<?>> archiveResult = storage.getArchiveSubstorage().getBulkDictionaryStorage()
                .loadMetadata(s.getArchiveSession());
        // Null is returned only when both sides return null; an empty list from either side yields
        // an empty, non-null result.
        if ((mainResult == null) && (archiveResult == null)) return null;
        // Capacity is the sum of the non-null sizes. For example, main 3 and archive null gives 3.
        // Main entries come before archive entries, and entries present in both are not
        // deduplicated.
        List<PhysicalBulkDictionaryMetadata<?>> result = new ArrayList<>(
                (mainResult == null ? 0 : mainResult.size()) + (archiveResult == null ? 0 : archiveResult.size()));
        if (mainResult != null) result.addAll(mainResult);
        if (archiveResult != null) result.addAll(archiveResult);
        return result;
    }

    @Override
    public <D extends BaseDictionary> PhysicalBulkDictionaryData<D> loadData(
            final Class<D> key, final PhysicalStorageSession session) throws Exception {
        ArchivePhysicalStorageSession s = (ArchivePhysicalStorageSession) session;
        // Only the substorage chosen for key is read, with its matching subsession.
        return storage.getSubstorage(key).getBulkDictionaryStorage().loadData(key, s.getSubsession(key));
    }

    @Override
    public <D extends BaseDictionary> void updateData(
            final PhysicalBulkDictionaryData<D> data, final PhysicalBulkDictionaryData<D> restoreData,
            final PhysicalStorageSession session) throws Exception {
        // restoreData is carried by the operation; routing uses data.getDictionaryType() rather
        // than D.
        InvocationHelper.invoke(new BulkDictionaryStorageUpdateDataOperation<>(data, restoreData), storage, session,
                data.getDictionaryType());
    }

    @Override
    public <D extends BaseDictionary> void deleteData(
            final PhysicalBulkDictionaryData<D> data, final PhysicalStorageSession session) throws Exception {
        // Routed by the same dictionary type as updateData, so a delete reaches the substorage
        // that holds the data.
        InvocationHelper.invoke(new BulkDictionaryStorageDeleteDataOperation<>(data), storage, session,
                data.getDictionaryType());
    }
}
