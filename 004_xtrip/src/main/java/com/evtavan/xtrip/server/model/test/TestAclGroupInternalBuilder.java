/*
 * Fills an ACL group with id, name and parent id, and saves it to the assets storage on create,
 * returning the storage's result; parentId places it under another group by that group's id.
 */
package com.evtavan.xtrip.server.model.test;

import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.security.acl.principal.AclGroup;

/**
 * Builders of stored ACL groups.
 */
public final class TestAclGroupInternalBuilder {

	private TestAclGroupInternalBuilder() {
	}

	public static class TestAclGroupBuilder {

		private final AclGroup group = new AclGroup();

		public TestAclGroupBuilder id(String value) {
			group.setId(value);
			return this;
		}

		public TestAclGroupBuilder name(String value) {
			group.setName(value);
			return this;
		}

		public TestAclGroupBuilder parentId(String value) {
			group.setParentId(value);
			return this;
		}

		public AclGroup create() {
			return AssetsStorage.get().save(group, false);
		}
	}
}
