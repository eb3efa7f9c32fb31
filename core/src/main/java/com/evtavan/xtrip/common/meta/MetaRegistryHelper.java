/*
 * Answers queries over the published MetaRegistry that take type inheritance into account.
 * getHierarchy follows extendsId links upward from a type, and the property, collection, root and
 * index queries build on that chain. The lookup and display-name helpers go straight to the
 * registry maps and fall back to plain values when nothing is registered.
 */
package com.evtavan.xtrip.common.meta;

import com.evtavan.xtrip.common.model.BaseEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Запросы к реестру метаданных с учётом наследования типов
 */
public final class MetaRegistryHelper {

	/**
	 * Looks only among entities, not entityRefs; an unknown id gives null.
	 */
	public static EntityType getEntityType(String id) {
		return MetaRegistry.get().getEntities().get(id);
	}

	public static EntityType getEntityType(BaseEntity entity) {
		return getEntityType(entity.getClass().getName());
	}

	public static IndexType getIndexType(String id) {
		return MetaRegistry.get().getIndexes().get(id);
	}

	/**
	 * Цепочка типов от данного к корню иерархии
	 */
	private static List<BaseClassType> getHierarchy(BaseClassType type) {
		MetaRegistry registry = MetaRegistry.get();
		List<BaseClassType> result = new ArrayList<>();
		// The chain starts at the given type, and each parent is taken from entities first, then
		// dictionaries. The walk stops when a type has no extendsId, when the parent id is in
		// neither map, or when a type repeats, so a cyclic extendsId chain ends instead of
		// looping.
		for (BaseClassType t = type; t != null && !result.contains(t); ) {
			result.add(t);
			String parent = t.getExtendsId();
			if (parent == null) {
				break;
			}
			t = registry.getEntities().containsKey(parent) ? registry.getEntities().get(parent) : registry.getDictionaries().get(parent);
		}
		return result;
	}

	/**
	 * Корневая сущность: сама помечена корневой или унаследована от корневой
	 */
	public static boolean isRoot(EntityType type) {
		// Dictionaries in the chain are skipped; the root flag of any entity type from the given
		// one upward makes the answer true.
		for (BaseClassType t : getHierarchy(type)) {
			if (t instanceof EntityType && ((EntityType) t).isRoot()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Свойства типа вместе с унаследованными (сначала свойства предков)
	 */
	public static Map<String, Property> getAllProperties(BaseClassType type) {
		List<BaseClassType> hierarchy = getHierarchy(type);
		Map<String, Property> result = new LinkedHashMap<>();
		// Walks from the topmost ancestor down, so a descendant's property replaces an ancestor's
		// property with the same id while keeping the ancestor's position. For example, if A has
		// name and code, and B extends A with code and title, B yields name, code (B's), title.
		for (int i = hierarchy.size() - 1; i >= 0; i--) {
			result.putAll(hierarchy.get(i).getProperties());
		}
		return result;
	}

	public static Map<String, EntityCollection> getAllCollections(BaseClassType type) {
		List<BaseClassType> hierarchy = getHierarchy(type);
		Map<String, EntityCollection> result = new LinkedHashMap<>();
		for (int i = hierarchy.size() - 1; i >= 0; i--) {
			result.putAll(hierarchy.get(i).getCollections());
		}
		return result;
	}

	/**
	 * Индексы, построенные по сущности или её предкам
	 */
	public static Collection<IndexType> getIndexes(EntityType type) {
		List<String> ids = new ArrayList<>();
		for (BaseClassType t : getHierarchy(type)) {
			ids.add(t.getId());
		}
		List<IndexType> result = new ArrayList<>();
		// An index matches when its entityId is the id of the type or of any ancestor; the results
		// follow the registry's order of indexes.
		for (IndexType index : MetaRegistry.get().getIndexes().values()) {
			if (ids.contains(index.getEntityId())) {
				result.add(index);
			}
		}
		return result;
	}

	/**
	 * Свойство индекса хранит ссылку на сущность
	 */
	public static boolean isEntityReference(String indexId, String property) {
		IndexType indexType = getIndexType(indexId);
		if (indexType == null) {
			return false;
		}
		IndexProperty indexProperty = indexType.getProperties().get(property);
		if (indexProperty == null) {
			return false;
		}
		MetaRegistry registry = MetaRegistry.get();
		// The property counts as a reference when its type is the BaseEntity class name or the id
		// of a registered entity or entityRef. An unknown index or property gives false above.
		return BaseEntity.class.getName().equals(indexProperty.getType())
				|| registry.getEntities().containsKey(indexProperty.getType())
				|| registry.getEntityRefs().containsKey(indexProperty.getType());
	}

	/**
	 * Отображаемое имя сущности; имя класса, если она не описана
	 */
	public static String getDisplayName(Class<?> cls) {
		EntityType type = getEntityType(cls.getName());
		return type != null ? type.getDisplayName() : cls.getName();
	}

	/**
	 * Отображаемое имя свойства или коллекции индекса; идентификатор свойства, если оно не описано
	 */
	public static String getDisplayName(Class<?> indexCls, String property) {
		IndexType indexType = getIndexType(indexCls.getName());
		if (indexType != null) {
			// Properties are checked before collections, so a property wins over a collection with
			// the same id.
			BaseMetaElement element = indexType.getProperties().get(property);
			if (element == null) {
				element = indexType.getCollections().get(property);
			}
			if (element != null) {
				return element.getDisplayName();
			}
		}
		return property;
	}

	private MetaRegistryHelper() {
		super();
	}
}
