/*
 * Declares the index-side dictionary operations beyond the shared base: lookup by code, and bulk
 * loading with date, deletion and type arguments. DelegatingIndexPhysicalStorage implements these
 * by forwarding.
 */
package com.evtavan.xtrip.server.db.storage.replication.masterindex;

import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.server.db.storage.model.PhysicalDictionaryData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;

import java.util.Date;
import java.util.List;
import java.util.Set;

public interface DictionaryIndexPhysicalStorage extends BaseDictionaryPhysicalStorage{
	
	
	<D extends BaseDictionary> PhysicalDictionaryData<D> findDictionaryByCode(Class<D> cls,String code, Boolean deleted,PhysicalStorageSession session)throws Exception;
	
	
	/**
	 * Returns a wildcard list, so one call can yield data of several dictionary classes; deleted
	 * is boxed and may be null.
	 */
	List<PhysicalDictionaryData<?>> loadAll(Date modifiedSince,Boolean deleted,Class<?> dictClass,Set<Class<?>> ignoredTypes,PhysicalStorageSession session)throws Exception;

}
