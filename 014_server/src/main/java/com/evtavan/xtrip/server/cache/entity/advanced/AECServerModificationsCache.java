/*
 * Specializes the generic server modifications cache for entity references, storing under
 * storeDir. It supplies an adapter that gives the cache each reference's entity type, checks
 * cached types against the configuration, rebuilds references from uid, type and caption, and
 * marks the content as entities.
 */
package com.evtavan.xtrip.server.cache.entity.advanced;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.cache.common.ContentType;
import com.evtavan.xtrip.common.model.cache.entity.advanced.AECConfiguration;
import com.evtavan.xtrip.server.cache.common.CacheDataModificationsServerCache;

import java.io.File;

/**
 * 
 * Server-side cache of entity modifications
 *
 */
public class AECServerModificationsCache extends CacheDataModificationsServerCache<EntityReference<?>>{

	public AECServerModificationsCache(final AECConfiguration configuration, File storeDir){
		super(storeDir, new TypeInfoProvider<EntityReference<?>>(){

			@Override
			public Class<?> getReferencedObjectType(EntityReference<?> item){
				return item.getType();
			}

			@Override
			public boolean isCached(Class<?> cls){
				// Uses the configuration captured by the constructor, so the set of cached classes
				// follows that configuration object.
				return configuration.isCached(cls);
			}

			@Override
			public EntityReference<?> createReference(String uid, Class<?> type, String caption){
				// Raw types are needed because the type arrives only as Class<?> and cannot be
				// bound to the reference's type parameter.
				return new EntityReference(uid, (Class) type, caption);
			}

			@Override
			public ContentType getContentType(){
				return ContentType.ENTITY;
			}
		});
	}
}
