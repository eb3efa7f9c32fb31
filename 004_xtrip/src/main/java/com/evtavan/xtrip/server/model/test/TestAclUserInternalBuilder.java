/*
 * Fills an ACL user with id, name and the ids of its groups, and saves it to the assets storage on
 * create, returning the storage's result.
 */
package com.evtavan.xtrip.server.model.test;

import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.security.acl.principal.AclUser;

/**
 * Builders of stored ACL users.
 */
public final class TestAclUserInternalBuilder {

	private TestAclUserInternalBuilder() {
	}

	public static class TestAclUserBuilder {

		private final AclUser user = new AclUser();

		public TestAclUserBuilder id(String value) {
			user.setId(value);
			return this;
		}

		public TestAclUserBuilder name(String value) {
			user.setName(value);
			return this;
		}

		/**
		 * Adds a group of the user.
		 */
		public TestAclUserBuilder groupId(String value) {
			// Appends rather than replaces, so the user needs one call for each group.
			user.getGroupIds().add(value);
			return this;
		}

		public AclUser create() {
			return AssetsStorage.get().save(user, false);
		}
	}
}
