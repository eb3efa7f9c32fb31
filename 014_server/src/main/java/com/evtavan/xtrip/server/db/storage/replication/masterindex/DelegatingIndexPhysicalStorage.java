/*
 * Wraps one full physical storage so that callers see only its index-side view: entity,
 * dictionary, bulk dictionary and asset sub-storages, each exposed through the matching index
 * interface. The superclass constructor receives the configuration and supplies the delegate. The
 * four wrappers are then built once from that delegate's sub-storages and handed out by the
 * getters. Every wrapper method forwards its arguments, including the session, unchanged to the
 * same-named method of the wrapped sub-storage. It returns that method's result or lets its
 * exception propagate, so the index view adds no behaviour of its own.
 */
package com.evtavan.xtrip.server.db.storage.replication.masterindex;

import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.search.ProjectionQuery;
import com.evtavan.xtrip.common.search.ProjectionResult;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SearchResult;
import com.evtavan.xtrip.server.db.storage.model.AssetPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.BulkDictionaryPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.DictionaryPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.EntityPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalAssetData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalBulkDictionaryData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalBulkDictionaryMetadata;
import com.evtavan.xtrip.server.db.storage.model.PhysicalDictionaryData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalEntityData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalEntityDataModification;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DelegatingIndexPhysicalStorage extends BaseDelegatingPhysicalStorage implements IndexPhysicalStorage{
	

	public DelegatingIndexPhysicalStorage(DelegatingPhysicalStorageConfiguration config)throws Exception{
		super(config);
	}
	
	/**
	 * These initializers run only after super(config) has returned, so the superclass constructor
	 * must have set delegate by then; a null delegate would throw NullPointerException here and
	 * construction would fail. Each sub-storage is fetched from the delegate once, so these
	 * wrappers keep pointing at whatever the delegate returned at construction time.
	 */
	private final DelegatingEntityIndexPhysicalStorage entityStorage=new DelegatingEntityIndexPhysicalStorage(delegate.getEntityStorage());
	private final DelegatingDictionaryIndexPhysicalStorage dictionaryStorage=new DelegatingDictionaryIndexPhysicalStorage(delegate.getDictionaryStorage());
	private final DelegatingBulkDictionaryIndexPhysicalStorage bulkDictionaryStorage=new DelegatingBulkDictionaryIndexPhysicalStorage(delegate.getBulkDictionaryStorage());
	private final DelegatingAssetIndexPhysicalStorage assetsStorage=new DelegatingAssetIndexPhysicalStorage(delegate.getAssetStorage());

	/**
	 * Returns the same wrapper on every call, so all callers share one entity wrapper per storage
	 * instance.
	 */
	@Override
	public EntityIndexPhysicalStorage getEntityStorage() {
		return entityStorage;
	}

	@Override
	public DictionaryIndexPhysicalStorage getDictionaryStorage() {
		return dictionaryStorage;
	}

	@Override
	public BulkDictionaryIndexPhysicalStorage getBulkDictionaryStorage() {
		return bulkDictionaryStorage;
	}

	@Override
	public AssetIndexPhysicalStorage getAssetStorage() {
		// There is no null check on any sub-storage, so a null one only shows up as a
		// NullPointerException on the first forwarded call, not here.
		return assetsStorage;
	}
	
	/**
	 * Static, so it keeps no link to the outer storage and reaches data only through the
	 * sub-storage passed in. It exposes just the methods EntityIndexPhysicalStorage declares,
	 * although the wrapped storage is the full EntityPhysicalStorage.
	 */
	static class DelegatingEntityIndexPhysicalStorage implements EntityIndexPhysicalStorage{
		
		private final EntityPhysicalStorage delegate;

		public DelegatingEntityIndexPhysicalStorage(EntityPhysicalStorage del) {
			super();
			this.delegate = del;
		}

		@Override
		public <E extends BaseEntity> void saveEntity(PhysicalEntityData<E> etc,
				PhysicalEntityData<E> restoreData, PhysicalStorageSession session)
				throws Exception {
			delegate.saveEntity(etc, restoreData, session);
		}

		@Override
		public <E extends BaseEntity> void deleteEntity(PhysicalEntityData<E> data,
				PhysicalStorageSession session) throws Exception {
			delegate.deleteEntity(data, session);
		}

		@Override
		public <E extends BaseEntity> void deleteVersion(
				PhysicalEntityData<E> data, int versionNumber,
				PhysicalEntityData<E> restoreData, PhysicalStorageSession session)
				throws Exception {
			delegate.deleteVersion(data, versionNumber, restoreData, session);
		}

		@Override
		public <E extends BaseEntity> void deleteAllEntities(Class<E> cls,
				PhysicalStorageSession session) throws Exception {
			delegate.deleteAllEntities(cls, session);
		}

		@Override
		public <E extends BaseEntity, I extends EntityIndex<E>> SearchResult<I> searchEntity(
				Class<I> cls, SearchQuery query, PhysicalStorageSession session)
				throws Exception {
			// Overload picked at compile time by query type: a SearchQuery gives a SearchResult of
			// index class I, while a ProjectionQuery goes to the overload below and gives a
			// ProjectionResult.
			return delegate.searchEntity(cls, query, session);
		}

		@Override
		public <E extends BaseEntity, I extends EntityIndex<E>> ProjectionResult searchEntity(
				Class<I> cls, ProjectionQuery query,
				PhysicalStorageSession session) throws Exception {
			return delegate.searchEntity(cls, query, session);
		}

		@Override
		public <E extends BaseEntity, I extends EntityIndex<E>, D extends BaseIndexData<E, I>> void deleteIndexes(
				Class<I> cls, String containerUid,
				Map<EntityPhysicalStorage, List<D>> restoreData,
				PhysicalStorageSession session) throws Exception {
			// The restoreData map is handed on as the same object, not copied, so any entries the
			// delegate puts into it are visible to the caller afterwards.
			delegate.deleteIndexes(cls, containerUid, restoreData, session);
		}

		@Override
		public <E extends BaseEntity, I extends EntityIndex<E>, D extends BaseIndexData<E, I>> void saveIndexes(
				Class<I> cls, Map<EntityPhysicalStorage, List<D>> indexes,
				String containerUid, PhysicalStorageSession session)
				throws Exception {
			// Argument order differs from deleteIndexes: here the index map comes before
			// containerUid. The call keeps the delegate's order, so swapping them would not
			// compile, but keep it in mind when editing both methods.
			delegate.saveIndexes(cls, indexes, containerUid, session);
		}

		@Override
		public <E extends BaseEntity, I extends EntityIndex<E>, D extends BaseIndexData<E, I>> Map<EntityPhysicalStorage, List<D>> getIndexes(
				Class<I> indexClass, String uid, PhysicalStorageSession session)
				throws Exception {
			return delegate.getIndexes(indexClass, uid, session);
		}

		@Override
		public List<PhysicalEntityDataModification> getEntityModifications(
				List<Class<?>> types, Date timeStampFrom, Date timeStampTo,
				PhysicalStorageSession session) throws Exception {
			// The type list and both time bounds go through untouched; any checks on an empty
			// list, null bounds or from after to are left to the delegate.
			return delegate.getEntityModifications(types, timeStampFrom, timeStampTo, session);
		}

		@Override
		public <E extends BaseEntity, I extends EntityIndex<E>> void deleteAllIndexes(
				Class<I> cls, PhysicalStorageSession session) throws Exception {
			delegate.deleteAllIndexes(cls, session);
		}



		
		
	}
	
	/**
	 * Index-side dictionary wrapper: besides save and delete it offers lookup by code and loadAll,
	 * but no lookup by uid, which only the master view has.
	 */
	static class DelegatingDictionaryIndexPhysicalStorage implements DictionaryIndexPhysicalStorage{
		
		private final DictionaryPhysicalStorage delegate;

		DelegatingDictionaryIndexPhysicalStorage(DictionaryPhysicalStorage del) {
			super();
			this.delegate = del;
		}

		@Override
		public <D extends BaseDictionary> void deleteDictionary(
				PhysicalDictionaryData<D> data, PhysicalStorageSession session)
				throws Exception {
			delegate.deleteDictionary(data, session);
		}

		@Override
		public <D extends BaseDictionary> void saveDictionary(
				PhysicalDictionaryData<D> data,
				PhysicalDictionaryData<D> oldData, PhysicalStorageSession session)
				throws Exception {
			delegate.saveDictionary(data, oldData, session);
		}

		@Override
		public <D extends BaseDictionary> void deleteAll(Class<D> cls,
				PhysicalStorageSession session) throws Exception {
			delegate.deleteAll(cls, session);
		}

		@Override
		public <D extends BaseDictionary> PhysicalDictionaryData<D> findDictionaryByCode(
				Class<D> cls, String code, Boolean deleted,
				PhysicalStorageSession session) throws Exception {
			// deleted is a boxed Boolean and is passed on as is, so a null value reaches the
			// delegate unchanged.
			return delegate.findDictionaryByCode(cls, code, deleted, session);
		}

		@Override
		public List<PhysicalDictionaryData<?>> loadAll(Date modifiedSince,
				Boolean deleted, Class<?> dictClass,
				Set<Class<?>> ignoredTypes, PhysicalStorageSession session)
				throws Exception {
			return delegate.loadAll(modifiedSince, deleted, dictClass, ignoredTypes, session);
		}
		
		
	}
	
	/**
	 * Index-side bulk dictionary wrapper: it can update, delete and list metadata, but has no
	 * loadData; loading the bulk data itself is only on the master view.
	 */
	static class DelegatingBulkDictionaryIndexPhysicalStorage implements BulkDictionaryIndexPhysicalStorage{
		
		private final BulkDictionaryPhysicalStorage delegate;

		DelegatingBulkDictionaryIndexPhysicalStorage(BulkDictionaryPhysicalStorage del) {
			super();
			this.delegate = del;
		}

		@Override
		public <D extends BaseDictionary> void updateData(
				PhysicalBulkDictionaryData<D> data,
				PhysicalBulkDictionaryData<D> restoreData,
				PhysicalStorageSession session) throws Exception {
			delegate.updateData(data, restoreData, session);
		}

		@Override
		public <D extends BaseDictionary> void deleteData(
				PhysicalBulkDictionaryData<D> data,
				PhysicalStorageSession session) throws Exception {
			delegate.deleteData(data, session);
		}

		@Override
		public List<PhysicalBulkDictionaryMetadata<?>> loadMetadata(
				PhysicalStorageSession session) throws Exception {
			return delegate.loadMetadata(session);
		}
		
	
	}
	
	/**
	 * Index-side asset wrapper: it offers save, delete and the two search overloads, but no
	 * loading by uid or uid listing.
	 */
	static class DelegatingAssetIndexPhysicalStorage implements AssetIndexPhysicalStorage{
		
		private final AssetPhysicalStorage delegate;

		DelegatingAssetIndexPhysicalStorage(AssetPhysicalStorage del) {
			super();
			this.delegate = del;
		}

		@Override
		public <A extends BaseAsset> void saveAsset(PhysicalAssetData<A> asset,
				PhysicalAssetData<A> restoreData, PhysicalStorageSession session)
				throws Exception {
			delegate.saveAsset(asset, restoreData, session);
		}

		@Override
		public <A extends BaseAsset> void deleteAsset(PhysicalAssetData<A> asset,
				PhysicalStorageSession session) throws Exception {
			delegate.deleteAsset(asset, session);
		}

		@Override
		public <A extends BaseAsset> SearchResult<A> searchAssets(Class<A> cls,
				SearchQuery query, PhysicalStorageSession session)
				throws Exception {
			return delegate.searchAssets(cls, query, session);
		}

		@Override
		public <A extends BaseAsset> ProjectionResult searchAssets(Class<A> cls,
				ProjectionQuery query, PhysicalStorageSession session)
				throws Exception {
			// Same overload split as searchEntity: a ProjectionQuery argument selects this method
			// and a ProjectionResult rather than a typed SearchResult.
			return delegate.searchAssets(cls, query, session);
		}

		
		
	}
	

	
}
