/*
 * Builds common airline rule settings for tests by adding rules to the shared settings container
 * and then saving it. airlineRule starts a nested builder that appends a new rule to the
 * container's rule set as soon as it is constructed. That builder's chained calls then fill in the
 * same rule object, and end returns to the parent so create can be called. create saves the
 * container and re-resolves it from its reference, so the stored settings must exist before any
 * route reads them.
 */
package com.evtavan.xtrip.server.gds.ibus.airline;

import com.evtavan.xtrip.common.gds.model.CommonAirlineSettings;
import com.evtavan.xtrip.common.gds.rules.airline.CommonAirlineRulesHelper;
import com.evtavan.xtrip.common.gds.rules.airline.CommonAirlineTargets;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.rules.RuleRestriction;
import com.evtavan.xtrip.common.rules.RuleResult;
import com.evtavan.xtrip.common.rules.RuleSettings;
import com.evtavan.xtrip.common.rules.elements.RuleAction;
import com.evtavan.xtrip.common.rules.elements.RuleCondition;
import com.evtavan.xtrip.common.rules.elements.RuleProperty;
import com.evtavan.xtrip.common.rules.elements.RuleTarget;

import java.util.Date;

public class TestCommonAirlineSettingsBuilder {
	
	/**
	 * Package-visible so the nested rule builder can reach the container's rule set.
	 */
	EntityContainer<CommonAirlineSettings> ctr;

	public TestCommonAirlineSettingsBuilder() throws Exception {
		ctr = CommonAirlineRulesHelper.getCommonAirlineSettingsContainer();
	}
	
	/**
	 * After saving, the field is replaced with the freshly resolved container, so any later rules
	 * are added to the stored copy.
	 */
	public EntityContainer<CommonAirlineSettings> create(){
		EntityStorage.get().save(ctr, false);
		ctr = EntityStorage.get().resolve(ctr.toReference());
		return ctr;
	}

	/**
	 * Every rule built this way targets AIRLINE_RULES, which is the same proxy type that the
	 * processors put on their rule proxies.
	 */
	public TestCommonAirlineRuleSettingsBuilder airlineRule(){
		return new TestCommonAirlineRuleSettingsBuilder(this).target(CommonAirlineTargets.AIRLINE_RULES);
	}


	public static class TestCommonAirlineRuleSettingsBuilder {

		private final TestCommonAirlineSettingsBuilder parent;
		private final RuleSettings ruleSettings;

		TestCommonAirlineRuleSettingsBuilder(TestCommonAirlineSettingsBuilder parentBuilder) {
			this.parent = parentBuilder;
			this.ruleSettings = new RuleSettings();
			// The rule is attached right away, so it stays in the rule set even if end is never
			// called. Restrictions and results added later change this same object.
			parent.ctr.getEntity().getRuleSet().getRules().add(this.ruleSettings);
		}

		public TestCommonAirlineRuleSettingsBuilder startDate(Date date) {
			this.ruleSettings.setPeriodBegin(date);
			return this;
		}

		public TestCommonAirlineRuleSettingsBuilder target(RuleTarget target) {
			this.ruleSettings.setTarget(target);
			return this;
		}

		/**
		 * Each call appends a restriction, so repeated calls give one rule with several
		 * restrictions.
		 */
		public TestCommonAirlineRuleSettingsBuilder restriction(RuleProperty prop, RuleCondition condition, Object value) {
			RuleRestriction restr = new RuleRestriction();
			restr.setProperty(prop);
			restr.setCondition(condition);
			restr.setValue(value);
			this.ruleSettings.getRestrictions().add(restr);
			return this;
		}

		/**
		 * Each call appends one result, given as an action and the value it applies.
		 */
		public TestCommonAirlineRuleSettingsBuilder ruleResult(RuleAction action, Object value) {
			RuleResult ruleResult = new RuleResult();
			ruleResult.setAction(action);
			ruleResult.setValue(value);
			this.ruleSettings.getResults().add(ruleResult);
			return this;
		}
		
		public TestCommonAirlineSettingsBuilder end() {
			return parent;
		}

	}

}
