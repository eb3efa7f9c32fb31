/*
 * Builds the search query that finds tripartite contract index entries for an agency and a client.
 * Each side is widened to the shared all-agencies or all-clients profile when that profile exists.
 * Also picks a contract's issue date from its customer entries.
 */
package com.evtavan.xtrip.server.model.helpers;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.TripartiteContract;
import com.evtavan.xtrip.common.model.profile.TripartiteContractCustomerInfo;
import com.evtavan.xtrip.common.model.profile.TripartiteContractIndex;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;

import java.util.Date;

public class TripartiteHelper {

    public static SearchQuery initMainQueryForTripartite(EntityReference<Organization> agencyRef,
                                                   EntityReference<Organization> clientRef) {

        // Either lookup may return null. In that case the matching criterion below tests only the
        // given reference.
        EntityReference<Organization> allAgenciesProfile = com.evtavan.xtrip.common.model.helpers.ProfileDao.findAllAgenciesProfile();
        EntityReference<Organization> allClientsProfile = com.evtavan.xtrip.common.model.helpers.ProfileDao.findAllClientsProfile();


        // The query gets two entries, one for the agency and one for the client. For example, when
        // both profiles exist, the first entry matches agency equal to agencyRef or to the
        // all-agencies profile, and the second matches customerUids containing clientRef or the
        // all-clients profile's uid.
        SearchQuery query = new SearchQuery();
        if (allAgenciesProfile == null) {
            query.getCriteria().getCriterions().add(SearchCriterion.eq(
                    TripartiteContractIndex.Property.agency.name(), agencyRef));

        } else {
            query.getCriteria().getCriterions().add(SearchCriterion.or(SearchCriterion.eq(
                    TripartiteContractIndex.Property.agency.name(), agencyRef),
                    SearchCriterion.eq(
                            TripartiteContractIndex.Property.agency.name(), allAgenciesProfile)));
        }

        if (allClientsProfile == null) {
            // Without an all-clients profile, only contracts whose customer uids contain the
            // client match.
            query.getCriteria().getCriterions().add(SearchCriterion.contains(
                    TripartiteContractIndex.Property.customerUids.name(), clientRef));

        } else {
            query.getCriteria().getCriterions().add(SearchCriterion.or(SearchCriterion.contains(
                    TripartiteContractIndex.Property.customerUids.name(), clientRef),
                    SearchCriterion.contains(
                            TripartiteContractIndex.Property.customerUids.name(), allClientsProfile.getUid())));
        }
        return query;
    }


    /**
     * Walks the customers in list order and returns the first issue date that is set. It returns
     * null when the list is empty or no customer has a date.
     */
    public static Date findContractIssueDate(EntityContainer<TripartiteContract> contract) {
        for (TripartiteContractCustomerInfo info : contract.getEntity().getCustomers()) {
            if (info.getIssueDate() != null) {
                return info.getIssueDate();
            }
        }
        return null;

    }

}
