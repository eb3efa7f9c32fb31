/*
 * Builds cache data directly from ModifiedObjectReference records in the asset storage instead of
 * from saved state, so read is the only method that does any work and the four write methods are
 * empty. read queries records whose content type matches the type provider, newest refModified
 * first, and wraps each one as a ModificationData in a cache entry. It then chains the entries by
 * uid from newest to oldest. Both checked dates are set to the time of the read.
 */
package com.evtavan.xtrip.server.cache.common;

import com.evtavan.xtrip.common.model.cache.asset.ModifiedObjectReference;
import com.evtavan.xtrip.common.model.cache.common.ModificationData;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SearchResult;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.common.util.Identity;
import com.evtavan.xtrip.common.util.XSSerializable;
import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;

import java.util.Collection;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CacheDataModificationsServerCacheModifiedObjectReferenceDataStorage<B extends XSerializable & XSSerializable & Identity, A extends ModificationData<B>>
		implements CacheDataModificationsServerCacheDataStorage<A> {

	private final CacheDataModificationsServerCache.TypeInfoProvider<B> typeProvider;

	public CacheDataModificationsServerCacheModifiedObjectReferenceDataStorage(
			CacheDataModificationsServerCache.TypeInfoProvider<B> typeProvider) {
		this.typeProvider = typeProvider;
	}

	@Override
	public CacheDataModificationsServerCacheData read() {
		CacheDataModificationsServerCacheData<A> result = new CacheDataModificationsServerCacheData<>();
		CacheDataModificationsServerCacheData.Metadata metadata = new CacheDataModificationsServerCacheData.Metadata();
		metadata.setFirstChecked(new Date());
		metadata.setLastChecked(new Date());
		result.setMetadata(metadata);
		SearchQuery query = new SearchQuery();
		query.getCriteria().getCriterions()
				.add(SearchCriterion.eq(ModifiedObjectReference.Property.contentType.name(), typeProvider.getContentType()));
		query.getCriteria().getOrders().put(ModifiedObjectReference.Property.refModified.name(), SortOrder.DESC);
		// When more than 10000 records match, only the newest 10000 are loaded, and the older ones
		// are left out of the chain.
		query.setLimit(10000);
		SearchResult<ModifiedObjectReference> data = LogicalStorage.get().getAssetStorage().search(ModifiedObjectReference.class,
				query);
		// Because the list is newest first, first is the oldest uid at the end and last is the
		// newest at index 0; an empty result leaves both null.
		metadata.setFirst(data.getData().isEmpty() ? null : data.getData().get(data.getData().size() - 1).getUid());
		metadata.setLast(data.getData().isEmpty() ? null : data.getData().get(0).getUid());
		ConcurrentHashMap<String, CacheDataModificationsServerCacheDataEntry<A>> refs = result.getReferences();
		// entries come newest first, so each entry's "previous" is the one read after it
		CacheDataModificationsServerCacheDataEntry<A> nextEntry = null;
		for (ModifiedObjectReference modifiedRef : data.getData()) {
			String uid = modifiedRef.getUid();
			B ref = typeProvider.createReference(uid, modifiedRef.getRefType(), modifiedRef.getRefCaption());
			ModificationData<B> reference = new ModificationData<B>(ref, modifiedRef.getGroups());
			CacheDataModificationsServerCacheDataEntry<A> entry = new CacheDataModificationsServerCacheDataEntry<>();
			entry.setModified(modifiedRef.getRefModified());
			entry.setReference((A) reference);
			refs.put(uid, entry);
			// Example: for records C, B, A in that order, C gets previous B and B gets previous A;
			// A, the oldest, has no previous.
			if (nextEntry != null) {
				nextEntry.setPrevious(uid);
			}
			nextEntry = entry;
		}
		return result;
	}

	@Override
	public void saveMetadata(CacheDataModificationsServerCacheData.Metadata data) {
	}

	@Override
	public void deleteReferences(Collection<String> guids) {
	}

	@Override
	public void saveReferences(Map<String, CacheDataModificationsServerCacheDataEntry<A>> data) {
	}

	@Override
	public void clearAll() {
	}

}
