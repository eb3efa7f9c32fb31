package com.evtavan.xtrip.common.model.cache.common;

import java.util.Collection;
import java.util.Date;

/**
 * Источник изменений объектов указанных классов, сделанных начиная с момента timeStamp
 */
public interface CacheDataModificationProvider<A> {

	/**
	 * AECUpdater passes its last timestamp, never null there, and the names of the cached classes.
	 */
	CacheDataModification<A> getModifications(Date timeStamp, Collection<String> classNames) throws Exception;
}
