package com.evtavan.xtrip.common.security.acl.resource;

import java.util.Collection;
import java.util.Collections;

/**
 * Conditions of property restrictions of ACL rules; the value of INCLUDES and NOT_INCLUDES is a
 * list, a property holding a collection matches when any of its elements does.
 */
public enum StandardAclResourcePropertyConditions {
	INCLUDES("includes"),
	NOT_INCLUDES("notIncludes"),
	NOT_NULL("notNull");

	private final String id;

	StandardAclResourcePropertyConditions(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public boolean match(Object propertyValue, Object value) {
		switch (this) {
			case INCLUDES:
				return includes(propertyValue, value);
			case NOT_INCLUDES:
				return !includes(propertyValue, value);
			default:
				// NOT_NULL ignores value. An empty collection counts as no value, so it fails just
				// as null does.
				return propertyValue != null && !(propertyValue instanceof Collection && ((Collection<?>) propertyValue).isEmpty());
		}
	}

	public static StandardAclResourcePropertyConditions find(String id) {
		for (StandardAclResourcePropertyConditions item : values()) {
			if (item.id.equals(id)) {
				return item;
			}
		}
		// An unknown or null id gives null, which callers must handle.
		return null;
	}

	private static boolean includes(Object propertyValue, Object value) {
		// Single values are wrapped so that both sides compare as collections. Property [a, b]
		// with value [b, c] matches through b. An empty property collection never matches
		// INCLUDES, so NOT_INCLUDES accepts it.
		Collection<?> values = value instanceof Collection ? (Collection<?>) value : Collections.singletonList(value);
		Collection<?> items = propertyValue instanceof Collection ? (Collection<?>) propertyValue : Collections.singletonList(propertyValue);
		for (Object item : items) {
			if (values.contains(item)) {
				return true;
			}
		}
		return false;
	}
}
