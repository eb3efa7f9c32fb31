package com.evtavan.xtrip.common.meta.export;

/**
 * Вид данных экспортируемого свойства
 */
public enum ExportedElementDataType {
	/**
	 * The type attribute is parsed with valueOf, so these names are the descriptor spelling;
	 * renaming one breaks existing descriptors.
	 */
	STRING,
	NUMBER,
	BOOLEAN,
	DATE,
	ENUM,
	ENTITY
}
