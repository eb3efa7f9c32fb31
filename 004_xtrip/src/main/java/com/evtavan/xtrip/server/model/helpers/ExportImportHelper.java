/*
 * Exports entities, dictionaries and assets as zipped XML bundles and imports such bundles back
 * into storage. On export, the container-based exportData adds the containers the caller's
 * containers reference directly, and the dictionaries their embedded entities use. It puts these
 * into a generated settings group and hands all settings to the list-based exportData. That method
 * flattens each settings tree into leaves and dispatches each leaf by item type to a writer that
 * fills a zip through exportObjects. On import, importData groups the received items by object id
 * with Organization first, resolves each group's import type from the settings tree, dispatches to
 * the dictionary, entity or asset reader, and finally refreshes caches.
 */
package com.evtavan.xtrip.server.model.helpers;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.meta.DictionaryType;
import com.evtavan.xtrip.common.meta.EntityCollection;
import com.evtavan.xtrip.common.meta.EntityType;
import com.evtavan.xtrip.common.meta.IndexType;
import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.meta.MetaRegistryHelper;
import com.evtavan.xtrip.common.meta.Property;
import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.asset.cache.AssetsCacheManager;
import com.evtavan.xtrip.common.model.cache.entity.advanced.AECManager;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.cache.EntityCacheManager;
import com.evtavan.xtrip.common.model.entity.misc.EntityStorageThreadContext;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageSaveParameters;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.model.system.exchange.ExportType;
import com.evtavan.xtrip.common.model.system.exchange.ExportedItem;
import com.evtavan.xtrip.common.model.system.exchange.ImportData;
import com.evtavan.xtrip.common.model.system.exchange.ImportType;
import com.evtavan.xtrip.common.model.system.exchange.ItemExportSettings;
import com.evtavan.xtrip.common.model.system.exchange.ItemImportSettings;
import com.evtavan.xtrip.common.model.system.exchange.ItemType;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.IoUtil;
import com.evtavan.xtrip.common.util.UUIDGenerator;
import com.evtavan.xtrip.common.util.ValueHolder;
import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.DocumentBuilderHelper;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.common.LogicalSession;
import com.evtavan.xtrip.server.db.storage.common.LogicalStorageRegistry;
import com.evtavan.xtrip.server.db.storage.entity.LogicalEntityStorage;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;
import com.evtavan.xtrip.server.model.tasks.AsyncServerTask;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ExportImportHelper {

    /**
     * Batch size for export bundles and step for progress updates. A bundle is flushed when the
     * index n is a nonzero multiple of 10, so the first bundle holds indices 0 to 10 (11 objects)
     * and each later full bundle holds 10. importDictionary also uses it to check progress only on
     * every tenth object.
     */
    public static final int treshold = 10;

    private static final Logger log = LoggerFactory.getLogger(ExportImportHelper.class);

    /**
     * Gathers the dictionary references reachable from each container's entity into the caller's
     * set. One addedEntities set is shared across all containers, so an embedded entity already
     * scanned under one container is not scanned again for a later one.
     */
    private static void collectDictionaries(Collection<EntityContainer<?>> values, Set<DictionaryReference<?>> dictionaries) {
        Set<Object> addedEntities = new HashSet<>();
        for (EntityContainer<?> item : values) {
            dictionaries.addAll(getAllRelatedDictionaries(item.getEntity(), addedEntities));
        }
    }

    /**
     * Returns the dictionary references held by the entity's properties and collections,
     * descending into embedded (non-reference) entities but not following entity references; in
     * the export path referenced entities arrive as containers of their own, added earlier by
     * collectEntities. A null entity yields an empty set. An entity is put into addedEntities
     * before recursion, and the recursive call gets its own copy, so entities found deeper do not
     * flow back into this level's set.
     */
    private static Set<DictionaryReference<?>> getAllRelatedDictionaries(BaseEntity entity, Set<Object> addedEntities) {
        Set<DictionaryReference<?>> res = new HashSet<>();
        if (entity == null) return res;

        EntityType type = MetaRegistryHelper.getEntityType(entity.getClass().getName());
        Map<String, Property> properties = MetaRegistryHelper.getAllProperties(type);

        // Property types are matched by name against the registry: dictionary type names first,
        // then entity type names; properties of any other type are ignored.
        Map<String, DictionaryType> allDictTypes = MetaRegistry.get().getDictionaries();
        Map<String, EntityType> allTypes = MetaRegistry.get().getEntities();
        for (Map.Entry<String, Property> entry : properties.entrySet()) {
            if (allDictTypes.containsKey(entry.getValue().getType())) {
                Object obj = entity.getValue(entry.getKey());
                if (obj != null && obj instanceof DictionaryReference) {
                    DictionaryReference<?> dictRef = (DictionaryReference<?>) obj;
                    res.add(dictRef);
                }
            } else if (allTypes.containsKey(entry.getValue().getType())) {
                Object obj = entity.getValue(entry.getKey());
                // Only embedded values are followed; a property marked as a reference is skipped
                // even when its type is an entity type.
                if (!entry.getValue().isReference() && obj != null && obj instanceof BaseEntity && !addedEntities.contains(obj)) {
                    addedEntities.add(obj);
                    Set<Object> newAddedEntities = new HashSet<>(addedEntities);
                    newAddedEntities.addAll(res);
                    res.addAll(getAllRelatedDictionaries((BaseEntity) obj, newAddedEntities));
                }
            }
        }
        // Collections follow the same rules by element type: every non-null element of a
        // dictionary collection is added, and each not yet seen element of an embedded entity
        // collection is scanned recursively.
        Map<String, EntityCollection> collections = MetaRegistryHelper.getAllCollections(type);
        for (Map.Entry<String, EntityCollection> entry : collections.entrySet()) {
            if (allDictTypes.containsKey(entry.getValue().getElementType())) {
                Object obj = entity.getValue(entry.getKey());
                if (obj != null) {
                    Collection<DictionaryReference<?>> coll = (Collection<DictionaryReference<?>>) obj;
                    for (DictionaryReference<?> dictRef : coll) {
                        if (dictRef != null) {
                            res.add(dictRef);
                        }
                    }
                }
            } else if (allTypes.containsKey(entry.getValue().getElementType())) {
                Object obj = entity.getValue(entry.getKey());
                if (!entry.getValue().isReference() && obj != null && obj instanceof Collection) {
                    Collection<BaseEntity> coll = (Collection<BaseEntity>) obj;
                    for (BaseEntity subEntity : coll) {
                        if (!addedEntities.contains(subEntity)) {
                            addedEntities.add(subEntity);
                            Set<Object> newAddedEntities = new HashSet<>(addedEntities);
                            newAddedEntities.addAll(res);
                            res.addAll(getAllRelatedDictionaries(subEntity, newAddedEntities));
                        }
                    }
                }
            }
        }

        return res;
    }

    /**
     * Expands the map in place with containers referenced from its entries. The loop runs over a
     * snapshot of the values because collectEntitiesInternal puts into the same map, and iterating
     * the live HashMap view while it grows would fail. Containers added this way are not seeded by
     * this loop but are walked inside the recursion. One processed set serves all roots, so shared
     * targets are walked once.
     */
    private static void collectEntities(Map<EntityReference<?>, EntityContainer<?>> entities, Collection<String> toIgnore) {
        Set<Object> processed = new HashSet<>();
        for (EntityContainer<?> item : new HashSet<>(entities.values())) {
            collectEntitiesInternal(item, toIgnore, processed, entities, 0);
        }
    }

    /**
     * Walks an entity, given either as a container or as a bare embedded entity, and adds resolved
     * referenced containers to cache. References are resolved only at depth 0, and the resolved
     * container is walked at depth 1, where its embedded entities are still scanned but its own
     * references are not resolved. For example, if root A references B and B references C, B is
     * added but C is not. Embedded entities are walked at the caller's depth.
     */
    private static void collectEntitiesInternal(Object object, Collection<String> toIgnore, Set<Object> processed, Map<EntityReference<?>, EntityContainer<?>> cache, int currentDepth) {
        if (object == null) return;

        BaseEntity entity = null;
        if (object instanceof EntityContainer<?>) {
            EntityContainer<?> ctr = (EntityContainer<?>) object;
            entity = ctr.getEntity();
        } else {
            entity = (BaseEntity) object;
        }

        // Objects already walked, and entities whose class name is in toIgnore, are skipped
        // together with everything beneath them.
        if (processed.contains(object) || toIgnore.contains(entity.getClass().getName())) return;

        EntityType type = MetaRegistryHelper.getEntityType(entity.getClass().getName());
        // Classes not described in the meta registry have no property metadata to walk, so they
        // end the branch.
        if (type == null) return;

        // For a container, the container, its entity and its reference are all marked. Reaching
        // the same data again as a bare entity or through a reference therefore does not walk it
        // twice; the reference mark is what the later processed.contains(ref) checks hit.
        processed.add(object);
        if (object instanceof EntityContainer<?>) {
            processed.add(entity);
            processed.add(((EntityContainer<?>) object).toReference());
        }

        Map<String, Property> properties = MetaRegistryHelper.getAllProperties(type);
        Map<String, EntityType> allTypes = MetaRegistry.get().getEntities();
        for (Map.Entry<String, Property> entry : properties.entrySet()) {
            // Only properties of a registered entity type, or whose type name begins with the
            // NestedEntityReference class name, can lead to other entities.
            if (!allTypes.containsKey(entry.getValue().getType()) && !entry.getValue().getType().startsWith(NestedEntityReference.class.getName())) {
                continue;
            }
            Object obj = entity.getValue(entry.getKey());
            if (obj == null) continue;
            // Embedded entity values are walked directly; every other matching value, plain or
            // nested reference, is cast to EntityReference.
            if (!entry.getValue().isReference() && !entry.getValue().getType().startsWith(NestedEntityReference.class.getName())) {
                if (obj instanceof BaseEntity) {
                    collectEntitiesInternal(obj, toIgnore, processed, cache, currentDepth);
                }
            } else {
                EntityReference<?> ref = (EntityReference<?>) obj;
                // A nested reference is rebuilt as a plain EntityReference from its uid and type,
                // so the processed lookup and the map key use a plain reference.
                if (obj instanceof NestedEntityReference) {
                    ref = new EntityReference(ref.getUid(), ref.getType(), null);
                }
                if (processed.contains(ref)) continue;
                if (currentDepth <= 0) {
                    // References the storage cannot resolve are skipped without a message.
                    EntityContainer<?> ctr = EntityStorage.get().resolve(ref);
                    if (ctr != null) {
                        // An existing entry is kept, so a container the caller supplied, possibly
                        // a specific version, is not replaced by the resolved one; the recursion
                        // below still walks the resolved container.
                        if (!cache.containsKey(ref)) {
                            cache.put(ref, ctr);
                        }
                        collectEntitiesInternal(ctr, toIgnore, processed, cache, currentDepth + 1);
                    }
                }
            }
        }
        // Collections repeat the property logic for each non-null element, using the collection's
        // element type and reference flag.
        Map<String, EntityCollection> collections = MetaRegistryHelper.getAllCollections(type);
        for (Map.Entry<String, EntityCollection> entry : collections.entrySet()) {
            if (!allTypes.containsKey(entry.getValue().getElementType()) && !entry.getValue().getElementType().startsWith(NestedEntityReference.class.getName())) {
                continue;
            }

            Object obj = entity.getValue(entry.getKey());
            if (obj == null || !(obj instanceof Collection)) continue;
            Collection<?> coll = (Collection<?>) obj;
            for (Object item : coll) {
                if (item == null) continue;
                if (!entry.getValue().isReference() && !entry.getValue().getElementType().startsWith(NestedEntityReference.class.getName())) {
                    if (item instanceof BaseEntity) {
                        collectEntitiesInternal(item, toIgnore, processed, cache, currentDepth);
                    }
                } else {
                    EntityReference<?> ref = (EntityReference<?>) item;
                    if (item instanceof NestedEntityReference) {
                        ref = new EntityReference(ref.getUid(), ref.getType(), null);
                    }
                    if (processed.contains(ref)) continue;
                    if (currentDepth <= 0) {
                        EntityContainer<?> ctr = EntityStorage.get().resolve(ref);
                        if (ctr != null) {
                            if (!cache.containsKey(ref)) {
                                cache.put(ref, ctr);
                            }
                            collectEntitiesInternal(ctr, toIgnore, processed, cache, currentDepth + 1);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the generated settings group with objectId related-entities that carries every
     * collected container and dictionary. It gets one SELECTED ENTITY child per entity class, then
     * one SELECTED DICTIONARY child per dictionary class, each naming its class in objectId and
     * linked back through setParent. LinkedHashMap keeps the classes in order of first appearance.
     * The group's own ALL type does not reach the leaves, because collectExportSettings descends
     * into groups and copies each leaf's own type.
     */
    private static ItemExportSettings createSettings(Collection<EntityContainer<?>> containers, Set<DictionaryReference<?>> dictionaries) {
        ItemExportSettings relatedEntitiesSettings = new ItemExportSettings();
        relatedEntitiesSettings.setExportType(ExportType.ALL);
        relatedEntitiesSettings.setGroup(true);
        relatedEntitiesSettings.setObjectId("related-entities");
        Map<Class<?>, Set<EntityReference<?>>> entitiesMap = new LinkedHashMap<>();
        for (EntityContainer<?> item : containers) {
            Set<EntityReference<?>> entities = entitiesMap.get(item.getEntityType());
            if (entities == null) {
                entities = new HashSet<>();
                entitiesMap.put(item.getEntityType(), entities);
            }
            EntityReference<?> ref = item.toReference();
            // If the container is not the latest version, the wanted version is encoded into the
            // uid as "uid|version=N". exportEntity later splits this suffix off. For example, with
            // versionsCount 5 and versionNumber 2 the uid becomes "abc|version=2". The suffix is
            // the container's own versionNumber.
            if (item.getVersionsCount() != item.getVersionInfo().getVersionNumber() + 1) {
                ref.setUid(String.format("%s|version=%s", ref.getUid(), item.getVersionInfo().getVersionNumber()));
            }
            entities.add(ref);
        }
        for (Map.Entry<Class<?>, Set<EntityReference<?>>> entry : entitiesMap.entrySet()) {
            ItemExportSettings settings = new ItemExportSettings();
            settings.setExportType(ExportType.SELECTED);
            settings.setItemType(ItemType.ENTITY);
            settings.getSelectedItems().addAll(entry.getValue());
            settings.setObjectId(entry.getKey().getName());
            relatedEntitiesSettings.getChildren().add(settings);
            settings.setParent(relatedEntitiesSettings);
        }
        // Dictionary references are grouped by their type the same way; each HashSet holds the
        // references of one dictionary class.
        Map<Class<?>, Set<DictionaryReference<?>>> dictMap = new LinkedHashMap<>();
        for (DictionaryReference<?> item : dictionaries) {
            Set<DictionaryReference<?>> dicts = dictMap.get(item.getType());
            if (dicts == null) {
                dicts = new HashSet<>();
                dictMap.put(item.getType(), dicts);
            }
            dicts.add(item);
        }
        for (Map.Entry<Class<?>, Set<DictionaryReference<?>>> entry : dictMap.entrySet()) {
            ItemExportSettings settings = new ItemExportSettings();
            settings.setExportType(ExportType.SELECTED);
            settings.setItemType(ItemType.DICTIONARY);
            settings.getSelectedItems().addAll(entry.getValue());
            settings.setObjectId(entry.getKey().getName());
            relatedEntitiesSettings.getChildren().add(settings);
            settings.setParent(relatedEntitiesSettings);
        }

        return relatedEntitiesSettings;
    }

    /**
     * Entry point for exporting a chosen set of containers with everything they need. Containers
     * are keyed by their reference, so a later container with an equal reference replaces an
     * earlier one. The caller's settings list and dictionary set are copied, not changed. The
     * generated related-entities group is appended after the caller's settings, so it is the last
     * key of the returned map. Progress is reported at 0 before collection and at 50 before the
     * actual export.
     */
    public static Map<ItemExportSettings, List<ExportedItem>> exportData(List<ItemExportSettings> settings, Set<EntityContainer<?>> entityContainers, Set<DictionaryReference<?>> dictionaries, Set<String> toIgnore, AsyncServerTask.Callback callback) throws Exception {
        Map<EntityReference<?>, EntityContainer<?>> map = new HashMap<>();
        callback.updateProgress((byte) 0, "собираем ссылки на объекты");
        entityContainers.forEach(ctr -> {
            EntityContainer container = map.put(ctr.toReference(), ctr);
        });
        // Must run before collecting dictionaries, so that dictionaries used by the newly resolved
        // referenced containers are included; containers is a live view of the expanded map.
        collectEntities(map, toIgnore);
        Collection<EntityContainer<?>> containers = map.values();

        Set<DictionaryReference<?>> resultDictionaries = new HashSet<>(dictionaries);
        collectDictionaries(containers, resultDictionaries);

        List<ItemExportSettings> resultSettings = new ArrayList<>(settings);

        ItemExportSettings otherExportSettings = createSettings(containers, resultDictionaries);
        resultSettings.add(otherExportSettings);

        callback.updateProgress((byte)50, "экспортируем данные");
        return exportData(resultSettings, callback);
    }

    /**
     * Flattens every top-level settings tree into leaf settings first and only then exports,
     * keeping each top-level settings as the key of its result list. The LinkedHashMaps preserve
     * the order of parameters; a key maps to an empty list when none of its leaves produced an
     * item.
     */
    public static Map<ItemExportSettings, List<ExportedItem>> exportData(List<ItemExportSettings> parameters, AsyncServerTask.Callback callback) throws Exception {
        Map<ItemExportSettings, List<ExportedItem>> result = new LinkedHashMap<>();
        Map<ItemExportSettings, List<ItemExportSettings>> settingsMap = new LinkedHashMap<>();
        for (ItemExportSettings item : parameters) {
            List<ItemExportSettings> settings = new ArrayList<>();
            collectExportSettings(settings, item);
            settingsMap.put(item, settings);
        }
        for (Map.Entry<ItemExportSettings, List<ItemExportSettings>> item : settingsMap.entrySet()) {
            result.put(item.getKey(), exportItem(item.getValue(), callback));
        }
        return result;
    }

    /**
     * Import entry point. The whole run is refused with IllegalStateException unless the system
     * property midoffice.import-cleanup-enabled equals true. Everything else runs inside
     * EntityStorageThreadContext.execute, with setIgnoreReadTryCount(true) applied first.
     */
    public static void importData(final ImportData data, AsyncServerTask.Callback callback) throws Exception {
        log.debug("starting import");
        if(!"true".equals(System.getProperty("midoffice.import-cleanup-enabled"))){
            throw new IllegalStateException("import is not allowed, set midoffice.import-cleanup-enabled=true in boot.properties");
        }

        EntityStorageThreadContext.execute((EntityStorageThreadContext.RunnableWithException) () -> {
            EntityStorageThreadContext.setIgnoreReadTryCount(true);

            Map<String, ImportType> importTypes = new HashMap<>();
            Map<String, List<ExportedItem>> items = new LinkedHashMap<>();
            // Sorts the caller's item list in place. List.sort is stable, so Organization items
            // move first and the others keep their order. Grouping into a LinkedHashMap then keeps
            // the groups in order of first appearance, so the Organization group is imported
            // before any other.
            sort(data.getItems());
            for (ExportedItem item : data.getItems()) {
                String objectId = item.getObjectId();
                // The import type is looked up for every item, but items with the same objectId
                // get the same value, so the map ends with one type per object id; a missing
                // settings node gives CLEANUP.
                importTypes.put(objectId, getImportType(findChild(data.getSettings(), objectId)));
                List<ExportedItem> list = items.get(objectId);
                if (list == null) {
                    list = new ArrayList<>();
                    items.put(objectId, list);
                }
                list.add(item);
            }
            // Set to true by importDictionary only after a bulk dictionary deletion; read in the
            // finally block.
            ValueHolder<Boolean> resetDictVersion = new ValueHolder<>();
            try {
                Set<String> cleanedUpIndexes = new HashSet<>();
                for (Map.Entry<String, List<ExportedItem>> entry : items.entrySet()) {
                    // The interrupt flag is checked, and cleared, only between object types, so a
                    // type already started runs to its end. The finally block still runs after the
                    // InterruptedException.
                    if (Thread.interrupted()) {
                        throw new InterruptedException();
                    }
                    String objectId = entry.getKey();
                    List<ExportedItem> value = entry.getValue();
                    // Dispatch order is registered dictionary id, then registered entity id, then
                    // a class assignable to BaseAsset; any other id only produces a warning and is
                    // skipped.
                    if (MetaRegistry.get().getDictionaries().containsKey(objectId)) {
                        importDictionary(objectId, value, importTypes.get(objectId), resetDictVersion, callback);
                    } else if (MetaRegistry.get().getEntities().containsKey(objectId)) {
                        importEntity(objectId, value, importTypes.get(objectId), cleanedUpIndexes, callback);
                    } else {
                        Class<?> cls = XHelper.getClass(objectId);
                        if (BaseAsset.class.isAssignableFrom(cls)) {
                            importAsset(objectId, value, importTypes.get(objectId), callback);
                        } else {
                            callback.addMessage(SystemHelper.createMessage(MessageType.WARNING, Messages.ImportObjectsTask_unsupportedObjectType, objectId));
                        }
                    }
                }
            } finally {
                // Runs whether the import finished or failed. The dicts-version property gets the
                // current time as yyyy-MM-dd HH:mm:ss only when a bulk dictionary deletion
                // happened. A failure there becomes a warning, so the cache refreshes below still
                // run.
                if (Boolean.TRUE.equals(resetDictVersion.getValue())) {
                    try {
                        LogicalStorage.get().getDbPropertiesStorage().putValue("dicts-version", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                    } catch (Throwable e) {
                        callback.addMessage(SystemHelper.createMessage(MessageType.WARNING, Messages.ImportObjectsTask_cantUpdateDictionaryVersion, e));
                    }
                }
                // The entity cache is reset when it is an AECManager and checked otherwise. Then
                // dictionaries are resynchronized and the published assets cache is reset, so all
                // three caches are refreshed after storage was rewritten.
                EntityCacheManager ecm=EntityCacheManager.get();
                if(ecm instanceof AECManager){
                    ((AECManager)ecm).reset();
                }else{
                    ecm.check();
                }
                DictionaryCache.get().forceSynchronization();
                Environment.getPublished(AssetsCacheManager.class).reset();
            }
        });
    }

    /**
     * Stable sort by priority: Organization items get 0 and all others 1.
     */
    private static void sort(List<ExportedItem> items) {
        items.sort(Comparator.comparingInt(ExportImportHelper::getEntityPriority));
    }

    private static int getEntityPriority(ExportedItem item) {
        if (Organization.class.getName().equals(item.getObjectId())) {
            return 0;
        }
        return 1;
    }

    /**
     * Exports each leaf settings in order and drops null results, which the exporters return when
     * nothing matched or nothing could be loaded. An unsupported item type throws and aborts the
     * whole export.
     */
    private static List<ExportedItem> exportItem(List<ItemExportSettings> value, AsyncServerTask.Callback callback) throws Exception {
        List<ExportedItem> result = new ArrayList<>();
        for (ItemExportSettings item : value) {
            switch (item.getItemType()) {
                case ENTITY: {
                    ExportedItem exportedEntity = exportEntity(item, callback);
                    if (exportedEntity != null) {
                        result.add(exportedEntity);
                    }
                    break;
                }
                case DICTIONARY: {
                    ExportedItem exportedDictionary = exportDictionary(item, callback);
                    if (exportedDictionary != null) {
                        result.add(exportedDictionary);
                    }
                    break;
                }
                case ASSET: {
                    ExportedItem exportedAsset = exportAsset(item, callback);
                    if (exportedAsset != null) {
                        result.add(exportedAsset);
                    }
                    break;
                }
                default:
                    throw new Exception("not supported item type " + item.getItemType().name());
            }
        }
        return result;
    }

    /**
     * Exports every asset of the class named by objectId; the export type and selected items are
     * not consulted, and all assets go into one zip entry with bundle index 0. The name used in
     * messages is the text after the last dot, e.g. Logo for a.b.Logo, or the whole id when there
     * is no dot.
     */
    private static ExportedItem exportAsset(ItemExportSettings item, AsyncServerTask.Callback callback) throws Exception {
        int bundleIndex = 0;
        List<BaseAsset> assets = new ArrayList<>(AssetsStorage.get().search(XHelper.getClass(item.getObjectId()), new SearchQuery()).getData());
        String name = item.getObjectId().substring(item.getObjectId().lastIndexOf(".") + 1);
        int size = assets.size();
        if (size == 0) {
            callback.addMessage(SystemHelper.createMessage(MessageType.WARNING, Messages.ExportObjectsTask_noObjectTypeSatisfyingCriteria, name));
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ZipOutputStream strm = new ZipOutputStream(baos);
        exportObjects(assets, strm, item.getObjectId(), bundleIndex, size, callback);
        // The zip must be closed before toByteArray, since ZipOutputStream writes the archive's
        // central directory on close.
        strm.close();
        callback.updateProgress((byte) 100, Messages.ExportObjectsTask_exportFinish + name);
        ExportedItem result = new ExportedItem();
        result.setType(ItemType.ASSET);
        result.setObjectId(item.getObjectId());
        result.setContent(baos.toByteArray());
        result.setObjectsCount(size);
        return result;
    }

    /**
     * Collects dictionaries for one leaf. ALL takes every cached dictionary of the class. Any
     * other export type reads selectedItems as DictionaryReference values and warns about each one
     * the cache cannot resolve. Nothing collected gives a warning and null.
     */
    private static ExportedItem exportDictionary(ItemExportSettings item, AsyncServerTask.Callback callback) throws Exception {
        DictionaryType dictionaryType = MetaRegistry.get().getDictionaries().get(item.getObjectId());
        String name = dictionaryType == null ? item.getObjectId() : dictionaryType.getDisplayName();
        callback.updateProgress((byte)0, Messages.ExportObjectsTask_export + name);
        List<BaseDictionary> dicts = new ArrayList<>();
        switch (item.getExportType()) {
            case ALL: {
                dicts.addAll(DictionaryCache.get().getAll((Class<BaseDictionary>) XHelper.getClass(item.getObjectId())).values());
                break;
            }
            default:
                for (Object obj : item.getSelectedItems()) {
                    BaseDictionary dict = DictionaryCache.get().resolveReference((DictionaryReference) obj);
                    if (dict == null) {
                        callback.addMessage(SystemHelper.createMessage(MessageType.WARNING, Messages.ExportObjectsTask_cantExportRefError, obj));
                    } else {
                        dicts.add(dict);
                    }
                }
        }
        dicts = new ArrayList<>(dicts);
        int size = dicts.size();
        if (size == 0) {
            callback.addMessage(SystemHelper.createMessage(MessageType.WARNING, Messages.ExportObjectsTask_noObjectTypeSatisfyingCriteria, name));
            return null;
        }
        List<BaseDictionary> bundle = new ArrayList<>();
        int bundleIndex = 0;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ZipOutputStream strm = new ZipOutputStream(baos);
        // Writes bundles while iterating. With 25 dictionaries, bundle 0 gets indices 0 to 10 and
        // bundle 1 gets 11 to 20, and the remaining 21 to 24 go out after the loop as bundle 2.
        // Progress is reported at n 10 and 20, as round(100*10/25)=40 and 80.
        for (int n = 0; n < size; n++) {
            bundle.add(dicts.get(n));
            if (n != 0 && n % ExportImportHelper.treshold == 0) {
                exportObjects((List) bundle, strm, item.getObjectId(), bundleIndex, size, callback);
                bundle.clear();
                bundleIndex++;
            }
            if (n != 0 && n % ExportImportHelper.treshold == 0) {
                callback.updateProgress((byte)Math.round(100.0 * n / size), Messages.ExportObjectsTask_export + name);
            }
        }
        if (!bundle.isEmpty()) {
            exportObjects((List) bundle, strm, item.getObjectId(), bundleIndex, size, callback);
            bundle.clear();
        }
        strm.close();
        callback.updateProgress((byte) 100, Messages.ExportObjectsTask_exportFinish + name);
        ExportedItem result = new ExportedItem();
        result.setType(ItemType.DICTIONARY);
        result.setObjectId(item.getObjectId());
        result.setContent(baos.toByteArray());
        result.setObjectsCount(size);
        return result;
    }

    /**
     * Writes one bundle as one zip entry named objectId plus the bundle index padded to eight
     * digits plus .xml, e.g. com.x.City00000002.xml for index 2. The XML root objects carries
     * totalCount, the size of the whole export rather than of this bundle, and the importers read
     * it from the first entry to compute percentages; each item becomes an object child. Failures
     * are logged and turned into a warning instead of being thrown, so the export continues
     * without this bundle.
     */
    private static void exportObjects(List<? extends XSerializable> bundle, ZipOutputStream strm, String objectId, int bundleIndex, int totalCount, AsyncServerTask.Callback callback) {
        try {
            Document result = DocumentBuilderHelper.newDocument();
            result.appendChild(result.createElement("objects"));
            org.w3c.dom.Element rootElm = result.getDocumentElement();
            rootElm.setAttribute("totalCount", Integer.toString(totalCount));
            for (XSerializable item : bundle) {
                XHelper.writeObject(rootElm, "object", item);
            }
            String fileName = String.format("%s%08d.xml", objectId, bundleIndex);
            strm.putNextEntry(new ZipEntry(fileName));
            try {
                XUtil.newTransformer().transform(new DOMSource(result), new StreamResult(strm));
            } finally {
                // closeEntry runs in finally, so a failed transform does not leave the entry open
                // for the next one.
                strm.closeEntry();
            }
            strm.flush();
        } catch (Throwable e) {
            log.error("unable to export " + bundle, e);
            callback.addMessage(SystemHelper.createMessage(MessageType.WARNING, Messages.ExportObjectsTask_cantExport, bundle.toString()));
        }
    }

    /**
     * Exports one leaf of entity settings in two steps: it builds the list of uids, then it loads
     * each container and writes bundles. Any failure while building the list becomes a warning and
     * null.
     */
    private static ExportedItem exportEntity(ItemExportSettings item, AsyncServerTask.Callback callback) throws Exception {
        EntityType entityType = MetaRegistry.get().getEntities().get(item.getObjectId());
        String name = entityType == null ? item.getObjectId() : entityType.getDisplayName();
        callback.updateProgress((byte)0, Messages.ExportObjectsTask_export + name);
        Class<BaseEntity> cls = (Class<BaseEntity>) XHelper.getClass(item.getObjectId());
        List<String> uids;
        try {
            switch (item.getExportType()) {
                case ALL: {
                    // ALL needs an index over the class. The handler whose index type has
                    // parameter use-in-export equal to true is preferred, else the first handler.
                    // Having no handlers at all raises an error that the catch below turns into a
                    // warning.
                    Collection<IndexHandler<BaseEntity, EntityIndex<BaseEntity>>> indexHandlers = LogicalStorageRegistry.get().getIndexHandlers(cls);
                    if (indexHandlers.isEmpty()) {
                        throw Xeption.forDeveloper("для объекта {0} не удалось найти ни одного indexhandler", cls.getName());
                    }
                    IndexHandler<BaseEntity, EntityIndex<BaseEntity>> handler = null;
                    for (IndexHandler<BaseEntity, EntityIndex<BaseEntity>> h : indexHandlers) {
                        IndexType indexType = MetaRegistryHelper.getIndexType(h.getIndexClass().getName());
                        if ("true".equals(indexType.getParameters().get("use-in-export"))) {
                            handler = h;
                            break;
                        }
                    }
                    if (handler == null) {
                        handler = indexHandlers.iterator().next();
                    }

                    Class<EntityIndex<BaseEntity>> indexClass = handler.getIndexClass();
                    SearchQuery query = new SearchQuery();
                    // Searches that index for entries whose entityType equals the class name and
                    // keeps each source uid once, in the order found.
                    query.getCriteria().getCriterions().add(SearchCriterion.eq("entityType", cls.getName()));
                    query.getPreferredProperties().add("entityType");
                    uids = new ArrayList<>();
                    for (EntityIndex<BaseEntity> idx : EntityStorage.get().search(indexClass, query).getData()) {
                        if (!uids.contains(idx.getSource().getUid())) {
                            uids.add(idx.getSource().getUid());
                        }
                    }
                    break;
                }
                case SELECTED: {
                    uids = new ArrayList<>();
                    // Selected references give uids directly; createSettings may have added a
                    // |version=N suffix to them.
                    for (Object obj : item.getSelectedItems()) {
                        uids.add(((EntityReference<?>) obj).getUid());
                    }
                    break;
                }
                default:{
                    // Other types run the stored query against the index class named in the query
                    // data. containerUid is added to the query's preferred properties, which
                    // changes the query object held by the settings.
                    SearchQuery query = item.getQueryData().getQuery();
                    query.getPreferredProperties().add("containerUid");
                    uids = new ArrayList<>();
                    for (EntityIndex<BaseEntity> index : EntityStorage.get().search((Class<EntityIndex<BaseEntity>>) XHelper.getClass(item.getQueryData().getIndexClassName()), query).getData()) {
                        if (!uids.contains(index.getSource().getUid())) {
                            uids.add(index.getSource().getUid());
                        }
                    }
                    uids = new ArrayList<>(uids);
                }
            }
        } catch (Throwable e) {
            callback.addMessage(SystemHelper.createMessage(MessageType.WARNING, Messages.ExportObjectsTask_cantGetListObjectExport, e));
            return null;
        }
        int size = uids.size();
        if (size == 0) {
            callback.addMessage(SystemHelper.createMessage(MessageType.WARNING, Messages.ExportObjectsTask_noObjectTypeSatisfyingCriteria, name));
            return null;
        }
        List<EntityContainer<?>> bundle = new ArrayList<>();
        int bundleIndex = 0;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ZipOutputStream strm = new ZipOutputStream(baos);
        boolean hasExportedItems = false;
        // Each uid is loaded and added to the bundle. A |version=N suffix is split off, so
        // abc|version=2 loads uid abc at version 2; without it the version passed is null. A
        // failed load gets a warning and is skipped via continue, which also skips the flush check
        // for that n: if the load at n 10 fails, the bundle is not flushed until n 20 and then
        // holds 20 containers.
        for (int n = 0; n < size; n++) {
            try {
                String etcUid = uids.get(n);
                Integer versionNumber = null;
                String versionDelimiter = "|version=";
                if (etcUid.contains(versionDelimiter)) {
                    int idx = etcUid.indexOf(versionDelimiter);
                    versionNumber = Integer.valueOf(etcUid.substring(idx + versionDelimiter.length()));
                    etcUid = etcUid.substring(0, idx);
                }
                EntityContainer<BaseEntity> ctr = EntityStorage.get().load(cls, etcUid, versionNumber);
                bundle.add(ctr);
                hasExportedItems = true;
            } catch (Throwable e) {
                log.error("unable to load container", e);
                callback.addMessage(SystemHelper.createMessage(MessageType.WARNING, Messages.ExportObjectsTask_unexpectedError, e));
                continue;
            }
            if (n != 0 && n % ExportImportHelper.treshold == 0) {
                exportObjects(bundle, strm, item.getObjectId(), bundleIndex, size, callback);
                bundle.clear();
                bundleIndex++;
            }
            if (n != 0 && n % ExportImportHelper.treshold == 0) {
                callback.updateProgress((byte)Math.round(100.0 * n / size), Messages.ExportObjectsTask_exportFinish + name);
            }
        }
        if (!bundle.isEmpty()) {
            exportObjects(bundle, strm, item.getObjectId(), bundleIndex, size, callback);
            bundle.clear();
        }
        // When no container loaded, null is returned and the partly built zip is not used.
        // Otherwise objectsCount and totalCount both equal the number of uids, including ones that
        // failed to load.
        if (!hasExportedItems) {
            return null;
        }
        strm.close();
        callback.updateProgress((byte) 100, Messages.ExportObjectsTask_exportFinish + name);
        ExportedItem result = new ExportedItem();
        result.setType(ItemType.ENTITY);
        result.setObjectId(item.getObjectId());
        result.setContent(baos.toByteArray());
        result.setObjectsCount(size);
        return result;
    }

    /**
     * Flattens a settings tree into copies of its leaves, without parents. Groups are transparent:
     * only their children are visited and their own type is ignored. A leaf is skipped when it is
     * NONE, or INHERITED up to a NONE ancestor. Otherwise SELECTED keeps its selected items, QUERY
     * keeps its query data, and every other type becomes ALL, including INHERITED resolved to a
     * non-NONE ancestor; an INHERITED leaf under a SELECTED group is exported as ALL.
     */
    public static void collectExportSettings(List<ItemExportSettings> allSettings, ItemExportSettings item) {
        if (item.isGroup()) {
            for (ItemExportSettings nestedItem : item.getChildren()) {
                collectExportSettings(allSettings, nestedItem);
            }
            return;
        }
        if (isSkippAll(item)) {
            return;
        }
        ItemExportSettings settings = new ItemExportSettings();
        settings.setItemType(item.getItemType());
        settings.setObjectId(item.getObjectId());
        settings.setExportType(item.getExportType());
        switch (item.getExportType()) {
            case SELECTED:
                settings.getSelectedItems().addAll(item.getSelectedItems());
                break;
            case QUERY:
                settings.setQueryData(item.getQueryData());
                break;
            default:
                settings.setExportType(ExportType.ALL);
                break;
        }
        allSettings.add(settings);
    }

    /**
     * Follows INHERITED up the parent chain until the first non-INHERITED type, which decides;
     * only NONE skips. An INHERITED node with no parent is not skipped.
     */
    private static boolean isSkippAll(ItemExportSettings settings) {
        if (settings.getExportType() == ExportType.NONE) {
            return true;
        }
        if (settings.getExportType() == ExportType.INHERITED && settings.getParent() != null) {
            return isSkippAll(settings.getParent());
        }
        return false;
    }

    /**
     * Imports all asset bundles of one class. CLEANUP first deletes every asset the search
     * returns. Each exported item's zip is read entry by entry into memory, empty entries are
     * skipped, and each object element is parsed into a fresh instance and saved. A failure on one
     * object becomes a warning and the next object follows. A failure outside that, such as during
     * cleanup, ends the whole type with one warning.
     */
    private static void importAsset(String objectId, List<ExportedItem> list, ImportType importType, AsyncServerTask.Callback callback) {
        String objectName = objectId.substring(objectId.lastIndexOf(".") + 1);
        log.debug("importing asset " + objectId);
        callback.updateProgress((byte) 0, L10nResourcesManager.getStr(Messages.ImportObjectsTask_importObjectStarted) + objectName);
        try {
            Class<BaseAsset> cls = (Class<BaseAsset>) XHelper.getClass(objectId);
            if (importType == ImportType.CLEANUP) {
                for (BaseAsset item : AssetsStorage.get().search(cls, new SearchQuery(), true).getData()) {
                    AssetsStorage.get().delete(item);
                }
                log.debug("deleted all assets");
            }
            for (ExportedItem item : list) {
                // Progress counters restart for each exported item, so each item of one type
                // reports again from 0.
                int entriesCount = -1;
                int currentIndex = 0;
                byte lastPercent = 0;
                ZipInputStream strm = new ZipInputStream(new ByteArrayInputStream(item.getContent()));
                try {
                    ZipEntry entry;
                    while ((entry = strm.getNextEntry()) != null) {
                        log.debug("reading entry " + entry);
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        // Reads the current entry to its end; the next getNextEntry call moves on
                        // to the following entry.
                        IoUtil.copyStream(strm, baos, 256);
                        byte[] arr = baos.toByteArray();
                        if (arr.length == 0) {
                            continue;
                        }
                        Element rootElm = DocumentBuilderHelper.parse(new ByteArrayInputStream(arr)).getDocumentElement();
                        for (Element elm : XmlUtil.getElements(rootElm, "object")) {
                            try {
                                currentIndex++;
                                // totalCount is read once, from the first entry holding an object;
                                // a missing attribute gives 0, which turns off percentage updates.
                                if (entriesCount == -1) {
                                    entriesCount = XHelper.readInt(rootElm, "@totalCount", 0);
                                    callback.updateProgress((byte) 0, L10nResourcesManager.getStr(Messages.ImportObjectsTask_importObjectStarted) + objectName);
                                }
                                if (entriesCount > 0) {
                                    byte percent = (byte) Math.round(100.0 * currentIndex / entriesCount);
                                    // A new percentage is reported only when it exceeds the last
                                    // reported one by more than 5. With totalCount 200, object 13
                                    // reports round(6.5)=7 and object 25 reports round(12.5)=13.
                                    if (percent > lastPercent + 5) {
                                        lastPercent = percent;
                                        callback.updateProgress(percent, L10nResourcesManager.getStr(Messages.ImportObjectsTask_importObject, objectName));
                                    }
                                }
                                // IGNORE leaves the current entry's object loop after counting one
                                // object, so nothing is saved, though every entry is still read
                                // and parsed.
                                if (importType == ImportType.IGNORE) {
                                    break;
                                }
                                BaseAsset ctr = cls.newInstance();
                                ctr.fromXML(elm);
                                BaseAsset oldCtr = AssetsStorage.get().load(cls, ctr.getUid(), true);
                                // For an existing uid, DONT_REPLACE skips the object and APPEND
                                // saves it under a new random uid; other types save over the
                                // existing asset with the same uid.
                                if (oldCtr != null) {
                                    if (importType == ImportType.DONT_REPLACE) {
                                        continue;
                                    }
                                    if (importType == ImportType.APPEND) {
                                        ctr.setUid(UUIDGenerator.generate().toString());
                                    }
                                }
                                AssetsStorage.get().save(ctr, true);
                                log.debug(String.format("imported asset %s (%s from %s)", ctr.getUid(), currentIndex, entriesCount));
                            } catch (Throwable e) {
                                log.error("unable to import asset " + objectName, e);
                                callback.addMessage(SystemHelper.createMessage(MessageType.WARNING, Messages.ImportObjectsTask_cantImportObject, e, objectName));
                            }
                        }
                    }
                } finally {
                    strm.close();
                }
            }
        } catch (Throwable e) {
            log.error("unable to import assets " + objectId, e);
            callback.addMessage(SystemHelper.createMessage(MessageType.WARNING, Messages.ImportObjectsTask_cantImportNoOneObject, e, objectName));
        }
        log.debug("import of asset " + objectId + " ended");
    }

    /**
     * Imports all entity bundles of one class, reading entries and reporting progress the same way
     * as importAsset, and also setting version fields.
     */
    private static void importEntity(String objectId, List<ExportedItem> list, ImportType importType, Set<String> cleanedUpIndexes, AsyncServerTask.Callback callback) {
        log.debug("importing entity " + objectId);
        EntityType entityType = MetaRegistry.get().getEntities().get(objectId);
        String objectName = entityType == null ? objectId : entityType.getDisplayName();
        try {
            Class<BaseEntity> cls = (Class<BaseEntity>) XHelper.getClass(objectId);
            // CLEANUP deletes all entities of the class and, in the same unit of work, every index
            // whose entity class is the class or a supertype of it. cleanedUpIndexes is shared
            // across the whole import, so an index is cleared at most once per import even when
            // several imported types share it. cancelUnitOfWork is called in finally, so it runs
            // after a successful end as well as after a failed deletion.
            if (importType == ImportType.CLEANUP) {
                LogicalSession ls = LogicalStorage.get().beginUnitOfWork();
                try {
                    LogicalStorage.get().getEntityStorage().deleteAllEntities(cls);
                    log.debug("deleted all entities");
                    for (IndexType item : MetaRegistry.get().getIndexes().values()) {
                        Class<?> ettClass = XHelper.getClass(item.getEntityId());
                        if (!cleanedUpIndexes.contains(item.getId()) && ettClass.isAssignableFrom(cls)) {
                            LogicalStorage.get().getEntityStorage().deleteAllIndexes(XHelper.getClass(item.getId()));
                            log.debug("deleted all indexes " + item.getId());
                            cleanedUpIndexes.add(item.getId());
                        }
                    }
                    LogicalStorage.get().endUnitOfWork(ls, true);
                } finally {
                    LogicalStorage.get().cancelUnitOfWork(ls);
                }
            }
            for (ExportedItem item : list) {
                int entriesCount = -1;
                int currentIndex = 0;
                byte lastPercent = 0;
                ZipInputStream strm = new ZipInputStream(new ByteArrayInputStream(item.getContent()));
                try {
                    ZipEntry entry;
                    while ((entry = strm.getNextEntry()) != null) {
                        log.debug("reading entry " + entry);
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        IoUtil.copyStream(strm, baos, 256);
                        byte[] arr = baos.toByteArray();
                        if (arr.length == 0) {
                            continue;
                        }
                        Element rootElm = DocumentBuilderHelper.parse(new ByteArrayInputStream(arr)).getDocumentElement();
                        for (Element elm : XmlUtil.getElements(rootElm, "object")) {
                            try {
                                currentIndex++;
                                if (entriesCount == -1) {
                                    entriesCount = XHelper.readInt(rootElm, "@totalCount", 0);
                                    callback.updateProgress((byte) 0, L10nResourcesManager.getStr(Messages.ImportObjectsTask_importObjectStarted, objectName));
                                }
                                if (entriesCount > 0) {
                                    byte percent = (byte) Math.round(100.0 * currentIndex / entriesCount);
                                    if (percent > lastPercent + 5) {
                                        lastPercent = percent;
                                        callback.updateProgress(percent, L10nResourcesManager.getStr(Messages.ImportObjectsTask_importObject, objectName));
                                    }
                                }
                                if (importType == ImportType.IGNORE) {
                                    break;
                                }
                                EntityContainer<BaseEntity> ctr = new EntityContainer<>(cls);
                                ctr.fromXML(elm);

                                LogicalEntityStorage.clearRevision(ctr);

                                EntityContainer<BaseEntity> oldCtr = EntityStorage.get().resolve(ctr.toReference());
                                // Version fields decide how the save lands. REPLACE takes the
                                // stored versionsCount and points versionNumber at the last slot,
                                // e.g. a stored count of 4 gives versionNumber 3. APPEND keeps the
                                // file's version fields under a new uid, and a new uid starts at
                                // versionsCount 0 and versionNumber 0. DONT_REPLACE skips existing
                                // containers.
                                if (oldCtr != null) {
                                    if (importType == ImportType.DONT_REPLACE) {
                                        continue;
                                    }
                                    if (importType == ImportType.APPEND) {
                                        ctr.setUid(UUIDGenerator.generate().toString());
                                    }
                                    if (importType == ImportType.REPLACE) {
                                        ctr.setVersionsCount(oldCtr.getVersionsCount());
                                        ctr.getVersionInfo().setVersionNumber(oldCtr.getVersionsCount() - 1);
                                    }
                                } else {
                                    ctr.setVersionsCount(0);
                                    ctr.getVersionInfo().setVersionNumber(0);
                                }
                                // Saved with interceptors ignored; a failure on one object becomes
                                // a warning and the next object follows.
                                EntityStorage.get().save(ctr, true, new EntityStorageSaveParameters().ignoreInterceptors(true));
                                log.debug(String.format("imported entity %s (%s from %s)", ctr.getUid(), currentIndex, entriesCount));
                            } catch (Throwable e) {
                                log.error("unable to import object " + objectName, e);
                                callback.addMessage(SystemHelper.createMessage(MessageType.WARNING, Messages.ImportObjectsTask_cantImportObject, e, objectName));
                            }
                        }
                    }
                } finally {
                    strm.close();
                }
            }
        } catch (Throwable e) {
            log.error("unable to import objects of type " + objectId, e);
            callback.addMessage(SystemHelper.createMessage(MessageType.WARNING, Messages.ImportObjectsTask_cantImportNoOneObject, e, objectName));
        }
        log.debug("import of entity " + objectId + " ended");
    }

    /**
     * Imports all dictionary bundles of one class. Unlike entities and assets, objects are not
     * guarded one by one: the first failing object ends the rest of this type, and the outer catch
     * reports it as one warning.
     */
    private static void importDictionary(String objectId, List<ExportedItem> list, ImportType importType, ValueHolder<Boolean> resetDictVersion, AsyncServerTask.Callback callback) {
        log.debug("importing dictionary " + objectId);
        DictionaryType dictionaryType = MetaRegistry.get().getDictionaries().get(objectId);
        String objectName = dictionaryType == null ? objectId : dictionaryType.getDisplayName();
        try {
            Class<BaseDictionary> cls = (Class<BaseDictionary>) XHelper.getClass(objectId);
            // CLEANUP with more than 100 cached entries deletes them in one deleteAll inside a
            // unit of work and flags the dictionary version for reset. With 100 or fewer, for
            // example exactly 100, each entry is deleted individually and no flag is set. The loop
            // runs over a copy of the cached values.
            if (importType == ImportType.CLEANUP) {
                Map<String, BaseDictionary> all = DictionaryCache.get().getAll(cls);
                if (all.size() > 100) {
                    LogicalSession ls = LogicalStorage.get().beginUnitOfWork();
                    try {
                        LogicalStorage.get().getStandardDictionaryStorage().deleteAll(cls);
                        LogicalStorage.get().endUnitOfWork(ls, true);
                        resetDictVersion.setValue(Boolean.TRUE);
                    } finally {
                        LogicalStorage.get().cancelUnitOfWork(ls);
                    }
                    log.debug("deleted all dictionaries");
                } else {
                    callback.updateProgress((byte) 0, L10nResourcesManager.getStr(Messages.ImportObjectsTask_removeObjects, objectName));
                    for (BaseDictionary dict : new ArrayList<>(all.values())) {
                        LogicalStorage.get().getStandardDictionaryStorage().delete(dict);
                    }
                    log.debug("deleted every dictionary");
                }
            }
            for (ExportedItem item : list) {
                int entriesCount = -1;
                int currentIndex = 0;
                byte lastPercent = 0;
                ZipInputStream strm = new ZipInputStream(new ByteArrayInputStream(item.getContent()));
                try {
                    ZipEntry entry;
                    while ((entry = strm.getNextEntry()) != null) {
                        log.debug("reading entry " + entry);
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        IoUtil.copyStream(strm, baos, 256);
                        byte[] arr = baos.toByteArray();
                        if (arr.length == 0) {
                            continue;
                        }
                        Element rootElm = DocumentBuilderHelper.parse(new ByteArrayInputStream(arr)).getDocumentElement();
                        for (Element elm : XmlUtil.getElements(rootElm, "object")) {
                            currentIndex++;
                            if (entriesCount == -1) {
                                entriesCount = XHelper.readInt(rootElm, "@totalCount", 0);
                                callback.updateProgress((byte) 0, L10nResourcesManager.getStr(Messages.ImportObjectsTask_importObjectStarted, objectName));
                            }
                            // Progress is checked only on every tenth object and reported when it
                            // exceeds the last value by more than 5. With totalCount 1000 the
                            // first report is at object 60 with 6, and the next at object 120 with
                            // 12.
                            if (entriesCount > 0 && currentIndex % ExportImportHelper.treshold == 0) {
                                byte percent = (byte) Math.round(100.0 * currentIndex / entriesCount);
                                if (percent > lastPercent + 5) {
                                    lastPercent = percent;
                                    callback.updateProgress(percent, L10nResourcesManager.getStr(Messages.ImportObjectsTask_importObject, objectName));
                                }
                            }
                            if (importType == ImportType.IGNORE) {
                                break;
                            }
                            BaseDictionary dict = cls.newInstance();
                            dict.fromXML(elm);
                            BaseDictionary oldDict = LogicalStorage.get().getStandardDictionaryStorage().load(cls, dict.getUid());
                            // A dictionary is saved when its uid is new or the type is anything
                            // but DONT_REPLACE. APPEND has no special case here and overwrites
                            // under the file's uid, and IGNORE never reaches this point.
                            if (oldDict == null || importType != ImportType.DONT_REPLACE) {
                                LogicalStorage.get().getStandardDictionaryStorage().save(dict, true);
                                log.debug(String.format("imported dict %s (%s from %s)", dict.getCode(), currentIndex, entriesCount));
                            }
                        }
                    }
                } finally {
                    strm.close();
                }
            }
        } catch (Throwable e) {
            log.error("unable to import dictionary " + objectName, e);
            callback.addMessage(SystemHelper.createMessage(MessageType.WARNING, Messages.ImportObjectsTask_cantImportNoOneObject, e, objectName));
        }
        log.debug("import of dictionary " + objectId + " ended");
    }

    /**
     * Resolves the effective import type. A missing node, or an INHERITED chain that ends without
     * a parent, gives CLEANUP; otherwise the first non-INHERITED type up the chain wins. For
     * example, INHERITED under INHERITED under DONT_REPLACE gives DONT_REPLACE.
     */
    private static ImportType getImportType(ItemImportSettings settings) {
        if (settings == null) {
            return ImportType.CLEANUP;
        }
        if (settings.getImportType() == ImportType.INHERITED) {
            if (settings.getParent() == null) {
                return ImportType.CLEANUP;
            } else {
                return getImportType(settings.getParent());
            }
        }
        return settings.getImportType();
    }

    /**
     * Depth-first search, parent before children, for the first node whose objectId equals the id.
     * A node with a null objectId matches any id, so a root without an objectId is returned for
     * every lookup and its children are never reached.
     */
    private static ItemImportSettings findChild(ItemImportSettings settings, String objectId) {
        if (null == settings) return null;
        if (settings.getObjectId() == null || settings.getObjectId().equals(objectId)) {
            return settings;
        }
        for (ItemImportSettings item : settings.getChildren()) {
            ItemImportSettings res = findChild(item, objectId);
            if(res!=null){return res;}
        }
        return null;
    }
}
