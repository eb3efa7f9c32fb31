/*
 * Binds the generic modifications-cache cleaner to the entity modifications cache. The caller
 * supplies the check period in minutes and the retention period in hours, while two fixed string
 * identifiers are specific to this entity variant.
 */
package com.evtavan.xtrip.server.cache.entity.advanced;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.server.cache.common.CacheDataModificationsServerCacheCleaner;

/**
 * 
 * Server-side cleaner of the entity modifications cache
 *
 */
public class AECServerModificationsCacheCleaner extends CacheDataModificationsServerCacheCleaner<EntityReference<?>> {

	public AECServerModificationsCacheCleaner(AECServerModificationsCache modificationCache, int checkPeriodInMinutes, int actualPeriodInHours) {
		super(modificationCache, checkPeriodInMinutes, actualPeriodInHours, "SECCCT", "advanced-cache.entity.updater-clean");
	}
}
