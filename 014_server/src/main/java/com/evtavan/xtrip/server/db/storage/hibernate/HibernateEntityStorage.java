/*
 * Stores entities, their versions and their search-index rows through a Hibernate session. One
 * EntityData row holds an entity's metadata and its newest version inline in the lastVersion*
 * fields, and each older version is a separate VersionData row linked by entitydata_uid. Each
 * storage call casts the PhysicalStorageSession to the Hibernate one. loadEntity parks the loaded
 * EntityData in the PhysicalEntityData context under its uid, so that getVersions, saveEntity and
 * deleteEntity can merge it into the current session instead of querying again. saveIndexes
 * records the rows it saved on the session, and deleteIndexes deletes and clears that record for
 * the same index class and container.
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
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;
import com.evtavan.xtrip.server.db.storage.model.PhysicalEntityData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalEntityDataModification;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;
import com.evtavan.xtrip.server.db.storage.model.PhysicalVersionData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalVersionMetadataData;
import com.evtavan.xtrip.server.db.storage.model.VersionData;
import com.evtavan.xtrip.server.gen.storage.StorageCodeGen;

import java.lang.reflect.Field;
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
import java.util.Objects;
import java.util.Set;

import org.hibernate.Criteria;
import org.hibernate.NonUniqueObjectException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.criterion.LogicalExpression;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.ProjectionList;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HibernateEntityStorage implements EntityPhysicalStorage {
	private final Logger log = LoggerFactory.getLogger(getClass());
	/**
	 * Separate logger, named with an ".UPDATE" suffix, so that tracing of saves and deletes can be
	 * switched on apart from the read logging.
	 */
	private final Logger updateLog = LoggerFactory.getLogger(getClass().getName() + ".UPDATE");
	/**
	 * Read once at construction, and only the exact string "true" enables it. It also needs debug
	 * on updateLog and an index class name containing "BookingFile" before saveIndexes dumps the
	 * fields.
	 */
	private boolean traceBooking = "true".equals(System.getProperty("trace-booking-indexes-on-save"));

	/**
	 * When true, saveIndexes nulls every byte[] index field and saveEntity writes null in place of
	 * version data.
	 */
	private final boolean cleanupBlobs;

	/**
	 * Maps an index type id to the ids of its byte[] properties. It is filled only by the
	 * constructor, and saveIndexes looks it up with the index class name, so an entry applies only
	 * when the type id equals that name.
	 */
	private final Map<String, Set<String>> indexesWithBlobls = new HashMap<>();

	/**
	 * Used only to label debug log lines.
	 */
	private String storageId;

	public void setStorageId(String storageId) {
		this.storageId = storageId;
	}

	/**
	 * Orders by ascending version number. getVersions adds the newest version first and the rest
	 * in query order, and it sorts with this before returning.
	 */
	private final Comparator<PhysicalVersionData> versionsDataComparator = new Comparator<PhysicalVersionData>() {
		@Override
		public int compare(PhysicalVersionData o1, PhysicalVersionData o2) {
			return o1.getVersionNumber() - o2.getVersionNumber();
		}
	};


	/**
	 * Reads MetaRegistry once, so the index metadata must already be registered. Index types
	 * without a byte[] property get no map entry, and blob cleanup then skips them.
	 */
	public HibernateEntityStorage(boolean cleanupIndexBlobs) {
		this.cleanupBlobs = cleanupIndexBlobs;

		for (IndexType item : MetaRegistry.get().getIndexes().values()) {
			for (IndexProperty property : item.getProperties().values()) {
				if ("byte[]".equals(property.getType())) {
					Set<String> set = indexesWithBlobls.get(item.getId());
					if(set == null) {
						set = new HashSet<>();
						indexesWithBlobls.put(item.getId(), set);
					}
					set.add(property.getId());
				}
			}
		}
	}

	/**
	 * Accepts only the Hibernate session wrapper. Any other PhysicalStorageSession fails the cast
	 * with ClassCastException.
	 */
	Session getSession(PhysicalStorageSession session) {
		return ((HibernateSessionManager.HibernatePhysicalStorageSession) session).getSession();
	}

	/**
	 * Runs the query against the handler's data class, turns each raw row into an index object
	 * limited to the query's preferred properties, and copies the timestamp and total count.
	 * Filter values are copied only for the properties the query itself filters on.
	 */
	@Override
	public <E extends BaseEntity, I extends EntityIndex<E>> SearchResult<I>
	searchEntity(Class<I> cls, SearchQuery query, PhysicalStorageSession session) throws Exception {
		return HibernatePhysicalStorageHelper.tryRead(()->{
			IndexHandler<E, I> indexHandler = LogicalStorageRegistry.get().getIndexHandler(cls);
			SearchResult<? extends BaseIndexData<E, I>> searchResult = SearchQueryHelper.execute(getSession(session), indexHandler.getDataClass(), indexHandler.getIndexClass(), query, StorageCodeGen.isUseArray());
			SearchResult<I> result = new SearchResult<>();
			result.setTimestamp(searchResult.getTimestamp());
			result.setTotalCount(searchResult.getTotalCount());
			List<? extends BaseIndexData<E, I>> data = searchResult.getData();
			for (BaseIndexData<E, I> indexData : data) {
				result.getData().add(indexData.toIndex(query.getPreferredProperties()));
			}
			for (FilterQuery filter : query.getFilters()) {
				result.getFilter(filter.getProperty()).addAll(searchResult.getFilter(filter.getProperty()));
			}
			return result;
		});
	}

	/**
	 * Aliases are collected in projection order from row-count and simple projections, and other
	 * projection kinds add none. With no alias the method warns and returns an empty result
	 * without touching the database.
	 */
	@Override
	public <E extends BaseEntity, I extends EntityIndex<E>> ProjectionResult
	searchEntity(Class<I> cls, ProjectionQuery query, PhysicalStorageSession session) throws Exception {
		return HibernatePhysicalStorageHelper.tryRead(()->{
			ProjectionResult result = new ProjectionResult();
			for (Projection prj : query.getProjections()) {
				if (prj instanceof Projection.RowCountProjection) {
					result.getAliases().add(((Projection.RowCountProjection) prj).getAlias());
				}else  if (prj instanceof Projection.SimpleProjection) {
					result.getAliases().add(((Projection.SimpleProjection) prj).getAlias());
				}
			}
			if(result.getAliases().isEmpty())
			{
				log.warn("no resulting projections defined in query "+query);
				return result;
			}
			IndexHandler<E,I> indexHandler = LogicalStorageRegistry.get().getIndexHandler(cls);
			List<?> data = SearchQueryHelper.execute(getSession(session), indexHandler.getDataClass(), cls, query, StorageCodeGen.isUseArray());
			// With one alias each row comes back as a bare value, so it is wrapped in a one-entry
			// map.
			if(result.getAliases().size()==1)
			{
				String alias = result.getAliases().get(0);
				for(Object obj:data)
					result.getData().add(Collections.singletonMap(alias,obj));
			}else {
				// Position i of each row is paired with the i-th alias, so aliases [count, city]
				// and the row [3, "X"] become {count=3, city=X}. A row whose length differs from
				// the alias count aborts the whole search.
				for (Object obj : data) {
					Object[] arr = (Object[]) obj;
					if(arr.length != result.getAliases().size())
						throw new IllegalStateException("illegal size of projection data");
					Map<String, Object> map  = new HashMap<>();
					for(int i = 0; i< arr.length; i++)
						map.put(result.getAliases().get(i), arr[i]);
					result.getData().add(map);
				}
			}
			return result;
		});
	}

	/**
	 * Returns null both when no row exists and when the row belongs to another entity type, since
	 * findData filters on the type. Dates are cloned, and a null revision becomes 0.
	 */
	@Override
	public <E extends BaseEntity> PhysicalEntityData<E>
	loadEntity(Class<E> cls, String uid, Integer versionNumber, PhysicalStorageSession session) throws Exception {
		EntityData entityData = findData(getSession(session), cls, uid);
		if (Objects.isNull(entityData)) {
			if(updateLog.isDebugEnabled())
				updateLog.debug("entityData null for "+cls.getName()+":"+uid+":"+versionNumber);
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
		result.setRevision(entityData.getRevision() != null ? entityData.getRevision() : 0L);
		result.setVersionsCount(entityData.getVersionsCount());
		result.getContext().put(entityData.getUid(), entityData);
		// The newest version is built from the inline fields and needs no extra query, while an
		// older one is read from its VersionData row. With versionsCount 3, null or 2 reads the
		// inline version, and 0 or 1 calls findVersion, which throws if the row is missing.
		if (versionNumber == null || versionNumber == entityData.getVersionsCount() - 1) {
			PhysicalVersionData version = fromLastVersion(entityData);
			result.getVersions().add(version);
		} else {
			VersionData versionData = findVersion(cls, uid, versionNumber, session);
			PhysicalVersionData version = fromVersion(versionData);
			result.getVersions().add(version);
		}
		return result;
	}

	/**
	 * Matches on both the owning entity uid and the version number. No match throws a checked
	 * Exception naming the version, and if several rows match, the first is returned.
	 */
	private <E extends BaseEntity> VersionData findVersion(Class<E> cls, String uid, int versionNumber, PhysicalStorageSession session) throws Exception {
		Criteria criteria = ((HibernateSessionManager.HibernatePhysicalStorageSession) session).getSession().createCriteria(VersionData.class);
		LogicalExpression restr = Restrictions.and(
				Restrictions.eq("entitydata_uid", uid),
				Restrictions.eq("versionNumber", versionNumber));
		criteria.add(restr);
		List result = criteria.list();
		if (result.isEmpty()) {
			throw new Exception(composeInvalidVersionErrorMessage(cls, uid, versionNumber));
		}
		return (VersionData) result.get(0);

	}

	/**
	 * Substitutes "?" for a null class or uid, so building the message cannot itself fail.
	 */
	private <E extends BaseEntity> String composeInvalidVersionErrorMessage(Class<E> cls, String uid, int versionNumber) {
		String clazz;
		if (cls == null) {
			clazz = "?";
		} else {
			clazz = cls.getName();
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
	 * A stored row with no data format is reported as XML.
	 */
	private PhysicalVersionData fromVersion(VersionData versionData) {
		PhysicalVersionData version = new PhysicalVersionData();
		version.setCreated(MiscUtil.cloneDate(versionData.getCreated()));
		version.setCreatedBy(versionData.getCreatedBy());
		version.setData(versionData.getData());
		version.setDataFormat(versionData.getDataFormat());
		if (version.getDataFormat() == null)
			version.setDataFormat(DataFormat.XML);
		version.setDataSource(versionData.getDataSource());
		version.setModified(MiscUtil.cloneDate(versionData.getModified()));
		version.setModifiedBy(versionData.getModifiedBy());
		version.setUid(versionData.getUid());
		version.setVersionNotes(versionData.getVersionNotes());
		version.setVersionNumber(versionData.getVersionNumber());
		return version;

	}

	/**
	 * The version number is derived rather than stored, because the inline version is always the
	 * newest. For example, versionsCount 4 gives version 3.
	 */
	private PhysicalVersionData fromLastVersion(EntityData entityData) {
		PhysicalVersionData version = new PhysicalVersionData();
		version.setCreated(MiscUtil.cloneDate(entityData.getLastVersionCreated()));
		version.setCreatedBy(entityData.getLastVersionCreatedBy());
		version.setData(entityData.getLastVersionData());
		version.setDataFormat(entityData.getLastVersionDataFormat());
		if (version.getDataFormat() == null)
			version.setDataFormat(DataFormat.XML);
		version.setDataSource(entityData.getLastVersionDataSource());
		version.setModified(MiscUtil.cloneDate(entityData.getLastVersionModified()));
		version.setModifiedBy(entityData.getLastVersionModifiedBy());
		version.setUid(entityData.getLastVersionUid());
		version.setVersionNotes(entityData.getLastVersionNotes());
		version.setVersionNumber(entityData.getVersionsCount() - 1);
		return version;
	}

	/**
	 * An empty request returns an empty list. Otherwise the numbers are deduplicated and sorted,
	 * the newest is served from EntityData, and all others come from one query. Any number still
	 * unmatched raises IllegalArgumentException that lists them. For example, a request (1, 3, 1)
	 * with versionsCount 4 serves 3 inline and queries only version 1.
	 */
	@Override
	public <E extends BaseEntity> List<PhysicalVersionData>
	getVersions(PhysicalEntityData<E> entityData, PhysicalStorageSession session, int... versionNumbers) throws Exception {
		return HibernatePhysicalStorageHelper.tryRead(()->{
			if (versionNumbers.length == 0) {
				return Collections.emptyList();
			}
			List<PhysicalVersionData> result = new LinkedList<>();
			// This is the entry loadEntity stored, so it is null for data built elsewhere.
			EntityData data = (EntityData) entityData.getContext().get(entityData.getUid());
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
					// merge returns the instance managed by this session carrying the cached
					// state, and that returned instance is the one read below.
					data = (EntityData) getSession(session).merge(data);
				}
				result.add(fromLastVersion(data));
				// The cast to Integer selects remove(Object). An int argument would call
				// remove(int) and delete by list position instead.
				versionsList.remove((Integer) (entityData.getVersionsCount() - 1));
			}
			if (!versionsList.isEmpty()) {
				Criteria criteria = ((HibernateSessionManager.HibernatePhysicalStorageSession) session).getSession().createCriteria(VersionData.class);
				LogicalExpression restr = Restrictions.and(
						Restrictions.eq("entitydata_uid", entityData.getUid()),
						versionsList.size() == 1 ? Restrictions.eq("versionNumber", versionsList.get(0)) : Restrictions.in("versionNumber", versionsList));
				criteria.add(restr);
				List<?> list = criteria.list();
				for (Object item : list) {
					VersionData vd = (VersionData) item;
					result.add(fromVersion(vd));
					// Each number that is found is removed, so only missing numbers remain for the
					// check below.
					versionsList.remove((Integer) vd.getVersionNumber());
				}
			}
			if (!versionsList.isEmpty()) {
				throw new IllegalArgumentException(String.format("versions %s for entity %s with uid %s is absent", versionsList, MiscUtil.getSimpleClassName(entityData.getEntityType()), entityData.getUid()));
			}
			Collections.sort(result, versionsDataComparator);
			return result;
		});
	}

	@Override
	public <E extends BaseEntity> List<PhysicalVersionMetadataData>
	getVersionsMetadata(EntityReference<E> ref, PhysicalStorageSession session) throws Exception {
		return getVersionsMetadata(ref.getUid(), session, false);
	}

	/**
	 * With ignoreLastVersion false, the newest version's metadata comes from the EntityData
	 * columns with number versionsCount - 1, and older rows are queried only when the count
	 * exceeds 1. If no entity row exists, the count stays 0 and the result is empty. With
	 * ignoreLastVersion true, only VersionData rows are listed, in database order.
	 */
	private List<PhysicalVersionMetadataData> getVersionsMetadata(String containerUid, PhysicalStorageSession session, boolean ignoreLastVersion) throws Exception {
		List<PhysicalVersionMetadataData> result = new LinkedList<>();
		int versionsCount = 0;
		if (!ignoreLastVersion) {
			String queryStr = "SELECT versionsCount, lastVersionUid, lastVersionNotes, lastVersionDataSource, lastVersionCreated, lastVersionModified, lastVersionCreatedBy,lastVersionModifiedBy FROM " +
					EntityData.class.getName() + " WHERE uid=:uid";
			Query query = getSession(session).createQuery(queryStr);
			query.setString("uid", containerUid);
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
		// A count of 1 means only the inline version exists, so the second query is skipped.
		if (ignoreLastVersion || versionsCount > 1) {
			String queryStr = "SELECT vd.uid, vd.versionNotes, vd.dataSource, vd.created, vd.modified, vd.createdBy,vd.modifiedBy, vd.versionNumber FROM " +
					VersionData.class.getName() + " vd WHERE vd.entitydata_uid=:uid";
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

	// indexes bound to this storage first, then those stored under the null key
	private <E extends BaseEntity, I extends EntityIndex<E>, D extends BaseIndexData<E, I>>
	List<D> getIndexes(Map<EntityPhysicalStorage, List<D>> data) {
		// The list is returned as stored in the map, not copied.
		List<D> indexes = data.get(this);
		if (indexes != null) {
			return indexes;
		}
		indexes = data.get(null);
		if (indexes != null) {
			return indexes;
		}
		// Neither key present: an immutable empty list, so the loops in the callers simply do
		// nothing.
		return Collections.emptyList();
	}

	@Override
	public <E extends BaseEntity, I extends EntityIndex<E>, D extends BaseIndexData<E, I>> void
	deleteIndexes(Class<I> indexClass, String containerUid, Map<EntityPhysicalStorage, List<D>> restoreData, PhysicalStorageSession session) throws Exception {
		List<String> deletedIndexesUids = new ArrayList<>();
		Session hs = getSession(session);
		if (restoreData != null) {
			List<D> indexes = getIndexes(restoreData);
			for (D idx : indexes) {
				try {
					hs.delete(idx);
				} catch (NonUniqueObjectException e) {
					idx = (D)hs.merge(idx);
					hs.delete(idx);
				}
			}
			// Uids are gathered only when debug is on. "rd:" marks restore-data rows and "us:"
			// marks rows from the session record.
			if(updateLog.isDebugEnabled())
				for(D rd:indexes)
					deletedIndexesUids.add("rd:"+rd.getUid());
		}
		Collection<Object> unsavedIndexes = ((HibernateSessionManager.HibernatePhysicalStorageSession) session).getUnsavedIndexes(indexClass, containerUid);
		unsavedIndexes.forEach(hs::delete);
		if(updateLog.isDebugEnabled())
			for(Object rd:unsavedIndexes)
				deletedIndexesUids.add("us:"+((BaseIndexData)rd).getUid());
		// Emptied after the deletes, matching saveIndexes, which adds to the collection returned
		// for the same class and container.
		unsavedIndexes.clear();
		if (updateLog.isDebugEnabled() && updateLog.isDebugEnabled()) {
			updateLog.debug(String.format("storage %s: deleting indexes of type %s for containerUid = %s, uids = %s", this.storageId, indexClass.getName(), containerUid, deletedIndexesUids));
		}
	}

	@Override
	public <E extends BaseEntity, I extends EntityIndex<E>, D extends BaseIndexData<E, I>> void
	saveIndexes(Class<I> indexClass, Map<EntityPhysicalStorage, List<D>> data, String containerUid, PhysicalStorageSession session) throws Exception {
		List<D> indexes = getIndexes(data);
		for (D idx : indexes) {
			if(cleanupBlobs && indexesWithBlobls.containsKey(indexClass.getName())) {
				Set<String> set = indexesWithBlobls.get(indexClass.getName());
				// Only fields declared by the concrete class are scanned, and they are matched by
				// name to property ids. With the set {photo}, a field named photo is set to null
				// before saving.
				for(Field field: idx.getClass().getDeclaredFields()) {
					if(set.contains(field.getName())) {
						field.setAccessible(true);
						field.set(idx, null);
					}
				}
			}
			try {
				if(updateLog.isDebugEnabled() && traceBooking && idx.getClass().getName().contains("BookingFile"))
					updateLog.debug(String.format("saving %s: %s", idx.getEntityType(), indexToString(idx)));
				getSession(session).saveOrUpdate(idx);
			} catch (NonUniqueObjectException e) {
				D item = (D) getSession(session).merge(idx);
				getSession(session).saveOrUpdate(item);
			}

		}
		((HibernateSessionManager.HibernatePhysicalStorageSession) session).getUnsavedIndexes(indexClass, containerUid).addAll(indexes);
		if (updateLog.isDebugEnabled()) {
			List<String> savedIndexesUids = new ArrayList<>();
			for (D idx : indexes) {
				savedIndexesUids.add(idx.getUid());
			}
			updateLog.debug(String.format("storage %s: saved %s indexes of type %s for containerUid = %s, uids = %s",
					this.storageId, Integer.toString(indexes.size()), indexClass.getName(), containerUid, savedIndexesUids));
		}
	}

	/**
	 * Joins "name = value" pairs with commas for debug tracing and skips fields whose names
	 * contain "aggregated". Any reflection failure yields the exception message in place of the
	 * text.
	 */
	private  <E extends BaseEntity, I extends EntityIndex<E>, D extends BaseIndexData<E, I>> String indexToString(D idx)
	{
		try {
			StringBuilder sb = new StringBuilder();
			for (Field field : idx.getClass().getDeclaredFields()) {
				if (!field.getName().contains("aggregated")) {
					if (sb.length() > 0)
						sb.append(",");
					field.setAccessible(true);
					sb.append(String.format("%s = %s", field.getName(), field.get(idx)));
				}
			}
			return sb.toString();
		}
		catch (Exception e)
			{
				return e.getMessage();
			}
	}

	/**
	 * The EntityData comes from the context, merged into this session, or else from a lookup. For
	 * a first save (versionsCount 1 and no restore data) the lookup is skipped, and if nothing is
	 * found a new row object is created.
	 */
	@Override
	public <E extends BaseEntity> void
	saveEntity(PhysicalEntityData<E> etc, PhysicalEntityData<E> restoreData, PhysicalStorageSession session) throws Exception {
		EntityData entityData = (EntityData) etc.getContext().get(etc.getUid());
		if (entityData == null) {
			if (etc.getVersionsCount() != 1 || restoreData != null)
				entityData = findData(getSession(session), etc.getEntityType(), etc.getUid());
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
		// The count stored before this save is kept, to detect a shrink.
		int currentVersionsCount = entityData.getVersionsCount();
		entityData.setVersionsCount(etc.getVersionsCount());
		// On a shrink, the VersionData rows from the new newest number upward are deleted. With
		// stored count 5 (rows 0 to 3, version 4 inline) and new count 3, rows 2 and 3 go, because
		// version 2 now lives inline.
		if (currentVersionsCount > etc.getVersionsCount()) {
			for (PhysicalVersionMetadataData vm : getVersionsMetadata(etc.getUid(), session, true)) {
				if (vm.getVersionNumber() >= etc.getVersionsCount() - 1) {
					VersionData vd = (VersionData) getSession(session).get(VersionData.class, vm.getUid());
					if (vd != null) {
						getSession(session).delete(vd);
					}
				}
			}
		}
		List<VersionData> versionsToSave = new LinkedList<>();
		// The version numbered versionsCount - 1 is written onto EntityData, and every other
		// version becomes a VersionData row, loaded by uid or created. With cleanupBlobs set, the
		// payload is stored as null in both places.
		for (PhysicalVersionData versionData : etc.getVersions()) {
			if (versionData.getVersionNumber() == etc.getVersionsCount() - 1) {
				entityData.setLastVersionCreated(versionData.getCreated());
				entityData.setLastVersionCreatedBy(versionData.getCreatedBy());
				entityData.setLastVersionData(cleanupBlobs?null:versionData.getData());
				entityData.setLastVersionDataSource(versionData.getDataSource());
				entityData.setLastVersionModified(versionData.getModified());
				entityData.setLastVersionModifiedBy(versionData.getModifiedBy());
				entityData.setLastVersionNotes(versionData.getVersionNotes());
				entityData.setLastVersionUid(versionData.getUid());
				entityData.setLastVersionDataFormat(versionData.getDataFormat());
				continue;
			}
			VersionData vd = (VersionData) getSession(session).get(VersionData.class, versionData.getUid());
			// A new row gets its uid and its link to the owning entity. An existing row keeps
			// both.
			if (vd == null) {
				vd = new VersionData();
				vd.setUid(versionData.getUid());
				vd.setEntityDataUid(entityData.getUid());
			}
			vd.setVersionNumber(versionData.getVersionNumber());
			vd.setCreated(versionData.getCreated());
			vd.setCreatedBy(versionData.getCreatedBy());
			vd.setData(cleanupBlobs?null:versionData.getData());
			vd.setDataSource(versionData.getDataSource());
			vd.setModified(versionData.getModified());
			vd.setModifiedBy(versionData.getModifiedBy());
			vd.setDataFormat(versionData.getDataFormat());
			vd.setVersionNotes(versionData.getVersionNotes());
			versionsToSave.add(vd);
		}
		getSession(session).saveOrUpdate(entityData);
		for (VersionData vd : versionsToSave) {
			getSession(session).saveOrUpdate(vd);
		}
		if(updateLog.isDebugEnabled())
			updateLog.debug(String.format("storage %s: entity saved %s: uid = %s, modifiedDate = %s, versions = %s, versionCount = %d, revision = %d",
					this.storageId, etc.getEntityType(), etc.getUid(), etc.getModified(), getVersionNumbers(etc), etc.getVersionsCount(), etc.getRevision()));
	}

	/**
	 * Comma-joined version numbers of the passed data, such as "2,3", for the log line.
	 */
	private  <E extends BaseEntity> String getVersionNumbers(PhysicalEntityData<E> etc)
	{
		StringBuilder sb = new StringBuilder();
		for(PhysicalVersionData item: etc.getVersions()){
			if(sb.length()>0)
				sb.append(",");
			sb.append(item.getVersionNumber());
		}
		return sb.toString();
	}

	@Override
	public <E extends BaseEntity> void
	deleteEntity(PhysicalEntityData<E> data, PhysicalStorageSession session) throws Exception {
		EntityData entityData = (EntityData) data.getContext().get(data.getUid());

		Session ss = getSession(session);
		if(updateLog.isDebugEnabled())
			updateLog.debug(String.format("storage %s: deleting entity %s uid = %s, versionCount = %d, revision = %d",
					this.storageId, data.getEntityType(), data.getUid(), data.getVersionsCount(), data.getRevision()));
		if (entityData == null) {
			entityData = findData(ss, data.getEntityType(), data.getUid());
			if (entityData == null) {
				updateLog.debug(String.format("storage %s: entity is absent in db", this.storageId));
				return;
			}
		}

		// A single version lives only inline, so there are no version rows to delete.
		if (data.getVersionsCount() > 1) {
			List<PhysicalVersionMetadataData> versionsMetadata = getVersionsMetadata(data.getUid(), session, true);
			List<String> versionsUids = new ArrayList<>();
			for (PhysicalVersionMetadataData item : versionsMetadata) {
				versionsUids.add(item.getUid());
			}
			// If the query found fewer rows than the versionsCount - 1 expected, uids of older
			// versions carried in the passed data are added. For example, a count of 4 expects 3
			// rows, and if only 2 are found, the data's versions numbered below 3 are checked.
			if (versionsUids.size() < data.getVersionsCount() - 1) {
				for (PhysicalVersionData version : data.getVersions()) {
					if (version.getVersionNumber() < data.getVersionsCount() - 1 && !versionsUids.contains(version.getUid())) {
						versionsUids.add(version.getUid());
					}
				}
			}
			for (String versionUid : versionsUids) {
				// Each row is fetched by uid and deleted only if it exists.
				VersionData vd = (VersionData) ss.get(VersionData.class, versionUid);
				if (vd != null) {
					ss.delete(vd);
				}
			}
		}
		try {
			ss.delete(entityData);
		}
		catch (NonUniqueObjectException ne)
		{
			entityData = (EntityData) ss.merge(entityData);
			ss.delete(entityData);
		}
	}

	@Override
	public <E extends BaseEntity> void
	deleteVersion(PhysicalEntityData<E> data, int versionNumber, PhysicalEntityData<E> restoreData, PhysicalStorageSession session) throws Exception {
		VersionData vd = findVersion(data.getEntityType(), data.getUid(), versionNumber, session);
		if (vd != null) {
			if (updateLog.isDebugEnabled()) {
				updateLog.debug(String.format("storage %s: deleting version %s of entity %s uid = %s, versionCount = %d, revision = %d",
						this.storageId, Integer.toString(versionNumber), data.getEntityType(), data.getUid(), data.getVersionsCount(), data.getRevision()));
			}
			getSession(session).delete(vd);
		}
	}

	@Override
	public <E extends BaseEntity, I extends EntityIndex<E>, D extends BaseIndexData<E, I>> Map<EntityPhysicalStorage, List<D>>
	getIndexes(Class<I> indexClass, String containerUid, PhysicalStorageSession session) throws Exception {
		log.debug(String.format("getting indexes: cls = %s, ctrUid = %s", indexClass, containerUid));
		List<D> result = new LinkedList<>();
		Class<?> dataCls = LogicalStorageRegistry.get().getIndexHandler(indexClass).getDataClass();
		for (Object idx : getSession(session).createCriteria(dataCls).add(Restrictions.eq("containerUid", containerUid)).list()) {
			result.add((D) idx);
		}
		return Collections.singletonMap(this, result);
	}


	/**
	 * Returns an empty list at once for no types. Both branches filter on open bounds (after the
	 * start, before the end), and a null bound is simply omitted.
	 */
	@Override
	public List<PhysicalEntityDataModification>
	getEntityModifications(List<Class<?>> types, Date timeStampFrom, Date timeStampTo, PhysicalStorageSession session) throws Exception {
		List<PhysicalEntityDataModification> result = new LinkedList<>();
		if (types.isEmpty()) {
			return result;
		}
		Set<String> classNames = new HashSet<>();
		for (Class<?> type : types) {
			classNames.add(type.getName());
		}
		// The old mode reads modification times from EntityData. The new mode reads the
		// ModifiedObjectReferenceData rows and also returns their groups.
		if(!PollingConfiguration.isNewPolling()) {
			Criteria crt = getSession(session).createCriteria(EntityData.class);
			if (timeStampFrom != null) {
				crt.add(Restrictions.gt("modified", timeStampFrom));
			}
			if (timeStampTo != null) {
				crt.add(Restrictions.lt("modified", timeStampTo));
			}
			ProjectionList projectionList = Projections.projectionList();
			// Grouping by every selected column yields distinct tuples.
			projectionList.add(Projections.groupProperty("uid"));
			projectionList.add(Projections.groupProperty("entityType"));
			projectionList.add(Projections.groupProperty("modified"));
			crt.setProjection(projectionList);
			for (Object obj : crt.list()) {
				Object[] values = (Object[]) obj;
				String uid = (String) values[0];
				String entityType = (String) values[1];
				// Type filtering happens here in memory, so the query returns all types in the
				// time range.
				if (!classNames.contains(entityType)) {
					continue;
				}
				Date modified = MiscUtil.cloneDate((Date) values[2]);
				PhysicalEntityDataModification item = new PhysicalEntityDataModification();
				item.setEntityType(XHelper.getClass(entityType));
				item.setModified(modified);
				item.setUid(uid);
				result.add(item);
			}
		}
		else
		{
			Criteria crt = getSession(session).createCriteria(ModifiedObjectReferenceData.class);
			if (timeStampFrom != null) {
				crt.add(Restrictions.gt("refModified", timeStampFrom));
			}
			if (timeStampTo != null) {
				crt.add(Restrictions.lt("refModified", timeStampTo));
			}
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
				if (!classNames.contains(entityType)) {
					continue;
				}
				Date modified = MiscUtil.cloneDate((Date) values[2]);
				Collection<String> groups = ModifiedObjectReferenceData.getGroups((String) values[3]);
				PhysicalEntityDataModification item = new PhysicalEntityDataModification();
				item.setEntityType(XHelper.getClass(entityType));
				item.setModified(modified);
				item.setUid(uid);
				// Groups are parsed from the stored string, and null stays null.
				item.setGroups(groups != null ? groups.toArray(new String[groups.size()]) : null);
				result.add(item);
			}
		}
		return result;
	}


	/**
	 * False when the row is missing, belongs to another type, or has VOID status.
	 */
	@Override
	public <E extends BaseEntity> boolean
	isEntityAvailable(Class<E> cls, String uid, PhysicalStorageSession session) throws Exception {
		EntityData data = findData(getSession(session), cls, uid);
		return data != null && data.getStatus() != EntityStatus.VOID;
	}

	/**
	 * Counts rows matching uid and type name. Unlike isEntityAvailable, a VOID entity still counts
	 * as existing.
	 */
	@Override
	public <E extends BaseEntity> boolean
	isEntityExist(Class<E> cls, String uid, PhysicalStorageSession session) throws Exception {
		String queryStr = "SELECT count(*) FROM " + EntityData.class.getName() +
				" WHERE uid=:uid AND entityType=:entityType";
		Query query = getSession(session).createQuery(queryStr);
		query.setString("uid", uid);
		query.setString("entityType", cls.getName());
		List<?> list = query.list();
		return !list.isEmpty() && ((Number) list.get(0)).intValue() > 0;
	}

	/**
	 * Fetches by primary key. A row stored under a different type name is logged and treated as
	 * absent, so a uid never resolves under the wrong class.
	 */
	private EntityData findData(Session ss, Class<?> containerCls, String uid) throws Exception {
		return HibernatePhysicalStorageHelper.tryRead(() -> {
			EntityData data = (EntityData) ss.get(EntityData.class, uid);
			if (data == null) {
				return null;
			}
			if (!containerCls.getName().equals(data.getEntityType())) {
				log.warn(String.format("inconsistent container ID for entity data %s, expected %s, found %s",
						data.getUid(), containerCls.getName(), data.getEntityType()));
				return null;
			}
			return data;
		});
	}


	/**
	 * Filters by type, optionally leaves out VOID rows, and keeps dates in the half-open range
	 * from startDate to endDate on either created or modified. Rows are sorted only for ASC or
	 * DESC, and limit caps the count. Only the uids are returned, copied into a new list.
	 */
	@Override
	public <E extends BaseEntity> List<String>
	getEntityUids(Class<E> cls, Date startDate, Date endDate, boolean useCreateDate, boolean ignoreVoid, SortOrder sortOrder, Integer limit, PhysicalStorageSession session) throws Exception {
		Criteria crit = getSession(session).createCriteria(EntityData.class.getName()).add(Restrictions.eq("entityType", cls.getName()));
		if (ignoreVoid)
			crit.add(Restrictions.ne("status", EntityStatus.VOID));
		String dateFieldName = useCreateDate ? "created" : "modified";
		if (startDate != null) {
			crit.add(Restrictions.ge(dateFieldName, startDate));
		}
		if (endDate != null) {
			crit.add(Restrictions.lt(dateFieldName, endDate));
		}
		if (sortOrder == SortOrder.ASC) {
			crit.addOrder(Order.asc(dateFieldName));
		} else if (sortOrder == SortOrder.DESC) {
			crit.addOrder(Order.desc(dateFieldName));
		}
		if (limit != null) {
			crit.setMaxResults(limit);
		}
		crit.setProjection(Projections.property("uid"));
		return new LinkedList<String>(crit.list());
	}

	/**
	 * Bulk HQL deletes run directly against the tables. Version rows must go first: their subquery
	 * selects the entity uids of this type, and deleting the entity rows first would leave that
	 * subquery empty and the version rows behind.
	 */
	@Override
	public<E extends BaseEntity> void deleteAllEntities(Class<E> cls, PhysicalStorageSession session) throws Exception {
		Session ss = getSession(session);
		ss.createQuery(String.format("delete from %s where entitydata_uid in (select uid from %s where entitytype = '%s')",
				VersionData.class.getName(),
				EntityData.class.getName(),
				cls.getName())).executeUpdate();
		ss.createQuery(String.format("delete from %s where entitytype = '%s'", EntityData.class.getName(), cls.getName())).executeUpdate();
	}

	/**
	 * The entity name is the index class name with "Data" appended, so an index class named X
	 * clears entity XData. Every row is deleted, whatever its container.
	 */
	@Override
	public <E extends BaseEntity, I extends EntityIndex<E>> void deleteAllIndexes(Class<I> cls, PhysicalStorageSession session) throws Exception {
		Session ss = getSession(session);
		ss.createQuery(String.format("delete from %sData", cls.getName())).executeUpdate();
	}
}
