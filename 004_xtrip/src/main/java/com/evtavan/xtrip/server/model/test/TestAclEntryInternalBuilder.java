/*
 * Builds an ACL entry in memory with its principal, resource and nested rules, then saves it to
 * the assets storage in create. rule() hands control to a rule builder whose end() returns here,
 * so a chain can add more rules before create.
 */
package com.evtavan.xtrip.server.model.test;

import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.security.acl.entry.AclEntry;
import com.evtavan.xtrip.common.security.acl.rule.AclRule;

/**
 * Builders of stored ACL entries.
 */
public final class TestAclEntryInternalBuilder {

	private TestAclEntryInternalBuilder() {
	}

	public static class TestAclEntryBuilder {

		private final AclEntry entry = new AclEntry();

		public TestAclEntryBuilder principalId(String value) {
			entry.setPrincipalId(value);
			return this;
		}

		public TestAclEntryBuilder resourceId(String value) {
			entry.setResourceId(value);
			return this;
		}

		public TestAclRuleInternalBuilder.TestAclRuleBuilder<TestAclEntryBuilder> rule() {
			AclRule rule = new AclRule();
			entry.getRules().add(rule);
			return new TestAclRuleInternalBuilder.TestAclRuleBuilder<>(this, rule);
		}

		public AclEntry create() {
			// The same held entry object is saved on each call, and the result is whatever the
			// storage's save gives back.
			return AssetsStorage.get().save(entry, false);
		}
	}
}
