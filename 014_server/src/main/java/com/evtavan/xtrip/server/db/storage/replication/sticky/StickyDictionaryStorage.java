/*
 * Dictionary storage that owns no state. Each method casts the given session to the sticky session
 * type and delegates to the dictionary storage of the substorage bound to that session, passing
 * the bound subsession instead. Arguments, return values and exceptions pass through unchanged, so
 * filters such as deleted flags, date ranges and ignored types are interpreted only by the bound
 * substorage.
 */
package com.evtavan.xtrip.server.db.storage.replication.sticky;

import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.server.db.storage.model.DictionaryPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalDictionaryData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;

import java.util.Date;
import java.util.List;
import java.util.Set;

class StickyDictionaryStorage implements DictionaryPhysicalStorage {

    /**
     * The deleted filter is a nullable Boolean here, while ignoreDeleted in findDictionaryByUid is
     * a primitive; both are forwarded without change.
     */
    @Override
    public <D extends BaseDictionary> PhysicalDictionaryData<D> findDictionaryByCode(Class<D> cls, String code, Boolean deleted, PhysicalStorageSession session) throws Exception {
        // A session of any other type fails with a ClassCastException here, before any dictionary
        // lookup happens.
        StickyPhysicalStorageSession castedSession = (StickyPhysicalStorageSession) session;
        return castedSession.getBoundSubstorage().getDictionaryStorage().findDictionaryByCode(cls, code, deleted, castedSession.getBoundSubsession());
    }

    @Override
    public <D extends BaseDictionary> PhysicalDictionaryData<D> findDictionaryByUid(Class<D> cls, String uid, boolean ignoreDeleted, PhysicalStorageSession session) throws Exception {
        StickyPhysicalStorageSession castedSession = (StickyPhysicalStorageSession) session;
        return castedSession.getBoundSubstorage().getDictionaryStorage().findDictionaryByUid(cls, uid, ignoreDeleted, castedSession.getBoundSubsession());
    }

    @Override
    public <D extends BaseDictionary> void deleteDictionary(PhysicalDictionaryData<D> data, PhysicalStorageSession session) throws Exception {
        StickyPhysicalStorageSession castedSession = (StickyPhysicalStorageSession) session;
        castedSession.getBoundSubstorage().getDictionaryStorage().deleteDictionary(data, castedSession.getBoundSubsession());
    }

    /**
     * The old data travels with the new data, so the bound substorage receives both in one call.
     */
    @Override
    public <D extends BaseDictionary> void saveDictionary(PhysicalDictionaryData<D> data, PhysicalDictionaryData<D> oldData, PhysicalStorageSession session) throws Exception {
        StickyPhysicalStorageSession castedSession = (StickyPhysicalStorageSession) session;
        castedSession.getBoundSubstorage().getDictionaryStorage().saveDictionary(data, oldData, castedSession.getBoundSubsession());
    }

    /**
     * Unlike the other methods, this one is not bound to a single dictionary type parameter; the
     * class filter and ignored types are forwarded as given, nulls included.
     */
    @Override
    public List<PhysicalDictionaryData<?>> loadAll(Date modifiedSince, Boolean deleted, Class<?> dictClass, Set<Class<?>> ignoredTypes, PhysicalStorageSession session) throws Exception {
        StickyPhysicalStorageSession castedSession = (StickyPhysicalStorageSession) session;
        return castedSession.getBoundSubstorage().getDictionaryStorage().loadAll(modifiedSince, deleted, dictClass, ignoredTypes, castedSession.getBoundSubsession());
    }

    @Override
    public <D extends BaseDictionary> List<String> getDictionaryUids(Class<D> cls, Date startDate, Date endDate, boolean useCreateDate, boolean ignoreDeleted, SortOrder sortOrder, Integer limit, PhysicalStorageSession session) throws Exception {
        StickyPhysicalStorageSession castedSession = (StickyPhysicalStorageSession) session;
        return castedSession.getBoundSubstorage().getDictionaryStorage().getDictionaryUids(cls, startDate, endDate, useCreateDate, ignoreDeleted, sortOrder, limit, castedSession.getBoundSubsession());
    }

    /**
     * Removes every dictionary of the class only in the bound substorage of this session; this
     * call reaches no other substorage.
     */
    @Override
    public <D extends BaseDictionary> void deleteAll(Class<D> cls, PhysicalStorageSession session) throws Exception {
        StickyPhysicalStorageSession castedSession = (StickyPhysicalStorageSession) session;
        castedSession.getBoundSubstorage().getDictionaryStorage().deleteAll(cls, castedSession.getBoundSubsession());
    }
}
