/*
 * Builds one search-index record for each contract. The contract's own fields are copied into a
 * ContractIndexData, and its text values plus the names of linked customer organizations are fed
 * into a single aggregated string. create makes the record and a DataAggregator, and fillIndexData
 * fills both. Only after that does create store the aggregator's text on the record and add the
 * record to the caller's collection. Customer uids come from the customer list for old-model
 * contracts and from the single customer field for new-model ones.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.Contract2ModelContract;
import com.evtavan.xtrip.common.model.profile.ContractCustomerInfo;
import com.evtavan.xtrip.common.model.profile.ContractIndex;
import com.evtavan.xtrip.common.model.profile.ContractIndexData;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class ContractIndexHandler implements IndexHandler<Contract, ContractIndex> {

	@Override
	public Class<? extends BaseIndexData<Contract, ContractIndex>> getDataClass() {
		return ContractIndexData.class;
	}

	@Override
	public Class<ContractIndex> getIndexClass() {
		return ContractIndex.class;
	}

	@Override
	public Class<Contract> getEntityType() {
		return Contract.class;
	}

	@Override
	public void create(EntityContainer<Contract> etc, Collection<BaseIndexData<Contract, ContractIndex>> indexes) {
		Contract entity = etc.getEntity();
		ContractIndexData data = new ContractIndexData();
		final DataAggregator aggregator = new DataAggregator();
		fillIndexData(entity, data, aggregator);
		// The aggregated text can only be read once fillIndexData has finished, because
		// fillIndexData feeds the aggregator but never sets the aggregated field itself.
		data.setAggregatedData(aggregator.toString());
		// The aggregator is local to this call, and its text has already been copied onto the
		// record before it is reset.
		aggregator.reset();
		indexes.add(data);
	}

	/**
	 * Fills the record from the entity and feeds searchable values to the aggregator, leaving the
	 * caller to turn the aggregator into the stored string.
	 */
	protected void fillIndexData(Contract entity, ContractIndexData data, final DataAggregator aggregator) {
		data.setPriority(entity.getPriority());
		data.setDisabled(entity.isDisabled());
		data.setTypicalContract(entity.isTypicalContract());
		data.setContractType(entity.getContractType());
		data.setName(entity.getName());
		data.setSupplier(entity.getSupplier());
		data.setVendor(entity.getVendor());
		data.setAgreementType(entity.getAgreementType());
		data.setDefaultContract(entity.isDefaultContract());

		data.setNumber(entity.getNumber());
		data.setCustomer(entity.getCustomer());
		data.setProvider(entity.getProvider());
		data.setTransferProvider(entity.getTransferProvider());

		data.setIssueDate(entity.getIssueDate());

		data.setStartDate(entity.getStartDate());
		data.setEndDate(entity.getEndDate());
		data.setTourCode(entity.getTourCode());
		data.setPaymentCurrency(entity.getPaymentCurrency());
		data.setVendorContractType(entity.getVendorContractType());
		data.setNewModel(entity.isNewModel());
		// Each Contract2ModelContract link contributes its model contract, in link order, so a
		// contract with three links yields a list of three.
		data.setModelContracts(entity.getModelContracts().stream()
				.map(Contract2ModelContract::getModelContract)
				.collect(Collectors.toList()));
		// For old-model contracts, each customer entry with a non-null customer adds its uid,
		// duplicates included, and adds the organization's short and full names when it resolves.
		// For example, entries [A, null-customer, A] give uids [A, A].
		if (!entity.isNewModel()) {
			Collection<String> customerUids = new ArrayList<>();
			for (ContractCustomerInfo ccInfo : entity.getCustomers()) {
				if (ccInfo.getCustomer() != null) {
					customerUids.add(ccInfo.getCustomer().getUid());
					final EntityContainer<Organization> customerCont = EntityStorage.get().resolve(ccInfo.getCustomer());
					if (customerCont != null) {
						Organization customer = customerCont.getEntity();
						if (customer != null) {
							aggregator.aggregate(customer.getShortName());
							aggregator.aggregate(customer.getFullName());
						}
					}
				}
			}
			data.setCustomerUids(customerUids);
		} else {
			// For new-model contracts, the uid list holds just the single customer's uid, or is
			// empty when the contract has no customer.
			data.setCustomerUids(entity.getCustomer() != null ? Collections.singleton(entity.getCustomer().getUid()) : Collections.emptyList());
		}

		// These fields are aggregated for both old and new model contracts.
		aggregator.aggregate(entity.getContractType());
		aggregator.aggregate(entity.getAgreementType());
		aggregator.aggregate(entity.getName());
		aggregator.aggregate(entity.getNotes());
		aggregator.aggregate(entity.getEndDate());
		aggregator.aggregate(entity.getIssueDate());
		aggregator.aggregate(entity.getNumber());
		aggregator.aggregate(entity.getCustomer());
		aggregator.aggregate(entity.getStartDate());
		aggregator.aggregate(entity.getVendorContractType());
		// The main customer is resolved separately, so its names can appear a second time when
		// that customer also sits in the old-model customer list.
		final EntityContainer<Organization> customerCont = EntityStorage.get().resolve(entity.getCustomer());
		if (customerCont != null) {
			Organization customer = customerCont.getEntity();
			if (customer != null) {
				aggregator.aggregate(customer.getShortName());
				aggregator.aggregate(customer.getFullName());
			}
		}
	}

	/**
	 * Collects the numbers of non-null entries into a set, so repeated numbers collapse to one. An
	 * empty list gives an empty set.
	 */
	protected Set<String> getNumbers(List<ContractCustomerInfo> ccis) {
		Set<String> numbers = new HashSet<>();
		for (ContractCustomerInfo cci : ccis) {
			if (cci != null) {
				numbers.add(cci.getNumber());
			}
		}
		return numbers;
	}


}
