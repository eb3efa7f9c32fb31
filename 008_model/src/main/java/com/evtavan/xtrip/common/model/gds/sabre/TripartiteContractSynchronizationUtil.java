/*
 * Looks up, through the entity storage search, the tripartite contracts of a given type in which
 * an organization is a customer at the current moment, and gives the calculation indicator to use
 * for a contract. findTripartiteContracts searches TripartiteContractIndex by contract type and
 * customer uid and resolves each hit to its contract. It keeps a contract only when one of its
 * customer entries names the organization with a date window covering now.
 */
package com.evtavan.xtrip.common.model.gds.sabre;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.TripartiteContract;
import com.evtavan.xtrip.common.model.profile.TripartiteContractCalculationIndicatorType;
import com.evtavan.xtrip.common.model.profile.TripartiteContractIndex;
import com.evtavan.xtrip.common.model.profile.TripartiteContractType;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Tripartite contracts of the organizations sent to Sabre Profiles.
 */
public final class TripartiteContractSynchronizationUtil {

    private TripartiteContractSynchronizationUtil() {
    }

    /**
     * The contracts of the type in which the organization is a customer today.
     */
    public static List<TripartiteContract> findTripartiteContracts(EntityReference<Organization> customer, TripartiteContractType type) {
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(TripartiteContractIndex.Property.contractType.name(), type));
        query.getCriteria().getCriterions().add(SearchCriterion.contains(TripartiteContractIndex.Property.customerUids.name(), customer.getUid()));
        List<TripartiteContract> result = new ArrayList<>();
        // Taken once, so all contracts are checked against the same instant. Start and end dates
        // count as inclusive, and a null start or end leaves that side open; for example, an entry
        // that started yesterday and has no end date matches.
        Date today = new Date();
        try {
            for (TripartiteContractIndex item : EntityStorage.get().search(TripartiteContractIndex.class, query).getData()) {
                EntityContainer<TripartiteContract> container = EntityStorage.get().resolve(item.getSource());
                // A null container is skipped. A contract already in the result is not added again
                // when several index items resolve to an equal contract.
                if (container != null && !result.contains(container.getEntity()) && container.getEntity().getCustomers().stream()
                        .anyMatch(info -> customer.equals(info.getCustomer())
                                && (info.getStartDate() == null || !info.getStartDate().after(today))
                                && (info.getEndDate() == null || !info.getEndDate().before(today)))) {
                    result.add(container.getEntity());
                }
            }
        } catch (Exception e) {
            // Any failure of search, resolve or the date checks is rethrown unchecked, with the
            // cause kept.
            throw new IllegalStateException(e);
        }
        return result;
    }

    /**
     * The calculation indicator of the tour code of the contract; N where the contract has none.
     */
    public static TripartiteContractCalculationIndicatorType getCalculationIndicator(TripartiteContract contract, String tourCode) {
        // Falls back to INDICATOR_N when the contract stores no indicator; otherwise the stored
        // value is returned as is.
        return contract.getCalculationIndicator() == null ? TripartiteContractCalculationIndicatorType.INDICATOR_N : contract.getCalculationIndicator();
    }
}
