package com.evtavan.xtrip.common.model.cache.common;

/**
 * Вид изменения объекта
 */
public enum OperationType {
	MODIFIED,
	DELETED
}
