/*
 * Searches stored person profiles and booking files for personal data that matches an
 * organization-level erasure request, and records each match on that request. The request
 * reference comes from configure or is restored from XML, and is resolved from entity storage. The
 * request's old results are cleared, then three stages run in order: build search data for the
 * persons flagged for search, match person profiles, then scan booking files for matching
 * travellers and customers. Matches build up on the in-memory request. A final handler copies that
 * request onto the container passed in by LockUtil.lock, sets a done, interrupted or failed status
 * and saves it.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import static com.evtavan.xtrip.common.l10n.model.L10nResourcesManager.getStr;
import static com.evtavan.xtrip.common.search.SearchCriterion.eq;
import static com.evtavan.xtrip.common.search.SearchCriterion.ilike;
import static com.evtavan.xtrip.common.search.SearchCriterion.or;
import static java.lang.String.format;

import com.evtavan.xtrip.common.gracefulstop.ShutdownStatus;
import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.lockmanager.LockUtil;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.PersonalDataOrganizationSearchData;
import com.evtavan.xtrip.common.model.PersonalDataPersonSearchData;
import com.evtavan.xtrip.common.model.PersonalDataSearchResult;
import com.evtavan.xtrip.common.model.PersonalDataSearchResultItem;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.BookingFileIndex;
import com.evtavan.xtrip.common.model.booking.Customer;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.personal.data.PersonalDataOrganizationRequest;
import com.evtavan.xtrip.common.model.personal.data.PersonalDataRequestStatus;
import com.evtavan.xtrip.common.model.personal.data.helper.PersonalDataHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonIndex;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper.MessageBuilder;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask.EventsCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.w3c.dom.Element;

/**
 * The task's only field is the request reference. Everything else lives on the request entity,
 * which is passed from stage to stage as the resolved container.
 */
public class PersonalDataErasureOrganizationSearchTask extends BaseLongRunningTask<Serializable> {
    /**
     * Set by configure or fromXML before doJob runs; doJob raises an error event and throws when
     * it is still null. handleDone locks on this field directly, while the other handlers lock on
     * the container's own reference.
     */
    private EntityReference<PersonalDataOrganizationRequest> requestReference;

    @Override
    public L10nMessage getDescription() {
        return L10nResourcesManager.createL10nMessage(Messages.PersonalDataErasureOrganizationSearchTask_description);
    }

    @Override
    public void fromXML(Element e) throws Exception {
        // Reads the same element name that toXML writes, so a persisted task can be reloaded with
        // its request. The cast checks only the raw EntityReference type, not its type argument.
        requestReference = (EntityReference<PersonalDataOrganizationRequest>) XHelper.readObject(e, "requestReference");
    }

    @Override
    public void toXML(Element e) throws Exception {
        XHelper.writeObject(e, "requestReference", requestReference);
    }

    @Override
    public void configure(Serializable parameter) throws Exception {
        // A parameter that is not an EntityReference fails here with ClassCastException. A null
        // parameter passes, and doJob then fails on it.
        requestReference = (EntityReference<PersonalDataOrganizationRequest>) parameter;
    }

    @Override
    public boolean isIndefinite() {
        // The run has a fixed end, and handleProgress reports a position on a 0 to 100 scale.
        return false;
    }

    @Override
    protected void doJob(EventsCallback callback) throws Exception {
        log.debug("personal data erasure organization search started");
        log.debug(String.format("request -> %s", requestReference));
        // This failure and the unresolvable-request failure below both stop before anything is
        // saved, because there is no request container yet to mark as failed. The caller sees only
        // the thrown exception and the error event.
        if (requestReference == null) {
            log.error("personal data erasure organization search failed -> request value missing");
            callback.addEvent(null, MessageBuilder
                    .of(MessageType.ERROR)
                    .key("PersonalDataErasureOrganizationSearchTask_searchFailed")
                    .details(getStr("PersonalDataErasureOrganizationSearchTask_requestValueMissing"))
                    .build());
            throw new Exception("request value missing");
        }
        callback.addEvent(null, MessageBuilder
                .of(MessageType.MESSAGE)
                .key("PersonalDataErasureOrganizationSearchTask_request")
                .parameters(requestReference)
                .build());
        // The entity of this container is edited in place by every stage. A final handler then
        // copies it onto the stored container under lock.
        EntityContainer<PersonalDataOrganizationRequest> requestContainer = EntityStorage.get().resolve(requestReference);
        if (requestContainer == null) {
            log.error("personal data erasure organization search failed -> request load failed");
            callback.addEvent(null, MessageBuilder
                    .of(MessageType.ERROR)
                    .key("PersonalDataErasureOrganizationSearchTask_searchFailed")
                    .details(getStr("PersonalDataErasureOrganizationSearchTask_requestLoadFailed"))
                    .build());
            throw new Exception("request load failed");
        }
        PersonalDataOrganizationRequest request = requestContainer.getEntity();
        try {
            // Clearing first makes a re-run replace earlier results instead of adding to them. The
            // change stays in memory until a final handler saves it.
            request.getSearchResults().clear();
            // Progress bands are 0–5 for building search data, 5–10 for the profile search and
            // 10–100 for booking files, the largest scan. After a stop the later stages are still
            // called, but each of their loops returns at its first check.
            List<PersonalDataPersonSearchData> personSearchDatas = getPersonSearchDatas(requestContainer, callback, 0, 5);
            searchPersons(requestContainer, personSearchDatas, callback, 5, 10);
            searchBookingFiles(requestContainer, personSearchDatas, callback, 10, 100);

            // When stopped, the interrupt status is saved here as well, since no stage may have
            // noticed the stop. Done is not written, and taskFinished is not called.
            if (!isToBeStopped()) {
                handleDone(requestContainer, callback);
                callback.taskFinished();
            } else {
                handleInterrupt(requestContainer, callback);
            }
        } catch (Exception e) {
            // A failure in any stage is recorded as SEARCH_FAILED on the stored request, with the
            // cause logged and attached to the event. The rethrown exception carries only a
            // generic message, and if handleError itself throws, that exception propagates
            // instead.
            handleError(requestContainer, callback, e);
            throw new Exception("search failed");
        }
        log.debug("personal data erasure organization search finished");
    }

    private List<PersonalDataPersonSearchData> getPersonSearchDatas(
            EntityContainer<PersonalDataOrganizationRequest> requestContainer,
            EventsCallback callback,
            int progressStart,
            int progressEnd)
            throws Exception {
        PersonalDataOrganizationRequest request = requestContainer.getEntity();
        List<PersonalDataPersonSearchData> personSearchDatas = new ArrayList<>();
        // Only entries flagged for search are used; the rest of the request's person list is
        // ignored.
        List<EntityReference<Person>> personReferences = request.getSearchData().getPersons().stream()
                .filter(item -> item.isSearch())
                .map(item -> item.getPerson())
                .collect(Collectors.toList());
        log.debug("personal data erasure organization search person references -> " + personReferences.size());
        int count = 0;
        for (EntityReference<Person> personReference : personReferences) {
            // On stop, the search data built so far is returned, so the later stages receive this
            // partial list.
            if (isToBeStopped()) {
                handleInterrupt(requestContainer, callback);
                return personSearchDatas;
            }
            handleProgress(callback, progressStart, progressEnd, count, personReferences.size());
            // A reference that no longer resolves is skipped, but it still counts toward progress.
            Person person = Optional.ofNullable(EntityStorage.get().resolve(personReference))
                    .map(item -> item.getEntity())
                    .orElse(null);
            if (person != null) {
                PersonalDataPersonSearchData personSearchData = PersonalDataHelper.getPersonSearchData(personReference, person);
                // A person is kept only when the built data has at least one name and at least one
                // passport. Otherwise it is dropped without any event.
                if (personSearchData.getNames().size() != 0 && personSearchData.getPassports().size() != 0) {
                    personSearchDatas.add(personSearchData);
                }
            }
            count++;
        }
        log.debug("personal data erasure organization search person search datas -> " + personSearchDatas.size());
        return personSearchDatas;
    }

    private void searchPersons(
            EntityContainer<PersonalDataOrganizationRequest> requestContainer,
            List<PersonalDataPersonSearchData> personSearchDatas,
            EventsCallback callback,
            int progressStart,
            int progressEnd)
            throws Exception {
        int count = 0;
        for (PersonalDataPersonSearchData personSearchData : personSearchDatas) {
            if (isToBeStopped()) {
                handleInterrupt(requestContainer, callback);
                return;
            }
            handleProgress(callback, progressStart, progressEnd, count, personSearchDatas.size());
            SearchQuery query = new SearchQuery();
            // With a person reference set, the query is an exact match on that profile's uid.
            // Without one, it is an OR of case-insensitive substring matches on every first and
            // last name. For example, names John Smith and Ann Lee give four ilike terms, the
            // first being name ilike %John%, since %%%s%% formats to the value wrapped in %
            // wildcards.
            if (personSearchData.getPerson() != null) {
                query.getCriteria().getCriterions().add(eq("containerUid", personSearchData.getPerson().getUid()));
            } else {
                query.getCriteria().getCriterions().add(or(personSearchData.getNames().stream()
                        .flatMap(item -> Stream.of(item.getFirstName(), item.getLastName()))
                        .map(item -> ilike(PersonIndex.Property.name.name(), format("%%%s%%", item)))
                        .toArray(size -> new SearchCriterion[size])));
            }
            // Collecting into a set means a profile hit more than once by the index is compared
            // only once, as far as EntityReference equality goes.
            Set<EntityReference<Person>> personReferences = EntityStorage.get().search(PersonIndex.class, query)
                    .getData().stream()
                    .map(item -> item.getSource())
                    .collect(Collectors.toSet());
            log.debug("personal data erasure organization search persons found -> " + personReferences.size());
            for (EntityReference<Person> personReference : personReferences) {
                EntityContainer<Person> personContainer = EntityStorage.get().resolve(personReference);
                // Profiles that fail to resolve are skipped silently.
                if (personContainer != null) {
                    searchPerson(requestContainer, personContainer, personSearchData);
                }
            }
            count++;
        }
    }

    private void searchBookingFiles(
            EntityContainer<PersonalDataOrganizationRequest> requestContainer,
            List<PersonalDataPersonSearchData> personSearchDatas,
            EventsCallback callback,
            int progressStart,
            int progressEnd)
            throws Exception {
        PersonalDataOrganizationRequest request = requestContainer.getEntity();
        PersonalDataOrganizationSearchData organizationSearchData = request.getSearchData();
        SearchQuery query = new SearchQuery();
        // Lists the client values whose booking files are scanned. The organization and the retail
        // profile are each added only when present.
        List<EntityReference<Organization>> clients = new ArrayList<>();
        clients.clear();
        if (organizationSearchData.getOrganization() != null) {
            clients.add(organizationSearchData.getOrganization());
        }
        EntityReference<Organization> retailClient = Optional.ofNullable(ProfileHelper.getRetailProfileContainer())
                .map(item -> item.toReference())
                .orElse(null);
        if (retailClient != null) {
            clients.add(retailClient);
        }
        // The null entry adds a "client equals null" term, so booking files with no client are
        // scanned too. The OR therefore covers up to three values: the requested organization, the
        // retail profile and no client.
        clients.add(null);
        query.getCriteria().getCriterions().add(or(clients.stream()
                .map(item -> eq(BookingFileIndex.Property.client.name(), item))
                .toArray(count -> new SearchCriterion[count])));
        Set<EntityReference<BookingFile>> bookingFileReferences = EntityStorage.get().search(BookingFileIndex.class, query)
                .getData().stream()
                .map(item -> item.getSource())
                .collect(Collectors.toSet());
        log.debug("personal data erasure organization search booking files found -> " + bookingFileReferences.size());
        int count = 0;
        // Each resolved file is checked against every person's search data, so the work grows with
        // files times persons. Progress counts files only.
        for (EntityReference<BookingFile> bookingFileReference : bookingFileReferences) {
            if (isToBeStopped()) {
                handleInterrupt(requestContainer, callback);
                return;
            }
            handleProgress(callback, progressStart, progressEnd, count, bookingFileReferences.size());
            EntityContainer<BookingFile> bookingFileContainer = EntityStorage.get().resolve(bookingFileReference);
            // A booking file that no longer resolves is skipped, but it still advances the count.
            if (bookingFileContainer != null) {
                for (PersonalDataPersonSearchData personSearchData : personSearchDatas) {
                    searchBookingFile(requestContainer, bookingFileContainer, personSearchData);
                }
            }
            count++;
        }
    }

    private void searchPerson(
            EntityContainer<PersonalDataOrganizationRequest> requestContainer,
            EntityContainer<Person> personContainer,
            PersonalDataPersonSearchData personSearchData) {
        PersonalDataOrganizationRequest request = requestContainer.getEntity();
        Person person = personContainer.getEntity();
        List<PersonalDataSearchResultItem> searchResultItems = PersonalDataHelper.getPersonSearchResultItems(personSearchData, person);
        // A result is recorded only when at least one item has both an expected and an actual
        // value. Once it is recorded, every item the helper returned is stored on it, including
        // items with one side missing.
        if (searchResultItems.stream().anyMatch(item -> item.getExpected() != null && item.getActual() != null)) {
            PersonalDataSearchResult searchResult = new PersonalDataSearchResult();
            searchResult.setEntity(personContainer.toReference());
            // Each recorded result starts with its process flag set.
            searchResult.setProcess(true);
            searchResult.getItems().clear();
            searchResult.getItems().addAll(searchResultItems);
            // Results are appended to the in-memory request only. They reach storage through
            // handleDone, handleInterrupt or handleError.
            request.getSearchResults().add(searchResult);
        }
    }

    private void searchBookingFile(
            EntityContainer<PersonalDataOrganizationRequest> requestContainer,
            EntityContainer<BookingFile> bookingFileContainer,
            PersonalDataPersonSearchData personSearchData) {
        PersonalDataOrganizationRequest request = requestContainer.getEntity();
        BookingFile bookingFile = bookingFileContainer.getEntity();
        // Each traveller is compared on its own, so one file can give one result per matching
        // traveller plus one for its customer.
        for (Traveller traveller : bookingFile.getTravellers()) {
            List<PersonalDataSearchResultItem> searchResultItems =
                    PersonalDataHelper.getTravellerSearchResultItems(personSearchData, traveller);
            if (searchResultItems.stream().anyMatch(item -> item.getExpected() != null && item.getActual() != null)) {
                PersonalDataSearchResult searchResult = new PersonalDataSearchResult();
                // The nested reference points into the booking file at this traveller and is
                // labelled "booking number / traveller name".
                searchResult.setEntity(new NestedEntityReference(bookingFileContainer,
                        traveller, String.format("%s / %s", bookingFile.getNumber(), traveller.getName())));
                searchResult.setProcess(true);
                searchResult.getItems().clear();
                searchResult.getItems().addAll(searchResultItems);
                request.getSearchResults().add(searchResult);
            }
        }
        Customer customer = bookingFile.getCustomer();
        // A file without a customer contributes only traveller results.
        if (customer != null) {
            List<PersonalDataSearchResultItem> searchResultItems =
                    PersonalDataHelper.getCustomerSearchResultItems(personSearchData, customer);
            if (searchResultItems.stream().anyMatch(item -> item.getExpected() != null && item.getActual() != null)) {
                PersonalDataSearchResult searchResult = new PersonalDataSearchResult();
                searchResult.setEntity(new NestedEntityReference(bookingFileContainer,
                        customer, String.format("%s / %s", bookingFile.getNumber(), customer.getName())));
                searchResult.setProcess(true);
                searchResult.getItems().clear();
                searchResult.getItems().addAll(searchResultItems);
                request.getSearchResults().add(searchResult);
            }
        }
    }

    private void handleInterrupt(EntityContainer<PersonalDataOrganizationRequest> requestContainer, EventsCallback callback)
            throws Exception {
        // During shutdown nothing is saved or reported, so the stored request keeps its previous
        // status.
        boolean shutdown = ShutdownStatus.isShutdown();
        if (!shutdown) {
            PersonalDataOrganizationRequest request = requestContainer.getEntity();
            // The lock handler receives the stored container for this reference. The in-memory
            // request, carrying the results collected so far, is copied onto it, given the
            // interrupted status and saved. When the handler receives null, nothing is saved and
            // no event is added.
            LockUtil.lock(requestContainer.toReference(), (LockUtil.RunnableWithParameterAndException<EntityContainer<PersonalDataOrganizationRequest>, Exception>) updatedRequestContainer -> {
                if (updatedRequestContainer != null) {
                    PersonalDataOrganizationRequest updatedRequest = updatedRequestContainer.getEntity();
                    updatedRequest.copyFrom(request, false, new HashMap<>());
                    updatedRequest.setStatus(PersonalDataRequestStatus.SEARCH_INTERRUPTED);
                    // The data source label records which outcome wrote this version:
                    // search-interrupted, search-failed or search-done across the three handlers.
                    updatedRequestContainer.getVersionInfo().setDataSource("search-interrupted");
                    EntityStorage.get().save(updatedRequestContainer, true);
                    log.debug("personal data erasure organization search interrupted -> " + shutdown);
                    callback.addEvent(null, MessageBuilder
                            .of(MessageType.MESSAGE)
                            .key("PersonalDataErasureOrganizationSearchTask_searchInterrupted")
                            .build());
                }
            });
        }
    }

    /**
     * Unlike handleInterrupt, this handler writes even during shutdown, and it attaches the
     * exception to the error event.
     */
    private void handleError(EntityContainer<PersonalDataOrganizationRequest> requestContainer,
                             EventsCallback callback, Exception e) throws Exception {
        PersonalDataOrganizationRequest request = requestContainer.getEntity();
        LockUtil.lock(requestContainer.toReference(), (LockUtil.RunnableWithParameterAndException<EntityContainer<PersonalDataOrganizationRequest>, Exception>) updatedRequestContainer -> {
            if (updatedRequestContainer != null) {
                PersonalDataOrganizationRequest updatedRequest = updatedRequestContainer.getEntity();
                updatedRequest.copyFrom(request, false, new HashMap<>());
                updatedRequest.setStatus(PersonalDataRequestStatus.SEARCH_FAILED);
                updatedRequestContainer.getVersionInfo().setDataSource("search-failed");
                EntityStorage.get().save(updatedRequestContainer, true);
                log.error("personal data erasure organization search failed", e);
                callback.addEvent(null, MessageBuilder
                        .of(MessageType.ERROR)
                        .key("PersonalDataErasureOrganizationSearchTask_searchFailed")
                        .error(e)
                        .build());
            }
        });
    }

    private void handleDone(EntityContainer<PersonalDataOrganizationRequest> requestContainer,
                            EventsCallback callback) throws Exception {
        PersonalDataOrganizationRequest request = requestContainer.getEntity();
        // Runs only when no stop was requested after the last stage. It saves the collected
        // results with SEARCH_DONE, and doJob then calls taskFinished.
        LockUtil.lock(requestReference, (LockUtil.RunnableWithParameterAndException<EntityContainer<PersonalDataOrganizationRequest>, Exception>) updatedRequestContainer -> {
            if (updatedRequestContainer != null) {
                PersonalDataOrganizationRequest updatedRequest = updatedRequestContainer.getEntity();
                updatedRequest.copyFrom(request, false, new HashMap<>());
                updatedRequest.setStatus(PersonalDataRequestStatus.SEARCH_DONE);
                updatedRequestContainer.getVersionInfo().setDataSource("search-done");
                EntityStorage.get().save(updatedRequestContainer, true);
                log.debug("personal data erasure organization search done");
                callback.addEvent(null, MessageBuilder
                        .of(MessageType.MESSAGE)
                        .key("PersonalDataErasureOrganizationSearchTask_searchDone")
                        .build());
            }
        });
    }

    private void handleProgress(EventsCallback callback, int progressStart, int progressEnd, int count, int total) {
        // Integer arithmetic multiplies before dividing, so small fractions do not truncate to
        // zero. With the band 10–100, count 45 and total 90, progress is 10 + 90*45/90 = 55. Count
        // stays below total, so a band's end value is never reported by this method, and total is
        // never zero because every call happens inside a non-empty loop.
        byte progress = (byte) (progressStart + (progressEnd - progressStart) * count / total);
        log.debug("personal data erasure organization search progress -> " + progress);
        callback.updateProgress(progress);
    }
}
