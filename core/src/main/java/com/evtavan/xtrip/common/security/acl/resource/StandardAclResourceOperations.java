package com.evtavan.xtrip.common.security.acl.resource;

import com.evtavan.xtrip.common.restriction.resource.RestrictionResourceOperation;

/**
 * Operations every resource has; an action for ALL applies to each of them.
 */
public enum StandardAclResourceOperations implements RestrictionResourceOperation {
	/**
	 * The first argument is the id returned by getId, and the second is the display name returned
	 * by getName. ALL covers the other four.
	 */
	ALL("all", "все операции"),
	VIEW("view", "просмотр"),
	CREATE("create", "создание"),
	EDIT("edit", "изменение"),
	DELETE("delete", "удаление");

	private final String id;
	private final String name;

	StandardAclResourceOperations(String id, String name) {
		this.id = id;
		this.name = name;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public String getName() {
		return name;
	}
}
