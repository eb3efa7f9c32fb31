/*
 * Persistence contract behind the cache: read loads a full snapshot at startup, saveMetadata and
 * saveReferences write the metadata and the changed entries, deleteReferences removes trimmed
 * uids, and clearAll wipes everything.
 */
package com.evtavan.xtrip.server.cache.common;

import com.evtavan.xtrip.common.util.XSSerializable;
import com.evtavan.xtrip.common.util.XSerializable;

import java.util.Collection;
import java.util.Map;

interface CacheDataModificationsServerCacheDataStorage<A extends XSerializable&XSSerializable> {

	CacheDataModificationsServerCacheData<A> read() throws Exception;

	void saveMetadata(CacheDataModificationsServerCacheData.Metadata metadata) throws Exception;

	void deleteReferences(Collection<String> uids) throws Exception;

	void saveReferences(Map<String, CacheDataModificationsServerCacheDataEntry<A>> references) throws Exception;

	/**
	 * Declares no checked exception, so reset calls it outside any try block.
	 */
	void clearAll();


}
