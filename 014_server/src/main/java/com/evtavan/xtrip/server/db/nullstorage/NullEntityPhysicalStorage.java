/*
 * Stands in for entity storage in the plain, master and index roles and keeps no entities,
 * versions or indexes. Searches return new empty result objects and loads return null. Version,
 * modification and uid queries return immutable empty lists, and getIndexes returns an immutable
 * empty map. Every save or delete, whether of entities, versions or indexes, returns without
 * effect. isEntityAvailable answers false directly, while isEntityExist asks loadEntity. Each
 * method takes a session but never reads it, so the calls need no particular order.
 */
package com.evtavan.xtrip.server.db.nullstorage;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.search.ProjectionQuery;
import com.evtavan.xtrip.common.search.ProjectionResult;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SearchResult;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.EntityPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalEntityData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalEntityDataModification;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;
import com.evtavan.xtrip.server.db.storage.model.PhysicalVersionData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalVersionMetadataData;
import com.evtavan.xtrip.server.db.storage.replication.masterindex.EntityIndexPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.replication.masterindex.EntityMasterPhysicalStorage;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class NullEntityPhysicalStorage implements EntityPhysicalStorage, EntityMasterPhysicalStorage, EntityIndexPhysicalStorage {

	/**
	 * The class has no fields, so an instance holds no state to share or reset.
	 */
	public NullEntityPhysicalStorage() {	
	}

	/**
	 * A new SearchResult is built per call rather than shared between calls.
	 */
	@Override
	public <E extends BaseEntity, I extends EntityIndex<E>> SearchResult<I> searchEntity(Class<I> indexClass, SearchQuery query,
			PhysicalStorageSession session) throws Exception {
		return new SearchResult<>();
	}

	@Override
	public <E extends BaseEntity, I extends EntityIndex<E>> ProjectionResult searchEntity(Class<I> indexClass, ProjectionQuery query,
			PhysicalStorageSession session) throws Exception {
		return new ProjectionResult();
	}

	/**
	 * Returns null for any uid and any versionNumber, including the null that isEntityExist
	 * passes.
	 */
	@Override
	public <E extends BaseEntity> PhysicalEntityData<E> loadEntity(Class<E> entityClass, String entityUid, Integer versionNumber,
			PhysicalStorageSession session) throws Exception {
		return null;
	}

	/**
	 * The varargs versionNumbers may be empty; either way an immutable empty list comes back.
	 */
	@Override
	public <E extends BaseEntity> List<PhysicalVersionData> getVersions(PhysicalEntityData<E> ed, PhysicalStorageSession session, int... versionNumbers)
			throws Exception {
		return Collections.emptyList();
	}

	@Override
	public <E extends BaseEntity> List<PhysicalVersionMetadataData> getVersionsMetadata(EntityReference<E> reference,
			PhysicalStorageSession session) throws Exception {
		return Collections.emptyList();
	}

	/**
	 * Leaves the restore map as passed, without adding any removed indexes to it.
	 */
	@Override
	public <E extends BaseEntity, I extends EntityIndex<E>, D extends BaseIndexData<E, I>> void deleteIndexes(Class<I> indexClass, String etUid,
			Map<EntityPhysicalStorage, List<D>> restore, PhysicalStorageSession session) throws Exception {

	}

	/**
	 * The index map and the uid are dropped, so getIndexes still returns an empty map afterwards.
	 */
	@Override
	public <E extends BaseEntity, I extends EntityIndex<E>, D extends BaseIndexData<E, I>> void saveIndexes(Class<I> indexClass,
			Map<EntityPhysicalStorage, List<D>> indexListMap, String etUid, PhysicalStorageSession session) throws Exception {

	}

	/**
	 * Saves nothing, so the restore argument has no effect.
	 */
	@Override
	public <E extends BaseEntity> void saveEntity(PhysicalEntityData<E> etc, PhysicalEntityData<E> restore, PhysicalStorageSession session) throws Exception {
	}

	@Override
	public <E extends BaseEntity> void deleteEntity(PhysicalEntityData<E> data, PhysicalStorageSession session) throws Exception {
	}

	/**
	 * Accepts any versionNumber, even one that was never saved, without throwing.
	 */
	@Override
	public <E extends BaseEntity> void deleteVersion(PhysicalEntityData<E> data, int versionNumber, PhysicalEntityData<E> restoreData,
			PhysicalStorageSession session) throws Exception {
	}

	/**
	 * Collections.emptyMap is immutable, so a caller must copy it before adding entries.
	 */
	@Override
	public <E extends BaseEntity, I extends EntityIndex<E>, D extends BaseIndexData<E, I>> Map<EntityPhysicalStorage, List<D>> getIndexes(Class<I> indexClass,
			String entityUid, PhysicalStorageSession session) throws Exception {
		return Collections.emptyMap();
	}

	/**
	 * Both overloads, with or without an end date, return the same immutable empty list.
	 */
	@Override
	public List<PhysicalEntityDataModification> getEntityModifications(List<Class<?>> types, Date startDate, Date endDate, PhysicalStorageSession session)
			throws Exception {
		return Collections.emptyList();
	}

	@Override
	public List<PhysicalEntityDataModification> getEntityModifications(List<Class<?>> types, Date startDate, PhysicalStorageSession session) throws Exception {
		return Collections.emptyList();
	}

	/**
	 * Answers false directly, without calling loadEntity.
	 */
	@Override
	public <E extends BaseEntity> boolean isEntityAvailable(Class<E> entityClass, String entityUid, PhysicalStorageSession session) throws Exception {
		return false;
	}

	/**
	 * The flags, dates, sort order and limit are not read.
	 */
	@Override
	public <E extends BaseEntity> List<String> getEntityUids(Class<E> entityClass, Date startDate, Date endDate, boolean useCreateDate, boolean ignoreVoid,
			SortOrder orderParam, Integer limit, PhysicalStorageSession session) throws Exception {
		return Collections.emptyList();
	}

	@Override
	public <E extends BaseEntity> void deleteAllEntities(Class<E> clazz, PhysicalStorageSession session) throws Exception {
		
	}

	@Override
	public <E extends BaseEntity, I extends EntityIndex<E>> void deleteAllIndexes(Class<I> clazz, PhysicalStorageSession session) throws Exception {
		
	}

	/**
	 * Passes null as the version number to loadEntity; the result is false because loadEntity
	 * returns null.
	 */
	@Override
	public <E extends BaseEntity> boolean isEntityExist(Class<E> entityClass, String entityUid, PhysicalStorageSession session) throws Exception {
		return loadEntity(entityClass, entityUid, null, session) != null;
	}

}
