/*
 * Supplies entity modifications to the modifications-cache updater by querying the entity storage
 * of LogicalStorage.get().
 */
package com.evtavan.xtrip.server.cache.entity.advanced;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.cache.common.CacheDataModification;
import com.evtavan.xtrip.common.model.cache.common.CacheDataModificationProvider;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;

import java.util.Collection;
import java.util.Date;

public class AECServerModificationsProvider implements CacheDataModificationProvider<EntityReference<?>>{

	@Override
	public CacheDataModification<EntityReference<?>> getModifications(Date timeStamp, Collection<String> classes) throws Exception{
		// Each call queries storage for changes since timeStamp among the named classes and
		// returns the result unchanged.
		return LogicalStorage.get().getEntityStorage().getEntityDataModifications(timeStamp, classes);
    }
}
