/*
 * Replaces organization references in a tripartite contract, both its agency and the customer on
 * each of its customer entries, and adds the contract to the changed-contracts collection if any
 * reference changed. process reads the search wrappers, the replacement, the contract container
 * and the changed collection from the context, unwraps the contract, clears the updated flag and
 * runs the list overload of replace. That overload tries each old value in turn, and the per-value
 * overload checks the agency and then walks every customer entry, so one old value can change
 * several entries.
 */
package com.evtavan.xtrip.server.model.ibus.replace;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.TripartiteContract;
import com.evtavan.xtrip.common.model.profile.TripartiteContractCustomerInfo;
import com.evtavan.xtrip.common.model.replace.IBusReplaceContextKeys;
import com.evtavan.xtrip.common.model.replace.OrganizationWrapper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

public class TripartiteContractOrganizationReplaceProcessor extends BaseProcessor {

    /**
     * Shared by the agency and customer replacements and reset for each contract, so one match
     * anywhere marks the contract changed.
     */
    private boolean updated;

    @Override
    public void process(MessageContext context) throws Exception {
        List<OrganizationWrapper> findWhatWrappers = context.getMandatoryObject(IBusReplaceContextKeys.FIND_WHAT);
        // Unwraps each wrapper to its organization reference so it can be compared with the agency
        // and customers.
        List<EntityReference<Organization>> findWhat = findWhatWrappers.stream().map(OrganizationWrapper::getProfile).collect(Collectors.toList());
        EntityReference<Organization> replaceWith = context.getMandatoryObject(IBusReplaceContextKeys.REPLACE_WITH);
        EntityContainer<TripartiteContract> tripartiteContractContainer = context.getMandatoryObject(IBusReplaceContextKeys.TRIPARTITE_CONTRACT_CONTAINER);
        Collection<TripartiteContract> changedContracts = context.getMandatoryObject(IBusReplaceContextKeys.CHANGED_TRIPARTITE_CONTRACTS);
        TripartiteContract tripartiteContract = tripartiteContractContainer.getEntity();
        updated = false;
        replace(tripartiteContract, findWhat, replaceWith);
        // The contract is added once per call, even if the agency and several customers all
        // matched.
        if (updated) {
            changedContracts.add(tripartiteContract);
        }
    }

    private void replace(TripartiteContract tripartiteContract, List<EntityReference<Organization>> oldValues, EntityReference<Organization> newValue) {
        for (EntityReference<Organization> oldValue : oldValues) {
            replace(tripartiteContract, oldValue, newValue);
        }
    }

    private void replace(TripartiteContract tripartiteContract, EntityReference<Organization> oldValue, EntityReference<Organization> newValue) {
        if (oldValue.equals(tripartiteContract.getAgency())) {
            tripartiteContract.setAgency(newValue);
            updated = true;
        }
        // Entries are updated in place; an entry changed for an earlier old value now holds the
        // replacement and matches a later old value only if that value equals the replacement.
        for (TripartiteContractCustomerInfo tripartiteCustomers : tripartiteContract.getCustomers()) {
            if (oldValue.equals(tripartiteCustomers.getCustomer())) {
                tripartiteCustomers.setCustomer(newValue);
                updated = true;
            }
        }
    }

}
