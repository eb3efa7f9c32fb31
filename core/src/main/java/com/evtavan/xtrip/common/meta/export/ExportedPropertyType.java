/*
 * Describes one exported property: its data kind and, for nested objects, the entity type id.
 * setType takes the descriptor's string and converts it by enum name, so an unknown name throws
 * IllegalArgumentException.
 */
package com.evtavan.xtrip.common.meta.export;

import com.evtavan.xtrip.common.meta.BaseMetaElement;

/**
 * Экспортируемое свойство; для вида ENTITY entityId - тип вложенного объекта
 */
public class ExportedPropertyType extends BaseMetaElement {

	private ExportedElementDataType type;

	private String entityId;

	public ExportedElementDataType getType() {
		return type;
	}

	public void setType(String type) {
		this.type = ExportedElementDataType.valueOf(type);
	}

	public String getEntityId() {
		return entityId;
	}

	public void setEntityId(String entityId) {
		this.entityId = entityId;
	}
}
