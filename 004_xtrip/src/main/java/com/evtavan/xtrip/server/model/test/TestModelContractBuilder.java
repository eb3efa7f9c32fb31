/*
 * Fluent test builders for a model contract and the rules of its rule set. ruleSet() opens a
 * nested builder whose rule() appends a new RuleSettings with a random uid to the contract's rule
 * set and wraps it in a RuleBuilder. The RuleBuilder edits that same rule object in place, so
 * every call changes the entity this builder holds, and each end() returns to the builder that
 * opened it. RuleBuilder is static and generic over its parent, which lets the nomenclature
 * settings builder reuse it.
 */
package com.evtavan.xtrip.server.model.test;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.profile.ModelContract;
import com.evtavan.xtrip.common.model.rules.standard.Actions;
import com.evtavan.xtrip.common.model.rules.standard.RuleResultValue;
import com.evtavan.xtrip.common.rules.RuleRestriction;
import com.evtavan.xtrip.common.rules.RuleResult;
import com.evtavan.xtrip.common.rules.RuleSettings;
import com.evtavan.xtrip.common.rules.elements.RuleAction;
import com.evtavan.xtrip.common.rules.elements.RuleCondition;
import com.evtavan.xtrip.common.rules.elements.RuleProperty;
import com.evtavan.xtrip.common.rules.elements.RuleTarget;

import java.util.UUID;

public class TestModelContractBuilder extends TestEntityBuilder<ModelContract, TestModelContractBuilder> {

	public TestModelContractBuilder() {
		super(new ModelContract());
	}

	public TestModelContractBuilder setContractType(ContractType value) {
		entity.setContractType(value);
		return this;
	}

	public RuleSetBuilder ruleSet() {
		return new RuleSetBuilder();
	}

	public class RuleSetBuilder {

		public RuleBuilder<RuleSetBuilder> rule() {
			RuleSettings rule = new RuleSettings();
			// Each rule gets a fresh random UUID, so rules added in one test get distinct uids.
			rule.setUid(UUID.randomUUID().toString());
			// The rule is added before it is configured. The RuleBuilder then edits this same
			// object, so later calls show in the contract without another add.
			entity.getRuleSet().getRules().add(rule);
			return new RuleBuilder<>(this, rule);
		}

		public TestModelContractBuilder end() {
			return TestModelContractBuilder.this;
		}
	}

	/**
	 * Builds one rule of a rule set; P is the builder end() returns to.
	 */
	public static class RuleBuilder<P> {

		private final P parent;

		/**
		 * This is the rule being edited. It already sits in its rule set, so changes made here
		 * land on the owning entity.
		 */
		protected final RuleSettings rule;

		public RuleBuilder(P parent, RuleSettings rule) {
			this.parent = parent;
			this.rule = rule;
		}

		public RuleBuilder<P> target(RuleTarget value) {
			rule.setTarget(value);
			return this;
		}

		/**
		 * Each call appends one restriction. Calling it twice with the same property keeps both
		 * restrictions.
		 */
		public RuleBuilder<P> restriction(RuleProperty property, RuleCondition condition, Object value) {
			rule.getRestrictions().add(new RuleRestriction(property, condition, value));
			return this;
		}

		/**
		 * Results are appended in call order, and nothing replaces an earlier result for the same
		 * action.
		 */
		public RuleBuilder<P> result(RuleAction action, Object value) {
			rule.getResults().add(new RuleResult(action, value));
			return this;
		}

		/**
		 * A commission result: the value in the currency ("%" for a percentage) for the
		 * commission or fee properties.
		 */
		public RuleBuilder<P> commission(double value, String currencyCode, EntityReference<?> target, RuleAction action) {
			// The amount, currency and target are wrapped in a RuleResultValue and passed to
			// result(action, value). For example, commission(5, "%", ref, action) appends a result
			// whose value is 5 with currency code "%".
			RuleResultValue result = new RuleResultValue();
			result.setTarget(target);
			result.setCurrencyCode(currencyCode);
			result.setValue(value);
			return result(action, result);
		}

		/**
		 * A simple fee result: the value in the currency ("%" for a percentage) for the fee
		 * properties.
		 */
		public RuleBuilder<P> fee(double value, String currencyCode, EntityReference<?> target) {
			// Same as commission with the action fixed to Actions.SIMPLE_FEE.
			return commission(value, currencyCode, target, Actions.SIMPLE_FEE);
		}

		/**
		 * Appends a result with no value; the stored RuleResult holds null.
		 */
		public RuleBuilder<P> result(RuleAction action) {
			return result(action, null);
		}

		/**
		 * Returns whatever parent was given. For contracts this is the RuleSetBuilder, so another
		 * rule() can follow.
		 */
		public P end() {
			return parent;
		}
	}
}
