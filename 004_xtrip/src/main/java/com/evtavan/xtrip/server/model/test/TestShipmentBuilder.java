/*
 * Test builder for a shipment. Scalar fields such as number, date, currency, supplier, customer,
 * payer, agent and contract are set directly and replace earlier values. Billing items, categories
 * and finance documents are appended to the shipment's collections instead. The builder can start
 * from a new Shipment or from a given EntityContainer.
 */
package com.evtavan.xtrip.server.model.test;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.dict.CurrencyInfo;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.ShipmentCategory;
import com.evtavan.xtrip.common.model.finance.BillingItem;
import com.evtavan.xtrip.common.model.finance.BillingItemsList;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.ContractCustomerInfo;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;

import java.util.Date;

public class TestShipmentBuilder extends TestEntityBuilder<Shipment, TestShipmentBuilder> {

	public TestShipmentBuilder() {
		super(new Shipment());
	}

	/**
	 * Passes the container to the base builder instead of a new Shipment.
	 */
	public TestShipmentBuilder(EntityContainer<Shipment> container) {
		super(container);
	}

	public TestShipmentBuilder number(String value) {
		entity.setNumber(value);
		return this;
	}

	/**
	 * Takes a Date directly, unlike the string-parsing date setters of the other test builders.
	 */
	public TestShipmentBuilder date(Date value) {
		entity.setDate(value);
		return this;
	}

	public TestShipmentBuilder currency(DictionaryReference<CurrencyInfo> value) {
		entity.setCurrency(value);
		return this;
	}

	public TestShipmentBuilder supplier(EntityReference<Organization> value) {
		entity.setSupplier(value);
		return this;
	}

	public TestShipmentBuilder customer(EntityReference<Organization> value) {
		entity.setCustomer(value);
		return this;
	}

	public TestShipmentBuilder payer(EntityReference<? extends BaseProfile> value) {
		entity.setPayer(value);
		return this;
	}

	public TestShipmentBuilder agent(EntityReference<Person> value) {
		entity.setAgent(value);
		return this;
	}

	/**
	 * Each call appends one billing item, given as a nested reference to the item inside a
	 * BillingItemsList.
	 */
	public TestShipmentBuilder billingItem(NestedEntityReference<BillingItemsList, BillingItem> value) {
		entity.getBillingItems().add(value);
		return this;
	}

	public TestShipmentBuilder category(DictionaryReference<ShipmentCategory> value) {
		// Categories are added, not replaced, so each call contributes one more.
		entity.getCategories().add(value);
		return this;
	}

	/**
	 * This is a nested reference to the customer info within a Contract, and each call replaces
	 * the earlier one.
	 */
	public TestShipmentBuilder contract(NestedEntityReference<Contract, ContractCustomerInfo> value) {
		entity.setContract(value);
		return this;
	}

	public TestShipmentBuilder document(EntityReference<FinanceDocument> value) {
		// Appends one linked finance document per call.
		entity.getFinanceDocuments().add(value);
		return this;
	}
}
