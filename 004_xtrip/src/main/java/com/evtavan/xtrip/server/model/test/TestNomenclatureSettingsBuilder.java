/*
 * Test builder for nomenclature settings that sets the agency organization and adds rules to the
 * settings' rule set. ruleSettings(target) appends a new rule with a random uid and the given
 * target, then hands it to the contract builder's RuleBuilder. That RuleBuilder's end() yields a
 * small RuleSetBuilder, whose own end() leads back here.
 */
package com.evtavan.xtrip.server.model.test;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.NomenclatureSettings;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.rules.RuleSettings;
import com.evtavan.xtrip.common.rules.elements.RuleTarget;

import java.util.UUID;

public class TestNomenclatureSettingsBuilder extends TestEntityBuilder<NomenclatureSettings, TestNomenclatureSettingsBuilder> {

	public TestNomenclatureSettingsBuilder() {
		super(new NomenclatureSettings());
	}

	public TestNomenclatureSettingsBuilder agency(EntityReference<Organization> value) {
		entity.setAgency(value);
		return this;
	}

	/**
	 * A rule of the settings' rule set for the target.
	 */
	public TestModelContractBuilder.RuleBuilder<RuleSetBuilder> ruleSettings(RuleTarget target) {
		RuleSettings rule = new RuleSettings();
		rule.setUid(UUID.randomUUID().toString());
		// The target is already set here, so the returned RuleBuilder need not call target();
		// calling it again overwrites this value.
		rule.setTarget(target);
		entity.getRuleSet().getRules().add(rule);
		// A new RuleSetBuilder is made on each call. It holds no state other than its link to this
		// builder.
		return new TestModelContractBuilder.RuleBuilder<>(new RuleSetBuilder(), rule);
	}

	public class RuleSetBuilder {

		public TestNomenclatureSettingsBuilder end() {
			return TestNomenclatureSettingsBuilder.this;
		}
	}
}
