/*
 * Keeps a version history of dictionary records in asset storage. Before a save, the record
 * currently stored under the same class and code is wrapped in a DictionaryVersion, and writing it
 * is deferred to a session callback. After a delete, every stored version matching the record's
 * class name and code is removed. The maximum priority value puts it at the extreme of the
 * interceptor ordering.
 */
package com.evtavan.xtrip.server.dicts;

import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.assets.DictionaryVersion;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.db.Callback;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.model.DictionaryStorageOperationCompletedInterceptor;
import com.evtavan.xtrip.server.db.storage.model.DictionaryStorageOperationStartedInterceptor;
import com.evtavan.xtrip.server.storage.DictionaryStorage;

public class DictionaryVersionInterceptor implements DictionaryStorageOperationStartedInterceptor, DictionaryStorageOperationCompletedInterceptor {
    @Override
    public double getPriority() {
        return Double.MAX_VALUE;
    }

    @Override
    public void beforeSave(SessionCallback ss, BaseDictionary data) throws Exception {
        // Without a code the previous state cannot be looked up, so nothing is versioned.
        if(data.getCode() == null){
            return;
        }
        BaseDictionary oldDictionary = DictionaryStorage.get().load(data.getClass(), data.getCode());
        // A record that is not yet in storage has no predecessor and produces no version.
        if(oldDictionary == null){
            return;
        }
        // The snapshot is taken now, while storage still holds the old record; only the write
        // waits for the session callback.
        DictionaryVersion version = new DictionaryVersion(oldDictionary);
        Callback callback = c -> {
            DictionaryVersion v = AssetsStorage.get().save(version);
        };
        ss.addCallback(callback);
    }

    @Override
    public void afterDelete(SessionCallback ss, BaseDictionary data) throws Exception {
        SearchQuery query = new SearchQuery();
        // Versions are matched by the dictionary's class name, stored as dictId, together with its
        // code.
        query.getCriteria().getCriterions().add(SearchCriterion.eq(DictionaryVersion.Property.dictId.name(), data.getClass().getName()));
        query.getCriteria().getCriterions().add(SearchCriterion.eq(DictionaryVersion.Property.code.name(), data.getCode()));
        // Only uid is requested, because the found versions are only passed on to delete.
        query.getPreferredProperties().add("uid");
        for(DictionaryVersion version: AssetsStorage.get().search(DictionaryVersion.class, query).getData()){
            AssetsStorage.get().delete(version);
        }
    }

    @Override
    public void beforeDelete(SessionCallback ss, BaseDictionary data) throws Exception {

    }

    @Override
    public void afterSave(SessionCallback ss, BaseDictionary data) throws Exception {

    }
}
