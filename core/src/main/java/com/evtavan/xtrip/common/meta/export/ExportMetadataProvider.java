package com.evtavan.xtrip.common.meta.export;

/**
 * Источник метаданных экспортируемых объектов
 */
public interface ExportMetadataProvider {

	/**
	 * Null when the id is unknown; ExportedObjectsMetadataHelper treats that as the end of a
	 * parent chain.
	 */
	ExportedEntityType getEntity(String id);
}
