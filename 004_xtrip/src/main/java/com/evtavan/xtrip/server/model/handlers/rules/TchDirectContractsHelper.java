/*
 * Finds a direct contract for the air product's carrier that is valid at its issue date and stores
 * a labelled reference to it on the product. When exactly one new-model contract is given,
 * applyContracts searches that contract's own direct contracts. Otherwise it searches the
 * customer's direct contracts and ties a match to the first given contract listing that customer.
 * clearDirectContract resets the reference, which applyContracts itself never clears.
 */
package com.evtavan.xtrip.server.model.handlers.rules;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.ContractCustomerInfo;
import com.evtavan.xtrip.common.model.profile.TchDirectContract;
import com.evtavan.xtrip.common.util.CollectionUtil;

import java.util.List;

final class TchDirectContractsHelper {
    private TchDirectContractsHelper() {
    }

    static void clearDirectContract(Product product) {
        product.setTchDirectContract(null);
    }

    static void applyContracts(Product product, List<EntityContainer<Contract>> contracts, ContractCustomerInfo customeInfo) {
        DictionaryReference<Airline> carrier = product.getCarrier();
        // Without a carrier or an issue date nothing is matched, and any reference already on the
        // product stays as it is.
        if (carrier == null || product.getIssueDate()==null) {
            return;
        }
        // When this branch is taken and no direct contract matches, the customer branch below is
        // not tried.
        if (carrier != null & contracts.size() == 1 && contracts.get(0).getEntity().isNewModel()) {
            EntityContainer<Contract> contractContainer = contracts.get(0);
            Contract contract = contractContainer.getEntity();
            for (TchDirectContract tchDirectContract : contract.getTchDirectContracts()) {
                if (!carrier.equals(tchDirectContract.getAirline())) {
                    continue;
                }
                // Validity bounds are inclusive because after and before are strict, so a start or
                // end equal to the issue date still matches; a null bound is open-ended.
                if (tchDirectContract.getStartDate() != null && tchDirectContract.getStartDate().after(product.getIssueDate())) {
                    continue;
                }
                if (tchDirectContract.getEndDate() != null && tchDirectContract.getEndDate().before(product.getIssueDate())) {
                    continue;
                }
                // The label reads "number (contract name)"; the first match wins and the method
                // returns.
                NestedEntityReference<Contract, TchDirectContract> ref = new NestedEntityReference<>(contractContainer.getUid(),
                        Contract.class,
                        tchDirectContract.getUid(),
                        TchDirectContract.class,
                        String.format("%s (%s)", tchDirectContract.getContractNumber(), contractContainer.getEntity().getName()));
                product.setTchDirectContract(ref);
                return;
            }
        }
        else if (carrier != null &&  customeInfo!=null) {
            // Direct contracts come from the customer info, but the stored reference points at a
            // contract from the given list.
            for (TchDirectContract tchDirectContract : customeInfo.getTchDirectContracts()) {
                if (!carrier.equals(tchDirectContract.getAirline())) {
                    continue;
                }
                if (tchDirectContract.getStartDate() != null && tchDirectContract.getStartDate().after(product.getIssueDate())) {
                    continue;
                }
                if (tchDirectContract.getEndDate() != null && tchDirectContract.getEndDate().before(product.getIssueDate())) {
                    continue;
                }
                // The first contract for which CollectionUtil.find locates this customer's uid
                // among its customers gets the reference; if none does, the next direct contract
                // is tried.
                for (EntityContainer<Contract> contractCtr : contracts) {
                    Contract contract = contractCtr.getEntity();
                    if (CollectionUtil.find(contract.getCustomers(), customeInfo.getUid()) != null) {
                        NestedEntityReference<Contract, TchDirectContract> ref = new NestedEntityReference<>(contractCtr.getUid(),
                                Contract.class,
                                tchDirectContract.getUid(),
                                TchDirectContract.class,
                                String.format("%s (%s)", tchDirectContract.getContractNumber(), contractCtr.getEntity().getName()));
                        product.setTchDirectContract(ref);
                        return;
                    }
                }
            }
        }
    }

}
