package com.evtavan.xtrip.common.model.cache.common;

/**
 * Вид кэшируемых объектов
 */
public enum ContentType {
	ENTITY,
	ASSET,
	DICTIONARY
}
