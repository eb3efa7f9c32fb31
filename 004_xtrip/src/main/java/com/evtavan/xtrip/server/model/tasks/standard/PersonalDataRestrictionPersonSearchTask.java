/*
 * Runs a background search that finds the people matching a stored personal data request and
 * records, for each match, the per-field comparison items on that request. The task holds only a
 * reference to the request; configure or fromXML must set it before doJob runs, and toXML writes
 * it back for persistence. doJob resolves the request, clears old results, runs a person search
 * over progress 0 to 10 and a timed wait over 10 to 100, then saves the request under a lock with
 * a final status of done, interrupted or failed. Stop requests are checked once per loop step, and
 * each handler adds a user event through the callback.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.gracefulstop.ShutdownStatus;
import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.lockmanager.LockUtil;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.PersonalDataPersonSearchData;
import com.evtavan.xtrip.common.model.PersonalDataSearchResult;
import com.evtavan.xtrip.common.model.PersonalDataSearchResultItem;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.personal.data.PersonalDataPersonRequest;
import com.evtavan.xtrip.common.model.personal.data.PersonalDataRequestStatus;
import com.evtavan.xtrip.common.model.personal.data.helper.PersonalDataHelper;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonIndex;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.w3c.dom.Element;

public class PersonalDataRestrictionPersonSearchTask extends BaseLongRunningTask<Serializable> {

    /**
     * Reference to the request being processed; null until configure or fromXML sets it, and doJob
     * fails at once while it is null.
     */
    private EntityReference<PersonalDataPersonRequest> requestReference;

    @Override
    public L10nMessage getDescription() {
        return L10nResourcesManager.createL10nMessage(Messages.PersonalDataRestrictionPersonSearchTask_description);
    }

    @Override
    public void fromXML(Element element) throws Exception {
        // Reads the same "requestReference" key that toXML writes, so a task saved and restored
        // points at the same request.
        this.requestReference = (EntityReference<PersonalDataPersonRequest>) XHelper.readObject(element, "requestReference");
    }

    @Override
    public void toXML(Element element) throws Exception {
        XHelper.writeObject(element, "requestReference", requestReference);
    }

    @Override
    public void configure(Serializable value) throws Exception {
        // Takes the configuration value as the request reference, so any other type fails here
        // with a cast exception.
        this.requestReference = (EntityReference<PersonalDataPersonRequest>) value;
    }

    @Override
    public boolean isIndefinite() {
        // The task reports bounded progress, which handleProgress supplies as values from 0 up to
        // just under 100.
        return false;
    }

    @Override
    protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {
        log.debug("personal data restriction person search started");
        log.debug(String.format("request -> %s", requestReference));
        // Checked before anything is resolved, so a task with no request never touches storage; an
        // error event is added and the exception ends the task.
        if (requestReference == null) {
            log.error("personal data restriction person search failed -> request value missing");
            callback.addEvent(null,
                    MessagesHelper.MessageBuilder.of(MessageType.ERROR)
                            .key("PersonalDataRestrictionPersonSearchTask_searchFailed")
                            .details(L10nResourcesManager.getStr("PersonalDataRestrictionPersonSearchTask_requestValueMissing"))
                            .build());
            throw new Exception("request value missing");
        }
        callback.addEvent(null,
                MessagesHelper.MessageBuilder.of(MessageType.MESSAGE)
                        .key("PersonalDataRestrictionPersonSearchTask_request")
                        .parameters(requestReference)
                        .build());
        EntityContainer<PersonalDataPersonRequest> requestContainer =
                EntityStorage.get().resolve(requestReference);
        // A reference that no longer resolves is handled like a missing one: an error event is
        // added and the task ends without saving any status.
        if (requestContainer == null) {
            log.error("personal data restriction person search failed -> request load failed");
            callback.addEvent(null,
                    MessagesHelper.MessageBuilder.of(MessageType.ERROR)
                            .key("PersonalDataRestrictionPersonSearchTask_searchFailed")
                            .details(L10nResourcesManager.getStr("PersonalDataRestrictionPersonSearchTask_requestLoadFailed"))
                            .build());
            throw new Exception("request load failed");
        }
        PersonalDataPersonRequest request = requestContainer.getEntity();
        try {
            // Results from any earlier run are dropped from the in-memory copy, so the saved
            // request only ever holds the hits of this run.
            request.getSearchResults().clear();
            // The two phases split the progress bar: persons cover 0 to 10 and the wait covers 10
            // to 100.
            searchPersons(requestContainer, callback, 0, 10);
            searchFake(requestContainer, callback, 10, 100);
            // When stopped, SEARCH_INTERRUPTED is saved here as well, since the stop may come after
            // the last check of the loops. Skipping handleDone keeps that status from being
            // overwritten with SEARCH_DONE.
            if (!isToBeStopped()) {
                handleDone(requestContainer, callback);
                callback.taskFinished();
            } else {
                handleInterrupt(requestContainer, callback);
            }
        } catch (Exception e) {
            // Any exception from the phases or the done and interrupt handlers is saved as
            // SEARCH_FAILED, then replaced by a generic exception so the task runner still sees
            // the failure.
            handleError(requestContainer, callback, e);
            throw new Exception("search failed");
        }
        log.debug("personal data restriction person search finished");
    }

    /**
     * Builds one index query from the request's search data, resolves each distinct person found
     * and adds the matching ones to the request's results.
     */
    private void searchPersons(EntityContainer<PersonalDataPersonRequest> requestContainer, LongRunningTask.EventsCallback callback, int progressStart,
            int progressEnd) throws Exception {
        PersonalDataPersonRequest request = requestContainer.getEntity();
        PersonalDataPersonSearchData searchData = request.getSearchData();
        SearchQuery query = new SearchQuery();
        // A chosen person is searched by exact uid; only without one do the entered names drive a
        // substring search.
        if (searchData.getPerson() != null) {
            query.getCriteria().getCriterions().add(SearchCriterion.eq("containerUid", searchData.getPerson().getUid()));
        } else {
            // Each first and last name becomes its own case-insensitive pattern, all OR-ed
            // together; for one name entry Ann Lee the criteria are name ilike "%Ann%" or name
            // ilike "%Lee%".
            query.getCriteria().getCriterions().add(SearchCriterion.or(searchData.getNames().stream()
                    .flatMap(item -> Stream.of(item.getFirstName(), item.getLastName()))
                    .map(item -> SearchCriterion.ilike(PersonIndex.Property.name.name(), String.format("%%%s%%", item)))
                    .toArray(SearchCriterion[]::new)));
        }
        // Index hits are reduced to their source person references in a set, so a person matched
        // by several index entries or names is checked only once.
        Set<EntityReference<Person>> personReferences = EntityStorage.get().search(PersonIndex.class, query).getData().stream()
                .map(item -> item.getSource())
                .collect(Collectors.toSet());
        log.debug("personal data restriction person search persons found -> " + personReferences.size());
        int count = 0;
        for (EntityReference<Person> personReference : personReferences) {
            // Stop is checked before each person; results gathered so far stay on the request and
            // are saved by handleInterrupt.
            if (isToBeStopped()) {
                handleInterrupt(requestContainer, callback);
                return;
            }
            // Progress is reported before the person is handled, so with 4 persons the values are
            // 0, 2, 5 and 7 and never reach 10 here.
            handleProgress(callback, progressStart, progressEnd, count, personReferences.size());
            EntityContainer<Person> personContainer = EntityStorage.get().resolve(personReference);
            // A reference that no longer resolves is skipped but still counted, so progress keeps
            // moving.
            if (personContainer != null) {
                searchPerson(requestContainer, personContainer);
            }
            count++;
        }
    }

    // Waits about a minute in one-second steps, reporting progress and honouring stop requests.
    private void searchFake(EntityContainer<PersonalDataPersonRequest> requestContainer, LongRunningTask.EventsCallback callback, int progressStart,
            int progressEnd) throws Exception {
        int total = 60;
        for (int i = 0; i < total; i++) {
            // The stop check runs once per second, so a stop request waits at most about one sleep
            // before being honoured.
            if (isToBeStopped()) {
                handleInterrupt(requestContainer, callback);
                return;
            }
            // With range 10 to 100 and 60 steps, step 30 gives 10 + 90 * 30 / 60 = 55, and the
            // last step gives 98.
            handleProgress(callback, progressStart, progressEnd, i, total);
            try {
                Thread.sleep(1000);
            } catch (Exception e) {
            }
        }
    }

    private void searchPerson(EntityContainer<PersonalDataPersonRequest> requestContainer, EntityContainer<Person> personContainer) {
        PersonalDataPersonRequest request = requestContainer.getEntity();
        Person person = personContainer.getEntity();
        PersonalDataPersonSearchData searchData = request.getSearchData();
        List<PersonalDataSearchResultItem> searchResultItems = PersonalDataHelper.getPersonSearchResultItems(searchData, person);
        // A person is recorded only when at least one item has both an expected and an actual
        // value; items lacking either are still stored when the person qualifies.
        if (searchResultItems.stream().anyMatch(item -> item.getExpected() != null && item.getActual() != null)) {
            PersonalDataSearchResult searchResult = new PersonalDataSearchResult();
            searchResult.setEntity(personContainer.toReference());
            // Each new result starts with process set to true.
            searchResult.setProcess(true);
            searchResult.getItems().clear();
            searchResult.getItems().addAll(searchResultItems);
            request.getSearchResults().add(searchResult);
        }
    }

    private void handleInterrupt(EntityContainer<PersonalDataPersonRequest> requestContainer, LongRunningTask.EventsCallback callback) throws Exception {
        // During shutdown nothing is saved, so the request keeps the status it had before this
        // run.
        boolean shutdown = ShutdownStatus.isShutdown();
        if (!shutdown) {
            PersonalDataPersonRequest request = requestContainer.getEntity();
            // The lock callback receives the current stored container; the in-memory request, with
            // its results, is copied onto it, then the status is set and saved, so the save
            // applies to the latest stored version of the request.
            LockUtil.lock(requestContainer.toReference(),
                    (LockUtil.RunnableWithParameterAndException<EntityContainer<PersonalDataPersonRequest>, Exception>) updatedRequestContainer -> {
                        // If the request no longer exists in storage, no status is saved and no
                        // event is added.
                        if (updatedRequestContainer != null) {
                            PersonalDataPersonRequest updatedRequest = updatedRequestContainer.getEntity();
                            updatedRequest.copyFrom(request, false, new HashMap<>());
                            updatedRequest.setStatus(PersonalDataRequestStatus.SEARCH_INTERRUPTED);
                            // The data source label marks which handler produced this saved
                            // version.
                            updatedRequestContainer.getVersionInfo().setDataSource("search-interrupted");
                            EntityStorage.get().save(updatedRequestContainer, true);
                            log.debug("personal data restriction person search interrupted -> " + shutdown);
                            callback.addEvent(null,
                                    MessagesHelper.MessageBuilder.of(MessageType.MESSAGE).key("PersonalDataRestrictionPersonSearchTask_searchInterrupted")
                                            .build());
                        }
                    });
        }
    }

    private void handleError(EntityContainer<PersonalDataPersonRequest> requestContainer, LongRunningTask.EventsCallback callback, Exception e)
            throws Exception {
        PersonalDataPersonRequest request = requestContainer.getEntity();
        // Runs even during shutdown, unlike handleInterrupt, so a failure is always saved as
        // SEARCH_FAILED if the request still exists.
        LockUtil.lock(requestContainer.toReference(),
                (LockUtil.RunnableWithParameterAndException<EntityContainer<PersonalDataPersonRequest>, Exception>) updatedRequestContainer -> {
                    if (updatedRequestContainer != null) {
                        PersonalDataPersonRequest updatedRequest = updatedRequestContainer.getEntity();
                        updatedRequest.copyFrom(request, false, new HashMap<>());
                        updatedRequest.setStatus(PersonalDataRequestStatus.SEARCH_FAILED);
                        updatedRequestContainer.getVersionInfo().setDataSource("search-failed");
                        EntityStorage.get().save(updatedRequestContainer, true);
                        // The exception is logged and attached to the event only after the failed
                        // status has been saved.
                        log.error("personal data restriction person search failed", e);
                        callback.addEvent(null,
                                MessagesHelper.MessageBuilder.of(MessageType.ERROR)
                                        .key("PersonalDataRestrictionPersonSearchTask_searchFailed")
                                        .error(e)
                                        .build());
                    }
                });
    }

    private void handleDone(EntityContainer<PersonalDataPersonRequest> requestContainer, LongRunningTask.EventsCallback callback) throws Exception {
        PersonalDataPersonRequest request = requestContainer.getEntity();
        // Locks on the task's own reference, which is the one resolved in doJob, and saves the
        // collected results with status SEARCH_DONE.
        LockUtil.lock(requestReference,
                (LockUtil.RunnableWithParameterAndException<EntityContainer<PersonalDataPersonRequest>, Exception>) updatedRequestContainer -> {
                    if (updatedRequestContainer != null) {
                        PersonalDataPersonRequest updatedRequest = updatedRequestContainer.getEntity();
                        updatedRequest.copyFrom(request, false, new HashMap<>());
                        updatedRequest.setStatus(PersonalDataRequestStatus.SEARCH_DONE);
                        updatedRequestContainer.getVersionInfo().setDataSource("search-done");
                        EntityStorage.get().save(updatedRequestContainer, true);
                        log.debug("personal data restriction person search done");
                        callback.addEvent(null,
                                MessagesHelper.MessageBuilder.of(MessageType.MESSAGE).key("PersonalDataRestrictionPersonSearchTask_searchDone").build());
                    }
                });
    }

    private void handleProgress(LongRunningTask.EventsCallback callback, int progressStart, int progressEnd, int count, int total) {
        // Multiplying before dividing keeps integer precision: start 0, end 10, count 3, total 4
        // gives 30 / 4 = 7. The callers only call this inside their loops, so total is never zero,
        // and the range 0 to 100 fits in a byte.
        byte progress = (byte) (progressStart + (progressEnd - progressStart) * count / total);
        log.debug("personal data restriction person search progress -> " + progress);
        callback.updateProgress(progress);
    }
}
