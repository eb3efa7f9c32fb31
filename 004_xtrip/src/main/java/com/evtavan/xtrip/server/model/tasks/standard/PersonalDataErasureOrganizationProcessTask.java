/*
 * Carries out an organization erasure request by anonymizing the personal data its search results
 * point to. doJob resolves the request, and process groups the selected results by owner and
 * anonymizes every stored version of each owner under a per-owner lock. Each finished batch is
 * flagged processed on the in-memory request, so a later run resumes with the owners still left.
 * The outcome is written back through handleDone, handleInterrupt or handleError, each of which
 * copies the in-memory request onto the container handed in by the lock and saves it with a new
 * status. configure or fromXML must set the request reference before doJob runs.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.gracefulstop.ShutdownStatus;
import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.lockmanager.LockUtil;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.PersonalDataSearchResult;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.handlers.AnonymizationHandler;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.personal.data.PersonalDataOrganizationRequest;
import com.evtavan.xtrip.common.model.personal.data.PersonalDataRequestStatus;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.w3c.dom.Element;

/**
 * Anonymizes the personal data found by an organization erasure request.
 */
public class PersonalDataErasureOrganizationProcessTask extends BaseLongRunningTask<Serializable> {
    /**
     * Target request, set by configure or fromXML and written by toXML so a persisted task keeps
     * it; when it is null, doJob adds an error event and throws.
     */
    private EntityReference<PersonalDataOrganizationRequest> requestReference;

    @Override
    public L10nMessage getDescription() {
        return L10nResourcesManager.createL10nMessage(Messages.PersonalDataErasureOrganizationProcessTask_description);
    }

    @Override
    public void fromXML(Element element) throws Exception {
        // Unchecked cast: whatever is stored under "requestReference" must be an EntityReference,
        // otherwise this throws ClassCastException.
        requestReference = (EntityReference<PersonalDataOrganizationRequest>) XHelper.readObject(element, "requestReference");
    }

    @Override
    public void toXML(Element element) throws Exception {
        // Uses the same element name that fromXML reads back.
        XHelper.writeObject(element, "requestReference", requestReference);
    }

    @Override
    public void configure(Serializable value) throws Exception {
        // The configured value must be a reference to a PersonalDataOrganizationRequest; any other
        // type fails this cast.
        requestReference = (EntityReference<PersonalDataOrganizationRequest>) value;
    }

    @Override
    public boolean isIndefinite() {
        // Progress is finite and is reported through handleProgress as owners are completed.
        return false;
    }

    @Override
    protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {
        log.debug("personal data erasure organization process started");
        log.debug(String.format("request -> %s", requestReference));
        if (requestReference == null) {
            log.error("personal data erasure organization process failed -> request value missing");
            // The error event is added before the throw so the reason stays visible in the task's
            // events.
            callback.addEvent(null, MessagesHelper.MessageBuilder.of(MessageType.ERROR)
                    .key("PersonalDataErasureOrganizationProcessTask_processFailed")
                    .details(L10nResourcesManager.getStr(
                            "PersonalDataErasureOrganizationProcessTask_requestValueMissing")).build());
            throw new Exception("request value missing");
        }
        callback.addEvent(null, MessagesHelper.MessageBuilder.of(MessageType.MESSAGE)
                .key("PersonalDataErasureOrganizationProcessTask_request")
                .parameters(requestReference).build());
        // Resolving can yield null, for example for a reference with no stored entity, which is
        // reported the same way as a missing reference.
        EntityContainer<PersonalDataOrganizationRequest> requestContainer = EntityStorage.get().resolve(requestReference);
        if (requestContainer == null) {
            log.error("personal data erasure organization process failed -> request load failed");
            callback.addEvent(null, MessagesHelper.MessageBuilder.of(MessageType.ERROR)
                    .key("PersonalDataErasureOrganizationProcessTask_processFailed")
                    .details(L10nResourcesManager.getStr(
                            "PersonalDataErasureOrganizationProcessTask_requestLoadFailed")).build());
            throw new Exception("request load failed");
        }
        try {
            // Progress runs from 0 to 100 across all selected owners.
            process(requestContainer, callback, 0, 100);
            // If a stop left owners unprocessed, process has already recorded the interrupt, so
            // the request is neither marked done nor reported as finished.
            if (requestContainer.getEntity().getSearchResults().stream()
                    .noneMatch(item -> item.isProcess() && !item.isProcessed())) {
                // With no selected results at all, noneMatch is true, so the request is marked
                // done at once.
                handleDone(requestContainer, callback);
                callback.taskFinished();
            }
        } catch (Exception e) {
            // Any failure in process or handleDone marks the request failed, and the original
            // exception goes into the event and log before a generic one is rethrown.
            handleError(requestContainer, callback, e);
            throw new Exception("process failed");
        }
        log.debug("personal data erasure organization process finished");
    }

    private void process(EntityContainer<PersonalDataOrganizationRequest> requestContainer, LongRunningTask.EventsCallback callback,
                         int progressStart, int progressEnd) throws Exception {
        PersonalDataOrganizationRequest request = requestContainer.getEntity();
        // All selected results, keyed by a reference built from each result's uid and type, so
        // results sharing these fall into one batch; the LinkedHashMap keeps first-seen order.
        // This map only gives the progress total.
        LinkedHashMap<EntityReference<? extends BaseEntity>, List<PersonalDataSearchResult>> totalEntityReferencesBatches =
                request.getSearchResults().stream()
                        .filter(item -> item.isProcess())
                        .collect(Collectors.groupingBy(item ->
                                        new EntityReference<>(item.getEntity().getUid(), item.getEntity().getType(), null),
                                () -> new LinkedHashMap<>(), Collectors.toList()));
        // The same grouping limited to results not yet processed; this is the work list for this
        // run.
        LinkedHashMap<EntityReference<? extends BaseEntity>, List<PersonalDataSearchResult>> entityReferencesBatches =
                request.getSearchResults().stream()
                        .filter(item -> item.isProcess() && !item.isProcessed())
                        .collect(Collectors.groupingBy(item ->
                                        new EntityReference<>(item.getEntity().getUid(), item.getEntity().getType(), null),
                                () -> new LinkedHashMap<>(), Collectors.toList()));
        int totalCount = totalEntityReferencesBatches.size();
        // Owners done by an earlier run count as progress already made. Example: 10 owners
        // selected and 4 still unprocessed gives count 6, so the first update reports 60.
        int count = totalCount - entityReferencesBatches.size();
        log.debug("personal data erasure organization process entities -> " + entityReferencesBatches.size());
        Iterator<Map.Entry<EntityReference<? extends BaseEntity>, List<PersonalDataSearchResult>>> iterator = entityReferencesBatches.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<EntityReference<? extends BaseEntity>, List<PersonalDataSearchResult>> entityReferencesBatch = iterator.next();
            EntityReference<? extends BaseEntity> ownerReference = entityReferencesBatch.getKey();
            List<PersonalDataSearchResult> searchResults = entityReferencesBatch.getValue();
            // The stop check runs only between owners, so a stop never cuts one owner's versions
            // short; the remaining batches stay unprocessed for a later run.
            if (isToBeStopped()) {
                handleInterrupt(requestContainer, callback);
                return;
            }
            log.debug("personal data erasure organization process entity -> " + count + " of " + totalCount);
            // Reported before the owner is handled, so the value reflects owners already finished.
            handleProgress(callback, progressStart, progressEnd, count, totalCount);
            // Locking on the owner keeps other writers off it while all its versions are
            // rewritten.
            LockUtil.lock(LockUtil.getLockKey(ownerReference), (LockUtil.RunnableWithException) () -> {
                // every stored version of the owner is anonymized
                List<Integer> versionNumbers = LogicalStorage.get().getEntityStorage().getVersionInfos(ownerReference).stream()
                        .map(item -> item.getVersionNumber())
                        .collect(Collectors.toList());
                for (Integer versionNumber : versionNumbers) {
                    EntityContainer<? extends BaseEntity> ownerContainer = EntityStorage.get().load(
                            ownerReference.getType(), ownerReference.getUid(), versionNumber);
                    // A version that loads as null is skipped, but the batch is still flagged
                    // processed afterwards.
                    if (ownerContainer != null) {
                        BaseEntity owner = ownerContainer.getEntity();
                        for (PersonalDataSearchResult searchResult : searchResults) {
                            EntityReference<? extends BaseEntity> entityReference = searchResult.getEntity();
                            // A nested result anonymizes only the matching nested entity inside
                            // this version, and nothing when that version lacks it; any other
                            // result anonymizes the whole owner.
                            if (entityReference instanceof NestedEntityReference) {
                                BaseEntity entity = EntityStorageHelper.findNestedEntity(ownerContainer.getEntity(), (NestedEntityReference<?, BaseEntity>) entityReference);
                                if (entity != null) {
                                    AnonymizationHandler.of(entity).anonymize(entity);
                                }
                            } else {
                                AnonymizationHandler.of(owner).anonymize(owner);
                            }
                        }
                        // Appends a request tag to the version notes, dropping blank parts.
                        // Example: a request of type ABC_DEF with number 7 and notes "imported"
                        // yields "imported + gdpr-request-abc-def-7"; blank notes give just the
                        // tag.
                        ownerContainer.getVersionInfo().setVersionNotes(Stream.of(
                                        ownerContainer.getVersionInfo().getVersionNotes(),
                                        String.format("gdpr-request-%s-%s",
                                                request.getType().name().toLowerCase().replace("_", "-"),
                                                request.getNumber()))
                                .filter(item -> !TextUtil.isBlank(item))
                                .collect(Collectors.joining(" + ")));
                        EntityStorage.get().save(ownerContainer, false);
                    }
                }
                // Flags are set only after every version is saved, and only on the in-memory
                // request; a handle method persists them later through copyFrom.
                searchResults.stream().forEach(item -> item.setProcessed(true));
            });
            iterator.remove();
            // Advances the count of finished owners for the next progress update.
            count++;
        }
    }

    private void handleInterrupt(EntityContainer<PersonalDataOrganizationRequest> requestContainer,
                                 LongRunningTask.EventsCallback callback) throws Exception {
        // During shutdown the request is neither saved nor given an event.
        boolean shutdown = ShutdownStatus.isShutdown();
        if (!shutdown) {
            PersonalDataOrganizationRequest request = requestContainer.getEntity();
            // The lock hands in a container for the request; the in-memory request, including its
            // processed flags, is copied onto it so progress survives for a resumed run.
            LockUtil.lock(requestContainer.toReference(), (LockUtil.RunnableWithParameterAndException<EntityContainer<PersonalDataOrganizationRequest>, Exception>)
                    containerValue -> {
                        EntityContainer<PersonalDataOrganizationRequest> updatedRequestContainer = containerValue;
                        // With a null container nothing is saved, logged or reported.
                        if (updatedRequestContainer != null) {
                            PersonalDataOrganizationRequest updatedRequest = updatedRequestContainer.getEntity();
                            updatedRequest.copyFrom(request, false, new HashMap<>());
                            updatedRequest.setStatus(PersonalDataRequestStatus.PROCESS_INTERRUPTED);
                            updatedRequestContainer.getVersionInfo().setDataSource("process-interrupted");
                            EntityStorage.get().save(updatedRequestContainer, true);
                            // shutdown is always false at this point, since this branch only runs
                            // when it is.
                            log.debug("personal data erasure organization process interrupted -> " + shutdown);
                            callback.addEvent(null, MessagesHelper.MessageBuilder.of(MessageType.MESSAGE)
                                    .key("PersonalDataErasureOrganizationProcessTask_processInterrupted")
                                    .build());
                        }
                    });
        }
    }

    private void handleError(EntityContainer<PersonalDataOrganizationRequest> requestContainer,
                             LongRunningTask.EventsCallback callback, Exception e) throws Exception {
        PersonalDataOrganizationRequest request = requestContainer.getEntity();
        // Same pattern as handleInterrupt but with the failed status; the exception is logged only
        // when a container is handed in.
        LockUtil.lock(requestContainer.toReference(), (LockUtil.RunnableWithParameterAndException<EntityContainer<PersonalDataOrganizationRequest>, Exception>)
                containerValue -> {
                    EntityContainer<PersonalDataOrganizationRequest> updatedRequestContainer = containerValue;
                    if (updatedRequestContainer != null) {
                        PersonalDataOrganizationRequest updatedRequest = updatedRequestContainer.getEntity();
                        updatedRequest.copyFrom(request, false, new HashMap<>());
                        updatedRequest.setStatus(PersonalDataRequestStatus.PROCESS_FAILED);
                        updatedRequestContainer.getVersionInfo().setDataSource("process-failed");
                        EntityStorage.get().save(updatedRequestContainer, true);
                        log.error("personal data erasure organization process failed", e);
                        callback.addEvent(null, MessagesHelper.MessageBuilder.of(MessageType.ERROR)
                                .key("PersonalDataErasureOrganizationProcessTask_processFailed")
                                .error(e)
                                .build());
                    }
                });
    }

    private void handleDone(EntityContainer<PersonalDataOrganizationRequest> requestContainer,
                            LongRunningTask.EventsCallback callback) throws Exception {
        PersonalDataOrganizationRequest request = requestContainer.getEntity();
        // Locks on the field rather than on the container's reference; the container was resolved
        // from this field.
        LockUtil.lock(requestReference, (LockUtil.RunnableWithParameterAndException<EntityContainer<PersonalDataOrganizationRequest>, Exception>)
                containerValue -> {
                    EntityContainer<PersonalDataOrganizationRequest> updatedRequestContainer = containerValue;
                    if (updatedRequestContainer != null) {
                        PersonalDataOrganizationRequest updatedRequest = updatedRequestContainer.getEntity();
                        updatedRequest.copyFrom(request, false, new HashMap<>());
                        updatedRequest.setStatus(PersonalDataRequestStatus.PROCESS_DONE);
                        updatedRequestContainer.getVersionInfo().setDataSource("process-done");
                        EntityStorage.get().save(updatedRequestContainer, true);
                        log.debug("personal data erasure organization process done");
                        callback.addEvent(null, MessagesHelper.MessageBuilder.of(MessageType.MESSAGE)
                                .key("PersonalDataErasureOrganizationProcessTask_processDone")
                                .build());
                    }
                });
    }

    private void handleProgress(LongRunningTask.EventsCallback callback, int progressStart, int progressEnd, int count, int total) {
        // Multiplication comes before integer division to keep precision. Example: start 0, end
        // 100, count 3, total 8 gives 300 / 8 = 37. total is at least 1 here, because any
        // unprocessed batch also appears in the total map.
        byte progress = (byte) (progressStart + (progressEnd - progressStart) * count / total);
        log.debug("personal data erasure organization process progress -> " + progress);
        callback.updateProgress(progress);
    }
}
