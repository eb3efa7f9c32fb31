/*
 * Stores entities, their versions and their index rows through the Hibernate session wrapped in
 * each PhysicalStorageSession. Each entity is one EntityData row that also holds its newest
 * version inline in the lastVersion* columns. Older versions are separate VersionData rows linked
 * by entitydata_uid. Index objects are swapped for a sibling class named with an "Array" suffix
 * when that class can be loaded (fromData before writing, toData after reading), and the lookup is
 * cached in data2Array. loadEntity puts the EntityData into the result's context under its uid,
 * and saveEntity, getVersions and deleteEntity reuse it from there before querying again.
 */
package com.evtavan.xtrip.server.db.storage.hibernate;

import com.evtavan.xtrip.common.meta.IndexProperty;
import com.evtavan.xtrip.common.meta.IndexType;
import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.EntityStatus;
import com.evtavan.xtrip.common.search.FilterQuery;
import com.evtavan.xtrip.common.search.Projection;
import com.evtavan.xtrip.common.search.ProjectionQuery;
import com.evtavan.xtrip.common.search.ProjectionResult;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SearchResult;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.cache.asset.ModifiedObjectReferenceData;
import com.evtavan.xtrip.server.db.PollingConfiguration;
import com.evtavan.xtrip.server.db.storage.common.LogicalStorageRegistry;
import com.evtavan.xtrip.server.db.storage.common.SearchQueryHelper;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataFormat;
import com.evtavan.xtrip.server.db.storage.model.EntityData;
import com.evtavan.xtrip.server.db.storage.model.EntityPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.IndexDataArray;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;
import com.evtavan.xtrip.server.db.storage.model.PhysicalEntityData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalEntityDataModification;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;
import com.evtavan.xtrip.server.db.storage.model.PhysicalVersionData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalVersionMetadataData;
import com.evtavan.xtrip.server.db.storage.model.VersionData;

import java.lang.reflect.Field;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import org.hibernate.Criteria;
import org.hibernate.NonUniqueObjectException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.criterion.Disjunction;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.ProjectionList;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.exception.SQLGrammarException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("unchecked")
public class ArrayHibernateEntityStorage implements EntityPhysicalStorage {
	private final Logger log = LoggerFactory.getLogger(getClass());
	/**
	 * A separate logger whose name ends in ".UPDATE", so debug output of the write operations can
	 * be switched on without the read-side logging.
	 */
	private final Logger updateLog = LoggerFactory.getLogger(getClass().getName() + ".UPDATE");

	/**
	 * When true, saveEntity writes null instead of version data, and saveIndexes nulls byte[]
	 * index fields before saving.
	 */
	private final boolean cleanupBlobs;

	/**
	 * Maps an index id to the ids of its byte[] properties. The constructor fills it once, and
	 * saveIndexes only reads it afterwards.
	 */
	private final Map<String, Set<String>> indexesWithBlobls = new HashMap<>();

	/**
	 * Used only to tag the debug messages of updateLog.
	 */
	private String storageId;

	public void setStorageId(String value) {
		storageId = value;
	}

	/**
	 * Orders versions by ascending version number. getVersions needs it because it adds the inline
	 * last version before the older rows.
	 */
	private final Comparator<PhysicalVersionData> versionsDataComparator = Comparator.comparingInt(PhysicalVersionMetadataData::getVersionNumber);

	/**
	 * Collects index properties of type byte[], keyed by index id. saveIndexes nulls these
	 * fields when cleanupIndexBlobs is set.
	 */
	public ArrayHibernateEntityStorage(boolean cleanupIndexBlobs) {
		// The blob map is built once, from the registry's contents at construction time.
		cleanupBlobs = cleanupIndexBlobs;
		for (IndexType item : MetaRegistry.get().getIndexes().values()) {
			for (IndexProperty property : item.getProperties().values()) {
				if ("byte[]".equals(property.getType())) {
					// A set is created only for index types that have at least one byte[]
					// property, so for every other type the containsKey check in saveIndexes is
					// false.
					Set<String> set = indexesWithBlobls.computeIfAbsent(item.getId(), k -> new HashSet<>());
					set.add(property.getId());
				}
			}
		}

	}

	/**
	 * Every session passed to this storage must be a HibernatePhysicalStorageSession; any other
	 * implementation fails this cast with ClassCastException.
	 */
	Session getSession(PhysicalStorageSession session) {
		return ((HibernateSessionManager.HibernatePhysicalStorageSession) session).getSession();
	}

	/**
	 * Runs the query against the resolved data class (the Array variant if one exists), then
	 * rebuilds a SearchResult of index objects. Each row is converted with the query's preferred
	 * properties, and the timestamp and total count are copied over unchanged.
	 */
	@Override
	public <E extends BaseEntity, I extends EntityIndex<E>> SearchResult<I> searchEntity(Class<I> cls, SearchQuery query, PhysicalStorageSession session) throws Exception {
		IndexHandler<E, I> indexHandler = LogicalStorageRegistry.get().getIndexHandler(cls);
		SearchResult<? extends BaseIndexData<E, I>> searchResult = SearchQueryHelper.execute(getSession(session), getDataClass(indexHandler.getDataClass()), indexHandler.getIndexClass(), query, true);
		SearchResult<I> result = new SearchResult();
		result.setTimestamp(searchResult.getTimestamp());
		result.setTotalCount(searchResult.getTotalCount());
		List<? extends BaseIndexData<E, I>> data = searchResult.getData();
		for (BaseIndexData<E, I> indexData : data) {
			result.getData().add(indexData.toIndex(query.getPreferredProperties()));
		}
		// Filter values are copied only for the properties the query filtered on. The helper's
		// result is read with the same property keys.
		for (FilterQuery filter : query.getFilters()) {
			result.getFilter(filter.getProperty()).addAll(searchResult.getFilter(filter.getProperty()));
		}
		return result;
	}

	/**
	 * The alias list is collected first, in query order, from row-count and simple projections;
	 * other projection kinds add no alias. With no aliases the method returns an empty result and
	 * never touches the database.
	 */
	@Override
	public <E extends BaseEntity, I extends EntityIndex<E>> ProjectionResult searchEntity(Class<I> cls, ProjectionQuery query, PhysicalStorageSession session) throws Exception {
		ProjectionResult result = new ProjectionResult();
		for (Projection prj : query.getProjections()) {
			if (prj instanceof Projection.RowCountProjection) {
				result.getAliases().add(((Projection.RowCountProjection) prj).getAlias());
				continue;
			}
			if (prj instanceof Projection.SimpleProjection) {
				result.getAliases().add(((Projection.SimpleProjection) prj).getAlias());
				continue;
			}
		}
		if (result.getAliases().isEmpty()) {
			log.warn("no resulting projections defined in query " + query);
			return result;
		}
		IndexHandler<E, I> indexHandler = LogicalStorageRegistry.get().getIndexHandler(cls);
		List<?> data = SearchQueryHelper.execute(getSession(session), getDataClass(indexHandler.getDataClass()), cls, query, true);
		// With one alias each row is used as a single value. With several, each row must be an
		// Object[] whose positions follow the alias order. For example, aliases [cnt, city] and
		// row [5, "A"] give the map {cnt=5, city="A"}.
		if (result.getAliases().size() == 1) {
			String alias = result.getAliases().get(0);
			for (Object obj : data) {
				result.getData().add(Collections.singletonMap(alias, obj));
			}
		} else {
			for (Object obj : data) {
				Object[] arr = (Object[]) obj;
				// A row whose width differs from the alias count cannot be mapped by position, so
				// it fails the whole call.
				if (arr.length != result.getAliases().size()) {
					throw new IllegalStateException("illegal size of projection data");
				}
				Map<String, Object> map = new HashMap<>();
				for (int i = 0; i < arr.length; i++) {
					map.put(result.getAliases().get(i), arr[i]);
				}
				result.getData().add(map);
			}
		}
		return result;
	}

	/**
	 * Returns null when no EntityData row exists or its stored type is not cls (see findData).
	 * Otherwise it copies the entity metadata with cloned dates and a null revision read as 0, and
	 * adds exactly one version.
	 */
	@Override
	public <E extends BaseEntity> PhysicalEntityData<E> loadEntity(Class<E> cls, String uid, Integer versionNumber, PhysicalStorageSession session) throws Exception {
		EntityData entityData = findData(getSession(session), cls, uid);
		if (entityData == null) {
			return null;
		}
		PhysicalEntityData<E> result = new PhysicalEntityData<>();
		result.setCreated(MiscUtil.cloneDate(entityData.getCreated()));
		result.setCreatedBy(entityData.getCreatedBy());
		result.setEntityType(XHelper.getClass(entityData.getEntityType()));
		result.setModified(MiscUtil.cloneDate(entityData.getModified()));
		result.setModifiedBy(entityData.getModifiedBy());
		result.setStatus(entityData.getStatus());
		result.setUid(entityData.getUid());
		result.setUpdatePolicy(entityData.getUpdatePolicy());
		result.setRevision((entityData.getRevision() != null) ? entityData.getRevision() : 0L);
		result.setVersionsCount(entityData.getVersionsCount());
		// Caches the loaded row so later saveEntity, getVersions or deleteEntity calls on this
		// result can merge it instead of reading it again.
		result.getContext().put(entityData.getUid(), entityData);
		// The newest version lives in the EntityData row itself. With versionsCount 3, a request
		// for null or 2 is served inline, while 0 or 1 needs a VersionData row.
		if (versionNumber == null || versionNumber == (entityData.getVersionsCount() - 1)) {
			PhysicalVersionData version = fromLastVersion(entityData);
			result.getVersions().add(version);
			return result;
		}
		VersionData versionData = findVersion(cls, uid, versionNumber, session);
		PhysicalVersionData version = fromVersion(versionData);
		result.getVersions().add(version);
		return result;
	}

	/**
	 * Searches only VersionData rows (ignoreLastVersion is true), so asking for the inline newest
	 * version number, or a number that does not exist, throws. If the row disappears between the
	 * metadata query and get, null is returned.
	 */
	private <E extends BaseEntity> VersionData findVersion(Class<E> cls, String uid, int versionNumber, PhysicalStorageSession session) throws Exception {
		List<PhysicalVersionMetadataData> versionsMetadata = getVersionsMetadata(uid, session, true);
		String versionUid = null;
		for (PhysicalVersionMetadataData item : versionsMetadata) {
			if (item.getVersionNumber() == versionNumber) {
				versionUid = item.getUid();
				break;
			}
		}
		if (versionUid == null) {
			throw new Exception(composeInvalidVersionErrorMessage(cls, uid, versionNumber));
		}
		return (VersionData) getSession(session).get(VersionData.class, versionUid);
	}

	/**
	 * A null class or uid is shown as "?" so that building the message itself cannot fail.
	 */
	private <E extends BaseEntity> String composeInvalidVersionErrorMessage(Class<E> cls, String uid, int versionNumber) {
		String clazz;
		if (cls != null) {
			clazz = cls.getName();
		} else {
			clazz = "?";
		}
		String id;
		if (uid == null) {
			id = "?";
		} else {
			id = uid;
		}
		return String.format("Could not load version. Version number=%d, UID='%s', class='%s'", versionNumber, id, clazz);
	}

	/**
	 * Copies a VersionData row into the transfer object. Dates are cloned, while the data value is
	 * passed on as the same reference.
	 */
	private PhysicalVersionData fromVersion(VersionData versionData) {
		PhysicalVersionData version;
		version = new PhysicalVersionData();
		version.setCreated(MiscUtil.cloneDate(versionData.getCreated()));
		version.setCreatedBy(versionData.getCreatedBy());
		version.setData(versionData.getData());
		version.setDataFormat(versionData.getDataFormat());
		// Rows with no stored format are read as XML.
		if (version.getDataFormat() == null) {
			version.setDataFormat(DataFormat.XML);
		}
		version.setDataSource(versionData.getDataSource());
		version.setModified(MiscUtil.cloneDate(versionData.getModified()));
		version.setModifiedBy(versionData.getModifiedBy());
		version.setUid(versionData.getUid());
		version.setVersionNotes(versionData.getVersionNotes());
		version.setVersionNumber(versionData.getVersionNumber());
		return version;
	}

	/**
	 * Builds the newest version from the inline columns. The inline columns keep no version
	 * number, so it is derived as versionsCount - 1; for example, versionsCount 4 gives version 3.
	 */
	private PhysicalVersionData fromLastVersion(EntityData entityData) {
		PhysicalVersionData version = new PhysicalVersionData();
		version.setCreated(MiscUtil.cloneDate(entityData.getLastVersionCreated()));
		version.setCreatedBy(entityData.getLastVersionCreatedBy());
		version.setData(entityData.getLastVersionData());
		version.setDataFormat(entityData.getLastVersionDataFormat());
		if (version.getDataFormat() == null) {
			version.setDataFormat(DataFormat.XML);
		}
		version.setDataSource(entityData.getLastVersionDataSource());
		version.setModified(MiscUtil.cloneDate(entityData.getLastVersionModified()));
		version.setModifiedBy(entityData.getLastVersionModifiedBy());
		version.setUid(entityData.getLastVersionUid());
		version.setVersionNotes(entityData.getLastVersionNotes());
		version.setVersionNumber(entityData.getVersionsCount() - 1);
		return version;
	}

	/**
	 * Returns the requested versions once each, in ascending order. For example, with
	 * versionsCount 4, a request of 3, 1, 3 serves 3 from the entity row and 1 from a VersionData
	 * row, and returns [v1, v3]. Any requested number found in neither place throws
	 * IllegalArgumentException.
	 */
	@Override
	public <E extends BaseEntity> List<PhysicalVersionData> getVersions(PhysicalEntityData<E> entityData, PhysicalStorageSession session, int... versionNumbers) throws Exception {
		if (versionNumbers.length == 0) {
			return Collections.emptyList();
		}
		List<PhysicalVersionData> result = new LinkedList<>();
		// Null when entityData was not produced by loadEntity or carries no context entry; the
		// entity is then looked up by uid below.
		EntityData data = (EntityData) entityData.getContext().get(entityData.getUid());
		// Duplicates are dropped so that each found version is added and removed exactly once.
		List<Integer> versionsList = new LinkedList<>();
		for (int vn : versionNumbers) {
			Integer iv = vn;
			if (!versionsList.contains(iv)) {
				versionsList.add(iv);
			}
		}
		Collections.sort(versionsList);
		if (versionsList.contains(entityData.getVersionsCount() - 1)) {
			if (data == null) {
				data = findData(getSession(session), entityData.getEntityType(), entityData.getUid());
				if (data == null) {
					throw new IllegalStateException(String.format("tried to get version for non-existent entity %s", entityData.getUid()));
				}
			} else {
				// merge returns an instance attached to the current session. The object held in
				// the context itself stays as it was.
				data = (EntityData) getSession(session).merge(data);
			}
			result.add(fromLastVersion(data));
			// Integer.valueOf makes remove work by value; remove(int) would treat the number as a
			// list position.
			versionsList.remove(Integer.valueOf(entityData.getVersionsCount() - 1));
		}
		List<PhysicalVersionMetadataData> metadata = getVersionsMetadata(entityData.getUid(), session, true);
		for (PhysicalVersionMetadataData md : metadata) {
			if (!versionsList.contains(md.getVersionNumber())) {
				continue;
			}

			VersionData vd = (VersionData) getSession(session).get(VersionData.class, md.getUid());
			// The metadata named a row that get cannot load, so the state is inconsistent rather
			// than the request being wrong.
			if (vd == null) {
				throw new IllegalStateException(String.format("unable to load version %s for entity %s with uid %s", Integer.toString(md.getVersionNumber()), MiscUtil.getSimpleClassName(entityData.getEntityType()), entityData.getUid()));
			}
			result.add(fromVersion(vd));
			versionsList.remove(Integer.valueOf(md.getVersionNumber()));
		}
		if (!versionsList.isEmpty()) {
			throw new IllegalArgumentException(String.format("versions %s for entity %s with uid %s is absent", versionsList, MiscUtil.getSimpleClassName(entityData.getEntityType()), entityData.getUid()));
		}
		result.sort(versionsDataComparator);
		return result;
	}

	@Override
	public <E extends BaseEntity> List<PhysicalVersionMetadataData> getVersionsMetadata(EntityReference<E> ref, PhysicalStorageSession session) throws Exception {
		return getVersionsMetadata(ref.getUid(), session, false);
	}
	
	/**
	 * When ignoreLastVersion is false, the inline newest version comes first, numbered
	 * versionsCount - 1. VersionData rows are queried only if the caller skips the inline entry or
	 * versionsCount is above 1. For example, versionsCount 1 yields just version 0 from a single
	 * query. If no EntityData row exists, versionsCount stays 0 and the result is empty.
	 */
	private List<PhysicalVersionMetadataData> getVersionsMetadata(String containerUid, PhysicalStorageSession session, boolean ignoreLastVersion) throws Exception {
		List<PhysicalVersionMetadataData> result = new LinkedList<>();
		int versionsCount = 0;
		if (!ignoreLastVersion) {
			String queryStr = "SELECT versionsCount, lastVersionUid, lastVersionNotes, lastVersionDataSource, lastVersionCreated, lastVersionModified, lastVersionCreatedBy," + "lastVersionModifiedBy FROM " + EntityData.class.getName() + " WHERE uid=:uid";
			Query query = getSession(session).createQuery(queryStr);
			query.setString("uid", containerUid);
			// result data format: [0]: versionsCount; [1]: uid, [2]: versionNotes; [3]: dataSource; [4]: created;
			// [5]: modified; [6]: createdBy; [7]: modifiedBy
			List<?> list = query.list();
			if (!list.isEmpty()) {
				Object[] fields = (Object[]) list.get(0);
				versionsCount = (Integer) fields[0];
				String lastVersionUid = (String) fields[1];
				PhysicalVersionMetadataData info = new PhysicalVersionMetadataData();
				info.setUid(lastVersionUid);
				info.setVersionNotes((String) fields[2]);
				info.setDataSource((String) fields[3]);
				info.setCreated(MiscUtil.cloneDate((Date) fields[4]));
				info.setModified(MiscUtil.cloneDate((Date) fields[5]));
				info.setCreatedBy((String) fields[6]);
				info.setModifiedBy((String) fields[7]);
				info.setVersionNumber(versionsCount - 1);
				result.add(info);
			}
		}
		if (ignoreLastVersion || versionsCount > 1) {
			// No ORDER BY is used, so these entries come in whatever order the database returns
			// them.
			String queryStr = "SELECT vd.uid, vd.versionNotes, vd.dataSource, vd.created, vd.modified, vd.createdBy," + "vd.modifiedBy, vd.versionNumber FROM " + VersionData.class.getName() + " vd WHERE vd.entitydata_uid=:uid";
			Query query = getSession(session).createQuery(queryStr);
			query.setString("uid", containerUid);
			for (Object obj : query.list()) {
				Object[] fields = (Object[]) obj;
				PhysicalVersionMetadataData info = new PhysicalVersionMetadataData();
				info.setUid((String) fields[0]);
				info.setVersionNotes((String) fields[1]);
				info.setDataSource((String) fields[2]);
				info.setCreated(MiscUtil.cloneDate((Date) fields[3]));
				info.setModified(MiscUtil.cloneDate((Date) fields[4]));
				info.setCreatedBy((String) fields[5]);
				info.setModifiedBy((String) fields[6]);
				info.setVersionNumber((Integer) fields[7]);
				result.add(info);
			}
		}
		return result;
	}

	/**
	 * Chooses the list meant for this storage. A list keyed by this instance wins, then one keyed
	 * by null, and otherwise an empty immutable list is returned.
	 */
	private <E extends BaseEntity, I extends EntityIndex<E>, D extends BaseIndexData<E, I>> List<D> getIndexes(Map<EntityPhysicalStorage, List<D>> data) {
		List<D> indexes = data.get(this);
		if (indexes != null) {
			return indexes;
		}
		indexes = data.get(null);
		if (indexes != null) {
			return indexes;
		}
		return Collections.emptyList();
	}

	/**
	 * First removes the indexes given in restoreData. Then it deletes every object that
	 * saveIndexes recorded for this index class and container in the same session, and clears that
	 * record so a second call will not delete them again.
	 */
	@Override
	public <E extends BaseEntity, I extends EntityIndex<E>, D extends BaseIndexData<E, I>> void deleteIndexes(Class<I> indexClass, String containerUid, Map<EntityPhysicalStorage, List<D>> restoreData, PhysicalStorageSession session) throws Exception {
		if (updateLog.isDebugEnabled()) {
			updateLog.debug(String.format("storage %s: deleting indexes of type %s for containerUid = %s", storageId, indexClass.getName(), containerUid));
		}
		Session hs = getSession(session);
		if (restoreData != null) {
			List<D> indexes = getIndexes(restoreData);
			for (D i : indexes) {
				// Each index is converted to its stored class and merged, so a detached copy
				// becomes the session's instance before it is deleted.
				hs.delete(hs.merge(fromData(i)));
			}
		}
		Collection<Object> unsavedIndexes = ((HibernateSessionManager.HibernatePhysicalStorageSession) session).getUnsavedIndexes(indexClass, containerUid);
		unsavedIndexes.forEach(hs::delete);
		unsavedIndexes.clear();

	}

	/**
	 * Converts each index to its stored class, optionally blanks the blob fields, and saves it.
	 * Each saved object is recorded in the session so that deleteIndexes for the same class and
	 * container can find it later.
	 */
	@Override
	public <E extends BaseEntity, I extends EntityIndex<E>, D extends BaseIndexData<E, I>> void saveIndexes(Class<I> indexClass, Map<EntityPhysicalStorage, List<D>> data, String containerUid, PhysicalStorageSession session) throws Exception {
		List<D> indexes = getIndexes(data);
		for (D idx2 : indexes) {
			D idx = fromData(idx2);
			// indexesWithBlobls is keyed by index id, which is looked up here by the index class
			// name. Matching
			// declared fields on the persisted object are nulled through reflection before saving.
			if (cleanupBlobs && this.indexesWithBlobls.containsKey(indexClass.getName())) {
				Set<String> set = indexesWithBlobls.get(indexClass.getName());
				// getDeclaredFields sees only the fields declared on the runtime class, not
				// inherited ones.
				for (Field field : idx.getClass().getDeclaredFields()) {
					if (set.contains(field.getName())) {
						field.setAccessible(true);
						field.set(idx, null);
					}
				}
			}
			// NonUniqueObjectException means the session already holds another instance with the
			// same id. The values are then merged onto that instance, which is saved instead.
			try {
				getSession(session).saveOrUpdate(idx);
			} catch (NonUniqueObjectException e) {
				D item = (D) getSession(session).merge(idx);
				getSession(session).saveOrUpdate(item);
			}
			((HibernateSessionManager.HibernatePhysicalStorageSession) session).getUnsavedIndexes(indexClass, containerUid).add(idx);
		}
		if (updateLog.isDebugEnabled()) {
			updateLog.debug(String.format("storage %s: saved %s indexes of type %s for containerUid = %s", storageId, Integer.toString(indexes.size()), indexClass.getName(), containerUid));
		}
	}

	/**
	 * Finds the EntityData from the context, or by lookup, or creates a new one, and copies the
	 * metadata onto it. It then trims stale version rows and writes the given versions. The
	 * version numbered versionsCount - 1 goes into the inline columns, and the others go into
	 * VersionData rows.
	 */
	@Override
	public <E extends BaseEntity> void saveEntity(PhysicalEntityData<E> etc, PhysicalEntityData<E> restoreData, PhysicalStorageSession session) throws Exception {
		EntityData entityData = (EntityData) etc.getContext().get(etc.getUid());
		if (entityData == null) {
			// A first version (versionsCount 1) with no restoreData is taken as a new entity, so
			// the database lookup is skipped.
			if (etc.getVersionsCount() != 1 || restoreData != null) {
				entityData = findData(getSession(session), etc.getEntityType(), etc.getUid());
			}
			if (entityData == null) {
				entityData = new EntityData();
			}
		} else {
			entityData = (EntityData) getSession(session).merge(entityData);
		}
		entityData.setCreatedBy(etc.getCreatedBy());
		entityData.setEntityType(etc.getEntityType().getName());
		entityData.setCreated(etc.getCreated());
		entityData.setModified(etc.getModified());
		entityData.setModifiedBy(etc.getModifiedBy());
		entityData.setStatus(etc.getStatus());
		entityData.setUid(etc.getUid());
		entityData.setUpdatePolicy(etc.getUpdatePolicy());
		entityData.setRevision(etc.getRevision());
		// Read before being overwritten, so the code can tell whether the version count shrank.
		int currentVersionsCount = entityData.getVersionsCount();
		entityData.setVersionsCount(etc.getVersionsCount());
		// When the count shrinks, rows from the new last number upward are deleted, because the
		// new last version moves inline. For example, going from 5 to 3 deletes rows 2, 3 and 4.
		if (currentVersionsCount > etc.getVersionsCount()) {
			for (PhysicalVersionMetadataData vm : getVersionsMetadata(etc.getUid(), session, true)) {
				if (vm.getVersionNumber() >= (etc.getVersionsCount() - 1)) {
					VersionData vd = (VersionData) getSession(session).get(VersionData.class, vm.getUid());
					if (vd != null) {
						getSession(session).delete(vd);
					}
				}
			}
		}
		List<VersionData> versionsToSave = new LinkedList<>();
		for (PhysicalVersionData versionData : etc.getVersions()) {
			if (versionData.getVersionNumber() == (etc.getVersionsCount() - 1)) {
				entityData.setLastVersionCreated(versionData.getCreated());
				entityData.setLastVersionCreatedBy(versionData.getCreatedBy());
				entityData.setLastVersionData((cleanupBlobs) ? null : versionData.getData());
				entityData.setLastVersionDataSource(versionData.getDataSource());
				entityData.setLastVersionModified(versionData.getModified());
				entityData.setLastVersionModifiedBy(versionData.getModifiedBy());
				entityData.setLastVersionNotes(versionData.getVersionNotes());
				entityData.setLastVersionUid(versionData.getUid());
				entityData.setLastVersionDataFormat(versionData.getDataFormat());
				continue;
			}
			// An existing row is updated in place. Otherwise a new row is created under the
			// version's uid and linked to this entity.
			VersionData vd = (VersionData) getSession(session).get(VersionData.class, versionData.getUid());
			if (vd == null) {
				vd = new VersionData();
				vd.setUid(versionData.getUid());
				vd.setEntityDataUid(entityData.getUid());
			}
			vd.setVersionNumber(versionData.getVersionNumber());
			vd.setCreated(versionData.getCreated());
			vd.setCreatedBy(versionData.getCreatedBy());
			vd.setData((cleanupBlobs) ? null : versionData.getData());
			vd.setDataSource(versionData.getDataSource());
			vd.setModified(versionData.getModified());
			vd.setModifiedBy(versionData.getModifiedBy());
			vd.setDataFormat(versionData.getDataFormat());
			vd.setVersionNotes(versionData.getVersionNotes());
			versionsToSave.add(vd);
		}
		// The entity row is saved before its version rows.
		getSession(session).saveOrUpdate(entityData);
		for (VersionData vd : versionsToSave) {
			getSession(session).saveOrUpdate(vd);
		}
		if (updateLog.isDebugEnabled()) {
			updateLog.debug(String.format("storage %s: entity saved %s: uid = %s, modifiedDate = %s, versions = %s, versionCount = %d, revision = %d", storageId, etc.getEntityType(), etc.getUid(), etc.getModified(), getVersionNumbers(etc), etc.getVersionsCount(), etc.getRevision()));
		}
	}

	/**
	 * Formats the version numbers of etc as a comma-separated list for the debug log, for example
	 * "2,3".
	 */
	private <E extends BaseEntity> String getVersionNumbers(PhysicalEntityData<E> etc) {
		StringBuilder sb = new StringBuilder();
		for (PhysicalVersionData item : etc.getVersions()) {
			if (sb.length() > 0) {
				sb.append(",");
			}
			sb.append(item.getVersionNumber());
		}
		return sb.toString();
	}

	/**
	 * An entity with no row, or a row of another type, is logged and ignored. Otherwise the
	 * version rows are deleted before the entity row.
	 */
	@Override
	public <E extends BaseEntity> void deleteEntity(PhysicalEntityData<E> data, PhysicalStorageSession session) throws Exception {
		EntityData entityData = (EntityData) data.getContext().get(data.getUid());
		Session ss = getSession(session);
		if (updateLog.isDebugEnabled()) {
			updateLog.debug(String.format("storage %s: deleting entity %s uid = %s, versionCount = %d, revision = %d", storageId, data.getEntityType(), data.getUid(), data.getVersionsCount(), data.getRevision()));
		}
		if (entityData == null) {
			entityData = findData(ss, data.getEntityType(), data.getUid());
			if (entityData == null) {
				updateLog.debug(String.format("storage %s: entity is absent in db", storageId));
				return;
			}
		}
		// With a single version everything is inline, so no VersionData rows need to be looked up.
		if (entityData.getVersionsCount() > 1) {
			List<PhysicalVersionMetadataData> versionsMetadata = getVersionsMetadata(data.getUid(), session, true);
			for (PhysicalVersionMetadataData item : versionsMetadata) {
				VersionData vd = (VersionData) ss.get(VersionData.class, item.getUid());
				if (vd != null) {
					ss.delete(vd);
				}
			}
		}
		ss.delete(entityData);
	}

	@Override
	public <E extends BaseEntity> void deleteVersion(PhysicalEntityData<E> data, int versionNumber, PhysicalEntityData<E> restoreData, PhysicalStorageSession session) throws Exception {
		// findVersion throws when the number is not among the VersionData rows. The null check
		// only covers a row that vanished after its metadata was read.
		VersionData vd = findVersion(data.getEntityType(), data.getUid(), versionNumber, session);
		if (vd != null) {
			if (updateLog.isDebugEnabled()) {
				updateLog.debug(String.format("storage %s: deleting version %s of entity %s uid = %s, versionCount = %d, revision = %d", storageId, Integer.toString(versionNumber), data.getEntityType(), data.getUid(), data.getVersionsCount(), data.getRevision()));
			}
			getSession(session).delete(vd);
		}
	}

	/**
	 * Loads every index row of the resolved data class for the container and converts each back
	 * with toData. The list is keyed by this storage, which is the key getIndexes(Map) checks
	 * first.
	 */
	@Override
	public <E extends BaseEntity, I extends EntityIndex<E>, D extends BaseIndexData<E, I>> Map<EntityPhysicalStorage, List<D>> getIndexes(Class<I> indexClass, String containerUid, PhysicalStorageSession session) throws Exception {
		log.debug(String.format("getting indexes: cls = %s, ctrUid = %s", indexClass, containerUid));
		List<D> result = new ArrayList<>();
		Class<?> dataCls =getDataClass(LogicalStorageRegistry.get().getIndexHandler(indexClass).getDataClass());
		for (Object idx : getSession(session).createCriteria(dataCls).add(Restrictions.eq("containerUid", containerUid)).list()) {
			result.add((D) toData(idx));
		}
		return Collections.singletonMap(this, result);
	}

	/**
	 * Lists changed entities of the given types and returns an empty list when types is empty. The
	 * source depends on PollingConfiguration: EntityData with modified strictly between the
	 * bounds, or ModifiedObjectReferenceData with refModified above the lower bound and at or
	 * below the upper one, plus its groups. For example, a change at exactly the upper bound
	 * appears only in the second mode.
	 */
	@Override
	public List<PhysicalEntityDataModification> getEntityModifications(List<Class<?>> types, Date timeStampFrom, Date timeStampTo, PhysicalStorageSession session) throws Exception {
		List<PhysicalEntityDataModification> result = new LinkedList<>();
		if (types.isEmpty()) {
			return result;
		}
		if (!PollingConfiguration.isNewPolling()) {
			Criteria crt = getSession(session).createCriteria(EntityData.class);
			// A null bound adds no restriction, so both nulls select all times.
			if (timeStampFrom != null) {
				crt.add(Restrictions.gt("modified", timeStampFrom));
			}
			if (timeStampTo != null) {
				crt.add(Restrictions.lt("modified", timeStampTo));
			}
			Disjunction disjunction = Restrictions.disjunction();
			for (Class<?> type : types) {
				disjunction.add(Restrictions.eq("entityType", type.getName()));
			}
			crt.add(disjunction);
			// Grouping on every selected column collapses identical rows into one entry.
			ProjectionList projectionList = Projections.projectionList();
			projectionList.add(Projections.groupProperty("uid"));
			projectionList.add(Projections.groupProperty("entityType"));
			projectionList.add(Projections.groupProperty("modified"));
			crt.setProjection(projectionList);
			for (Object obj : crt.list()) {
				Object[] values = (Object[]) obj;
				String uid = (String) values[0];
				String entityType = (String) values[1];
				Date modified = MiscUtil.cloneDate((Date) values[2]);
				PhysicalEntityDataModification item = new PhysicalEntityDataModification();
				item.setEntityType(XHelper.getClass(entityType));
				item.setModified(modified);
				item.setUid(uid);
				result.add(item);
			}
		} else {
			Criteria crt = getSession(session).createCriteria(ModifiedObjectReferenceData.class);
			if (timeStampFrom != null) {
				crt.add(Restrictions.gt("refModified", timeStampFrom));
			}
			if (timeStampTo != null) {
				crt.add(Restrictions.le("refModified", timeStampTo));
			}
			Disjunction disjunction = Restrictions.disjunction();
			for (Class<?> type : types) {
				disjunction.add(Restrictions.eq("refType", type.getName()));
			}
			crt.add(disjunction);
			ProjectionList projectionList = Projections.projectionList();
			projectionList.add(Projections.groupProperty("refUid"));
			projectionList.add(Projections.groupProperty("refType"));
			projectionList.add(Projections.groupProperty("refModified"));
			projectionList.add(Projections.groupProperty("groups"));
			crt.setProjection(projectionList);
			for (Object obj : crt.list()) {
				Object[] values = (Object[]) obj;
				String uid = (String) values[0];
				String entityType = (String) values[1];
				Date modified = MiscUtil.cloneDate((Date) values[2]);
				Collection<String> groups = ModifiedObjectReferenceData.getGroups((String) values[3]);
				PhysicalEntityDataModification item = new PhysicalEntityDataModification();
				item.setEntityType(XHelper.getClass(entityType));
				item.setModified(modified);
				item.setUid(uid);
				// A null groups value is passed on as a null array rather than an empty one.
				item.setGroups((groups != null) ? groups.toArray(new String[groups.size()]) : null);
				result.add(item);
			}
		}
		return result;
	}

	@Override
	public <E extends BaseEntity> boolean isEntityAvailable(Class<E> cls, String uid, PhysicalStorageSession session) throws Exception {
		EntityData data = findData(getSession(session), cls, uid);
		return (data != null && data.getStatus() != EntityStatus.VOID);
	}

	@Override
	public <E extends BaseEntity> boolean isEntityExist(Class<E> cls, String uid, PhysicalStorageSession session) throws Exception {
		String queryStr = "SELECT count(*) FROM " + EntityData.class.getName() + " WHERE uid=:uid AND entityType=:entityType";
		Query query = getSession(session).createQuery(queryStr);
		query.setString("uid", uid);
		query.setString("entityType", cls.getName());
		List<?> list = query.list();
		return !list.isEmpty() && ((Number) list.get(0)).intValue() > 0;
	}

	/**
	 * Matches the full message of a large-object error; findData retries its read only on this
	 * message.
	 */
	private static final Pattern LODE = Pattern.compile("ERROR: large object \\d+ does not exist");

	/**
	 * Loads the EntityData by uid and returns it only when its stored type equals containerCls. A
	 * SQLGrammarException whose message matches LODE is retried while count-- > 0 holds (3, 2, 1),
	 * which allows four attempts in all. Any other failure, or the fourth matching one, is
	 * rethrown.
	 */
	private EntityData findData(Session ss, Class<?> containerCls, String uid) {
		for (int count = 3; true; ) {
			EntityData data;
			try {
				data = (EntityData) ss.get(EntityData.class, uid);
			} catch (SQLGrammarException e) {
				SQLException sql = e.getSQLException();
				if (LODE.matcher(sql.getMessage()).matches() && count-- > 0) {
					continue;
				}
				throw e;
			}
			if (data == null) {
				return null;
			}
			// A uid stored under another entity type is logged and treated as absent.
			if (!containerCls.getName().equals(data.getEntityType())) {
				log.warn(String.format("inconsistent container ID for entity data %s, expected %s, found %s", data.getUid(), containerCls.getName(), data.getEntityType()));
				return null;
			}
			return data;
		}
	}

	@Override
	public <E extends BaseEntity> List<String> getEntityUids(Class<E> cls, Date startDate, Date endDate, boolean useCreateDate, boolean ignoreVoid, SortOrder sortOrder, Integer limit, PhysicalStorageSession session) throws Exception {
		Criteria crit = getSession(session).createCriteria(EntityData.class.getName()).add(Restrictions.eq("entityType", cls.getName()));
		if (ignoreVoid) {
			crit.add(Restrictions.ne("status", EntityStatus.VOID));
		}
		String dateFieldName = useCreateDate ? "created" : "modified";
		if (startDate != null) {
			crit.add(Restrictions.ge(dateFieldName, startDate));
		}
		if (endDate != null) {
			crit.add(Restrictions.lt(dateFieldName, endDate));
		}
		// Sorting is applied only for ASC or DESC; for any other value the order is whatever the
		// database returns.
		if (sortOrder == SortOrder.ASC) {
			crit.addOrder(Order.asc(dateFieldName));
		} else if (sortOrder == SortOrder.DESC) {
			crit.addOrder(Order.desc(dateFieldName));
		}
		if (limit != null) {
			crit.setMaxResults(limit);
		}
		crit.setProjection(Projections.property("uid"));
		// Copied into a new LinkedList before being returned.
		return new LinkedList<String>(crit.list());
	}

	@Override
	public <E extends BaseEntity> void deleteAllEntities(Class<E> cls, PhysicalStorageSession session) throws Exception {
		Session ss = getSession(session);
		ss.createQuery(String.format("delete from %s where entitydata_uid in (select uid from %s where entitytype = '%s')", VersionData.class.getName(), EntityData.class.getName(), cls.getName())).executeUpdate();
		ss.createQuery(String.format("delete from %s where entitytype = '%s'", EntityData.class.getName(), cls.getName())).executeUpdate();
	}

	@Override
	public <E extends BaseEntity, I extends EntityIndex<E>> void deleteAllIndexes(Class<I> cls, PhysicalStorageSession session) throws Exception {
		Session ss = getSession(session);
		ss.createQuery(String.format("delete from %sData", cls.getName())).executeUpdate();
	}

	/**
	 * Caches each data class against its Array class, or against itself when there is none, so the
	 * class loader is asked only once per class.
	 */
	private final Map<Class<?>, Class<?>> data2Array = new ConcurrentHashMap<>();

	/**
	 * Tries to load "<name>Array" through the same class loader, so com.x.FooData resolves to
	 * com.x.FooDataArray. A miss is cached as the class itself. Concurrent first calls may each
	 * look it up, but they store the same answer.
	 */
	private <E extends BaseEntity, I extends EntityIndex<E>> Class<? extends BaseIndexData<E, I>> getDataClass(Class<? extends BaseIndexData<E, I>> dataClass) {
		Class<?> result = data2Array.get(dataClass);
		if (result != null) {
			return (Class) result;
		}
		try {
			result = dataClass.getClassLoader().loadClass(dataClass.getName() + "Array");
		} catch (ClassNotFoundException e) {
			result = dataClass;
		}
		data2Array.put(dataClass, result);
		return (Class) result;

	}

	/**
	 * Returns data itself when there is no Array class. Otherwise it creates the Array class
	 * through its no-argument constructor and fills it from data.
	 */
	private <E extends BaseEntity, I extends EntityIndex<E>, D extends BaseIndexData<E, I>, A extends BaseIndexData<E, I>>
	A fromData(D data) throws IllegalAccessException, InstantiationException {
		Class<D> dataClass = (Class<D>) data.getClass();
		Class<?> arrayClass = getDataClass(dataClass);
		if (arrayClass == dataClass) {
			return (A) data;
		}
		IndexDataArray dataArray = (IndexDataArray) arrayClass.newInstance();
		dataArray.fromData(data);
		return (A) dataArray;
	}

	/**
	 * The inverse of fromData: objects that are not IndexDataArray are returned unchanged.
	 */
	private Object toData(Object dataArray) {
		if (!(dataArray instanceof IndexDataArray)) {
			return dataArray;
		}
		return ((IndexDataArray) dataArray).toData();
	}
}
