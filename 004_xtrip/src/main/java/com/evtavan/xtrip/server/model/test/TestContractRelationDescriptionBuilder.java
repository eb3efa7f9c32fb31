/*
 * Builds a ContractRelationDescription that links a supplier and a customer ContractorDescription,
 * such as those TestContractorDescriptionBuilder stores, with an optional predefined type and a
 * name; storage is through the inherited create().
 */
package com.evtavan.xtrip.server.model.test;

import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.ContractRelationDescription;
import com.evtavan.xtrip.common.model.profile.ContractorDescription;
import com.evtavan.xtrip.common.model.profile.PredefinedContractRelationType;

public class TestContractRelationDescriptionBuilder extends TestEntityBuilder<ContractRelationDescription, TestContractRelationDescriptionBuilder> {

	public TestContractRelationDescriptionBuilder() {
		super(new ContractRelationDescription());
	}

	public TestContractRelationDescriptionBuilder predefinedType(PredefinedContractRelationType value) {
		entity.setPredefinedType(value);
		return this;
	}

	public TestContractRelationDescriptionBuilder name(String value) {
		// The text is wrapped in a new L10nString holding only its plain string value, and each
		// call replaces the whole name object.
		L10nString name = new L10nString();
		name.setStringValue(value);
		entity.setName(name);
		return this;
	}

	public TestContractRelationDescriptionBuilder supplier(EntityReference<ContractorDescription> value) {
		entity.setSupplier(value);
		return this;
	}

	public TestContractRelationDescriptionBuilder customer(EntityReference<ContractorDescription> value) {
		entity.setCustomer(value);
		return this;
	}
}
