/*
 * Describes an exported object type with its own properties and collections, keyed by id. The
 * parent is only an id; ExportedObjectsMetadataHelper resolves it through ExportMetadataProvider
 * and merges the inherited members.
 */
package com.evtavan.xtrip.common.meta.export;

import com.evtavan.xtrip.common.meta.BaseMetaElement;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Экспортируемый объект; родительский тип задаётся идентификатором
 */
public class ExportedEntityType extends BaseMetaElement {

	private String parent;

	private final Map<String, ExportedPropertyType> properties = new LinkedHashMap<>();

	private final Map<String, ExportedCollectionType> collections = new LinkedHashMap<>();

	public String getParent() {
		return parent;
	}

	public void setParent(String parent) {
		this.parent = parent;
	}

	public Map<String, ExportedPropertyType> getProperties() {
		return properties;
	}

	public Map<String, ExportedCollectionType> getCollections() {
		return collections;
	}
}
