package com.evtavan.xtrip.common.restriction.resource.standard;

import com.evtavan.xtrip.common.restriction.resource.RestrictionResourceOperation;

/**
 * Operations checked on restriction resources; ids are those of the ACL operations, so an action
 * for all operations applies to each of them.
 */
public enum StandardRestrictionResourceOperations implements RestrictionResourceOperation {
	/**
	 * Ids must stay equal to the ACL operation ids, so that an action for all operations covers
	 * each one. The second argument is what getName returns.
	 */
	VIEW("view", "просмотр"),
	CREATE("create", "создание"),
	EDIT("edit", "изменение"),
	DELETE("delete", "удаление"),
	USE("use", "использование");

	private final String id;
	private final String name;

	StandardRestrictionResourceOperations(String id, String name) {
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
