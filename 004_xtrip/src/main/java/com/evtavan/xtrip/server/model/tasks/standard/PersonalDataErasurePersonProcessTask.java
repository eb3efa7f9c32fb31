/*
 * Runs a long-running job that anonymizes, in storage, the entities picked out by a personal-data
 * erasure request, and then records the outcome on that request. doJob checks and loads the
 * request, and process groups the selected search results by owning entity. For each owner,
 * process locks it, anonymizes every stored version, tags the version notes, saves it and marks
 * the results processed. Depending on how process ends, one of handleDone, handleInterrupt or
 * handleError then merges the in-memory request into a freshly locked copy, sets its status and
 * saves it.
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
import com.evtavan.xtrip.common.model.VersionInfo;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.handlers.AnonymizationHandler;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.personal.data.PersonalDataPersonRequest;
import com.evtavan.xtrip.common.model.personal.data.PersonalDataRequestStatus;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper.MessageBuilder;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask.EventsCallback;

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
 * Задача обработки запроса на удаление данных физлица: анонимизация найденных по запросу сущностей
 */
public class PersonalDataErasurePersonProcessTask extends BaseLongRunningTask<Serializable> {

    /**
     * Запрос на удаление данных физлица
     */
    private EntityReference<PersonalDataPersonRequest> requestReference;

    /**
     * Описание задачи
     *
     * @return Описание
     */
    @Override
    public L10nMessage getDescription() {
        return L10nResourcesManager.createL10nMessage(Messages.PersonalDataErasurePersonProcessTask_description);
    }

    /**
     * Чтение данных из XML при десериализации
     *
     * @param element Элемент для чтения
     */
    @Override
    public void fromXML(Element element) throws Exception {
        // The request reference is the only state written to and read from XML, so a task restored
        // from XML reloads the same request from storage in doJob.
        requestReference = (EntityReference<PersonalDataPersonRequest>) XHelper.readObject(element, "requestReference");
    }

    /**
     * Запись данных в XML при сериализации
     *
     * @param element Элемент для записи
     */
    @Override
    public void toXML(Element element) throws Exception {
        XHelper.writeObject(element, "requestReference", requestReference);
    }

    /**
     * Конфигурация задачи
     *
     * @param parameter Запрос на удаление данных физлица
     */
    @Override
    public void configure(Serializable parameter) throws Exception {
        // The cast fails here with a ClassCastException if the parameter is not an
        // EntityReference, before the task ever runs.
        this.requestReference = (EntityReference<PersonalDataPersonRequest>) parameter;
    }

    /**
     * Задача с неопределённым сроком (бессрочная)?
     *
     * @return Бессрочная ли задача?
     */
    @Override
    public boolean isIndefinite() {
        // Returns false, which matches the bounded percentage progress that handleProgress
        // reports.
        return false;
    }

    /**
     * Выполнение задачи
     *
     * @param callback Callback для обратной связи
     */
    @Override
    protected void doJob(EventsCallback callback) throws Exception {
        log.debug("personal data erasure person process started");
        log.debug(String.format("request -> %s", requestReference));

        // With no reference, no request exists to update, so the failure is only logged, sent as
        // an event and thrown, with no status saved.
        if (requestReference == null) {
            log.error("personal data erasure person process failed -> request value missing");
            callback.addEvent(null, MessageBuilder.of(MessageType.ERROR).key("PersonalDataErasurePersonProcessTask_processFailed").
                    details(L10nResourcesManager.getStr("PersonalDataErasurePersonProcessTask_requestValueMissing")).build());
            throw new Exception("request value missing");
        }
        callback.addEvent(null, MessageBuilder.of(MessageType.MESSAGE).key("PersonalDataErasurePersonProcessTask_request").
                parameters(new Object[]{requestReference}).build());

        // A null result means the request could not be loaded; it takes the same path as a missing
        // reference, again without writing any status.
        EntityContainer<PersonalDataPersonRequest> requestContainer = EntityStorage.get().resolve(requestReference);
        if (requestContainer == null) {
            log.error("personal data erasure person process failed -> request load failed");
            callback.addEvent(null, MessageBuilder.of(MessageType.ERROR).key("PersonalDataErasurePersonProcessTask_processFailed").
                    details(L10nResourcesManager.getStr("PersonalDataErasurePersonProcessTask_requestLoadFailed")).build());
            throw new Exception("request load failed");
        }
        try {
            // Progress for this run spans the whole 0 to 100 range.
            process(requestContainer, callback, 0, 100);
            // When a stop left owners unprocessed, process has already recorded the interrupt, so
            // the request must not also be marked done.
            if (requestContainer.getEntity().getSearchResults().stream()
                    .noneMatch(item -> item.isProcess() && !item.isProcessed())) {
                // The status is saved as done before taskFinished is signalled, so the stored
                // request is already final when the finish event goes out.
                handleDone(requestContainer, callback);
                callback.taskFinished();
            }
        } catch (Exception e) {
            // Any exception from process or handleDone lands here; handleError stores
            // PROCESS_FAILED and logs the original exception before a generic one is thrown to the
            // task framework.
            handleError(requestContainer, callback, e);
            throw new Exception("process failed");
        }
        log.debug("personal data erasure person process finished");
    }

    /**
     * Процесс удаления данных физлица
     *
     * @param requestContainer Контейнер запроса на удаление данных физлица
     * @param callback         Callback для получения данных об обработке
     * @param progressStart    Начальная граница для события о прогрессе
     * @param progressEnd      Конечная граница для события о прогрессе
     * @throws Exception Исключение
     */
    private void process(EntityContainer<PersonalDataPersonRequest> requestContainer, EventsCallback callback,
                         int progressStart, int progressEnd) throws Exception {
        PersonalDataPersonRequest request = requestContainer.getEntity();
        // Groups every result selected for processing by a new reference made from only the
        // result's uid and type, with null as the third argument; LinkedHashMap keeps the order of
        // the request's search results, so owners are handled in that order.
        LinkedHashMap<EntityReference<? extends BaseEntity>, List<PersonalDataSearchResult>> totalEntityReferencesBatches = request.getSearchResults().stream().
                filter(PersonalDataSearchResult::isProcess).collect(Collectors.groupingBy(
                item -> new EntityReference<>(item.getEntity().getUid(), item.getEntity().getType(), null),
                LinkedHashMap::new, Collectors.toList()));
        // The same grouping, restricted to results not yet processed, gives the work still pending
        // for this run.
        LinkedHashMap<EntityReference<? extends BaseEntity>, List<PersonalDataSearchResult>> entityReferencesBatches = request.getSearchResults().stream().
                filter(item -> item.isProcess() && !item.isProcessed()).collect(Collectors.groupingBy(
                item -> new EntityReference<>(item.getEntity().getUid(), item.getEntity().getType(), null),
                LinkedHashMap::new, Collectors.toList()));
        int totalCount = totalEntityReferencesBatches.size();
        // Owners finished in an earlier run count as done. For example, with 5 owners selected and
        // 3 still pending, totalCount is 5 and count starts at 2, so the first progress report is
        // 40.
        int count = totalCount - entityReferencesBatches.size();
        log.debug("personal data erasure person process entities -> " + entityReferencesBatches.size());

        Iterator<Map.Entry<EntityReference<? extends BaseEntity>, List<PersonalDataSearchResult>>> iterator = entityReferencesBatches.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<EntityReference<? extends BaseEntity>, List<PersonalDataSearchResult>> entityReferencesBatch = iterator.next();
            EntityReference<? extends BaseEntity> ownerReference = entityReferencesBatch.getKey();
            List<PersonalDataSearchResult> searchResults = entityReferencesBatch.getValue();
            // The stop flag is checked only between owners, so an owner already under way is
            // finished first. Owners left behind keep unprocessed results, and doJob sees these
            // and skips handleDone.
            if (isToBeStopped()) {
                handleInterrupt(requestContainer, callback);
                return;
            }

            log.debug("personal data erasure person process entity -> " + count + " of " + totalCount);
            // Progress is reported before each owner is handled. With 5 owners from scratch this
            // reports 0, 20, 40, 60 and 80, and process itself never reports 100.
            handleProgress(callback, progressStart, progressEnd, count, totalCount);
            // Holding the owner's lock for the whole loop keeps other lockers from changing the
            // owner between loading and saving its versions.
            LockUtil.lock(LockUtil.getLockKey(ownerReference), () -> {
                // Every stored version of the owner is anonymized, not only the latest, so older
                // versions do not keep the personal data.
                List<Integer> versionNumbers = LogicalStorage.get().getEntityStorage().getVersionInfos(ownerReference)
                        .stream().map(VersionInfo::getVersionNumber).collect(Collectors.toList());
                for (Integer versionNumber : versionNumbers) {
                    // A version that fails to load comes back null and is skipped, while the other
                    // versions are still processed.
                    EntityContainer<? extends BaseEntity> ownerContainer = EntityStorage.get()
                            .load((Class<? extends BaseEntity>) ownerReference.getType(), ownerReference.getUid(), versionNumber);
                    if (ownerContainer != null) {
                        BaseEntity owner = ownerContainer.getEntity();
                        for (PersonalDataSearchResult searchResult : searchResults) {
                            EntityReference<? extends BaseEntity> entityReference = searchResult.getEntity();
                            // A nested result anonymizes only the matching sub-entity found inside
                            // this version of the owner, and it is skipped if that version lacks
                            // it; any other result anonymizes the owner itself.
                            if (entityReference instanceof NestedEntityReference) {
                                BaseEntity entity = EntityStorageHelper.findNestedEntity(ownerContainer.getEntity(),
                                        (NestedEntityReference<? extends BaseEntity, BaseEntity>) entityReference);
                                if (entity != null) {
                                    AnonymizationHandler.of(entity).anonymize(entity);
                                }
                            } else {
                                AnonymizationHandler.of(owner).anonymize(owner);
                            }
                        }
                        // Appends a tag built from the request's type and number to the existing
                        // notes, dropping blank parts. For example, notes "x" with type A_B and
                        // number 7 give "x + gdpr-request-a-b-7", while blank notes give only the
                        // tag.
                        ownerContainer.getVersionInfo().setVersionNotes(Stream.of(ownerContainer.getVersionInfo().getVersionNotes(),
                                String.format("gdpr-request-%s-%s", request.getType().name().toLowerCase().replace("_", "-"), request.getNumber())).
                                filter(item -> !TextUtil.isBlank(item)).collect(Collectors.joining(" + ")));
                        EntityStorage.get().save(ownerContainer, false);
                    }
                }
                // The processed flags are set only after all versions are saved, and only on the
                // in-memory request. They reach storage when a handler copies this request into
                // the stored one. If an exception occurs partway through, the owner stays
                // unprocessed.
                searchResults.stream().forEach(item -> item.setProcessed(true));
            });
            // Removing the entry affects only the local pending map; the count drives the next
            // progress report.
            iterator.remove();
            count++;
        }
    }

    /**
     * Обработка прерывания обработки
     *
     * @param requestContainer Контейнер запроса на удаление данных физлица
     * @param callback         Callback для получения данных об обработке
     * @throws Exception Исключение
     */
    private void handleInterrupt(EntityContainer<PersonalDataPersonRequest> requestContainer, EventsCallback callback) throws Exception {
        // During shutdown nothing is written here, so neither the status nor the processed flags
        // from this run are saved by this method.
        boolean shutdown = ShutdownStatus.isShutdown();
        if (!shutdown) {
            PersonalDataPersonRequest request = requestContainer.getEntity();
            // The lambda gets the request freshly loaded under its lock; copyFrom carries over the
            // in-memory changes, including the processed flags, before the status is set, and a
            // null container means nothing is saved and no event is sent.
            LockUtil.lock(requestContainer.toReference(), updatedRequestContainer -> {
                if (updatedRequestContainer != null) {
                    PersonalDataPersonRequest updatedRequest = updatedRequestContainer.getEntity();
                    updatedRequest.copyFrom(request, false, new HashMap<>());
                    updatedRequest.setStatus(PersonalDataRequestStatus.PROCESS_INTERRUPTED);
                    updatedRequestContainer.getVersionInfo().setDataSource("process-interrupted");
                    EntityStorage.get().save(updatedRequestContainer, true);
                    log.debug("personal data erasure person process interrupted -> " + shutdown);
                    callback.addEvent(null, MessageBuilder.of(MessageType.MESSAGE).
                            key("PersonalDataErasurePersonProcessTask_processInterrupted").build());
                }
            });
        }
    }

    /**
     * Обработка текущей ошибки процеса
     *
     * @param requestContainer Контейнер запроса на удаление данных физлица
     * @param callback         Callback для получения данных об обработке
     * @param e                Ошибка выполнения процесса
     * @throws Exception Исключение
     */
    private void handleError(EntityContainer<PersonalDataPersonRequest> requestContainer, EventsCallback callback, Exception e) throws Exception {
        PersonalDataPersonRequest request = requestContainer.getEntity();
        // Works like handleInterrupt but always runs, storing PROCESS_FAILED together with the
        // processed flags, so the stored request shows which owners were already anonymized before
        // the failure.
        LockUtil.lock(requestContainer.toReference(), updatedRequestContainer -> {
            if (updatedRequestContainer != null) {
                PersonalDataPersonRequest updatedRequest = updatedRequestContainer.getEntity();
                updatedRequest.copyFrom(request, false, new HashMap<>());
                updatedRequest.setStatus(PersonalDataRequestStatus.PROCESS_FAILED);
                updatedRequestContainer.getVersionInfo().setDataSource("process-failed");
                EntityStorage.get().save(updatedRequestContainer, true);
                log.error("personal data erasure person process failed", e);
                callback.addEvent(null, MessageBuilder.of(MessageType.ERROR).
                        key("PersonalDataErasurePersonProcessTask_processFailed").error(e).build());
            }
        });
    }

    /**
     * Обработка завершения процеса
     *
     * @param requestContainer Контейнер запроса на удаление данных физлица
     * @param callback         Callback для получения данных об обработке
     * @throws Exception Исключение
     */
    private void handleDone(EntityContainer<PersonalDataPersonRequest> requestContainer, EventsCallback callback) throws Exception {
        PersonalDataPersonRequest request = requestContainer.getEntity();
        // Locks through the task's own reference field, then copies in the in-memory request and
        // marks it PROCESS_DONE; if the request can no longer be loaded, no status is saved and no
        // event is sent.
        LockUtil.lock(requestReference, updatedRequestContainer -> {
            if (updatedRequestContainer != null) {
                PersonalDataPersonRequest updatedRequest = updatedRequestContainer.getEntity();
                updatedRequest.copyFrom(request, false, new HashMap<>());
                updatedRequest.setStatus(PersonalDataRequestStatus.PROCESS_DONE);
                updatedRequestContainer.getVersionInfo().setDataSource("process-done");
                EntityStorage.get().save(updatedRequestContainer, true);
                log.debug("personal data erasure person process done");
                callback.addEvent(null, MessageBuilder.of(MessageType.MESSAGE).
                        key("PersonalDataErasurePersonProcessTask_processDone").build());
            }
        });
    }

    /**
     * Обработка прогресса процесса
     *
     * @param callback      Callback для получения данных об обработке
     * @param progressStart Начальная граница для события о прогрессе
     * @param progressEnd   Конечная граница для события о прогрессе
     * @param count         Число обработанных элементов
     * @param total         Число элементов
     */
    private void handleProgress(EventsCallback callback, int progressStart, int progressEnd, int count, int total) {
        // Integer arithmetic multiplies before dividing, so with start 0, end 100, count 2 and
        // total 5 the result is 0 + 100 * 2 / 5 = 40. Total is never zero here, because process
        // calls this only while an owner is pending, and the 0 to 100 range fits in a byte.
        byte progress = (byte) (progressStart + ((progressEnd - progressStart) * count / total));
        log.debug("personal data erasure person process progress -> " + progress);
        callback.updateProgress(progress);
    }
}
