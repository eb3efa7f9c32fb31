/*
 * Deletes every DeskEntry that points at a given entity container. The search matches the target
 * type against the container object's own class name and the target uid against the container's
 * uid. Each result is then deleted from AssetsStorage one entry at a time.
 */
package com.evtavan.xtrip.server.model.helpers;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.assets.DeskEntry;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;

public class ModelStorageHelper {

    public static void deleteDeskEntries(EntityContainer<?> etc){
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(DeskEntry.Property.targetType.name(), etc.getClass().getName()));
        query.getCriteria().getCriterions().add(SearchCriterion.eq(DeskEntry.Property.targetUid.name(), etc.getUid()));
        for (final DeskEntry deskEntry : AssetsStorage.get().search(DeskEntry.class, query).getData()) {
            AssetsStorage.get().delete(deskEntry);
        }
    }
}
