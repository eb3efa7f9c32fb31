/*
 * Fills a billing transaction, the entity held by TestEntityBuilder, through chained setters that
 * each write one field of it in place. amount and date turn their plain arguments into the model's
 * Money and Date types.
 */
package com.evtavan.xtrip.server.model.test;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.common.model.system.BillingTransaction;
import com.evtavan.xtrip.common.model.system.BillingTransactionCategory;
import com.evtavan.xtrip.common.model.system.BillingTransactionStatus;
import com.evtavan.xtrip.common.model.system.BillingTransactionType;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.model.system.PaymentType;

import java.math.BigDecimal;
import java.text.ParseException;

/**
 * Builds a billing transaction; the sum is in the test equivalence currency, RUB.
 */
public class TestBillingTransactionBuilder extends TestEntityBuilder<BillingTransaction, TestBillingTransactionBuilder> {

	public TestBillingTransactionBuilder() {
		super(new BillingTransaction());
	}

	public TestBillingTransactionBuilder agency(EntityReference<? extends BaseProfile> value) {
		// Agency and client take references to any profile type, not only organizations.
		entity.setAgency(value);
		return this;
	}

	public TestBillingTransactionBuilder client(EntityReference<? extends BaseProfile> value) {
		entity.setClient(value);
		return this;
	}

	public TestBillingTransactionBuilder category(BillingTransactionCategory value) {
		entity.setCategory(value);
		return this;
	}

	public TestBillingTransactionBuilder type(BillingTransactionType value) {
		entity.setType(value);
		return this;
	}

	public TestBillingTransactionBuilder status(BillingTransactionStatus value) {
		entity.setStatus(value);
		return this;
	}

	public TestBillingTransactionBuilder paymentType(PaymentType value) {
		entity.setPaymentType(value);
		return this;
	}

	public TestBillingTransactionBuilder amount(double value) {
		// Each call builds a new Money, so a second amount call replaces the sum; amount(99.9)
		// stores exactly 99.9, because BigDecimal.valueOf uses the double's shortest text form.
		Money sum = new Money();
		sum.setValue(BigDecimal.valueOf(value));
		sum.setCurrency("RUB");
		entity.setSum(sum);
		return this;
	}

	public TestBillingTransactionBuilder date(String value) throws ParseException {
		// A null string clears the date; other text is parsed with the booking file test date
		// format, and text it cannot read throws ParseException to the test.
		entity.setDate(value == null ? null : TestBookingFileBuilder.getDateFormat().parse(value));
		return this;
	}

	public TestBillingTransactionBuilder entity(EntityReference<? extends BaseEntity> value) {
		// This method shares its name with the inherited entity field it writes into; its argument
		// is a reference to the entity the transaction concerns, not the transaction itself.
		entity.setEntity(value);
		return this;
	}

	public TestBillingTransactionBuilder description(String value) {
		entity.setDescription(value);
		return this;
	}
}
