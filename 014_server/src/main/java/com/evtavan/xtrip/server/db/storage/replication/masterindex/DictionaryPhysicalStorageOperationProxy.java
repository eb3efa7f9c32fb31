/*
 * Adapts a BaseDictionaryPhysicalStorage to the DictionaryPhysicalStorage interface so that only
 * write operations reach it. Saves, single deletes and bulk deletes go straight to the wrapped
 * storage with the same arguments and session. Every lookup, listing and uid query throws
 * UnsupportedOperationException instead. The proxy holds no state beyond the wrapped storage, so
 * it adds no ordering rules: callers get whatever ordering and transaction behaviour the wrapped
 * storage gives for the session passed in.
 */
package com.evtavan.xtrip.server.db.storage.replication.masterindex;

import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.server.db.storage.model.DictionaryPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalDictionaryData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;

import java.util.Date;
import java.util.List;
import java.util.Set;

public class DictionaryPhysicalStorageOperationProxy implements DictionaryPhysicalStorage {

    /**
     * Receives every forwarded write; it is set once in the constructor and, being final, is never
     * replaced.
     */
    private final BaseDictionaryPhysicalStorage storage;

    public DictionaryPhysicalStorageOperationProxy(BaseDictionaryPhysicalStorage storage) {
        this.storage = storage;
    }

    @Override
    public <D extends BaseDictionary> PhysicalDictionaryData<D> findDictionaryByCode(Class<D> cls, String typeCode, Boolean deleted, PhysicalStorageSession session) throws Exception {
        // Reads are refused rather than forwarded, so any code that queries through this proxy
        // fails at run time, not at compile time.
        throw new UnsupportedOperationException();
    }

    @Override
    public <D extends BaseDictionary> PhysicalDictionaryData<D> findDictionaryByUid(Class<D> clazz, String uid, boolean searchWithinContainer, PhysicalStorageSession session) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public <D extends BaseDictionary> void deleteDictionary(PhysicalDictionaryData<D> existing, PhysicalStorageSession session) throws Exception {
        storage.deleteDictionary(existing, session);
    }

    @Override
    public <D extends BaseDictionary> void saveDictionary(PhysicalDictionaryData<D> dictionary, PhysicalDictionaryData<D> restoreData, PhysicalStorageSession session) throws Exception {
        // Both the new data and the restore data are passed on as given; the proxy neither
        // inspects nor changes them.
        storage.saveDictionary(dictionary, restoreData, session);
    }

    @Override
    public List<PhysicalDictionaryData<?>> loadAll(Date modifiedSince, Boolean onlyDeleted, Class<?> clazz, Set<Class<?>> authorizedDictionaryClasses, PhysicalStorageSession session) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public <D extends BaseDictionary> List<String> getDictionaryUids(Class<D> clazz, Date minDate, Date maxDate, boolean createDate, boolean isVoid, SortOrder sortOrder,
                                                                     Integer count, PhysicalStorageSession session) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public <D extends BaseDictionary> void deleteAll(Class<D> typeCode, PhysicalStorageSession session) throws Exception {
        storage.deleteAll(typeCode, session);
    }

}
