package com.evtavan.xtrip.server.model.test;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.Contract2ModelContract;
import com.evtavan.xtrip.common.model.profile.ContractCustomerInfo;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.profile.ModelContract;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.rules.RuleSettings;

import java.util.UUID;

public class TestContractBuilderBuilder extends TestEntityBuilder<Contract, TestContractBuilderBuilder> {

	public TestContractBuilderBuilder() {
		super(new Contract());
	}

	public TestContractBuilderBuilder contractType(ContractType value) {
		entity.setContractType(value);
		return this;
	}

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
		entity.setVendor(value);
		return this;
	}

	/**
	 * Adds the customer to the contract's customers list.
	 */
	public TestContractBuilderBuilder customerNewContract(EntityReference<Organization> value) {
		return customer().customer(value).end();
	}

	public TestContractBuilderBuilder modelContract(EntityReference<ModelContract> value) {
		Contract2ModelContract link = new Contract2ModelContract();
		link.setModelContract(value);
		entity.getModelContracts().add(link);
		return this;
	}

	/**
	 * A rule of the contract's rule set.
	 */
	public TestModelContractBuilder.RuleBuilder<TestContractBuilderBuilder> ruleSettings() {
		RuleSettings rule = new RuleSettings();
		rule.setUid(UUID.randomUUID().toString());
		entity.getRuleSet().getRules().add(rule);
		return new TestModelContractBuilder.RuleBuilder<>(this, rule);
	}

	public Customer customer() {
		return customer(new ContractCustomerInfo());
	}

	public Customer customer(ContractCustomerInfo info) {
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

		public TestContractBuilderBuilder end() {
			return TestContractBuilderBuilder.this;
		}
	}
}
