/*
 * Finds the persons whose employments refer to any of the organizations being replaced, so that
 * later steps can rewrite those employments. getTargets reads the FIND_WHAT wrapper list from the
 * message context and unwraps each wrapper to its organization reference. It then runs one storage
 * search over PersonIndex entries. Each matching index yields its source person reference, kept
 * once and in the order the search returned it. The context must already hold FIND_WHAT, which
 * OrganizationReplaceCommandSplitProcessor stores from the task configuration.
 */
package com.evtavan.xtrip.server.model.ibus.replace;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonIndex;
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

public class OrganizationRelatedPersonEmploymentReferenceTargetsProvider extends BaseTargetsProvider<EntityReference<Person>> {
    @Override
    public Collection<EntityReference<Person>> getTargets(MessageContext context) throws Exception {
        // Expects a list of OrganizationWrapper under FIND_WHAT. The cast is unchecked, so a list
        // of another element type fails only on the next line, when getProfile is applied.
        List<OrganizationWrapper> findWhatWrappers = context.getMandatoryObject(IBusReplaceContextKeys.FIND_WHAT);
        // Keeps the input order, so the search criteria built below follow the same order as the
        // configured organizations.
        List<EntityReference<Organization>> findWhat = findWhatWrappers.stream().map(OrganizationWrapper::getProfile).collect(Collectors.toList());
        return searchPersonEmploymentReferences(findWhat);
    }

    /**
     * поиск индексов совпадения для значений требуемой организации
     *
     * @param organizations ссылки на заменяемые организации
     * @return найденные ссылки на персоны, в трудоустройствах которых встречаются требуемые организации
     */
    private static List<EntityReference<Person>> searchPersonEmploymentReferences(List<EntityReference<Organization>> organizations) {
        List<EntityReference<Person>> personEmploymentReferences = new ArrayList<>();
        List<PersonIndex> personIndices = searchPersonEmploymentCustomerIndexes(organizations);
        for (PersonIndex personIndex : personIndices) {
            EntityReference<Person> personReference = personIndex.getSource();
            // Several index entries can share one source person. The contains check, which uses
            // EntityReference equality, keeps each person once, at the position of its first
            // match.
            if (!personEmploymentReferences.contains(personReference)) {
                personEmploymentReferences.add(personReference);
            }
        }
        return personEmploymentReferences;
    }

    /**
     * поиск индексов совпадения для значений требуемой организации
     *
     * @param organizations ссылки на заменяемые организации
     * @return найденные индексы, в которых встречаются требуемые организации
     */
    private static List<PersonIndex> searchPersonEmploymentCustomerIndexes(List<EntityReference<Organization>> organizations) {
        // Builds one criterion per organization: an OR holding a single clause that tests whether
        // employmentsUids contains that organization's uid. For organizations A and B this gives
        // [or(contains uid A), or(contains uid B)].
        SearchCriterion[] criterions = organizations.stream().map(organization ->
                SearchCriterion.or(
                        SearchCriterion.contains(PersonIndex.Property.employmentsUids.name(), organization.getUid())
                )
        ).toArray(SearchCriterion[]::new);

        SearchQuery query = new SearchQuery();
        // Wraps the per-organization criteria in an outer OR, so a person index matches when any
        // of its employment uids equals the uid of any organization being replaced.
        query.getCriteria().getCriterions().add(SearchCriterion.or(criterions));
        return EntityStorage.get().search(PersonIndex.class, query).getData();
    }
}
