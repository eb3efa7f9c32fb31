/*
 * Nested builders for the rules of an ACL entry and the actions of a rule. Each is generic in its
 * parent, so end() returns the caller's builder with its own type, and a chain can go from entry
 * to rule to action and back.
 */
package com.evtavan.xtrip.server.model.test;

import com.evtavan.xtrip.common.security.acl.resource.AclResourceOperationPermission;
import com.evtavan.xtrip.common.security.acl.rule.AclAction;
import com.evtavan.xtrip.common.security.acl.rule.AclRule;

/**
 * Builders of the rules of ACL entries; a rule is kept in its entry, so it is not stored.
 */
public final class TestAclRuleInternalBuilder {

	private TestAclRuleInternalBuilder() {
	}

	public static class TestAclRuleBuilder<P> {

		private final P parent;

		private final AclRule rule;

		public TestAclRuleBuilder(P parent, AclRule rule) {
			this.parent = parent;
			this.rule = rule;
		}

		/**
		 * The action is added to the rule at once, so it stays in the rule even if end() is never
		 * called.
		 */
		public TestAclActionBuilder<TestAclRuleBuilder<P>> action() {
			AclAction action = new AclAction();
			rule.getActions().add(action);
			return new TestAclActionBuilder<>(this, action);
		}

		public P end() {
			return parent;
		}
	}

	public static class TestAclActionBuilder<P> {

		private final P parent;

		private final AclAction action;

		public TestAclActionBuilder(P parent, AclAction action) {
			this.parent = parent;
			this.action = action;
		}

		public TestAclActionBuilder<P> operationId(String value) {
			action.setOperationId(value);
			return this;
		}

		public TestAclActionBuilder<P> permission(AclResourceOperationPermission value) {
			// The permission is stored as given; a null leaves the action without one.
			action.setPermission(value);
			return this;
		}

		public P end() {
			return parent;
		}
	}
}
