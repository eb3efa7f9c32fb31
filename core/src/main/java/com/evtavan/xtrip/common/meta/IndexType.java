/*
 * Describes an index built over an entity type. MetaRegistryHelper.getIndexes matches entityId
 * against the ids in an entity's hierarchy, and properties and collections keep the indexed
 * members by id in descriptor order.
 */
package com.evtavan.xtrip.common.meta;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Индекс сущности: идентификатор - имя класса индекса, entityId - имя класса сущности
 */
public class IndexType extends BaseType {

	private String entityId;

	private boolean deprecated;

	private final Map<String, IndexProperty> properties = new LinkedHashMap<>();

	private final Map<String, IndexCollection> collections = new LinkedHashMap<>();

	public String getEntityId() {
		return entityId;
	}

	public void setEntityId(String entityId) {
		this.entityId = entityId;
	}

	public boolean isDeprecated() {
		return deprecated;
	}

	public void setDeprecated(boolean deprecated) {
		this.deprecated = deprecated;
	}

	public Map<String, IndexProperty> getProperties() {
		return properties;
	}

	public Map<String, IndexCollection> getCollections() {
		return collections;
	}
}
