/*
 * Holds export entity types by id as ExportedObjectsMetadataXmlParser fills them in; getEntity
 * serves ExportMetadataProvider lookups and gives null for an unknown id.
 */
package com.evtavan.xtrip.common.meta.export;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Реестр метаданных экспортируемых объектов
 */
public class ExportMetaRegistry implements ExportMetadataProvider {

	private final Map<String, ExportedEntityType> entities = new LinkedHashMap<>();

	public Map<String, ExportedEntityType> getEntities() {
		return entities;
	}

	@Override
	public ExportedEntityType getEntity(String id) {
		return entities.get(id);
	}
}
