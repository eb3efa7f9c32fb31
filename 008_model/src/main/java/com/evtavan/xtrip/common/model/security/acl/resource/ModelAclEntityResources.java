/*
 * Fixed set of entity kinds for ACL checks, each mapped to a string id. ModelAclResourceProxy tags
 * reservation and product proxies with these ids.
 */
package com.evtavan.xtrip.common.model.security.acl.resource;

import com.evtavan.xtrip.common.security.acl.resource.AclEntityResource;

/**
 * Model entities access is controlled on.
 */
public enum ModelAclEntityResources implements AclEntityResource {
	ENTITY_BOOKING_FILE("bookingFile"),
	ENTITY_RESERVATION("reservation"),
	ENTITY_PRODUCT("product"),
	ENTITY_ORGANIZATION("organization"),
	ENTITY_PERSON("person");

	private final String id;

	ModelAclEntityResources(String id) {
		this.id = id;
	}

	@Override
	public String getId() {
		return id;
	}
}
