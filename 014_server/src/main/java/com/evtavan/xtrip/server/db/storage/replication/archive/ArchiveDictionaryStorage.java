package com.evtavan.xtrip.server.db.storage.replication.archive;

import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.server.db.storage.model.DictionaryPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalDictionaryData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;
import com.evtavan.xtrip.server.db.storage.replication.operation.DictionaryStorageDeleteAllOperation;
import com.evtavan.xtrip.server.db.storage.replication.operation.DictionaryStorageDeleteDictionaryOperation;
import com.evtavan.xtrip.server.db.storage.replication.operation.DictionaryStorageSaveDictionaryOperation;

import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Implements dictionary storage over an archive storage. Lookups, uid listings and loadAll go to
 * the substorage that getSubstorage picks for the given class, using the matching subsession of
 * the ArchivePhysicalStorageSession. Saves, deletes and deleteAll are wrapped in operation objects
 * and handed to InvocationHelper.invoke with the dictionary type, which routes them the same way.
 * A session of any other type fails the cast with ClassCastException.
 */
class ArchiveDictionaryStorage implements DictionaryPhysicalStorage {

    private final ArchivePhysicalStorage storage;

    public ArchiveDictionaryStorage(ArchivePhysicalStorage storage) {
        this.storage = storage;
    }

    @Override
    public <D extends BaseDictionary> PhysicalDictionaryData<D> findDictionaryByCode(
            final Class<D> dictionaryClass, final String code,
            final Boolean deleted, final PhysicalStorageSession session) throws Exception {
        ArchivePhysicalStorageSession s = (ArchivePhysicalStorageSession) session;
        // Only the substorage chosen for dictionaryClass is searched; deleted is passed through
        // unchanged, including null.
        return storage.getSubstorage(dictionaryClass)
                .getDictionaryStorage().findDictionaryByCode(dictionaryClass, code,
                        deleted, s.getSubsession(dictionaryClass));
    }

    @Override
    public <D extends BaseDictionary> PhysicalDictionaryData<D> findDictionaryByUid(
            final Class<D> dictionaryClass, final String uid,
            final boolean ignoreDeleted, final PhysicalStorageSession session) throws Exception {
        ArchivePhysicalStorageSession s = (ArchivePhysicalStorageSession) session;
        // Only the substorage chosen for dictionaryClass is searched, with its matching
        // subsession.
        return storage.getSubstorage(dictionaryClass).getDictionaryStorage()
                .findDictionaryByUid(dictionaryClass, uid, ignoreDeleted, s.getSubsession(dictionaryClass));
    }

    @Override
    public <D extends BaseDictionary> void deleteDictionary(
            final PhysicalDictionaryData<D> data, final PhysicalStorageSession session) throws Exception {
        // Routed by data.getDictionaryType(), so the delete reaches the same substorage a lookup
        // for that type would read.
        InvocationHelper.invoke(new DictionaryStorageDeleteDictionaryOperation<>(data), storage, session, data.getDictionaryType());
    }

    @Override
    public <D extends BaseDictionary> void saveDictionary(
            final PhysicalDictionaryData<D> data, final PhysicalDictionaryData<D> oldData, final PhysicalStorageSession session) throws Exception {
        // oldData goes into the operation as the data used when the save is restored.
        InvocationHelper.invoke(new DictionaryStorageSaveDictionaryOperation<>(data, oldData), storage, session, data.getDictionaryType());
    }

    @Override
    public List<PhysicalDictionaryData<?>> loadAll(final Date modifiedSynce, final Boolean deleted, final Class<?> dictClass,
                                                   final Set<Class<?>> ignoredTypes, PhysicalStorageSession session) throws Exception {
        ArchivePhysicalStorageSession s = (ArchivePhysicalStorageSession) session;
        // dictClass is a raw Class<?> and selects a single substorage; types in ignoredTypes are
        // filtered only by that substorage's own loadAll.
        return storage.getSubstorage(dictClass).getDictionaryStorage()
                .loadAll(modifiedSynce, deleted, dictClass, ignoredTypes, s.getSubsession(dictClass));
    }

    @Override
    public <D extends BaseDictionary> List<String> getDictionaryUids(
            final Class<D> dictionaryClass, final Date startDate, final Date endDate,
            final boolean useCreateDate, final boolean ignoreDeleted, final SortOrder sortOrder,
            final Integer limit, final PhysicalStorageSession session) throws Exception {
        ArchivePhysicalStorageSession s = (ArchivePhysicalStorageSession) session;
        // Filtering, sorting and limit are applied inside the one chosen substorage; results from
        // the other substorage are not merged in.
        return storage.getSubstorage(dictionaryClass).getDictionaryStorage()
                .getDictionaryUids(dictionaryClass, startDate, endDate, useCreateDate, ignoreDeleted, sortOrder, limit, s.getSubsession(dictionaryClass));
    }

    @Override
    public <D extends BaseDictionary> void deleteAll(
            final Class<D> dictionaryClass, final PhysicalStorageSession session) throws Exception {
        // The class itself is both the operation's argument and the routing key, so the delete-all
        // runs only on the substorage chosen for dictionaryClass.
        InvocationHelper.invoke(new DictionaryStorageDeleteAllOperation(dictionaryClass), storage, session, dictionaryClass);
    }
}
