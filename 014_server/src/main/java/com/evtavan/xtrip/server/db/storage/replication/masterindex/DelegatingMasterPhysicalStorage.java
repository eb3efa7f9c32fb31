/*
 * Gives the master-side view of one delegated physical storage, built the same way as the index
 * view: the superclass constructor supplies the delegate, and four forwarding wrappers are made
 * once from its sub-storages. Unlike the index view, this view exposes loading by uid, version
 * history, existence checks and uid listings. It also returns the delegate's DB properties storage
 * directly. Each wrapper passes every argument and the session unchanged to the same-named method
 * of the wrapped sub-storage and returns its result, so behaviour comes only from the delegate.
 */
package com.evtavan.xtrip.server.db.storage.replication.masterindex;

import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.server.db.storage.model.AssetPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.BulkDictionaryPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.DBPropertiesPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.DictionaryPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.EntityPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalAssetData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalBulkDictionaryData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalDictionaryData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalEntityData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;
import com.evtavan.xtrip.server.db.storage.model.PhysicalVersionData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalVersionMetadataData;

import java.util.Date;
import java.util.List;

public class DelegatingMasterPhysicalStorage extends BaseDelegatingPhysicalStorage implements MasterPhysicalStorage{
	

	public DelegatingMasterPhysicalStorage(DelegatingPhysicalStorageConfiguration configuration)throws Exception{
		super(configuration);
	}
	
	/**
	 * Runs after super(configuration) returns, so the superclass constructor must already have set
	 * delegate; a null delegate makes construction throw NullPointerException. The sub-storage is
	 * read once, so this wrapper keeps the instance returned at this moment.
	 */
	private final DelegatingEntityMasterPhysicalStorage entityDelegate=new DelegatingEntityMasterPhysicalStorage(delegate.getEntityStorage());

	private final DelegatingDictionaryMasterPhysicalStorage dictDelegate=new DelegatingDictionaryMasterPhysicalStorage(delegate.getDictionaryStorage());
	
	private final DelegatingBulkDictionaryMasterPhysicalStorage bulkDelegate=new DelegatingBulkDictionaryMasterPhysicalStorage(delegate.getBulkDictionaryStorage());

	private final DelegatingAssetMasterPhysicalStorage assetsDelegate=new DelegatingAssetMasterPhysicalStorage(delegate.getAssetStorage());
	
	@Override
	public EntityMasterPhysicalStorage getEntityStorage() {
		return entityDelegate;
	}

	@Override
	public DictionaryMasterPhysicalStorage getDictionaryStorage() {
		return dictDelegate;
	}

	@Override
	public BulkDictionaryMasterPhysicalStorage getBulkDictionaryStorage() {
		return bulkDelegate;
	}

	@Override
	public AssetMasterPhysicalStorage getAssetStorage() {
		return assetsDelegate;
	}

	/**
	 * Not wrapped or cached: each call asks the delegate again and returns its properties storage
	 * as is.
	 */
	@Override
	public DBPropertiesPhysicalStorage getDBPropertiesStorage() {
		return delegate.getDBPropertiesStorage();
	}

	/**
	 * Static, so it sees only the entity storage passed in. It covers writes plus master-only
	 * reads such as loadEntity, getVersions and uid listings.
	 */
	static class DelegatingEntityMasterPhysicalStorage implements EntityMasterPhysicalStorage{
		
		private final EntityPhysicalStorage delegate;

		DelegatingEntityMasterPhysicalStorage(EntityPhysicalStorage del) {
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
		public <E extends BaseEntity> PhysicalEntityData<E> loadEntity(Class<E> cls,
				String uid, Integer versionNumber, PhysicalStorageSession session)
				throws Exception {
			// versionNumber is a boxed Integer and is forwarded unchanged, so a null value reaches
			// the delegate.
			return delegate.loadEntity(cls, uid, versionNumber, session);
		}

		@Override
		public <E extends BaseEntity> List<PhysicalVersionData> getVersions(
				PhysicalEntityData<E> entityData, PhysicalStorageSession session,
				int... versionNumbers) throws Exception {
			// The varargs array goes on as the same array; a call that lists no version numbers
			// passes an empty array, not null.
			return delegate.getVersions(entityData, session, versionNumbers);
		}

		@Override
		public <E extends BaseEntity> boolean isEntityAvailable(Class<E> cls,
				String uid, PhysicalStorageSession session) throws Exception {
			return delegate.isEntityAvailable(cls, uid, session);
		}

		@Override
		public <E extends BaseEntity> List<String> getEntityUids(Class<E> cls,
				Date startDate, Date endDate, boolean useCreateDate,
				boolean ignoreVoid, SortOrder sortOrder, Integer limit,
				PhysicalStorageSession session) throws Exception {
			// All eight arguments are forwarded in the delegate's order. Swapping the two dates or
			// the two boolean flags would still compile but would change the query, so keep the
			// order matching.
			return delegate.getEntityUids(cls, startDate, endDate, useCreateDate, ignoreVoid, sortOrder, limit, session);
		}

		@Override
		public <E extends BaseEntity> boolean isEntityExist(Class<E> cls,
				String uid, PhysicalStorageSession session) throws Exception {
			return delegate.isEntityExist(cls, uid, session);
		}

		@Override
		public <E extends BaseEntity> List<PhysicalVersionMetadataData> getVersionsMetadata(
				EntityReference<E> entityData, PhysicalStorageSession session)
				throws Exception {
			// Takes an EntityReference rather than the PhysicalEntityData that getVersions takes,
			// and forwards it unchanged.
			return delegate.getVersionsMetadata(entityData, session);
		}
		
		
	}
	
	/**
	 * Master-side dictionary wrapper: besides save and delete it offers lookup by uid and uid
	 * listing, but no lookup by code or loadAll.
	 */
	static class DelegatingDictionaryMasterPhysicalStorage implements DictionaryMasterPhysicalStorage{
		
		private final DictionaryPhysicalStorage delegate;

		DelegatingDictionaryMasterPhysicalStorage(DictionaryPhysicalStorage del) {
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
		public <D extends BaseDictionary> PhysicalDictionaryData<D> findDictionaryByUid(
				Class<D> cls, String uid, boolean ignoreDeleted,
				PhysicalStorageSession session) throws Exception {
			// ignoreDeleted is a primitive boolean here, so unlike the index side's nullable
			// Boolean, null cannot be passed.
			return delegate.findDictionaryByUid(cls, uid, ignoreDeleted, session);
		}

		@Override
		public <D extends BaseDictionary> List<String> getDictionaryUids(
				Class<D> cls, Date startDate, Date endDate,
				boolean useCreateDate, boolean ignoreDeleted,
				SortOrder sortOrder, Integer limit, PhysicalStorageSession session)
				throws Exception {
			// Same positional risk as getEntityUids: two dates and two booleans sit side by side,
			// so a swapped pair compiles silently.
			return delegate.getDictionaryUids(cls, startDate, endDate, useCreateDate,
					ignoreDeleted, sortOrder, limit, session);
		}
		
	}
	
	/**
	 * Master-side bulk dictionary wrapper: compared with the index view it adds loadData and lacks
	 * loadMetadata.
	 */
	static class DelegatingBulkDictionaryMasterPhysicalStorage implements BulkDictionaryMasterPhysicalStorage{
		
		private final BulkDictionaryPhysicalStorage delegate;

		public DelegatingBulkDictionaryMasterPhysicalStorage(BulkDictionaryPhysicalStorage del) {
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
		public <D extends BaseDictionary> PhysicalBulkDictionaryData<D> loadData(
				Class<D> key, PhysicalStorageSession session) throws Exception {
			// Looks up by dictionary class alone, with no uid or code, and returns whatever the
			// delegate returns for that class.
			return delegate.loadData(key, session);
		}
	}
	
	/**
	 * Master-side asset wrapper: it adds loading by uid, uid listing and an existence check, and
	 * has no search methods.
	 */
	static class DelegatingAssetMasterPhysicalStorage implements AssetMasterPhysicalStorage{
		
		private final AssetPhysicalStorage delegate;

		DelegatingAssetMasterPhysicalStorage(AssetPhysicalStorage del) {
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
		public <A extends BaseAsset> PhysicalAssetData<A> loadAsset(Class<A> cls,
				String uid, PhysicalStorageSession session) throws Exception {
			return delegate.loadAsset(cls, uid, session);
		}

		@Override
		public <A extends BaseAsset> List<String> getAssetUids(Class<A> cls,
				Date startDate, Date endDate, SortOrder sortOrder, Integer limit,
				PhysicalStorageSession session) throws Exception {
			// Unlike getEntityUids there are no create-date or ignore flags; dates, sort order,
			// limit and session are forwarded in the delegate's order.
			return delegate.getAssetUids(cls, startDate, endDate, sortOrder, limit, session);
		}

		@Override
		public <A extends BaseAsset> boolean isAssetExist(Class<A> cls,
				String uid, PhysicalStorageSession session) throws Exception {
			return delegate.isAssetExist(cls, uid, session);
		}

		
		
	}
	
}
