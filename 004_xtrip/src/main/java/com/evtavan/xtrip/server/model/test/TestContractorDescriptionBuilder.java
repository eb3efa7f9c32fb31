/*
 * Builds a ContractorDescription with a predefined contractor type and a name and stores it
 * through the inherited create(). ContractRelationDescription supplier and customer references
 * name descriptions of this kind.
 */
package com.evtavan.xtrip.server.model.test;

import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.model.profile.ContractorDescription;
import com.evtavan.xtrip.common.model.profile.PredefinedContractorType;

public class TestContractorDescriptionBuilder extends TestEntityBuilder<ContractorDescription, TestContractorDescriptionBuilder> {

	public TestContractorDescriptionBuilder() {
		super(new ContractorDescription());
	}

	public TestContractorDescriptionBuilder predefinedType(PredefinedContractorType value) {
		entity.setPredefinedType(value);
		return this;
	}

	public TestContractorDescriptionBuilder name(String value) {
		// Wraps the text in a fresh L10nString with only its string value set, replacing any
		// earlier name.
		L10nString name = new L10nString();
		name.setStringValue(value);
		entity.setName(name);
		return this;
	}
}
