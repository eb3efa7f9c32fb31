/*
 * Answers the question of which assets changed since a time stamp, for a given set of class names.
 * The result's own time stamp is the moment the query started. PollingConfiguration picks one of
 * two modes. Old polling searches asset storage once per class, with DeletedAssetReference added
 * to the classes, for items whose modified date is at or after the stamp. New polling makes one
 * search of ModifiedObjectReference rows whose refType matches any requested class. Each hit
 * becomes a ModificationData mapped to its change date, or to the query start when it has none.
 */
package com.evtavan.xtrip.server.cache.asset;

import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.model.cache.advanced.GroupsHandlerManager;
import com.evtavan.xtrip.common.model.cache.asset.DeletedAssetReference;
import com.evtavan.xtrip.common.model.cache.asset.ModifiedObjectReference;
import com.evtavan.xtrip.common.model.cache.common.AssetReference;
import com.evtavan.xtrip.common.model.cache.common.CacheDataModification;
import com.evtavan.xtrip.common.model.cache.common.CacheDataModificationProvider;
import com.evtavan.xtrip.common.model.cache.common.ModificationData;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.PollingConfiguration;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;

import java.util.Collection;
import java.util.Date;
import java.util.HashSet;

public class AssetsCacheServerModificationsProvider implements CacheDataModificationProvider<AssetReference<?>> {

    public AssetsCacheServerModificationsProvider() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public CacheDataModification<AssetReference<?>> getModifications(Date timeStamp, Collection<String> classes) throws Exception {
        CacheDataModification<AssetReference<?>> result = new CacheDataModification<>();
        // Null or empty classes return an empty result with no time stamp set.
        if (classes == null || classes.size() == 0) {
            return result;
        }
        // This set adds deleted references to the classes searched with old polling; the new
        // polling loop iterates the original classes.
        HashSet<String> classNames = new HashSet<>(classes);
        classNames.add(DeletedAssetReference.class.getName());
        // Taken before any search; it becomes the result's stamp and the fallback date for items
        // with no modified value.
        Date date = new Date();
        result.setTimeStamp(date);
        boolean newPolling = PollingConfiguration.isNewPolling();
        if (!newPolling) {
            for (String className : classNames) {
                SearchQuery query = new SearchQuery();
                // A null timeStamp adds no criteria, so every stored item of the class is
                // returned.
                if (timeStamp != null) {
                    // With a stamp, items whose modified is null are excluded, and items changed
                    // exactly at the stamp are included.
                    query.getCriteria().getCriterions().add(SearchCriterion.ne("modified", null));
                    query.getCriteria().getCriterions().add(SearchCriterion.ge("modified", timeStamp));
                }
                for (BaseAsset item : LogicalStorage.get().getAssetStorage().search((Class<BaseAsset>) XHelper.getClass(className), query).getData()) {
                    if (item instanceof DeletedAssetReference) {
                        // A deleted-asset record is turned into a reference to the asset it names
                        // (uid, class, caption) with null groups, so the cache sees the deletion
                        // as an update of that asset.
                        DeletedAssetReference ref = (DeletedAssetReference) item;
                        result.getUpdatedReferences()
                                .put(new ModificationData<AssetReference<?>>(new AssetReference(ref.getAssetUid(),
                                        XHelper.getClass(ref.getAssetClassName()),
                                        ref.getAssetCaption()),
                                        (String[]) null),
                                        item.getModified() == null ? date : item.getModified());
                    } else {
                        // Live assets use their own uid and class, toString as the caption, and
                        // the groups that GroupsHandlerManager returns for them.
                        result.getUpdatedReferences().put(new ModificationData<AssetReference<?>>(new AssetReference(item.getUid(), item.getClass(), item.toString()), GroupsHandlerManager.getGroups(item)), item.getModified() == null ? date : item.getModified());
                    }
                }
            }
        } else {
            SearchQuery query = new SearchQuery();
            if (timeStamp != null) {
                query.getCriteria().getCriterions().add(SearchCriterion.ge("refModified", timeStamp));
            }
            // One equality per requested class joined by or; for classes {A, B} the criterion is
            // refType = A or refType = B. DeletedAssetReference is not added here, because this
            // loop reads the original classes.
            SearchCriterion[] types = new SearchCriterion[classes.size()];
            int i = 0;
            for (String className : classes) {
                types[i++] = SearchCriterion.eq("refType", className);
            }
            query.getCriteria().getCriterions().add(SearchCriterion.or(types));
            for (ModifiedObjectReference item : LogicalStorage.get().getAssetStorage().search(ModifiedObjectReference.class, query).getData()) {
                result.getUpdatedReferences().put(
                        new ModificationData<AssetReference<?>>(new AssetReference(item.getRefUid(), item.getRefType(), item.getRefCaption()), item.getGroups()),
                        item.getRefModified() == null ? date : item.getRefModified());
            }
        }
        return result;
    }

}
