/*
 * Builds a Contract for tests. Plain setters fill scalar fields, while customer(), ruleSettings()
 * and modelContract() append items to the contract's lists, and the first two return nested
 * builders. Customer entries and rules are added before they are filled. Rules get random uids and
 * are filled by TestModelContractBuilder.RuleBuilder, whose end() returns here. Shortcuts such as
 * customer(reference) and airFee run a whole nested chain in one call, and storage goes through
 * the inherited create().
 */
package com.evtavan.xtrip.server.model.test;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.CurrencyRateType;
import com.evtavan.xtrip.common.model.booking.commission.FeeProperties;
import com.evtavan.xtrip.common.model.booking.commission.RoundingMode;
import com.evtavan.xtrip.common.model.booking.commission.RoundingValue;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.Contract2ModelContract;
import com.evtavan.xtrip.common.model.profile.ContractCustomerInfo;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.profile.ExchangeRateCondition;
import com.evtavan.xtrip.common.model.profile.ModelContract;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.rules.standard.Targets;
import com.evtavan.xtrip.common.rules.RuleSettings;

import java.util.UUID;

public class TestContractBuilderBuilder extends TestEntityBuilder<Contract, TestContractBuilderBuilder> {

	public TestContractBuilderBuilder() {
		super(new Contract());
	}

	public TestContractBuilderBuilder name(String value) {
		entity.setName(value);
		return this;
	}

	public TestContractBuilderBuilder contractType(ContractType value) {
		entity.setContractType(value);
		return this;
	}

	/**
	 * Same effect as contractType(); both names lead to the one setter.
	 */
	public TestContractBuilderBuilder setContractType(ContractType value) {
		return contractType(value);
	}

	public TestContractBuilderBuilder newModel(boolean value) {
		entity.setNewModel(value);
		return this;
	}

	public TestContractBuilderBuilder supplier(EntityReference<Organization> value) {
		entity.setSupplier(value);
		return this;
	}

	public TestContractBuilderBuilder blankOwner(EntityReference<Organization> value) {
		// The blank owner is stored as the contract's vendor.
		entity.setVendor(value);
		return this;
	}

	/**
	 * Adds the customer to the contract's customers list.
	 */
	public TestContractBuilderBuilder customerNewContract(EntityReference<Organization> value) {
		// Each call appends a new ContractCustomerInfo, so two calls give two customer entries,
		// even for the same organization.
		return customer().customer(value).end();
	}

	public TestContractBuilderBuilder customer(EntityReference<Organization> value) {
		// Adds a list entry rather than setting a single customer, by the same path as
		// customerNewContract.
		return customerNewContract(value);
	}

	/**
	 * A rule of the contract charging the fee on air products: the value in the currency.
	 */
	public TestContractBuilderBuilder airFee(double value, String currencyCode, EntityReference<FeeProperties> fee) {
		// Creates a new rule with the product-commission target and passes the value, currency
		// code and fee to RuleBuilder.fee, so each call adds another rule.
		return ruleSettings().target(Targets.PRODUCT_COMMISSION).fee(value, currencyCode, fee).end();
	}

	public TestContractBuilderBuilder modelContract(EntityReference<ModelContract> value) {
		Contract2ModelContract link = new Contract2ModelContract();
		// Only the model-contract reference is set on the link; its other fields keep their
		// defaults.
		link.setModelContract(value);
		entity.getModelContracts().add(link);
		return this;
	}

	/**
	 * A rule of the contract's rule set.
	 */
	public TestModelContractBuilder.RuleBuilder<TestContractBuilderBuilder> ruleSettings() {
		RuleSettings rule = new RuleSettings();
		// A random uid per rule keeps rules added by separate calls apart, but tests cannot know
		// the uid in advance.
		rule.setUid(UUID.randomUUID().toString());
		// The rule is already in the rule set before RuleBuilder fills it, so a chain that sets
		// nothing still leaves an empty rule there.
		entity.getRuleSet().getRules().add(rule);
		return new TestModelContractBuilder.RuleBuilder<>(this, rule);
	}

	public Customer customer() {
		return customer(new ContractCustomerInfo());
	}

	public Customer customer(ContractCustomerInfo info) {
		// Added before filling; the Customer builder changes this same object in place.
		entity.getCustomers().add(info);
		return new Customer(info);
	}

	public class Customer {

		private final ContractCustomerInfo info;

		Customer(ContractCustomerInfo info) {
			this.info = info;
		}

		public Customer customer(EntityReference<Organization> value) {
			info.setCustomer(value);
			return this;
		}

		/**
		 * The customer pays in the currency, converted by the rates of the type and rounded.
		 */
		public Customer paymentCurrency(String currency, CurrencyRateType rateType, RoundingMode roundingMode, RoundingValue roundingValue) {
			info.setPaymentCurrency(currency);
			ExchangeRateCondition condition = new ExchangeRateCondition();
			condition.setRateType(rateType);
			condition.setRoundingMode(roundingMode);
			condition.setRoundingValue(roundingValue);
			// Each call adds another exchange-rate condition but overwrites the payment currency,
			// so two calls leave one currency and two conditions.
			info.getExchangeRateConditions().add(condition);
			return this;
		}

		public TestContractBuilderBuilder end() {
			return TestContractBuilderBuilder.this;
		}
	}
}
