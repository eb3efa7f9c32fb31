/*
 * Declares a dictionary service, named by getId, that loads, saves, updates and deletes
 * dictionaries by class and code. Each write returns a DictionaryUpdateResult whose two sets tell
 * the caller which dictionaries to evict and which to put.
 */
package com.evtavan.xtrip.server.db.storage.model;

import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;

import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Set;

public interface DictionaryDataProvider {
    /**
     * Both sets are LinkedHashSets, so they keep the order in which implementations add items and
     * drop repeats by equals.
     */
    class DictionaryUpdateResult<D extends BaseDictionary>{
        public final Set<D> toEvict = new LinkedHashSet<>();
        public final Set<D> toPut = new LinkedHashSet<>();

    }
    String getId();

    Collection<? extends BaseDictionary> loadAll(Date date, Class<? extends BaseDictionary> baseClass, final Set<String> fields) throws Exception;
    <D extends BaseDictionary> D load(Class<D> cls, String code) throws Exception;
    <D extends BaseDictionary> DictionaryUpdateResult<D> save(D dictionary, boolean reset) throws Exception;
    <D extends BaseDictionary> DictionaryUpdateResult<D> update(Collection<D> dictionaries, Class<D> cls, boolean withTruncateTable) throws Exception;
    <D extends BaseDictionary> DictionaryUpdateResult<D> delete(D dictionary, boolean reset) throws Exception;
    /**
     * Bulk deletion is optional: an implementation that does not override this throws
     * UnsupportedOperationException.
     */
    default <D extends BaseDictionary> void deleteAll(Class<D> cls) throws Exception{
        throw new UnsupportedOperationException("bulk delete is not supported");
    }

    /**
     * Takes the same date, base-class and field-set arguments as loadAll.
     */
    Collection<? extends DictionaryReference<?>> getDeleted(Date date, Class<? extends BaseDictionary> baseClass, final Set<String> fields)throws Exception;

    Collection<String> getResetTypes(Date date, Class<? extends BaseDictionary> baseClass, final Set<String> fields)throws Exception;

}
