/*
 * Keeps entities, their versions and their index records in nested concurrent maps held in memory,
 * and answers the EntityPhysicalStorage calls from them. saveEntity merges incoming versions into
 * the stored record. saveIndexes stores one index list per container and copies each index's
 * aggregated string into a separate map, which searchEntity reads back for the aggregatedData
 * property while scanning every stored index. Reads go through the private load, which returns the
 * live stored object, so loadEntity copies before trimming versions. save(XMLStreamWriter) dumps
 * all three maps and reset empties them.
 */
package com.evtavan.xtrip.server.db.storage.noscheme;

import com.evtavan.xtrip.common.meta.IndexCollection;
import com.evtavan.xtrip.common.meta.IndexProperty;
import com.evtavan.xtrip.common.meta.IndexType;
import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.EntityStatus;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.search.ProjectionQuery;
import com.evtavan.xtrip.common.search.ProjectionResult;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SearchResult;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.common.search.utils.QueryComparisonHelper;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.ObjectFilter;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.EntityPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalEntityData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalEntityDataModification;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;
import com.evtavan.xtrip.server.db.storage.model.PhysicalVersionData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalVersionMetadataData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Projection search, deleteAllEntities and deleteAllIndexes throw UnsupportedOperationException
 * instead of acting.
 */
public class NoSchemePhysicalEntityStorage implements EntityPhysicalStorage{

	/**
	 * Entity type to entity uid to the stored entity record; filled by save and emptied entry by
	 * entry by delete.
	 */
	private final ConcurrentMap<Class<?>, Map<String, PhysicalEntityData<?>>> allContainers = new ConcurrentHashMap<>();
	/**
	 * Index class to container uid to that container's full index list; saveIndexes replaces a
	 * container's list as a whole and deleteIndexes drops it.
	 */
	protected final ConcurrentMap<Class<?>, Map<String, List<BaseIndexData<?, ?>>>> allIndexes = new ConcurrentHashMap<>();
	/**
	 * Index class to index uid to aggregated string, kept apart from the index objects so a search
	 * can read it by uid; a null aggregated value is stored as an empty string.
	 */
	protected final ConcurrentMap<Class<?>, Map<String, String>> aggregatedData = new ConcurrentHashMap<>();
	/**
	 * The three locks guard only the creation of an inner map for a new class, so two threads
	 * cannot each install one and lose the other's entries; reads and puts into existing inner
	 * maps rely on ConcurrentHashMap alone.
	 */
	private final Lock ALL_CONTAINERS_LOCK = new ReentrantLock();
	private final Lock ALL_INDEXES_LOCK = new ReentrantLock();
	private final Lock ALL_AGGREGATED_DATA_LOCK = new ReentrantLock();
	private final Logger log = LoggerFactory.getLogger(getClass());

	@Override
	public <E extends BaseEntity, I extends EntityIndex<E>> SearchResult<I> searchEntity(Class<I> cls, SearchQuery query,
			PhysicalStorageSession session) throws Exception{
		log.debug(String.format("search: class = %s, query = %s", MiscUtil.getSimpleClassName(cls), query));
		// Every index of the class from every container is converted and collected, so each search
		// is a full scan of that class's indexes.
		List<I> allData = new ArrayList<>();
		// A class with no saved indexes yields an empty list, which is still handed to the helper.
		Map<String, List<BaseIndexData<?, ?>>> map = allIndexes.get(cls);
		if(map != null){
			for(List<BaseIndexData<?, ?>> batch : map.values())
				for(BaseIndexData<?, ?> data : batch)
					allData.add(cast(data.toIndex(Collections.emptySet())));
		}
		// The helper applies the query to the list; the provider below tells it each property's
		// type for comparisons and reads values from the index objects.
		return NoSchemePhysicalStorageHelper.search(allData, query, new QueryComparisonHelper.FieldValuesProvider<I>(){

			@Override
			public Class<?> getFieldClass(String property){
				// The four synthetic properties are compared as strings, before any registry
				// lookup.
				if("aggregatedData".equals(property))return String.class;
				else if("containerUid".equals(property))return String.class;
				else if("navigationKey".equals(property))return String.class;
				else if("uid".equals(property))return String.class;
				else{
					try{
						// Other properties are looked up in the registered index type's declared
						// properties, then its collections; a name found in neither is treated as
						// a string.
						IndexType indexType = MetaRegistry.get().getIndexes().get(cls.getName());
						IndexProperty indexProperty = indexType.getProperties().get(property);
						if(indexProperty != null)return getType(indexProperty.getType());
						else{
							IndexCollection indexCollection = indexType.getCollections().get(property);
							if(indexCollection == null)return String.class;
							else return getType(indexCollection.getType());
						}
					}catch(ClassNotFoundException ignored){
						// A declared type whose class cannot be loaded also falls back to string
						// comparison.
						return String.class;
					}
				}
			}

			// Narrows any dictionary subtype to DictionaryReference and any entity subtype to
			// BaseEntity, so those fields share one comparison type; other types, and null, pass
			// through unchanged.
			private Class<?> getType(String type) throws ClassNotFoundException{
				Class<?> result = QueryComparisonHelper.getType(type);
				if(result != null && DictionaryReference.class.isAssignableFrom(result))return DictionaryReference.class;
				else if(result != null && BaseEntity.class.isAssignableFrom(result))return BaseEntity.class;
				else return result;
			}

			@Override
			public Object getFieldValue(I object, String property){
				if("aggregatedData".equals(property)){
					// Aggregated strings live outside the index object and are looked up by index
					// uid; the result is null if the class has none stored.
					Map<String, String> agmap = aggregatedData.get(cls);
					return agmap == null ? null : agmap.get(object.getUid());
				}else if("containerUid".equals(property)){
					// containerUid and entityType are both read from the index's source entity
					// reference.
					return object.getSource().getUid();
				}else if("navigationKey".equals(property)){
					return object.getNavigationKey();
				}else if("uid".equals(property)){
					return object.getUid();
				}else if("entityType".equals(property)){
					return object.getSource().getType().getName();
				}else{
					Object value = object.getValue(property);
					// References are reduced to their uid or dictionary code, so queries on such
					// fields are matched against those strings.
					if(value instanceof EntityReference){
						EntityReference<?> ref = (EntityReference<?>) value;
						return ref.getUid();
					}else if(value instanceof DictionaryReference){
						DictionaryReference<?> ref = (DictionaryReference<?>) value;
						return ref.getCode();
					}else{
						return value;
					}
				}
			}
		});
	}

	/**
	 * Projection queries are rejected outright; only the SearchQuery overload searches this
	 * storage.
	 */
	@Override
	public <E extends BaseEntity, I extends EntityIndex<E>> ProjectionResult searchEntity(Class<I> cls,
			ProjectionQuery query, PhysicalStorageSession session) throws Exception{
		throw new UnsupportedOperationException(
				"projections search is not supported by this (NoSql) storage");
	}

	@Override
	public <E extends BaseEntity> PhysicalEntityData<E> loadEntity(Class<E> cls, String uid, Integer versionNumber,
			PhysicalStorageSession session) throws Exception{
		// load returns the stored instance, so the copy below is what gets trimmed and the stored
		// record keeps all its versions.
		PhysicalEntityData<E> data = load(cls, uid);
		if(data == null)return null;
		PhysicalEntityData<E> result = new PhysicalEntityData<>();
		data.copy(result);
		// Without a version number the latest is chosen as versions count minus one: with 3
		// versions, version 2. Only the version with that exact number is kept, so a number not
		// present leaves the result with no versions.
		final int version = versionNumber == null ? data.getVersionsCount() - 1 : versionNumber;
		CollectionUtil.filter(result.getVersions(), new ObjectFilter<PhysicalVersionData>(){

			@Override
			public boolean accept(PhysicalVersionData object){
				return object.getVersionNumber() == version;
			}
		});
		return result;
	}

	@Override
	public <E extends BaseEntity> List<PhysicalVersionData> getVersions(PhysicalEntityData<E> entityData,
			PhysicalStorageSession session, int... versionNumbers) throws Exception{
		// Reloads by type and uid, so the stored versions are used rather than those on the
		// argument; a missing entity gives an empty list.
		PhysicalEntityData<E> data = load(entityData.getEntityType(), entityData.getUid());
		if(data == null)return Collections.emptyList();
		List<PhysicalVersionData> result = new ArrayList<>();
		// Works on a new list so the filter cannot remove versions from the stored record.
		result.addAll(data.getVersions());
		CollectionUtil.filter(result, new ObjectFilter<PhysicalVersionData>(){

			@Override
			public boolean accept(PhysicalVersionData object){
				// A version is kept if its number equals any requested number; with no numbers
				// given the result is empty, and results keep stored order, not argument order.
				for(int version : versionNumbers)
					if(object.getVersionNumber() == version)return true;
				return false;
			}
		});
		return result;
	}

	@Override
	public <E extends BaseEntity> List<PhysicalVersionMetadataData> getVersionsMetadata(EntityReference<E> entityData,
			PhysicalStorageSession session) throws Exception{
		List<PhysicalVersionMetadataData> result = new ArrayList<>();
		// Like loadEntity, a missing entity gives an empty result rather than an exception.
		PhysicalEntityData<E> data = load(entityData.getType(), entityData.getUid());
		if(data == null)return result;
		// Asks for numbers 0 through count minus one: with 3 versions, 0, 1 and 2. A stored
		// version numbered outside that range is not returned.
		int[] versionNumbers = new int[data.getVersionsCount()];
		for(int n = 0; n < data.getVersionsCount(); n++)versionNumbers[n] = n;
		for(PhysicalVersionData vd : getVersions(data, session, versionNumbers)){
			// Copies the version's descriptive fields into a fresh metadata object; the version
			// object itself is not returned.
			PhysicalVersionMetadataData item = new PhysicalVersionMetadataData();
			item.setCreated(vd.getCreated());
			item.setCreatedBy(vd.getCreatedBy());
			item.setDataFormat(vd.getDataFormat());
			item.setDataSource(vd.getDataSource());
			item.setModified(vd.getModified());
			item.setUid(vd.getUid());
			item.setVersionNotes(vd.getVersionNotes());
			item.setVersionNumber(vd.getVersionNumber());
			result.add(item);
		}
		return result;
	}

	// Prefers the indexes stored for this storage, otherwise takes the first available list.
	@SuppressWarnings("SuspiciousMethodCalls")
	private <E extends BaseEntity, I extends EntityIndex<E>, D extends BaseIndexData<E, I>> List<D> getIndexes(
			Map<EntityPhysicalStorage, List<D>> data){
		// An empty map gives an empty list, and when several other storages are present, which
		// list counts as first depends on the map's iteration order.
		List<D> indexes = data.get(this);
		if(indexes != null)return indexes;
		else return data.values().stream().findFirst().orElse(Collections.emptyList());
	}

	/**
	 * Synchronized with saveIndexes on this instance, so a container's list and its aggregated
	 * strings are not replaced and removed at the same time.
	 */
	@Override
	public synchronized <E extends BaseEntity, I extends EntityIndex<E>, D extends BaseIndexData<E, I>> void deleteIndexes(
			Class<I> cls, String containerUid, Map<EntityPhysicalStorage, List<D>> restoreData,
			PhysicalStorageSession session) throws Exception{
		// Nothing to do if the class never had indexes saved.
		Map<String, List<BaseIndexData<?, ?>>> map = allIndexes.get(cls);
		if(map == null)return;
		// The container's list is fetched before it is removed, so its index uids can then be
		// cleared from aggregatedData.
		Map<EntityPhysicalStorage, List<D>> data = getIndexes(cls, containerUid, session);
		List<D> indexes = data.values().stream().findFirst().orElse(Collections.emptyList());
		map.remove(containerUid);
		for(BaseIndexData<E, I> idx : indexes)aggregatedData.get(cls).remove(idx.getUid());

	}

	@Override
	public synchronized <E extends BaseEntity, I extends EntityIndex<E>, D extends BaseIndexData<E, I>> void saveIndexes(
			Class<I> cls, Map<EntityPhysicalStorage, List<D>> data, String containerUid, PhysicalStorageSession session)
			throws Exception{
		// Double-checked creation: a quick read first, then a second read under the lock before
		// installing a new inner map.
		Map<String, List<BaseIndexData<?, ?>>> map = allIndexes.get(cls);
		if(map == null){
			ALL_INDEXES_LOCK.lock();
			try{
				map = allIndexes.get(cls);
				if(map == null){
					map = new ConcurrentHashMap<>();
					allIndexes.put(cls, map);
				}
			}finally{
				ALL_INDEXES_LOCK.unlock();
			}
		}
		// Chooses the list saved under this storage from the map, or else the first other one.
		List<D> indexes = getIndexes(data);
		// Replaces any earlier list for the container as a whole; the stored list is the one taken
		// from the argument map, not a copy.
		map.put(containerUid, cast(indexes));
		Map<String, String> amap = aggregatedData.get(cls);
		if(amap == null){
			ALL_AGGREGATED_DATA_LOCK.lock();
			try{
				amap = aggregatedData.get(cls);
				if(amap == null){
					amap = new ConcurrentHashMap<>();
					aggregatedData.put(cls, amap);
				}
			}finally{
				ALL_AGGREGATED_DATA_LOCK.unlock();
			}
		}
		// ConcurrentHashMap rejects null values, so a null aggregated string becomes the empty
		// string; index uids must be non-null for the same reason. Uids from an earlier list of
		// this container that are absent from the new one keep their entries.
		for(D item : indexes)amap.put(item.getUid(), item.getAggregatedData() == null ? "" : item.getAggregatedData());
	}

	@SuppressWarnings("unchecked")
	private <T> T cast(Object obj){
		return (T) obj;
	}

	@Override
	public <E extends BaseEntity> void saveEntity(final PhysicalEntityData<E> entity,
			PhysicalEntityData<E> restoreData, PhysicalStorageSession session) throws Exception{
		// A new entity is stored as given.
		PhysicalEntityData<E> data = load(entity.getEntityType(), entity.getUid());
		if(data == null){
			save(entity);
			return;
		}
		// Drops stored versions whose number also appears in the incoming entity, so incoming
		// versions win.
		CollectionUtil.filter(data.getVersions(), new ObjectFilter<PhysicalVersionData>(){

			@Override
			public boolean accept(PhysicalVersionData object){
				for(PhysicalVersionData item : entity.getVersions())
					if(item.getVersionNumber() == object.getVersionNumber())return false;
				return true;
			}
		});
		// Example: stored versions 0, 1, 2 and incoming 2, 3 leave stored 0, 1; the merged list 2,
		// 3, 0, 1 is sorted to 0, 1, 2, 3, and the incoming object, not the stored one, becomes
		// the record.
		entity.getVersions().addAll(data.getVersions());
		Collections.sort(entity.getVersions(), new Comparator<PhysicalVersionData>(){

			@Override
			public int compare(PhysicalVersionData o1, PhysicalVersionData o2){
				return o1.getVersionNumber() - o2.getVersionNumber();
			}
		});
		save(entity);
	}

	@Override
	public <E extends BaseEntity> void deleteEntity(PhysicalEntityData<E> data, PhysicalStorageSession session)
			throws Exception{
		delete(data);
	}

	@Override
	public <E extends BaseEntity> void deleteVersion(PhysicalEntityData<E> data, final int versionNumber,
			PhysicalEntityData<E> restoreData, PhysicalStorageSession session) throws Exception{
		// The filter runs on the version list of the stored instance that load returns, and no
		// save call follows; a missing entity is ignored.
		PhysicalEntityData<E> entity = load(data.getEntityType(), data.getUid());
		if(entity == null)return;
		CollectionUtil.filter(entity.getVersions(), new ObjectFilter<PhysicalVersionData>(){

			@Override
			public boolean accept(PhysicalVersionData object){
				return object.getVersionNumber() != versionNumber;
			}
		});
	}

	@Override
	public <E extends BaseEntity, I extends EntityIndex<E>, D extends BaseIndexData<E, I>> Map<EntityPhysicalStorage, List<D>> getIndexes(
			Class<I> indexClass, String uid, PhysicalStorageSession session) throws Exception{
		// Returns the stored list itself under this storage as the only key, or an empty map when
		// the class or container is unknown.
		Map<String, List<BaseIndexData<?, ?>>> map = allIndexes.get(indexClass);
		if(map == null)return Collections.emptyMap();
		else return map.containsKey(uid) ? Collections.singletonMap(this, cast(map.get(uid))) : Collections.emptyMap();
	}

	@Override
	public List<PhysicalEntityDataModification> getEntityModifications(List<Class<?>> types, Date timeStampFrom,
			Date timeStampTo, PhysicalStorageSession session) throws Exception{
		List<PhysicalEntityDataModification> result = new ArrayList<>();
		// Scans every stored entity of the listed types; both bounds are inclusive and a null
		// bound is open. Example: from 10:00 to 11:00 keeps modifications at 10:00, 10:30 and
		// 11:00.
		for(Map.Entry<Class<?>, Map<String, PhysicalEntityData<?>>> entry : allContainers.entrySet()){
			if(!types.contains(entry.getKey()))continue;
			for(PhysicalEntityData<?> data : entry.getValue().values()){
				if(((timeStampFrom != null && timeStampFrom.after(data.getModified())) || timeStampTo != null
						&& timeStampTo.before(data.getModified())))continue;
				PhysicalEntityDataModification item = new PhysicalEntityDataModification();
				item.setEntityType(data.getEntityType());
				item.setModified(data.getModified());
				item.setUid(data.getUid());
				result.add(item);
			}
		}
		return result;
	}

	@Override
	public <E extends BaseEntity> boolean isEntityAvailable(Class<E> cls, String uid, PhysicalStorageSession session)
			throws Exception{
		PhysicalEntityData<E> entityData = load(cls, uid);
		// Unlike isEntityExist, a record marked VOID counts as unavailable.
		return entityData != null && entityData.getStatus() != EntityStatus.VOID;
	}

	@Override
	public <E extends BaseEntity> List<String> getEntityUids(Class<E> cls, Date startDate, Date endDate,
			boolean useCreateDate, final boolean ignoreVoid, final SortOrder sortOrder, Integer limit,
			PhysicalStorageSession session) throws Exception{
		List<PhysicalEntityData<?>> items = new ArrayList<>();
		for(Map.Entry<Class<?>, Map<String, PhysicalEntityData<?>>> entry : allContainers.entrySet()){
			// A null class means every entity type.
			if(cls != null && !cls.equals(entry.getKey()))continue;
			for(PhysicalEntityData<?> data : entry.getValue().values()){
				// VOID records are skipped when ignoreVoid is false and included when it is true.
				if(!ignoreVoid && data.getStatus() == EntityStatus.VOID)continue;
				Date date = useCreateDate ? data.getCreated() : data.getModified();
				// The start bound is inclusive and the end bound exclusive: with start day 1 and
				// end day 5, dates on days 1 to 4 pass and day 5 is dropped.
				if(startDate != null && startDate.after(date) || endDate != null && !endDate.after(date))continue;
				items.add(data);
			}
		}
		Collections.sort(items, new Comparator<PhysicalEntityData<?>>(){

			@Override
			public int compare(PhysicalEntityData<?> o1, PhysicalEntityData<?> o2){
				// Any order other than ASC sorts newest first, by the same date chosen for
				// filtering.
				return sortOrder == SortOrder.ASC ? MiscUtil.compare(getDate(o1), getDate(o2)) : -MiscUtil
						.compare(getDate(o1), getDate(o2));
			}

			private Date getDate(PhysicalEntityData<?> o1){
				return useCreateDate ? o1.getCreated() : o1.getModified();
			}
		});
		// The limit is applied after sorting, so it keeps the earliest or the latest entries; a
		// null limit keeps all.
		if(limit != null && items.size() > limit)items = items.subList(0, limit);
		List<String> result = new ArrayList<>();
		for(PhysicalEntityData<?> item : items)result.add(item.getUid());
		return result;
	}

	/**
	 * Returns the live stored object, not a copy, or null when the type or uid is unknown.
	 */
	private <E extends BaseEntity> PhysicalEntityData<E> load(Class<E> cls, String uid){
		Map<String, PhysicalEntityData<?>> map = allContainers.get(cls);
		if(map == null)return null;
		return cast(map.get(uid));
	}

	/**
	 * The record is keyed by its own entity type and uid, replacing any earlier record with the
	 * same uid.
	 */
	private <E extends BaseEntity> void save(PhysicalEntityData<E> data){
		Map<String, PhysicalEntityData<?>> map = allContainers.get(data.getEntityType());
		if(map == null){
			ALL_CONTAINERS_LOCK.lock();
			try{
				map = allContainers.get(data.getEntityType());
				if(map == null){
					map = new ConcurrentHashMap<>();
					allContainers.put(data.getEntityType(), map);
				}
			}finally{
				ALL_CONTAINERS_LOCK.unlock();
			}
		}
		map.put(data.getUid(), data);
	}

	/**
	 * Unknown types or uids are ignored.
	 */
	private <E extends BaseEntity> void delete(PhysicalEntityData<E> data){
		Map<String, PhysicalEntityData<?>> map = allContainers.get(data.getEntityType());
		if(map == null)return;
		map.remove(data.getUid());
	}

	/**
	 * Empties all three maps; it is synchronized with the index methods, but entity saves do not
	 * take this lock.
	 */
	synchronized void reset(){
		allContainers.clear();
		allIndexes.clear();
		aggregatedData.clear();
	}

	@Override
	public <E extends BaseEntity> void deleteAllEntities(Class<E> cls, PhysicalStorageSession session) throws Exception{
		throw new UnsupportedOperationException();
	}

	@Override
	public <E extends BaseEntity, I extends EntityIndex<E>> void deleteAllIndexes(Class<I> cls,
			PhysicalStorageSession session) throws Exception{
		throw new UnsupportedOperationException();

	}

	/**
	 * Writes three sibling elements, entities, indexes and aggregated-datas, so the caller must
	 * provide any enclosing root element and document start. Dates are written with Date.toString
	 * and null fields as empty elements.
	 */
	public void save(XMLStreamWriter writer) throws XMLStreamException{
		writer.writeStartElement("entities");
		for(Map.Entry<Class<?>, Map<String, PhysicalEntityData<?>>> classes : allContainers.entrySet()){
			writer.writeStartElement("type");
			writer.writeAttribute("class", classes.getKey().getName());
			for(Map.Entry<String, PhysicalEntityData<?>> entity : classes.getValue().entrySet()){
				writer.writeStartElement("entity");
				writer.writeAttribute("key", entity.getKey());
				PhysicalEntityData<?> data = entity.getValue();
				// When a stored value is null, the class attribute takes the map's type name and
				// the entity element is left empty.
				writer.writeAttribute("class", data != null ? data.getClass().getName() : classes.getKey().getName());
				if(data != null){
					writer.writeStartElement("uid");
					if(data.getUid() != null)writer.writeCharacters(data.getUid());
					writer.writeEndElement();
					writer.writeStartElement("created");
					if(data.getCreated() != null)writer.writeCharacters(data.getCreated().toString());
					writer.writeEndElement();
					writer.writeStartElement("modified");
					if(data.getModified() != null)writer.writeCharacters(data.getModified().toString());
					writer.writeEndElement();
					writer.writeStartElement("created-by");
					if(data.getCreatedBy() != null)writer.writeCharacters(data.getCreatedBy());
					writer.writeEndElement();
					writer.writeStartElement("modified-by");
					if(data.getModifiedBy() != null)writer.writeCharacters(data.getModifiedBy());
					writer.writeEndElement();
					writer.writeStartElement("entity-type");
					if(data.getEntityType() != null)writer.writeCharacters(data.getEntityType().getName());
					writer.writeEndElement();
					writer.writeStartElement("status");
					if(data.getStatus() != null)writer.writeCharacters(data.getStatus().toString());
					writer.writeEndElement();
					writer.writeStartElement("versions-count");
					writer.writeCharacters(Integer.toString(data.getVersionsCount()));
					writer.writeEndElement();
					writer.writeStartElement("updatePolicy");
					if(data.getUpdatePolicy() != null)writer.writeCharacters(data.getUpdatePolicy().toString());
					writer.writeEndElement();
					writer.writeStartElement("revision");
					writer.writeCharacters(Long.toString(data.getRevision()));
					writer.writeEndElement();
					// The versions element is written only when there is at least one version.
					if(data.getVersions() != null && data.getVersions().size() != 0){
						writer.writeStartElement("versions");
						for(PhysicalVersionData version : data.getVersions()){
							writer.writeStartElement("version");
							writer.writeStartElement("uid");
							if(version.getUid() != null)writer.writeCharacters(version.getUid());
							writer.writeEndElement();
							writer.writeStartElement("created");
							if(version.getCreated() != null)writer.writeCharacters(version.getCreated().toString());
							writer.writeEndElement();
							writer.writeStartElement("modified");
							if(version.getModified() != null)writer.writeCharacters(version.getModified().toString());
							writer.writeEndElement();
							writer.writeStartElement("created-by");
							if(version.getCreatedBy() != null)writer.writeCharacters(version.getCreatedBy());
							writer.writeEndElement();
							writer.writeStartElement("modified-by");
							if(version.getModifiedBy() != null)writer.writeCharacters(version.getModifiedBy());
							writer.writeEndElement();
							writer.writeStartElement("version-number");
							writer.writeCharacters(Integer.toString(version.getVersionNumber()));
							writer.writeEndElement();
							writer.writeStartElement("data-source");
							if(version.getDataSource() != null)writer.writeCharacters(version.getDataSource()
									.toString());
							writer.writeEndElement();
							writer.writeStartElement("version-notes");
							if(version.getVersionNotes() != null)writer.writeCharacters(version.getVersionNotes());
							writer.writeEndElement();
							writer.writeStartElement("data-format");
							if(version.getDataFormat() != null)writer.writeCharacters(version.getDataFormat()
									.toString());
							writer.writeEndElement();
							writer.writeEndElement();
						}
						writer.writeEndElement();
					}
				}
				writer.writeEndElement();
			}
			writer.writeEndElement();
		}
		writer.writeEndElement();
		writer.writeStartElement("indexes");
		for(Map.Entry<Class<?>, Map<String, List<BaseIndexData<?, ?>>>> classes : allIndexes.entrySet()){
			writer.writeStartElement("type");
			writer.writeAttribute("class", classes.getKey().getName());
			for(Map.Entry<String, List<BaseIndexData<?, ?>>> indexScope : classes.getValue().entrySet()){
				writer.writeStartElement("index-scope");
				writer.writeAttribute("key", indexScope.getKey());
				for(BaseIndexData<?, ?> index : indexScope.getValue()){
					writer.writeStartElement("index");
					// Each index element repeats its scope's container uid as its key attribute.
					writer.writeAttribute("key", indexScope.getKey());
					writer.writeAttribute("class", index.getClass().getName());
					writer.writeStartElement("uid");
					if(index.getUid() != null)writer.writeCharacters(index.getUid().toString());
					writer.writeEndElement();
					writer.writeStartElement("modified");
					if(index.getModified() != null)writer.writeCharacters(index.getModified().toString());
					writer.writeEndElement();
					writer.writeStartElement("reference-caption");
					if(index.getReferenceCaption() != null)writer
							.writeCharacters(index.getReferenceCaption().toString());
					writer.writeEndElement();
					writer.writeStartElement("navigation-key");
					if(index.getNavigationKey() != null)writer.writeCharacters(index.getNavigationKey().toString());
					writer.writeEndElement();
					writer.writeStartElement("aggregated-data");
					if(index.getAggregatedData() != null)writer.writeCharacters(index.getAggregatedData().toString());
					writer.writeEndElement();
					writer.writeStartElement("entity-type");
					if(index.getEntityType() != null)writer.writeCharacters(index.getEntityType());
					writer.writeEndElement();
					writer.writeStartElement("container-uid");
					if(index.getContainerUid() != null)writer.writeCharacters(index.getContainerUid());
					writer.writeEndElement();
					writer.writeEndElement();
				}
				writer.writeEndElement();
			}
			writer.writeEndElement();
		}
		writer.writeEndElement();
		writer.writeStartElement("aggregated-datas");
		// Aggregated strings are written from their own map here, as well as within each index
		// element.
		for(Map.Entry<Class<?>, Map<String, String>> classes : aggregatedData.entrySet()){
			writer.writeStartElement("type");
			writer.writeAttribute("class", classes.getKey().getName());
			for(Map.Entry<String, String> data : classes.getValue().entrySet()){
				writer.writeStartElement("aggregated-data");
				writer.writeAttribute("key", data.getKey());
				if(data.getValue() != null)writer.writeCharacters(data.getValue());
				writer.writeEndElement();
			}
			writer.writeEndElement();
		}
		writer.writeEndElement();
	}

	@Override
	public <E extends BaseEntity> boolean isEntityExist(Class<E> cls, String uid, PhysicalStorageSession session)
			throws Exception{
		// Counts VOID records as existing, unlike isEntityAvailable.
		return load(cls,uid)!=null;
	}

}
