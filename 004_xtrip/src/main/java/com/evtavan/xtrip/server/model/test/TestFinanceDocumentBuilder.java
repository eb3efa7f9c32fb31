/*
 * Builds a FinanceDocument for tests, either around a new document or by filling the entity of a
 * container made beforehand. Scalar setters replace the number, date, currency, parties, name,
 * type, template and contract. billingItem() and shipment() append to lists, so they accumulate
 * across calls. create() from TestEntityBuilder stores the document, saving into the given
 * container when there is one.
 */
package com.evtavan.xtrip.server.model.test;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.FinanceDocumentType;
import com.evtavan.xtrip.common.model.dict.CurrencyInfo;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.finance.BillingItem;
import com.evtavan.xtrip.common.model.finance.BillingItemsList;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.system.TemplateDocument;

import java.util.Date;

public class TestFinanceDocumentBuilder extends TestEntityBuilder<FinanceDocument, TestFinanceDocumentBuilder> {

	public TestFinanceDocumentBuilder() {
		// A document built this way gets its container from the first create(), under containerUid
		// if one was set.
		super(new FinanceDocument());
	}

	public TestFinanceDocumentBuilder(EntityContainer<FinanceDocument> container) {
		// Takes the entity out of the given container; create() then saves that container and
		// ignores any containerUid set on this builder.
		super(container);
	}

	public TestFinanceDocumentBuilder number(String value) {
		entity.setNumber(value);
		return this;
	}

	public TestFinanceDocumentBuilder date(Date value) {
		entity.setDate(value);
		return this;
	}

	public TestFinanceDocumentBuilder currency(DictionaryReference<CurrencyInfo> value) {
		entity.setCurrency(value);
		return this;
	}

	public TestFinanceDocumentBuilder supplier(EntityReference<Organization> value) {
		entity.setSupplier(value);
		return this;
	}

	public TestFinanceDocumentBuilder customer(EntityReference<Organization> value) {
		entity.setCustomer(value);
		return this;
	}

	/**
	 * Accepts a reference to any BaseProfile subtype, unlike supplier and customer, which take
	 * organizations only.
	 */
	public TestFinanceDocumentBuilder payer(EntityReference<? extends BaseProfile> value) {
		entity.setPayer(value);
		return this;
	}

	public TestFinanceDocumentBuilder agent(EntityReference<Person> value) {
		entity.setAgent(value);
		return this;
	}

	public TestFinanceDocumentBuilder billingItem(NestedEntityReference<BillingItemsList, BillingItem> value) {
		// Each billing item is a nested reference to an item inside a BillingItemsList, appended
		// to the document's list.
		entity.getBillingItems().add(value);
		return this;
	}

	public TestFinanceDocumentBuilder name(String value) {
		entity.setName(value);
		return this;
	}

	public TestFinanceDocumentBuilder type(FinanceDocumentType value) {
		entity.setType(value);
		return this;
	}

	public TestFinanceDocumentBuilder template(EntityReference<TemplateDocument> value) {
		entity.setTemplate(value);
		return this;
	}

	public TestFinanceDocumentBuilder contract(EntityReference<Contract> value) {
		entity.setContract(value);
		return this;
	}

	public TestFinanceDocumentBuilder shipment(EntityReference<Shipment> value) {
		// Appends to the related shipments, so each call adds one more.
		entity.getRelatedShipments().add(value);
		return this;
	}
}
