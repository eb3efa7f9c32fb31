/*
 * Shared fluent setters for payment document builders. E is the document type and B is the
 * concrete builder, and every setter returns self() so chained calls keep the subclass type.
 * Subclasses pass their own entity to the constructor.
 */
package com.evtavan.xtrip.server.model.test;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.finance.BasePaymentDocument;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.system.Money;

import java.math.BigDecimal;
import java.text.ParseException;

/**
 * Base of the builders of payment documents; amounts are in the test equivalence currency, RUB.
 */
public abstract class TestPaymentDocumentBuilder<E extends BasePaymentDocument, B extends TestPaymentDocumentBuilder<E, B>> extends TestEntityBuilder<E, B> {

	protected TestPaymentDocumentBuilder(E entity) {
		super(entity);
	}

	public B name(String value) {
		entity.setName(value);
		return self();
	}

	public B number(String value) {
		entity.setNumber(value);
		return self();
	}

	public B organization(EntityReference<Organization> value) {
		entity.setOrganization(value);
		return self();
	}

	public B payer(EntityReference<? extends BaseProfile> value) {
		entity.setPayer(value);
		return self();
	}

	public B contract(EntityReference<Contract> value) {
		entity.setContract(value);
		return self();
	}

	public B cashier(EntityReference<Person> value) {
		entity.setCashier(value);
		return self();
	}

	public B person(EntityReference<Person> value) {
		entity.setPerson(value);
		return self();
	}

	/**
	 * The date is parsed with the booking-file builder's shared format. Null clears the date, and
	 * a mismatch throws ParseException.
	 */
	public B date(String value) throws ParseException {
		entity.setDate(value == null ? null : TestBookingFileBuilder.getDateFormat().parse(value));
		return self();
	}

	/**
	 * BigDecimal.valueOf goes through the double's shortest decimal string, so 10.1 is stored as
	 * 10.1 rather than a long binary expansion. The currency is always RUB, whatever the other
	 * settings are.
	 */
	public B amount(double value) {
		Money amount = new Money();
		amount.setValue(BigDecimal.valueOf(value));
		amount.setCurrency("RUB");
		entity.setTotalAmount(amount);
		return self();
	}
}
