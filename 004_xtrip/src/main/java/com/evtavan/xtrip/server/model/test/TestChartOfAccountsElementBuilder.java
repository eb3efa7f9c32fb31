/*
 * Keeps the four element values in plain fields rather than in an entity. create() copies them
 * into a fresh ChartOfAccountsElement, wraps it in a new container and saves it through
 * EntityStorage. Any value never set is copied as null, and the fields can be changed between
 * calls to store elements that differ in one value.
 */
package com.evtavan.xtrip.server.model.test;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.CurrencyInfo;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsElement;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsElementType;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsSettings;
import com.evtavan.xtrip.common.model.profile.Organization;

/**
 * Builds chart-of-accounts elements; one builder may create several elements, each create() saves
 * a new element with the values set so far.
 */
public class TestChartOfAccountsElementBuilder {

	private ChartOfAccountsElementType type;

	private EntityReference<Organization> organization;

	private EntityReference<ChartOfAccountsSettings> settings;

	private DictionaryReference<CurrencyInfo> currency;

	public TestChartOfAccountsElementBuilder type(ChartOfAccountsElementType value) {
		type = value;
		return this;
	}

	public TestChartOfAccountsElementBuilder organization(EntityReference<Organization> value) {
		organization = value;
		return this;
	}

	public TestChartOfAccountsElementBuilder settings(EntityReference<ChartOfAccountsSettings> value) {
		settings = value;
		return this;
	}

	public TestChartOfAccountsElementBuilder currency(DictionaryReference<CurrencyInfo> value) {
		currency = value;
		return this;
	}

	public EntityContainer<ChartOfAccountsElement> create() {
		// Each call builds a new element and a new container, so two calls give two separate
		// containers even when no field changed in between.
		ChartOfAccountsElement element = new ChartOfAccountsElement();
		element.setType(type);
		element.setOrganization(organization);
		element.setSettings(settings);
		element.setCurrency(currency);
		EntityContainer<ChartOfAccountsElement> result = EntityContainer.create(element);
		// The same false flag is passed here as TestEntityBuilder.create() passes when it saves.
		EntityStorage.get().save(result, false);
		return result;
	}
}
