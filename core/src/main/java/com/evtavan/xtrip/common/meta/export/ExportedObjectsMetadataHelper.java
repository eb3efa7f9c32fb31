/*
 * Answers inheritance-aware queries over export metadata, looking up each type by id through the
 * ExportMetadataProvider published in Environment. getHierarchy lists a type's ancestors with the
 * topmost first, and getAllProperties and getAllCollections merge members along that list.
 * getDocumentation picks the best available text for an element: its own description, then the
 * description of its entity type, then its display name.
 */
package com.evtavan.xtrip.common.meta.export;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.meta.BaseMetaElement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Запросы к метаданным экспорта с учётом наследования типов
 */
public final class ExportedObjectsMetadataHelper {

	public static ExportedEntityType getEntityType(String id) {
		return Environment.getPublished(ExportMetadataProvider.class).getEntity(id);
	}

	private static List<ExportedEntityType> getHierarchy(ExportedEntityType type) {
		List<ExportedEntityType> result = new ArrayList<>();
		// Each type is inserted at the front, so the list runs from the topmost ancestor down to
		// the given type. The walk ends at a type without a parent, at a parent id the provider
		// does not know, or at a repeated type, which stops a parent cycle.
		for (ExportedEntityType t = type; t != null && !result.contains(t); t = t.getParent() == null ? null : getEntityType(t.getParent())) {
			result.add(0, t);
		}
		return result;
	}

	/**
	 * Свойства типа вместе с унаследованными (сначала свойства предков)
	 */
	public static Map<String, ExportedPropertyType> getAllProperties(ExportedEntityType type) {
		Map<String, ExportedPropertyType> result = new LinkedHashMap<>();
		// Later types overwrite earlier ones, so a subtype's member replaces an inherited member
		// with the same id.
		for (ExportedEntityType t : getHierarchy(type)) {
			result.putAll(t.getProperties());
		}
		return result;
	}

	public static Map<String, ExportedCollectionType> getAllCollections(ExportedEntityType type) {
		Map<String, ExportedCollectionType> result = new LinkedHashMap<>();
		for (ExportedEntityType t : getHierarchy(type)) {
			result.putAll(t.getCollections());
		}
		return result;
	}

	/**
	 * Возможные элементы коллекции (имя элемента - тип объекта)
	 */
	public static Map<String, String> getAllPossibleElements(ExportedCollectionType collection) {
		return collection.getPossibleElements();
	}

	/**
	 * Описание элемента; для элемента типа без описания - описание самого типа
	 */
	public static String getDocumentation(BaseMetaElement element, ExportedEntityType owner) {
		if (element == null) {
			return null;
		}
		if (element.getDescription() != null) {
			return element.getDescription();
		}
		if (element instanceof ExportedPropertyType && ((ExportedPropertyType) element).getEntityId() != null) {
			ExportedEntityType type = getEntityType(((ExportedPropertyType) element).getEntityId());
			if (type != null && type.getDescription() != null) {
				return type.getDescription();
			}
		}
		return element.getDisplayName();
	}

	private ExportedObjectsMetadataHelper() {
		super();
	}
}
