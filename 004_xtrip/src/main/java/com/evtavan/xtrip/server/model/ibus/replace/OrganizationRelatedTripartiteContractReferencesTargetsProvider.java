/*
 * Finds the tripartite contracts in which any of the organizations being replaced appears, either
 * as the agency or among the customers. getTargets takes the FIND_WHAT wrappers from the message
 * context and unwraps them to organization references. One TripartiteContractIndex search covers
 * all of them at once. The source contract of each hit is collected without repeats, in the order
 * the search returned it. Unlike the person-employment provider, getTargets here declares no
 * checked exception.
 */
package com.evtavan.xtrip.server.model.ibus.replace;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.TripartiteContract;
import com.evtavan.xtrip.common.model.profile.TripartiteContractIndex;
import com.evtavan.xtrip.common.model.replace.IBusReplaceContextKeys;
import com.evtavan.xtrip.common.model.replace.OrganizationWrapper;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

public class OrganizationRelatedTripartiteContractReferencesTargetsProvider extends BaseTargetsProvider<EntityReference<TripartiteContract>> {
    @Override
    public Collection<EntityReference<TripartiteContract>> getTargets(MessageContext context) {
        // Expects the OrganizationWrapper list that the organization split processor put under
        // FIND_WHAT. Because the cast is unchecked, a wrong element type fails only during the map
        // step that follows.
        List<OrganizationWrapper> findWhatWrappers = context.getMandatoryObject(IBusReplaceContextKeys.FIND_WHAT);
        List<EntityReference<Organization>> findWhat = findWhatWrappers.stream().map(OrganizationWrapper::getProfile).collect(Collectors.toList());
        return searchTripartiteContractReferences(findWhat);
    }

    /**
     * поиск индексов совпадения для значений требуемой организации
     *
     * @param organizations ссылки на заменяемые организации
     * @return найденные ссылки на трехсторонние договоры, в которых встречаются требуемые организации
     */
    private static List<EntityReference<TripartiteContract>> searchTripartiteContractReferences(List<EntityReference<Organization>> organizations) {
        List<EntityReference<TripartiteContract>> contractReferences = new ArrayList<>();
        List<TripartiteContractIndex> tripartiteContractIndices = searchTripartiteContractCustomerIndexes(organizations);
        for (TripartiteContractIndex tripartiteContractIndex : tripartiteContractIndices) {
            EntityReference<TripartiteContract> contractReference = tripartiteContractIndex.getSource();
            // One contract can have several matching index entries, for example one for the agency
            // and one for a customer. The contains check keeps only its first reference.
            if (!contractReferences.contains(contractReference)) {
                contractReferences.add(contractReference);
            }
        }
        return contractReferences;
    }

    /**
     * поиск индексов совпадения для значений требуемой организации
     *
     * @param organizations ссылки на заменяемые организации
     * @return найденные индексы, в которых встречаются требуемые организации
     */
    private static List<TripartiteContractIndex> searchTripartiteContractCustomerIndexes(List<EntityReference<Organization>> organizations) {
        // Each organization contributes an OR of two tests. The agency test compares the agency
        // property with the organization reference itself. The customer test checks whether
        // customerUids contains the organization's uid. So a contract whose agency is A, or whose
        // customers include A, matches A.
        SearchCriterion[] criterions = organizations.stream().map(organization ->
                SearchCriterion.or(
                        SearchCriterion.eq(TripartiteContractIndex.Property.agency.name(), organization),
                        SearchCriterion.contains(TripartiteContractIndex.Property.customerUids.name(), organization.getUid())
                )
        ).toArray(SearchCriterion[]::new);

        SearchQuery query = new SearchQuery();
        // An outer OR joins the per-organization criteria, so an index matches when any one of the
        // organizations is found in it.
        query.getCriteria().getCriterions().add(SearchCriterion.or(criterions));
        return EntityStorage.get().search(TripartiteContractIndex.class, query).getData();
    }

}
