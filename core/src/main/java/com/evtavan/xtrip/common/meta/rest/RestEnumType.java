/*
 * Holds the items of an enum of the external REST API by id, in the order RestMetaRegistry read
 * them.
 */
package com.evtavan.xtrip.common.meta.rest;

import com.evtavan.xtrip.common.meta.BaseType;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Перечисление внешнего REST API
 */
public class RestEnumType extends BaseType {

	private final Map<String, RestEnumItem> items = new LinkedHashMap<>();

	public Map<String, RestEnumItem> getItems() {
		return items;
	}
}
