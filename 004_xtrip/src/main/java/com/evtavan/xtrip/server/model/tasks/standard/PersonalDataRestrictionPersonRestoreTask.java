/*
 * Runs as a long-running task that copies restricted personal data back onto the entities named in
 * a personal data request. The request reference comes in through configure or fromXML. doJob
 * resolves the request and calls process. For each entity whose search result is flagged both to
 * process and processed, process copies the stored restricted data back and deletes that stored
 * copy, reporting progress from 0 to 10. handleDone, handleInterrupt or handleError then sets the
 * request status, each saving under a lock on the request.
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
import com.evtavan.xtrip.common.model.handlers.AnonymizationHandler;
import com.evtavan.xtrip.common.model.personal.data.PersonalDataPersonRequest;
import com.evtavan.xtrip.common.model.personal.data.PersonalDataRequestStatus;
import com.evtavan.xtrip.common.model.personal.data.PersonalDataRestrictedEntityData;
import com.evtavan.xtrip.common.model.personal.data.PersonalDataRestrictedEntityDataIndex;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.xml.XHelper;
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

public class PersonalDataRestrictionPersonRestoreTask extends BaseLongRunningTask<Serializable> {

    /**
     * Reference to the request whose entities are restored; if it is null, doJob fails before any
     * work.
     */
    private EntityReference<PersonalDataPersonRequest> requestReference;

    @Override
    public void fromXML(Element element) throws Exception {
        // Reads the reference under the same element name that toXML writes, so a serialized task
        // restores to the same request.
        requestReference = (EntityReference<PersonalDataPersonRequest>) XHelper.readObject(element,"requestReference");
    }

    @Override
    public void toXML(Element element) throws Exception {
        XHelper.writeObject(element,"requestReference",requestReference);
    }

    @Override
    public void configure(Serializable value) throws Exception {
        // The value must be an EntityReference; any other type fails here with a
        // ClassCastException.
        this.requestReference = (EntityReference<PersonalDataPersonRequest>) value;
    }

    @Override
    public boolean isIndefinite() {
        return false;
    }

    @Override
    public L10nMessage getDescription() {
        return null;
    }

    @Override
    protected void doJob(EventsCallback callback) throws Exception {
        log.debug("personal data restriction person restoration started");
        log.debug(String.format("request -> %s",requestReference));
        // With no reference there is no request to mark failed, so only an error event is added
        // before throwing.
        if (requestReference == null) {
            log.error("personal data restriction person restoration failed -> request value missing");
            callback.addEvent(null, MessagesHelper.MessageBuilder.of(MessageType.ERROR)
                    .key("PersonalDataRestrictionPersonRestoreTask_restoreFailed")
                    .details(L10nResourcesManager.getStr("PersonalDataRestrictionPersonProcessTask_requestValueMissing"))
                    .build());
            throw new Exception("request value missing");
        }
        callback.addEvent(null, MessagesHelper.MessageBuilder.of(MessageType.MESSAGE)
                .key("PersonalDataRestrictionPersonProcessTask_request")
                .parameters(new Object[]{requestReference})
                .build());
        var requestContainer = EntityStorage.get().resolve(requestReference);
        // An unresolvable request is also reported only as an event, since no container exists for
        // handleError to update.
        if (requestContainer == null) {
            log.error("personal data restriction person restoration failed -> request load failed");
            callback.addEvent(null, MessagesHelper.MessageBuilder.of(MessageType.ERROR)
                    .key("PersonalDataRestrictionPersonRestoreTask_restoreFailed")
                    .details(L10nResourcesManager.getStr("PersonalDataRestrictionPersonProcessTask_requestLoadFailed"))
                    .build());
            throw new Exception("request load failed");
        }

        try {
            process(requestContainer, callback,0, 10);
            // If the task was stopped, the interrupt is handled here as well, since the stop may
            // come after the last check of the loop. Done is then skipped and the task is not
            // reported finished.
            if(!isToBeStopped()) {
                handleDone(requestContainer, callback);
                callback.taskFinished();
            } else {
                handleInterrupt(requestContainer, callback);
            }
        } catch (Exception e) {
            // Any exception from process, handleDone or handleInterrupt sets the request to
            // RESTORE_FAILED. The exception rethrown afterwards carries only a message; the
            // original reaches the log and the event through handleError.
            handleError(requestContainer, callback, e);
            throw new Exception("process failed");
        }

        log.debug("personal data restriction person process finished");
    }

    private void process(EntityContainer<PersonalDataPersonRequest> requestContainer, EventsCallback callback, int progressStart, int progressEnd) throws Exception {
        var request = requestContainer.getEntity();
        // Counts every distinct entity flagged for processing. Several search results on the same
        // uid and type collapse into one key. LinkedHashMap keeps the entities in search result
        // order.
        var totalEntityReferencesBatches = request.getSearchResults().stream()
                .filter(item -> item.isProcess())
                .collect(Collectors.groupingBy(item -> new EntityReference(item.getEntity().getUid(), item.getEntity().getType(), null),
                        () -> new LinkedHashMap<>(),
                        Collectors.toList()));
        // Only entities whose results are both to process and processed are restored; the loop
        // below walks these keys.
        var entityReferencesBatches = request.getSearchResults().stream()
                .filter(item -> item.isProcess()  && item.isProcessed())
                .collect(Collectors.groupingBy(item -> new EntityReference(item.getEntity().getUid(), item.getEntity().getType(), null),
                        () -> new LinkedHashMap<>(),
                        Collectors.toList()));
        int totalCount = totalEntityReferencesBatches.size();
        // Flagged entities not yet processed count as already passed. For example, 5 flagged
        // entities with 3 processed start count at 2, and progress then reads 4, 6 and 8 on the 0
        // to 10 scale.
        int count = totalCount - entityReferencesBatches.size();
        log.debug("personal data restriction person restore entities -> " + entityReferencesBatches.size());
        for (var iterator = entityReferencesBatches.entrySet().iterator(); iterator.hasNext();) {
            var entityReferencesBatch = iterator.next();
            var ownerReference = entityReferencesBatch.getKey();
            // The stop request is checked before each entity, so an entity already started always
            // finishes its save and delete.
            if (isToBeStopped()) {
                handleInterrupt(requestContainer, callback);
                return;
            }
            log.debug("personal data restriction person process entity -> " + count + " of " + totalCount);
            handleProgress(callback, progressStart, progressEnd, count, totalCount);
            // Holding the lock keyed by the owner reference serializes this update with other code
            // that locks the same key.
            LockUtil.lock(LockUtil.getLockKey(ownerReference), (LockUtil.RunnableWithException) () -> {
                var ownerContainer = (EntityContainer<BaseEntity>)EntityStorage.get().resolve(ownerReference);
                // A missing owner throws out of process, so doJob marks the whole request failed
                // instead of skipping the entity.
                if (ownerContainer == null) {
                    throw new Exception("restricted profile can not be loaded");
                }
                var owner = ownerContainer.getEntity();
                var query = new SearchQuery();
                // Finds the stored restricted copy whose origin property equals this owner; only
                // the first hit is used.
                query.getCriteria().getCriterions().add(SearchCriterion.eq(PersonalDataRestrictedEntityDataIndex.Property.origin.name(),
                        new NestedEntityReference(ownerContainer, owner)));
                var restrictedDataSearchResult = EntityStorage.get().search(PersonalDataRestrictedEntityDataIndex.class, query).getData();
                // With no stored copy, or one whose source does not resolve, the owner stays
                // unchanged but still counts as done.
                if (!restrictedDataSearchResult.isEmpty()) {
                    var restrictedDataCtr =
                            EntityStorage.get().resolve(restrictedDataSearchResult.get(0).getSource());
                    if (restrictedDataCtr != null) {
                        // Copies the restricted copy's wrapped entity back onto the owner through
                        // the owner's anonymization handler.
                        AnonymizationHandler.of(owner).copy(restrictedDataCtr.getEntity().getEntity(), owner);
                        ownerContainer.getVersionInfo().setDataSource("restriction-person-restore-task");
                        // Appends a marker to the existing version notes with " + ", dropping
                        // blank parts. A request type A_B with number 7 gives gdpr-request-a-b-7,
                        // or "old + gdpr-request-a-b-7" when the notes were "old".
                        ownerContainer.getVersionInfo().setVersionNotes(
                                Stream.of(ownerContainer.getVersionInfo().getVersionNotes(),
                                        String.format("gdpr-request-%s-%s",request.getType().name().toLowerCase().replace("_","-"),request.getNumber()))
                                .filter(item -> !TextUtil.isBlank(item)).collect(Collectors.joining(" + ")));
                        // The owner is saved before the stored copy is deleted, so if the save
                        // throws, the restricted copy is kept.
                        EntityStorage.get().save(ownerContainer,true);
                        EntityStorage.get().delete(restrictedDataCtr);
                    }
                }
            });
            // Removes the entry only from this local map; the request's search results are not
            // changed here.
            iterator.remove();
            count++;
        }
    }

    private void handleInterrupt(EntityContainer<PersonalDataPersonRequest> requestContainer, EventsCallback callback) throws Exception {
        var shutdown = ShutdownStatus.isShutdown();
        // During shutdown the request is left with its persisted status rather than being marked
        // interrupted.
        if (!shutdown) {
            var request = requestContainer.getEntity();
            // Under the request's lock, the container passed to the callback receives the
            // in-memory request's fields through copyFrom, then the new status. If that container
            // is null, nothing is saved and no event is added.
            LockUtil.lock(requestContainer.toReference(), (LockUtil.RunnableWithParameterAndException<EntityContainer<PersonalDataPersonRequest>, Exception>) updatedRequestContainer -> {
                if (updatedRequestContainer != null) {
                    var updatedRequest = updatedRequestContainer.getEntity();
                    updatedRequest.copyFrom(request,false,new HashMap<>());
                    updatedRequest.setStatus(PersonalDataRequestStatus.RESTORE_INTERRUPTED);
                    updatedRequestContainer.getVersionInfo().setDataSource("restore-interrupted");
                    EntityStorage.get().save(updatedRequestContainer,true);
                    log.debug("personal data restriction person restoration interrupted -> " + shutdown);
                    callback.addEvent(null, MessagesHelper.MessageBuilder.of(MessageType.MESSAGE)
                            .key("PersonalDataRestrictionPersonRestoreTask_restoreInterrupted")
                            .build());
                }
            });
        }
    }

    private void handleError(EntityContainer<PersonalDataPersonRequest> requestContainer, EventsCallback callback, Exception e) throws Exception {
        var request = requestContainer.getEntity();
        // Follows the same lock, copy and save pattern as handleInterrupt but sets RESTORE_FAILED,
        // and runs even during shutdown.
        LockUtil.lock(requestContainer.toReference(), (LockUtil.RunnableWithParameterAndException<EntityContainer<PersonalDataPersonRequest>, Exception>) updatedRequestContainer -> {
            if (updatedRequestContainer != null) {
                var updatedRequest = updatedRequestContainer.getEntity();
                updatedRequest.copyFrom(request,false,new HashMap<>());
                updatedRequest.setStatus(PersonalDataRequestStatus.RESTORE_FAILED);
                updatedRequestContainer.getVersionInfo().setDataSource("restore-failed");
                EntityStorage.get().save(updatedRequestContainer,true);
                log.error("personal data restriction person process failed", e);
                callback.addEvent(null, MessagesHelper.MessageBuilder.of(MessageType.ERROR)
                        .key("PersonalDataRestrictionPersonRestoreTask_restoreFailed")
                        .error(e)
                        .build());
            }
        }) ;
    }

    private void handleDone(EntityContainer<PersonalDataPersonRequest> requestContainer, EventsCallback callback) throws Exception {
        var request = requestContainer.getEntity();
        // Locks on the stored requestReference, where the other handlers use the container's
        // toReference().
        LockUtil.lock(requestReference, (LockUtil.RunnableWithParameterAndException<EntityContainer<PersonalDataPersonRequest>, Exception>) updatedRequestContainer -> {
            if (updatedRequestContainer != null) {
                var updatedRequest = updatedRequestContainer.getEntity();
                updatedRequest.copyFrom(request,false,new HashMap<>());
                updatedRequest.setStatus(PersonalDataRequestStatus.RESTORE_DONE);
                updatedRequestContainer.getVersionInfo().setDataSource("restoration-done");
                EntityStorage.get().save(updatedRequestContainer,true);
                log.debug("personal data restriction person restoration done");
                callback.addEvent(null, MessagesHelper.MessageBuilder.of(MessageType.MESSAGE)
                        .key("PersonalDataRestrictionPersonRestoreTask_restoreDone")
                        .build());
            }
        });
    }

    private void handleProgress(EventsCallback callback, int progressStart, int progressEnd, int count, int total) {
        // Integer arithmetic: start plus the range times count divided by total. For example, 0 +
        // 10 * 3 / 8 gives 3. total is at least 1 whenever the loop runs, because every restored
        // key is also a flagged key.
        var progress = (byte) (progressStart + (progressEnd - progressStart) * count / total);
        log.debug("personal data restriction person restoration progress -> " + progress);
        callback.updateProgress(progress);
    }
}
