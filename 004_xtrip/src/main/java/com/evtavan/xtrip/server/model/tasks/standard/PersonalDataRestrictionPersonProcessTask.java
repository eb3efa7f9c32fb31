/*
 * Runs a long task that, for one personal-data subject request, archives and anonymizes the stored
 * entities that the request's search results mark for processing, then records the outcome on the
 * request. doJob resolves the request and calls process. process locks each owning entity in turn,
 * copies the affected root or nested objects into new archive records, anonymizes the originals in
 * place and saves both. A timed loop then fills the rest of the progress range. handleDone,
 * handleInterrupt or handleError lock the stored request, copy the working request into it and set
 * its final status. The only state kept between calls is the request reference, which configure or
 * fromXML must set before the job runs.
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
import com.evtavan.xtrip.common.model.personal.data.PersonalDataPersonRequest;
import com.evtavan.xtrip.common.model.personal.data.PersonalDataRequestStatus;
import com.evtavan.xtrip.common.model.personal.data.PersonalDataRestrictedEntityData;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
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

/**
 * Копирует информацию по указанному субъекту для архива и анонимизирует текущую
 * информацию
 */
public class PersonalDataRestrictionPersonProcessTask extends BaseLongRunningTask<Serializable> {

    /**
     * Запрос субъекта ПД
     */
    private EntityReference<PersonalDataPersonRequest> requestReference;

    /**
     * Returns a localized description built from this task's message key.
     */
    @Override
    public L10nMessage getDescription() {
        return L10nResourcesManager.createL10nMessage(Messages.PersonalDataRestrictionPersonProcessTask_description);
    }

    /**
     * The element name must match the one toXML writes; otherwise the reference stays null and
     * doJob fails with request value missing.
     */
    @Override
    public void fromXML(Element element) throws Exception {
        requestReference = (EntityReference<PersonalDataPersonRequest>) XHelper.readObject(element, "requestReference");
    }

    /**
     * Writes the task's only state, so fromXML can rebuild a persisted task.
     */
    @Override
    public void toXML(Element element) throws Exception {
        XHelper.writeObject(element, "requestReference", requestReference);
    }

    /**
     * Takes the launch value as the request reference. A value that is not an EntityReference
     * throws ClassCastException here, while null is accepted and rejected later by doJob.
     */
    @Override
    public void configure(Serializable value) throws Exception {
        this.requestReference = (EntityReference<PersonalDataPersonRequest>) value;
    }

    /**
     * Progress is bounded: handleProgress reports values between 0 and 100 as the two phases
     * advance.
     */
    @Override
    public boolean isIndefinite() {
        return false;
    }

    @Override
    protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {
        log.debug("personal data restriction person process started");
        log.debug(String.format("request -> %s", requestReference));

        // Запрос субъекта ПД
        if (requestReference == null) {
            // Without a reference nothing can be resolved, so an error event with the localized
            // reason is added before the task fails. No request status is saved because there is
            // no request to update.
            log.error("personal data restriction person process failed -> request value missing");
            callback.addEvent(null,
                    MessagesHelper.MessageBuilder.of(MessageType.ERROR)
                            .key("PersonalDataRestrictionPersonProcessTask_processFailed")
                            .details(L10nResourcesManager.getStr("PersonalDataRestrictionPersonProcessTask_requestValueMissing")).build());
            throw new Exception("request value missing");
        }
        // Announces the request before it is loaded, so the event log names it even when loading
        // fails.
        callback.addEvent(null,
                MessagesHelper.MessageBuilder.of(MessageType.MESSAGE)
                        .key("PersonalDataRestrictionPersonProcessTask_request")
                        .parameters(new Object[]{requestReference}).build());
        EntityContainer<PersonalDataPersonRequest> requestContainer = EntityStorage.get().resolve(requestReference);
        // A reference that no longer resolves fails the task in the same way as a missing one,
        // again without touching any stored status.
        if (requestContainer == null) {
            log.error("personal data restriction person process failed -> request load failed");
            callback.addEvent(null,
                    MessagesHelper.MessageBuilder.of(MessageType.ERROR)
                            .key("PersonalDataRestrictionPersonProcessTask_processFailed")
                            .details(L10nResourcesManager.getStr("PersonalDataRestrictionPersonProcessTask_requestLoadFailed")).build());
            throw new Exception("request load failed");
        }

        // Progress is split into 0–10 for the entity work and 10–100 for the following loop. An
        // exception from either phase, or from handleDone or handleInterrupt, is caught below.
        // handleError records it as PROCESS_FAILED and it is rethrown as a generic exception, with
        // the original attached to the error event.
        try {
            process(requestContainer, callback, 0, 10);
            processFake(requestContainer, callback, 10, 100);

            // When a stop was requested, the interrupt status is recorded here as well, since the
            // stop may come after the last check of the loops; the done status must not overwrite
            // it.
            if (!isToBeStopped()) {
                // Only this path calls taskFinished on the callback.
                handleDone(requestContainer, callback);
                callback.taskFinished();
            } else {
                handleInterrupt(requestContainer, callback);
            }
        } catch (Exception e) {
            handleError(requestContainer, callback, e);
            throw new Exception("process failed");
        }

        log.debug("personal data restriction person process finished");
    }

    /**
     * Works batch by batch: each group of results is locked, its archive copies and the anonymized
     * owner are saved, and its results are flagged processed before the next group starts. A stop
     * between groups therefore leaves only whole groups done.
     */
    private void process(EntityContainer<PersonalDataPersonRequest> requestContainer, LongRunningTask.EventsCallback callback, int progressStart, int progressEnd) throws Exception {
        PersonalDataPersonRequest request = requestContainer.getEntity();
        // Группируем по сущности
        LinkedHashMap<EntityReference<? extends BaseEntity>, List<PersonalDataSearchResult>> totalEntityReferencesBatches =
                request.getSearchResults().stream()
                        .filter(item -> item.isProcess())
                        .collect(Collectors.groupingBy(item -> new EntityReference<>(item.getEntity().getUid(), item.getEntity().getType(), null), LinkedHashMap::new, Collectors.toList()));
        // Both groupings read the same list. The first counts every selected entity for the
        // progress total. The second keeps only entities with at least one unprocessed result,
        // which are the ones this run handles. The key keeps just uid and type, so results sharing
        // them form one batch, and LinkedHashMap keeps first-appearance order.
        LinkedHashMap<EntityReference<? extends BaseEntity>, List<PersonalDataSearchResult>> entityReferencesBatches =
                request.getSearchResults().stream()
                        .filter(item -> item.isProcess() && !item.isProcessed())
                        .collect(Collectors.groupingBy(item -> new EntityReference<>(item.getEntity().getUid(), item.getEntity().getType(), null), LinkedHashMap::new, Collectors.toList()));
        // count starts at the number of entities already fully processed, so a resumed run
        // continues its progress. Example: 5 selected entities with 2 done earlier gives count 2
        // and a first progress of 0 + 10*2/5 = 4.
        int totalCount = totalEntityReferencesBatches.size();
        int count = totalCount - entityReferencesBatches.size();
        log.debug("personal data restriction person process entities -> " + entityReferencesBatches.size());
        for (Iterator<Map.Entry<EntityReference<? extends BaseEntity>, List<PersonalDataSearchResult>>> iterator = entityReferencesBatches.entrySet().iterator(); iterator.hasNext();) {
            // Rather than using for loop pattern "for (T item : collection) collection.remove(item)" will cause ConcurrentModificationException,
            // iterator is used. Iterator has method remove() that can be used safely during the iteration over collection.
            Map.Entry<EntityReference<? extends BaseEntity>, List<PersonalDataSearchResult>> entityReferencesBatch = iterator.next();
            EntityReference<? extends BaseEntity> ownerReference = entityReferencesBatch.getKey();
            List<PersonalDataSearchResult> searchResults = entityReferencesBatch.getValue();
            // Checked before each batch and never inside one, so a stop never leaves a batch half
            // saved.
            if (isToBeStopped()) {
                handleInterrupt(requestContainer, callback);
                return;
            }
            log.debug("personal data restriction person process entity -> " + count + " of " + totalCount);
            handleProgress(callback, progressStart, progressEnd, count, totalCount);
            // Блокируем и обрабатываем
            LockUtil.lock(LockUtil.getLockKey(ownerReference), (LockUtil.RunnableWithException) () -> {
                // Resolved inside the lock, so the copy and anonymization work on the state read
                // while the lock is held.
                EntityContainer<? extends BaseEntity> ownerContainer = EntityStorage.get().resolve(ownerReference);
                // If the owner no longer exists nothing is archived, but its results are still
                // flagged processed below, so they are skipped on a later run.
                if (ownerContainer != null) {
                    BaseEntity owner = ownerContainer.getEntity();
                    for (PersonalDataSearchResult searchResult: searchResults) {
                        BaseEntity target = null;
                        BaseEntity source = owner;
                        EntityReference<? extends BaseEntity> entityReference = searchResult.getEntity();
                        // A nested reference is looked up inside the owner. If it is not found,
                        // target stays null and that result archives nothing.
                        if (entityReference instanceof NestedEntityReference) {
                            BaseEntity entity = EntityStorageHelper.findNestedEntity(ownerContainer.getEntity(), (NestedEntityReference<? extends BaseEntity, BaseEntity>) entityReference);
                            if (entity != null) {
                                // Новый внутренний объект с идентификатором, как у исходного
                                target = entity.newInstance(entity.getUid());
                                source = entity;
                                AnonymizationHandler.of(entity).copy(entity, target);
                                // Анонимизируем внутренний объект
                                AnonymizationHandler.of(entity).anonymize(entity);
                            }
                        } else {
                            // Новый корневой объект с идентификатором, как у исходного
                            target = owner.newInstance(owner.getUid());
                            // In the root case the owner itself is both the source of the copy and
                            // the object anonymized.
                            AnonymizationHandler.of(owner).copy(owner, target);
                            // Анонимизируем корневой объект
                            AnonymizationHandler.of(owner).anonymize(owner);
                        }
                        if (target != null) {
                            // Создаём данные хранилища для обработанной сущности
                            PersonalDataRestrictedEntityData restrictedEntityData = new PersonalDataRestrictedEntityData();
                            // Ссылка на исходную сущность
                            restrictedEntityData.setOrigin(new NestedEntityReference(ownerContainer, source));
                            // Origin points to the owner container plus the exact object copied,
                            // which is the owner itself in the root case. The copied object
                            // becomes the archived entity.
                            restrictedEntityData.setEntity(target);
                            EntityContainer<PersonalDataRestrictedEntityData> restrictedEntityDataContainer = EntityContainer.create(restrictedEntityData);
                            // The data source tag marks archive records written by this task.
                            restrictedEntityDataContainer.getVersionInfo().setDataSource("restriction-person-process-task");
                            // Сохраняем анонимную сущность
                            EntityStorage.get().save(restrictedEntityDataContainer, true);
                        }
                    }
                    // Сохраняем анонимизированный корневой объект
                    ownerContainer.getVersionInfo().setVersionNotes(Stream.of(ownerContainer.getVersionInfo().getVersionNotes(),
                                    String.format("gdpr-request-%s-%s", request.getType().name().toLowerCase().replace("_", "-"), request.getNumber()))
                            .filter(item -> !TextUtil.isBlank(item))
                            .collect(Collectors.joining(" + ")));
                    // The owner is saved once per batch after all its results are handled, with
                    // its version notes extended by the request tag. Example: existing notes "x",
                    // type ABC_DEF and number 7 give "x + gdpr-request-abc-def-7". Blank existing
                    // notes are dropped, so the tag stands alone.
                    EntityStorage.get().save(ownerContainer, false);
                }
                // These flags are set on the working request, which a handle method copies into
                // the stored request when the run ends.
                searchResults.stream().forEach(item -> item.setProcessed(true));
            });
            // remove batch that has been processed
            iterator.remove();
            // count advances after the batch, so the progress shown before a batch counts only
            // completed batches.
            count++;
        }
    }

    /**
     * Advances progress from progressStart to progressEnd over 30 one-second steps, checking for a
     * stop before each step. Example: step 15 of 30 in the range 10–100 gives 10 + 90*15/30 = 55.
     */
    private void processFake(EntityContainer<PersonalDataPersonRequest> requestContainer, LongRunningTask.EventsCallback callback, int progressStart, int progressEnd) throws Exception {
        int total = 30;
        for (int i = 0; i < total; i++) {
            if (isToBeStopped()) {
                handleInterrupt(requestContainer, callback);
                return;
            }
            handleProgress(callback, progressStart, progressEnd, i, total);

            try{ Thread.sleep(1000);
            } catch (Exception ex){  }
        }
    }

    /**
     * Обработка прерывания процесса
     *
     * @param requestContainer контейнер запроса субъекта ПД
     * @param callback объект обратной связи
     * @throws Exception исключение
     */
    private void handleInterrupt(EntityContainer<PersonalDataPersonRequest> requestContainer, LongRunningTask.EventsCallback callback) throws Exception {
        // During shutdown the stored request is left as it is and no event is added.
        boolean shutdown = ShutdownStatus.isShutdown();
        if (!shutdown) {
            PersonalDataPersonRequest request = requestContainer.getEntity();
            // The lambda receives the stored request container for the locked reference and does
            // nothing if it is null. copyFrom brings the working request into it before the status
            // is set, so both are saved in one write.
            LockUtil.lock(requestContainer.toReference(), (LockUtil.RunnableWithParameterAndException<EntityContainer<PersonalDataPersonRequest>, Exception>) requestContainer1 -> {
                if (requestContainer1 != null) {
                    PersonalDataPersonRequest request1 = requestContainer1.getEntity();

                    request1.copyFrom(request, false, new HashMap<>());

                    request1.setStatus(PersonalDataRequestStatus.PROCESS_INTERRUPTED);

                    requestContainer1.getVersionInfo().setDataSource("process-interrupted");
                    // Сохраняем обновленный запрос субъекта ПД
                    EntityStorage.get().save(requestContainer1, true);

                    log.debug("personal data restriction person process interrupted -> " + shutdown);

                    callback.addEvent(null,
                            MessagesHelper.MessageBuilder.of(MessageType.MESSAGE)
                                    .key("PersonalDataRestrictionPersonProcessTask_processInterrupted").build());
                }
            });
        }
    }

    /**
     * Обработка неизвестной ошибки
     *
     * @param requestContainer контейнер запроса субъекта ПД
     * @param callback объект обратной связи
     * @param e исключение
     * @throws Exception исключение
     */
    private void handleError(EntityContainer<PersonalDataPersonRequest> requestContainer, LongRunningTask.EventsCallback callback, Exception e) throws Exception {
        PersonalDataPersonRequest request = requestContainer.getEntity();
        // Performs the same locked update as handleInterrupt, but runs even during shutdown and
        // sets PROCESS_FAILED. The exception is logged and attached to the error event.
        LockUtil.lock(requestContainer.toReference(), (LockUtil.RunnableWithParameterAndException<EntityContainer<PersonalDataPersonRequest>, Exception>) requestContainer1 -> {
            if (requestContainer1 != null) {
                PersonalDataPersonRequest request1 = requestContainer1.getEntity();

                request1.copyFrom(request, false, new HashMap<>());

                request1.setStatus(PersonalDataRequestStatus.PROCESS_FAILED);

                requestContainer1.getVersionInfo().setDataSource("process-failed");
                // Сохраняем обновленный запрос субъекта ПД
                EntityStorage.get().save(requestContainer1, true);

                log.error("personal data restriction person process failed", e);

                callback.addEvent(null,
                        MessagesHelper.MessageBuilder.of(MessageType.ERROR)
                                .key("PersonalDataRestrictionPersonProcessTask_processFailed")
                                .error(e).build());
            }
        });
    }

    /**
     * Обработка успешного окончания процесса
     *
     * @param requestContainer контейнер запроса субъекта ПД
     * @param callback объект обратной связи
     * @throws Exception исключение
     */
    private void handleDone(EntityContainer<PersonalDataPersonRequest> requestContainer, LongRunningTask.EventsCallback callback) throws Exception {
        PersonalDataPersonRequest request = requestContainer.getEntity();
        // Performs the same locked update as the other handlers, setting PROCESS_DONE. doJob calls
        // it only when no stop was requested.
        LockUtil.lock(requestReference, (LockUtil.RunnableWithParameterAndException<EntityContainer<PersonalDataPersonRequest>, Exception>) requestContainer1 -> {
            if (requestContainer1 != null) {
                PersonalDataPersonRequest request1 = requestContainer1.getEntity();

                request1.copyFrom(request, false, new HashMap<>());

                request1.setStatus(PersonalDataRequestStatus.PROCESS_DONE);

                requestContainer1.getVersionInfo().setDataSource("process-done");
                // Сохраняем обновленный запрос субъекта ПД
                EntityStorage.get().save(requestContainer1, true);

                log.debug("personal data restriction person process done");

                callback.addEvent(null,
                        MessagesHelper.MessageBuilder.of(MessageType.MESSAGE)
                                .key("PersonalDataRestrictionPersonProcessTask_processDone").build());
            }
        });
    }

    /**
     * Обработка прогресса
     *
     * @param callback объект обратной связи
     * @param progressStart начальное значение прогресса
     * @param progressEnd конечное значение прогресса
     * @param count текущая итерация
     * @param total полное количество итераций
     */
    private void handleProgress(LongRunningTask.EventsCallback callback, int progressStart, int progressEnd, int count, int total) {
        // Maps count out of total linearly onto the range, using integer division before the byte
        // cast. Example: range 0–10, count 3 and total 7 give 0 + 10*3/7 = 4. total is never zero
        // here: process calls this only inside its loop, which needs at least one entity, and the
        // timed loop uses 30. Results stay within 0–100, so the byte cast does not wrap.
        byte progress = (byte) (progressStart + (progressEnd - progressStart) * count / total);
        log.debug("personal data restriction person process progress -> " + progress);
        callback.updateProgress(progress);
    }

}
