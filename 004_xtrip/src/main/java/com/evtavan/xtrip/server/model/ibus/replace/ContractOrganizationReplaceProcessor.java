/*
 * Replaces organization references on one contract: the vendor, supplier and customer fields, and
 * the customer of each ContractCustomerInfo entry, are overwritten when they equal any reference
 * from FIND_WHAT. process reads the contract from CONTRACT_CONTAINER, clears the updated flag and
 * applies the search values one by one. It adds the contract to the shared CHANGED_CONTRACTS
 * collection only when a field changed.
 */
package com.evtavan.xtrip.server.model.ibus.replace;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.ContractCustomerInfo;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.replace.IBusReplaceContextKeys;
import com.evtavan.xtrip.common.model.replace.OrganizationWrapper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

public class ContractOrganizationReplaceProcessor extends BaseProcessor {

    /**
     * Set when the current contract is changed. It is reset at the start of each process call.
     */
    private boolean updated;

    @Override
    public void process(MessageContext context) throws Exception {
        List<OrganizationWrapper> findWhatWrappers = context.getMandatoryObject(IBusReplaceContextKeys.FIND_WHAT);
        List<EntityReference<Organization>> findWhat = findWhatWrappers.stream().map(OrganizationWrapper::getProfile).collect(Collectors.toList());
        EntityReference<Organization> replaceWith = context.getMandatoryObject(IBusReplaceContextKeys.REPLACE_WITH);
        EntityContainer<Contract> contractContainer = context.getMandatoryObject(IBusReplaceContextKeys.CONTRACT_CONTAINER);
        Collection<Contract> changedContracts = context.getMandatoryObject(IBusReplaceContextKeys.CHANGED_CONTRACTS);

        Contract contract = contractContainer.getEntity();
        updated = false;
        replace(contract, findWhat, replaceWith);

        if (updated) {
            changedContracts.add(contract);
        }
    }

    private void replace(Contract contract, List<EntityReference<Organization>> oldValues, EntityReference<Organization> newValue) {
        // Each search value is applied in list order; if the replacement itself also appears later
        // in FIND_WHAT, that later pass just writes the same reference over itself.
        oldValues.forEach(oldValue -> replace(contract, oldValue, newValue));
    }

    private void replace(Contract contract, EntityReference<Organization> oldValue, EntityReference<Organization> newValue) {
        // The checks are independent rather than else-if, so an organization A held as both vendor
        // and supplier has both fields replaced in a single pass.
        if (oldValue.equals(contract.getVendor())) {
            contract.setVendor(newValue);
            updated = true;
        }
        if (oldValue.equals(contract.getSupplier())) {
            contract.setSupplier(newValue);
            updated = true;
        }
        if (oldValue.equals(contract.getCustomer())) {
            contract.setCustomer(newValue);
            updated = true;
        }
        // Every customer entry is scanned, so several entries naming the same organization are all
        // updated.
        for (ContractCustomerInfo customerInfo : contract.getCustomers()) {
            if (oldValue.equals(customerInfo.getCustomer())) {
                customerInfo.setCustomer(newValue);
                updated = true;
            }
        }
    }
}
