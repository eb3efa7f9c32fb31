/*
 * Test builder for a sales chain description. name() stores the text as a new localized string
 * that replaces any earlier name. contractRelation() adds a reference to the description's
 * contract relations.
 */
package com.evtavan.xtrip.server.model.test;

import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.ContractRelationDescription;
import com.evtavan.xtrip.common.model.profile.SalesChainDescription;

public class TestSalesChainDescriptionBuilder extends TestEntityBuilder<SalesChainDescription, TestSalesChainDescriptionBuilder> {

	public TestSalesChainDescriptionBuilder() {
		super(new SalesChainDescription());
	}

	public TestSalesChainDescriptionBuilder name(String value) {
		// Each call builds a fresh L10nString that holds only the plain string value.
		L10nString name = new L10nString();
		name.setStringValue(value);
		entity.setName(name);
		return this;
	}

	public TestSalesChainDescriptionBuilder contractRelation(EntityReference<ContractRelationDescription> value) {
		// Adds to the existing relations instead of replacing them, so one call is needed per
		// relation.
		entity.getContractRelations().add(value);
		return this;
	}
}
