/*
 * Declares the master-side dictionary operations beyond the shared base: lookup by uid, and
 * listing uids over a date range with sort order and limit. DelegatingMasterPhysicalStorage
 * implements these by forwarding.
 */
package com.evtavan.xtrip.server.db.storage.replication.masterindex;

import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.server.db.storage.model.PhysicalDictionaryData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;

import java.util.Date;
import java.util.List;

/**
 * Its uid lookup takes a primitive ignoreDeleted, so unlike the index-side lookup by code, callers
 * cannot pass null.
 */
public interface DictionaryMasterPhysicalStorage extends BaseDictionaryPhysicalStorage{
	
	
	
	
	<D extends BaseDictionary> PhysicalDictionaryData<D> findDictionaryByUid(Class<D> cls, String uid,boolean ignoreDeleted,PhysicalStorageSession session)throws Exception;
	
	
	<D extends BaseDictionary> List<String> getDictionaryUids(Class<D> cls, Date startDate, Date endDate,boolean useCreateDate,boolean ignoreDeleted,SortOrder sortOrder, Integer limit,PhysicalStorageSession session)throws Exception;


}
