/*
 * Finds the booking files in which any of the persons being replaced appears. getTargets unwraps
 * the FIND_WHAT person wrappers to person references. Two searches follow, one over
 * CommonProductIndex entries and one over CommonProductFopIndex entries. Their source booking-file
 * references are merged into one list without repeats. Hits from the product search come first,
 * then any new ones from the form-of-payment search.
 */
package com.evtavan.xtrip.server.model.ibus.replace;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.CommonProductFopIndex;
import com.evtavan.xtrip.common.model.booking.CommonProductIndex;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.replace.IBusReplaceContextKeys;
import com.evtavan.xtrip.common.model.replace.PersonWrapper;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

public class PersonRelatedBookingFileReferencesTargetsProvider extends BaseTargetsProvider<EntityReference<BookingFile>> {
    @Override
    public Collection<EntityReference<BookingFile>> getTargets(MessageContext context) throws Exception {
        // Expects the PersonWrapper list that PersonReplaceCommandSplitProcessor stores under
        // FIND_WHAT. The cast is unchecked, so a list of another type fails during the map step.
        List<PersonWrapper> findWhatWrappers = context.getMandatoryObject(IBusReplaceContextKeys.FIND_WHAT);
        List<EntityReference<Person>> findWhat = findWhatWrappers.stream().map(PersonWrapper::getProfile).collect(Collectors.toList());
        return searchBookingFileReferences(findWhat);
    }

    /**
     * поиск индексов совпадения для значений требуемых контрагентов
     *
     * @param persons ссылки на заменяемых контрагентов
     * @return найденные ссылки на о.е., в которых встречаются требуемые контрагенты
     */
    private static List<EntityReference<BookingFile>> searchBookingFileReferences(List<EntityReference<Person>> persons) {
        // Shared by both passes below, so a booking file found by both searches appears only once,
        // at the position of its first hit.
        List<EntityReference<BookingFile>> bookingFileReferences = new ArrayList<>();
        List<CommonProductIndex> commonProductIndexes = searchCommonProductIndexes(persons);
        for (CommonProductIndex commonProductIndex : commonProductIndexes) {
            EntityReference<BookingFile> bookingFileReference = commonProductIndex.getSource();
            // Several products of one booking file can each have an index entry. The contains
            // check, based on EntityReference equality, keeps one reference per booking file.
            if (!bookingFileReferences.contains(bookingFileReference)) {
                bookingFileReferences.add(bookingFileReference);
            }
        }
        // The second pass appends only booking files the product search did not already return.
        // For example, if the product search gives [F1, F2] and the form-of-payment search gives
        // [F2, F3], the result is [F1, F2, F3].
        List<CommonProductFopIndex> commonProductFopIndexes = searchCommonProductFopIndexes(persons);
        for (CommonProductFopIndex commonProductFopIndex : commonProductFopIndexes) {
            EntityReference<BookingFile> bookingFileReference = commonProductFopIndex.getSource();
            if (!bookingFileReferences.contains(bookingFileReference)) {
                bookingFileReferences.add(bookingFileReference);
            }
        }
        return bookingFileReferences;
    }

    /**
     * поиск индексов совпадения для значений требуемых контрагентов
     *
     * @param persons ссылки на заменяемых контрагентов
     * @return найденные индексы, в которых встречаются требуемые контрагенты
     */
    private static List<CommonProductIndex> searchCommonProductIndexes(List<EntityReference<Person>> persons) {
        // Each person contributes one OR of four tests. Three are equality tests on the agent,
        // sellAgent and clientFopAgent properties against the person reference. The fourth checks
        // whether the passengers property contains that reference. Note that all four compare the
        // reference itself, not a uid.
        List<SearchCriterion> criterions = persons.stream().map(person ->
                SearchCriterion.or(
                        SearchCriterion.eq(CommonProductIndex.Property.agent.name(), person),
                        SearchCriterion.eq(CommonProductIndex.Property.sellAgent.name(), person),
                        SearchCriterion.eq(CommonProductIndex.Property.clientFopAgent.name(), person),
                        SearchCriterion.contains(CommonProductIndex.Property.passengers.name(), person)
                )
        ).collect(Collectors.toList());

        SearchQuery query = new SearchQuery();
        // An outer OR joins the per-person criteria, so a product index matches when any listed
        // person fills any of those four roles. The list is converted to an array here because
        // SearchCriterion.or takes an array.
        query.getCriteria().getCriterions().add(SearchCriterion.or(criterions.toArray(new SearchCriterion[criterions.size()])));
        return EntityStorage.get().search(CommonProductIndex.class, query).getData();
    }

    /**
     * поиск индексов совпадения для значений требуемых контрагентов
     *
     * @param persons ссылки на заменяемых контрагентов
     * @return найденные индексы, в которых встречаются требуемые контрагенты
     */
    private static List<CommonProductFopIndex> searchCommonProductFopIndexes(List<EntityReference<Person>> persons) {
        // Each person contributes one OR of two equality tests, on the agent and fopAgent
        // properties of the form-of-payment index. The lambda parameter is a person reference,
        // whatever its name suggests.
        List<SearchCriterion> criterions = persons.stream().map(organization ->
                SearchCriterion.or(
                        SearchCriterion.eq(CommonProductFopIndex.Property.agent.name(), organization),
                        SearchCriterion.eq(CommonProductFopIndex.Property.fopAgent.name(), organization)
                )
        ).collect(Collectors.toList());

        SearchQuery query = new SearchQuery();
        // Same outer-OR pattern as the product search: an index matches when any listed person is
        // its agent or fopAgent.
        query.getCriteria().getCriterions().add(SearchCriterion.or(criterions.toArray(new SearchCriterion[criterions.size()])));
        return EntityStorage.get().search(CommonProductFopIndex.class, query).getData();
    }
}
