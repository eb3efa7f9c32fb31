/*
 * Lists the organizations belonging to a company group for its UI data. populateSupplement
 * searches the organization index for entries whose company group references this group and
 * appends each entry's source reference to the supplement; populateEntity writes nothing back to
 * the group.
 */
package com.evtavan.xtrip.server.fx.supplements.handlers;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.person.uidata.CompanyGroupUIData;
import com.evtavan.xtrip.common.model.profile.CompanyGroup;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationIndex;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.fx.supplements.SupplementHandler;

import java.util.List;
import java.util.stream.Collectors;

public class CompanyGroupSupplementHandler implements SupplementHandler<CompanyGroup, CompanyGroupUIData> {
    @Override
    public Class<CompanyGroup> getEntityClass() {
        return CompanyGroup.class;
    }

    @Override
    public Class<CompanyGroupUIData> getSupplementClass() {
        return CompanyGroupUIData.class;
    }

    @Override
    public void populateSupplement(EntityContainer<CompanyGroup> ctr, CompanyGroupUIData supplement) {
        // The criterion matches index entries by the group's own reference, so only organizations
        // assigned to exactly this group are found.
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(
                SearchCriterion.eq(
                        OrganizationIndex.Property.companyGroup.name(),
                        ctr.toReference()));
        // A failure in the search or mapping is printed and leaves the list unchanged, since
        // addAll runs only after the whole result has been collected.
        try {
            List<OrganizationIndex> clientsIdx = EntityStorage.get().search(OrganizationIndex.class, query).getData();
            List<EntityReference<Organization>> clients = clientsIdx.stream()
                    .map(OrganizationIndex::getSource)
                    .collect(Collectors.toList());
            supplement.getOrganisations().addAll(clients);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void populateEntity(CompanyGroupUIData supplement, EntityContainer<CompanyGroup> ctr) {

    }

    @Override
    public double getPriority() {
        return 0;
    }
}
