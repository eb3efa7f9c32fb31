/*
 * Declares session-scoped, low-level storage for dictionaries. It finds one dictionary by code or
 * by uid, saves one given its previous state, and deletes one or every dictionary of a class. It
 * also loads records across classes or lists uids over a from/to date window with an order and an
 * optional limit.
 */
package com.evtavan.xtrip.server.db.storage.model;

import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.search.SortOrder;

import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * findDictionaryByCode takes a boxed Boolean deleted, so callers can pass null, whereas
 * findDictionaryByUid takes a primitive withData flag.
 */
public interface DictionaryPhysicalStorage {

    <D extends BaseDictionary> PhysicalDictionaryData<D> findDictionaryByCode(Class<D> cls, String code,
                                                                              Boolean deleted, PhysicalStorageSession session) throws Exception;

    <D extends BaseDictionary> PhysicalDictionaryData<D> findDictionaryByUid(Class<D> cls, String uid,
                                                                             boolean withData, PhysicalStorageSession session) throws Exception;

    <D extends BaseDictionary> void deleteDictionary(PhysicalDictionaryData<D> dictionary,
                                                     PhysicalStorageSession session) throws Exception;

    <D extends BaseDictionary> void saveDictionary(PhysicalDictionaryData<D> dictionary, PhysicalDictionaryData<D> oldDictData,
                                                   PhysicalStorageSession session) throws Exception;

    /**
     * Unlike the other methods, loadAll is not generic in D: it returns records of mixed types for
     * a base class and a set of target classes, filtered by the same boxed Boolean deleted.
     */
    List<PhysicalDictionaryData<?>> loadAll(Date date, Boolean deleted, Class<?> baseClass,Set<Class<?>> targetClasses,
                                       PhysicalStorageSession session) throws Exception;

    <D extends BaseDictionary> List<String> getDictionaryUids(Class<D> cls, Date from, Date to, boolean withHistory, boolean system,
                                                       SortOrder order, Integer limit, PhysicalStorageSession session) throws Exception;

    <D extends BaseDictionary> void deleteAll(Class<D> cls, PhysicalStorageSession session) throws Exception;

}
