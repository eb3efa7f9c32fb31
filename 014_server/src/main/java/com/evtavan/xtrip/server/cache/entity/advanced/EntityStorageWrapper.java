package com.evtavan.xtrip.server.cache.entity.advanced;

import com.evtavan.xtrip.common.model.entity.EntityStorage;

/**
 * 
 * Interface to entity storage configuration at first context initialization (before publication)
 *
 */
public interface EntityStorageWrapper {

	/**
	 * 
	 * Wraps baseEntityStorage to advanced or somehow changes it
	 * @param baseEntityStorage
	 * @return
	 */
	EntityStorage wrap(EntityStorage baseEntityStorage);
	
}
