/*
 * Builds a SharedCache for a category only when a CacheService is published in the Environment.
 * Otherwise it returns null, so every caller must handle a missing cache.
 */
package com.evtavan.xtrip.server.cache.object;

import com.evtavan.xtrip.common.Environment;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class CacheFactory {
	
	private static final Logger LOG = LoggerFactory.getLogger(CacheFactory.class);

	public static <K, V extends Serializable> Cache<K,V> create(String category, KeyBuilder<K> keyBuilder) {
		if (!Environment.isPublished(CacheService.class))
			return null;
		CacheService cacheService = Environment.getPublished(CacheService.class);
		// A published but null service also yields null, so a returned cache never wraps a null
		// service.
		if (cacheService == null)
			return null;
		SharedCache<K,V> result = new SharedCache<K,V>(category, cacheService, keyBuilder);
		LOG.info("created shared cache for category "+category);
		return result;
	}

	private CacheFactory(){
	}

}
