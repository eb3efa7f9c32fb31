/*
 * Builds index records for a contract, one per customer entry. A contract with three customers
 * yields three records, and one with none yields none. Each record joins contract-wide fields
 * (type, name, supplier, vendor and provider) with the entry's own customer, dates, number, tour
 * code and payment currency. fillIndexData also feeds the contract notes and the resolved customer
 * organization's names into the aggregated text.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.ContractCustomerIndex;
import com.evtavan.xtrip.common.model.profile.ContractCustomerIndexData;
import com.evtavan.xtrip.common.model.profile.ContractCustomerInfo;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.Collection;

public class ContractCustomerIndexHandler implements
		IndexHandler<Contract, ContractCustomerIndex> {

	@Override
	public Class<? extends BaseIndexData<Contract, ContractCustomerIndex>> getDataClass() {
		return ContractCustomerIndexData.class;
	}

	@Override
	public Class<ContractCustomerIndex> getIndexClass() {
		return ContractCustomerIndex.class;
	}

	@Override
	public Class<Contract> getEntityType() {
		return Contract.class;
	}

	@Override
	public void create(
			EntityContainer<Contract> etc,
			Collection<BaseIndexData<Contract, ContractCustomerIndex>> indexes) {
		Contract entity = etc.getEntity();
		// A null customers collection makes this loop throw a NullPointerException.
		for (ContractCustomerInfo info : entity.getCustomers()) {
			ContractCustomerIndexData data = new ContractCustomerIndexData();
			// Each entry gets its own record and aggregator, so no text carries over from one
			// customer to the next.
			DataAggregator aggregator = new DataAggregator();
			fillIndexData(entity, info, data, aggregator);
			data.setAggregatedData(aggregator.toString());
			aggregator.reset();
			indexes.add(data);

		}
	}

	protected void fillIndexData(Contract contract, ContractCustomerInfo info,
			ContractCustomerIndexData data, DataAggregator aggregator) {
		data.setContractType(contract.getContractType());
		data.setName(contract.getName());
		data.setCustomer(info.getCustomer());
		data.setSupplier(contract.getSupplier());
		data.setVendor(contract.getVendor());
		data.setProvider(contract.getProvider());
		data.setContractUid(contract.getUid());
		data.setEndDate(info.getEndDate());
		data.setIssueDate(info.getIssueDate());
		data.setNumber(info.getNumber());
		data.setStartDate(info.getStartDate());
		data.setTourCode(info.getTourCode());
		data.setDisabled(contract.isDisabled());
		data.setPaymentCurrency(info.getPaymentCurrency());
		data.setVendorContractType(info.getVendorContractType());
		data.setNewModel(contract.isNewModel());
		// The navigation key is the entry's uid, not the contract's; the contract uid is stored
		// separately above.
		data.setNavigationKey(info.getUid());
		aggregator.aggregate(contract.getContractType());
		aggregator.aggregate(contract.getName());
		aggregator.aggregate(contract.getNotes());
		aggregator.aggregate(info.getEndDate());
		aggregator.aggregate(info.getIssueDate());
		aggregator.aggregate(info.getNumber());
		aggregator.aggregate(info.getCustomer());
		aggregator.aggregate(info.getStartDate());
		aggregator.aggregate(info.getVendorContractType());
		// The customer reference is resolved through the shared entity storage. If it resolves to
		// nothing or to a container without an entity, the organization's names are simply left
		// out of the text.
		EntityContainer<Organization> customerCont = EntityStorage.get().resolve(info.getCustomer());
		if (customerCont != null) {
			Organization customer = customerCont.getEntity();
			if (customer != null) {
				aggregator.aggregate(customer.getShortName());
				aggregator.aggregate(customer.getFullName());
			}
		}
	}

}
