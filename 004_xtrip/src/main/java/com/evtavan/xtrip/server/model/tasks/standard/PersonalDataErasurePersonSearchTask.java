/*
 * Searches stored people, restricted personal-data records and booking files for entries that
 * match a personal-data erasure request, and saves the matches back onto the request with a final
 * status. The task's only state is the request reference, set by configure or read back from XML.
 * doJob resolves the request, clears its previous results and runs three phases in a fixed order:
 * persons, restricted data, then booking files. Each phase builds an index query, walks the unique
 * matching references while reporting progress within its own range, and appends results to the
 * in-memory request. At the end, a lock is taken on the stored request and it is saved with status
 * done, interrupted or failed.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.gracefulstop.ShutdownStatus;
import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.lockmanager.LockUtil;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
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
import com.evtavan.xtrip.common.model.personal.data.PersonalDataPersonRequest;
import com.evtavan.xtrip.common.model.personal.data.PersonalDataRequestStatus;
import com.evtavan.xtrip.common.model.personal.data.PersonalDataRestrictedEntityData;
import com.evtavan.xtrip.common.model.personal.data.PersonalDataRestrictedEntityDataIndex;
import com.evtavan.xtrip.common.model.personal.data.helper.PersonalDataHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonIndex;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;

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
 * Long-running task whose configuration value is an entity reference to the request to search for;
 * progress runs from 0 to 100 across its three phases.
 */
public class PersonalDataErasurePersonSearchTask extends BaseLongRunningTask<Serializable> {

    /**
     * Reference to the request being processed; null until configure or fromXML sets it, and doJob
     * refuses to start without it.
     */
    private EntityReference<PersonalDataPersonRequest> requestReference;

    @Override
    public L10nMessage getDescription() {
        return L10nResourcesManager.createL10nMessage(Messages.PersonalDataErasurePersonSearchTask_description);
    }

    /**
     * Restores the request reference from the same "requestReference" child that toXML writes, so
     * a stored task can be recreated with its target request.
     */
    @Override
    public void fromXML(Element element) throws Exception {
        requestReference = (EntityReference<PersonalDataPersonRequest>) XHelper.readObject(element, "requestReference");
    }

    @Override
    public void toXML(Element element) throws Exception {
        XHelper.writeObject(element, "requestReference", requestReference);
    }

    /**
     * The cast is unchecked: any other value type fails with a ClassCastException only when the
     * stored reference is first used as an EntityReference.
     */
    @Override
    public void configure(Serializable value) throws Exception {
        requestReference = (EntityReference<PersonalDataPersonRequest>) value;
    }

    /**
     * The task reports bounded progress through updateProgress, so it is not indefinite.
     */
    @Override
    public boolean isIndefinite() {
        return false;
    }

    /**
     * Runs the whole search; both precondition failures emit an error event and throw before any
     * request state is touched, while any later failure is recorded on the request by handleError
     * and rethrown.
     */
    @Override
    protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {
        log.debug("personal data erasure person search started");
        log.debug(String.format("request -> %s", requestReference));
        if (requestReference == null) {
            log.error("personal data erasure person search failed -> request value missing");
            callback.addEvent(null, MessagesHelper.MessageBuilder.of(MessageType.ERROR)
                    .key("PersonalDataErasurePersonSearchTask_searchFailed")
                    .details(L10nResourcesManager.getStr("PersonalDataErasurePersonSearchTask_requestValueMissing"))
                    .build());
            throw new Exception("request value missing");
        }
        // Announces which request is being searched before it is loaded, so the event log names
        // the request even if resolving it fails.
        callback.addEvent(null, MessagesHelper.MessageBuilder.of(MessageType.MESSAGE)
                .key("PersonalDataErasurePersonSearchTask_request")
                .parameters(requestReference)
                .build());
        // A null container means the reference no longer resolves to a stored request.
        EntityContainer<PersonalDataPersonRequest> requestContainer = EntityStorage.get().resolve(requestReference);
        if (requestContainer == null) {
            log.error("personal data erasure person search failed -> request load failed");
            callback.addEvent(null, MessagesHelper.MessageBuilder.of(MessageType.ERROR)
                    .key("PersonalDataErasurePersonSearchTask_searchFailed")
                    .details(L10nResourcesManager.getStr("PersonalDataErasurePersonSearchTask_requestLoadFailed"))
                    .build());
            throw new Exception("request load failed");
        }
        // This in-memory entity collects all results; the stored copy is changed only later, under
        // a lock, in handleDone, handleInterrupt or handleError.
        PersonalDataPersonRequest request = requestContainer.getEntity();
        try {
            // Results from any earlier run are dropped, so a repeated search replaces the list
            // rather than adding duplicates to it.
            request.getSearchResults().clear();
            // Progress ranges are contiguous: persons 0–5, restricted data 5–10, booking files
            // 10–100, with the largest range given to booking files.
            searchPersons(requestContainer, callback, 0, 5);

            searchRestricted(requestContainer, callback, 5, 10);

            searchBookingFiles(requestContainer, callback, 10, 100);

            // If a stop was requested, the interrupt status is written here as well, since no phase
            // may have noticed the stop. The request is then not marked done, and the task is not
            // reported as finished.
            if (!isToBeStopped()) {
                handleDone(requestContainer, callback);
                callback.taskFinished();
            } else {
                handleInterrupt(requestContainer, callback);
            }
        } catch (Exception e) {
            // Any exception from a phase, including an unsupported restricted entity type, marks
            // the request as failed before a generic exception is rethrown to the task runner.
            handleError(requestContainer, callback, e);
            throw new Exception("search failed");
        }
        log.debug("personal data erasure person search finished");
    }

    /**
     * First phase: finds persons either by the exact stored person in the search data or by name
     * fragments, then compares each found person with the search data.
     */
    private void searchPersons(EntityContainer<PersonalDataPersonRequest> requestContainer,
                               LongRunningTask.EventsCallback callback,
                               int progressStart, int progressEnd) throws Exception {
        PersonalDataPersonRequest request = requestContainer.getEntity();
        PersonalDataPersonSearchData searchData = request.getSearchData();
        SearchQuery query = new SearchQuery();
        // A known person narrows the search to that person's own container; the names are used
        // only when no person is given.
        if (searchData.getPerson() != null) {
            query.getCriteria().getCriterions().add(SearchCriterion.eq("containerUid", searchData.getPerson().getUid()));
        } else {
            // Each first and last name becomes its own case-insensitive "contains" criterion,
            // joined with OR; for names [Anna Berg] the query asks for name ilike "%Anna%" or
            // "%Berg%", where "%%" in the format string yields a literal percent sign.
            query.getCriteria().getCriterions().add(SearchCriterion.or(searchData.getNames().stream()
                    .flatMap(item -> Stream.of(item.getFirstName(), item.getLastName()))
                    .map(item -> SearchCriterion.ilike(PersonIndex.Property.name.name(), String.format("%%%s%%", item))).toArray(SearchCriterion[]::new)));
        }
        // Collecting sources into a set removes duplicates when several index rows point at the
        // same person, so each person is compared once.
        Set<EntityReference<Person>> personReferences = (EntityStorage.get()
                .search(PersonIndex.class, query).getData().stream()
                .map(item -> item.getSource()).collect(Collectors.toSet()));
        log.debug("personal data erasure person search persons found -> " + personReferences.size());
        int count = 0;
        // The stop flag is checked before each item; on a stop, the phase records the interruption
        // itself and returns, leaving later phases to return at their own checks.
        for (EntityReference<Person> personReference : personReferences) {
            if (isToBeStopped()) {
                handleInterrupt(requestContainer, callback);
                return;
            }
            // Progress is reported before the item is processed, so the first item reports exactly
            // progressStart; an empty set never enters the loop, so total is never zero here.
            handleProgress(callback, progressStart, progressEnd, count, personReferences.size());
            EntityContainer<Person> personContainer = EntityStorage.get().resolve(personReference);
            // References whose entity can no longer be resolved are skipped but still counted for
            // progress.
            if (personContainer != null) {
                searchPerson(requestContainer, personContainer);
            }
            count++;
        }
    }

    /**
     * Last phase: loads booking files whose client is one of the person's employers, the retail
     * profile, or no client at all, then checks every traveller and the customer of each file.
     */
    private void searchBookingFiles(EntityContainer<PersonalDataPersonRequest> requestContainer,
                                    LongRunningTask.EventsCallback callback,
                                    int progressStart, int progressEnd) throws Exception {
        PersonalDataPersonRequest request = requestContainer.getEntity();
        PersonalDataPersonSearchData searchData = request.getSearchData();
        SearchQuery query = new SearchQuery();
        // The client list holds the organizations whose booking files are searched; employer
        // organizations are deduplicated through a set before being added.
        List<EntityReference<Organization>> clients = new ArrayList<>();
        clients.clear();
        // Employer clients are added only when the search data names a stored person that still
        // resolves; a name-only search uses just the retail profile and the null client.
        if (searchData.getPerson() != null) {
            EntityContainer<Person> personContainer = EntityStorage.get().resolve(searchData.getPerson());
            if (personContainer != null) {
                Person person = personContainer.getEntity();
                clients.addAll(person.getEmployments().stream()
                        .map(item -> item.getOrganization())
                        .filter(item -> item != null)
                        .collect(Collectors.toSet()));
            }
        }
        // The retail profile is optional; when none exists, its reference is omitted rather than
        // added as a second null client.
        EntityReference<Organization> retailClient = Optional.ofNullable(ProfileHelper.getRetailProfileContainer())
                .map(item -> item.toReference())
                .orElse(null);
        if (retailClient != null) {
            clients.add(retailClient);
        }
        // a null client matches booking files without a client
        clients.add(null);
        // One equality criterion per client, joined with OR; for a person employed by two
        // organizations plus a retail profile, the query has four alternatives, including the null
        // one.
        query.getCriteria().getCriterions().add(SearchCriterion.or(clients.stream()
                .map(item -> SearchCriterion.eq(BookingFileIndex.Property.client.name(), item))
                .toArray(SearchCriterion[]::new)));
        // As in the person phase, a set keeps each booking file once, however many index rows
        // match it.
        Set<EntityReference<BookingFile>> bookingFileReferences = (EntityStorage.get()
                .search(BookingFileIndex.class, query).getData().stream()
                .map(item -> item.getSource()).collect(Collectors.toSet()));
        log.debug("personal data erasure person search booking files found -> " + bookingFileReferences.size());
        int count = 0;
        for (EntityReference<BookingFile> bookingFileReference : bookingFileReferences) {
            if (isToBeStopped()) {
                handleInterrupt(requestContainer, callback);
                return;
            }
            handleProgress(callback, progressStart, progressEnd, count, bookingFileReferences.size());
            EntityContainer<BookingFile> bookingFileContainer = EntityStorage.get().resolve(bookingFileReference);
            if (bookingFileContainer != null) {
                searchBookingFile(requestContainer, bookingFileContainer);
            }
            count++;
        }
    }

    /**
     * Second phase: finds restricted personal-data records whose origin is the given person, or
     * whose name contains any of the requested first or last names.
     */
    private void searchRestricted(EntityContainer<PersonalDataPersonRequest> requestContainer,
                                  LongRunningTask.EventsCallback callback,
                                  int progressStart, int progressEnd) throws Exception {
        PersonalDataPersonRequest request = requestContainer.getEntity();
        PersonalDataPersonSearchData searchData = request.getSearchData();
        SearchQuery query = new SearchQuery();
        // If the given person no longer resolves, no origin criterion is added and the query is
        // run with no criteria at all.
        if (searchData.getPerson() != null) {
            EntityContainer<Person> personContainer = EntityStorage.get().resolve(searchData.getPerson());
            // The origin is matched as a nested reference built from the person container and its
            // entity.
            if (personContainer != null) {
                query.getCriteria().getCriterions().add(SearchCriterion.eq(PersonalDataRestrictedEntityDataIndex.Property.origin.name(),
                        new NestedEntityReference(personContainer, personContainer.getEntity())));
            }
        } else {
            // Same name-fragment search as the person phase, but against the restricted-data index
            // name property.
            query.getCriteria().getCriterions().add(SearchCriterion.or(searchData.getNames().stream()
                    .flatMap(item -> Stream.of(item.getFirstName(), item.getLastName()))
                    .map(item -> SearchCriterion.ilike(PersonalDataRestrictedEntityDataIndex.Property.name.name(), String.format("%%%s%%", item)))
                    .toArray(SearchCriterion[]::new)));
        }
        Set<EntityReference<PersonalDataRestrictedEntityData>> restrictedDataReferences = (EntityStorage.get()
                .search(PersonalDataRestrictedEntityDataIndex.class, query).getData().stream()
                .map(item -> item.getSource()).collect(Collectors.toSet()));
        log.debug("personal data erasure restricted data found -> " + restrictedDataReferences.size());
        int count = 0;
        for (EntityReference<PersonalDataRestrictedEntityData> ref : restrictedDataReferences) {
            if (isToBeStopped()) {
                handleInterrupt(requestContainer, callback);
                return;
            }
            handleProgress(callback, progressStart, progressEnd, count, restrictedDataReferences.size());
            EntityContainer<PersonalDataRestrictedEntityData> restrictedContainer = EntityStorage.get().resolve(ref);
            if (restrictedContainer != null) {
                searchRestricted(requestContainer, restrictedContainer);
            }
            count++;
        }
    }

    /**
     * Adds a result for a stored person when at least one compared field has both an expected and
     * an actual value; the helper decides which fields are compared and how.
     */
    private void searchPerson(EntityContainer<PersonalDataPersonRequest> requestContainer,
                              EntityContainer<Person> personContainer) {
        PersonalDataPersonRequest request = requestContainer.getEntity();
        Person person = personContainer.getEntity();
        PersonalDataPersonSearchData searchData = request.getSearchData();
        // Items are compared against the request search data; all items are kept on the result,
        // not only the matching ones.
        List<PersonalDataSearchResultItem> searchResultItems = PersonalDataHelper.getPersonSearchResultItems(searchData, person);
        if (searchResultItems.stream().anyMatch(item -> item.getExpected() != null && item.getActual() != null)) {
            PersonalDataSearchResult searchResult = new PersonalDataSearchResult();
            searchResult.setEntity(personContainer.toReference());
            // New results are flagged for processing by default.
            searchResult.setProcess(true);
            searchResult.getItems().clear();
            searchResult.getItems().addAll(searchResultItems);
            request.getSearchResults().add(searchResult);
        }
    }

    /**
     * Checks every traveller and the customer of one booking file separately, so one file can add
     * several results, each pointing to the part that matched.
     */
    private void searchBookingFile(EntityContainer<PersonalDataPersonRequest> requestContainer,
                                   EntityContainer<BookingFile> bookingFileContainer) {
        PersonalDataPersonRequest request = requestContainer.getEntity();
        BookingFile bookingFile = bookingFileContainer.getEntity();
        PersonalDataPersonSearchData searchData = request.getSearchData();
        // Each matching traveller gets its own result, so a file with two matching travellers adds
        // two results.
        for (Traveller traveller : bookingFile.getTravellers()) {
            List<PersonalDataSearchResultItem> searchResultItems = PersonalDataHelper.getTravellerSearchResultItems(searchData, traveller);
            if (searchResultItems.stream().anyMatch(item -> item.getExpected() != null && item.getActual() != null)) {
                PersonalDataSearchResult searchResult = new PersonalDataSearchResult();
                // The nested reference points into the booking file at the traveller and is
                // labelled "file number / traveller name", for example "B123 / Anna Berg".
                searchResult.setEntity(new NestedEntityReference(bookingFileContainer, traveller, String.format("%s / %s", bookingFile.getNumber(), traveller.getName())));
                searchResult.setProcess(true);
                searchResult.getItems().clear();
                searchResult.getItems().addAll(searchResultItems);
                request.getSearchResults().add(searchResult);
            }
        }
        // A booking file without a customer only contributes traveller results.
        Customer customer = bookingFile.getCustomer();
        if (customer != null) {
            List<PersonalDataSearchResultItem> searchResultItems = PersonalDataHelper.getCustomerSearchResultItems(searchData, customer);
            if (searchResultItems.stream().anyMatch(item -> item.getExpected() != null && item.getActual() != null)) {
                PersonalDataSearchResult searchResult = new PersonalDataSearchResult();
                searchResult.setEntity(new NestedEntityReference(bookingFileContainer, customer, String.format("%s / %s", bookingFile.getNumber(), customer.getName())));
                searchResult.setProcess(true);
                searchResult.getItems().clear();
                searchResult.getItems().addAll(searchResultItems);
                request.getSearchResults().add(searchResult);
            }
        }
    }

    /**
     * Compares a restricted record against the search data using the helper that matches the type
     * of the wrapped entity, and adds a result referring to the restricted record itself.
     */
    private void searchRestricted(EntityContainer<PersonalDataPersonRequest> requestContainer,
                                  EntityContainer<PersonalDataRestrictedEntityData> restrictedContainer) throws Exception {
        PersonalDataPersonRequest request = requestContainer.getEntity();
        PersonalDataRestrictedEntityData restricted = restrictedContainer.getEntity();
        BaseIdentity restrictedEntity = restricted.getEntity();
        PersonalDataPersonSearchData searchData = request.getSearchData();
        List<PersonalDataSearchResultItem> searchResultItems = new ArrayList<>();
        // Only Person, Traveller and Customer entities are supported, matching the three helpers
        // used in the other phases.
        if (restrictedEntity instanceof Person) {
            searchResultItems = PersonalDataHelper.getPersonSearchResultItems(searchData, (Person) restrictedEntity);
        } else if (restrictedEntity instanceof Traveller) {
            searchResultItems = PersonalDataHelper.getTravellerSearchResultItems(searchData, (Traveller) restrictedEntity);
        } else if (restrictedEntity instanceof Customer) {
            searchResultItems = PersonalDataHelper.getCustomerSearchResultItems(searchData, (Customer) restrictedEntity);
        } else {
            // An unsupported type aborts the whole search: the exception travels up through doJob
            // and the request is marked failed.
            throw new IllegalAccessException("Type not supported: " + restrictedEntity.getClass().getName());
        }
        // Same matching rule as the other phases: at least one item with both expected and actual
        // values set.
        if (searchResultItems.stream().anyMatch(item -> item.getExpected() != null && item.getActual() != null)) {
            PersonalDataSearchResult searchResult = new PersonalDataSearchResult();
            searchResult.setEntity(restrictedContainer.toReference());
            searchResult.setProcess(true);
            searchResult.getItems().clear();
            searchResult.getItems().addAll(searchResultItems);
            request.getSearchResults().add(searchResult);
        }
    }

    /**
     * Saves the results gathered so far on the stored request with status interrupted, unless the
     * application is shutting down, in which case nothing is saved or reported.
     */
    private void handleInterrupt(EntityContainer<PersonalDataPersonRequest> requestContainer,
                                 LongRunningTask.EventsCallback callback) throws Exception {
        boolean shutdown = ShutdownStatus.isShutdown();
        if (!shutdown) {
            PersonalDataPersonRequest request = requestContainer.getEntity();
            // The request is locked by its reference, and the stored container passed to the
            // callback is the one that gets updated and saved; if it is null, nothing is saved and
            // no event is sent.
            LockUtil.lock(requestContainer.toReference(),
                    lockedContainer -> {
                        EntityContainer<PersonalDataPersonRequest> updatedRequestContainer =
                                lockedContainer;
                        if (updatedRequestContainer != null) {
                            PersonalDataPersonRequest updatedRequest = updatedRequestContainer.getEntity();
                            // The stored copy takes the in-memory request's data, including the
                            // partial results, before the status is overwritten.
                            updatedRequest.copyFrom(request, false, new HashMap<>());
                            updatedRequest.setStatus(PersonalDataRequestStatus.SEARCH_INTERRUPTED);
                            // The data source label records which outcome last wrote the request
                            // version.
                            updatedRequestContainer.getVersionInfo().setDataSource("search-interrupted");
                            EntityStorage.get().save(updatedRequestContainer, true);
                            log.debug("personal data erasure person search interrupted -> " + shutdown);
                            callback.addEvent(null, MessagesHelper.MessageBuilder.of(MessageType.MESSAGE)
                                    .key("PersonalDataErasurePersonSearchTask_searchInterrupted")
                                    .build());
                        }
                    });
        }
    }

    /**
     * Records a failed search on the stored request under a lock, keeping whatever results were
     * gathered before the exception, and sends an error event carrying the exception.
     */
    private void handleError(EntityContainer<PersonalDataPersonRequest> requestContainer,
                             LongRunningTask.EventsCallback callback,
                             Exception e) throws Exception {
        PersonalDataPersonRequest request = requestContainer.getEntity();
        LockUtil.lock(requestContainer.toReference(),
                lockedContainer -> {
                    EntityContainer<PersonalDataPersonRequest> updatedRequestContainer =
                            lockedContainer;
                    if (updatedRequestContainer != null) {
                        PersonalDataPersonRequest updatedRequest = updatedRequestContainer.getEntity();
                        updatedRequest.copyFrom(request, false, new HashMap<>());
                        updatedRequest.setStatus(PersonalDataRequestStatus.SEARCH_FAILED);
                        updatedRequestContainer.getVersionInfo().setDataSource("search-failed");
                        EntityStorage.get().save(updatedRequestContainer, true);
                        // The error is logged and reported only when the locked request resolves;
                        // otherwise the exception is visible only through the exception that doJob
                        // rethrows.
                        log.error("personal data erasure person search failed", e);
                        callback.addEvent(null, MessagesHelper.MessageBuilder.of(MessageType.ERROR)
                                .key("PersonalDataErasurePersonSearchTask_searchFailed")
                                .error(e)
                                .build());
                    }
                });
    }

    /**
     * Marks the stored request as done with the full result list; doJob calls it only when no stop
     * was requested, and then reports the task as finished.
     */
    private void handleDone(EntityContainer<PersonalDataPersonRequest> requestContainer,
                            LongRunningTask.EventsCallback callback) throws Exception {
        PersonalDataPersonRequest request = requestContainer.getEntity();
        // Locks through the task's own reference field, which refers to the same request that
        // doJob resolved into requestContainer.
        LockUtil.lock(requestReference,
                lockedContainer -> {
                    EntityContainer<PersonalDataPersonRequest> updatedRequestContainer =
                            lockedContainer;
                    if (updatedRequestContainer != null) {
                        PersonalDataPersonRequest updatedRequest = updatedRequestContainer.getEntity();
                        updatedRequest.copyFrom(request, false, new HashMap<>());
                        updatedRequest.setStatus(PersonalDataRequestStatus.SEARCH_DONE);
                        updatedRequestContainer.getVersionInfo().setDataSource("search-done");
                        EntityStorage.get().save(updatedRequestContainer, true);
                        log.debug("personal data erasure person search done");
                        callback.addEvent(null, MessagesHelper.MessageBuilder.of(MessageType.MESSAGE)
                                .key("PersonalDataErasurePersonSearchTask_searchDone")
                                .build());
                    }
                });
    }

    /**
     * Maps the position within a phase onto that phase's share of the overall 0–100 progress.
     */
    private void handleProgress(LongRunningTask.EventsCallback callback,
                                int progressStart, int progressEnd,
                                int count, int total) {
        // Multiplying before dividing keeps precision under integer division: with range 10–100,
        // count 3 and total 9, progress is 10 + 90 * 3 / 9 = 40, and every value up to 100 fits in
        // a byte.
        byte progress = (byte) (progressStart + ((progressEnd - progressStart) * count / total));
        log.debug("personal data erasure person search progress -> " + progress);
        callback.updateProgress(progress);
    }
}
