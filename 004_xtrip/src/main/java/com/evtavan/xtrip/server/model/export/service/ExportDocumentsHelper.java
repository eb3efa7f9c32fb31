/*
 * Moves changed entities into an export pipeline in three stages. Registration saves an
 * ExportReference asset when some export setting accepts a saved or deleted entity. Creation
 * builds, for each matching setting, an ExportDocument holding a gzipped snapshot of the entity
 * and handler-made content, and reuses a pending document when sending is delayed. Processing
 * takes each document under a named lock, builds missing content, sends it through the connection
 * handler found for its settings, and stores status, messages and response. Synchronous
 * integration-bus routes run after content creation, before sending and after sending. Outcomes go
 * to audit entries, metrics timings and an optional caller-supplied message collection.
 */
package com.evtavan.xtrip.server.model.export.service;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.helper.SearchHelper;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.lockmanager.LockManager;
import com.evtavan.xtrip.common.lockmanager.LockUtil;
import com.evtavan.xtrip.common.lockmanager.NamedLock;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.assets.ExportReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.entity.cache.EntityCacheManager;
import com.evtavan.xtrip.common.model.export.BaseCommonConnectionSettings;
import com.evtavan.xtrip.common.model.export.BaseCommonExportSettings;
import com.evtavan.xtrip.common.model.export.BaseConnectionSettings;
import com.evtavan.xtrip.common.model.export.BaseExportSettings;
import com.evtavan.xtrip.common.model.export.BaseExportSettingsWithCommonSettings;
import com.evtavan.xtrip.common.model.export.BasicExportSettingsIndex;
import com.evtavan.xtrip.common.model.export.EntityCompressedData;
import com.evtavan.xtrip.common.model.export.ExportDocument;
import com.evtavan.xtrip.common.model.export.ExportDocumentIndex;
import com.evtavan.xtrip.common.model.export.ExportErrorCategory;
import com.evtavan.xtrip.common.model.export.ExportHelper;
import com.evtavan.xtrip.common.model.export.ExportStatus;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.user.UserData;
import com.evtavan.xtrip.common.util.DebugUtil;
import com.evtavan.xtrip.common.util.GZIPUtil;
import com.evtavan.xtrip.common.util.HasDraftState;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.configuration.ServerConfiguration;
import com.evtavan.xtrip.server.db.Callback;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.ibus.IntegrationBusAdapter;
import com.evtavan.xtrip.server.ibus.IntegrationBusFacade;
import com.evtavan.xtrip.server.metrics.Metrics;
import com.evtavan.xtrip.server.model.export.AutoCreateExportHandler;
import com.evtavan.xtrip.server.model.export.ConnectionHandler;
import com.evtavan.xtrip.server.model.export.CustomRootEntityExportHandler;
import com.evtavan.xtrip.server.model.export.ExportHandler;
import com.evtavan.xtrip.server.model.export.RootEntityExportHandler;
import com.evtavan.xtrip.server.model.handlers.ServerHandlersRegistry;
import com.evtavan.xtrip.server.model.helpers.SysLogHelper;
import com.evtavan.xtrip.server.model.ibus.export.IBusExportContextKeys;
import com.evtavan.xtrip.server.model.licence2.AppConfiguration;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.NoRouteToHostException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * All members are static; apart from the constants, every call keeps its state in locals and
 * reaches storage, locks, the handler registry and the integration bus through their static
 * accessors, so concurrent calls meet only in storage and in the named document locks.
 */
public class ExportDocumentsHelper {

    protected static final Logger log = LoggerFactory.getLogger(ExportDocumentsHelper.class);

    /**
     * Server configuration key read in two places. Its value is trimmed and passed to
     * Boolean.parseBoolean with a default of "false", so only a value equal to true, ignoring
     * case, turns on the extra audit entries for draft entities and for BookingFile or Shipment
     * entities that no setting accepts.
     */
    private static final String EXPORT_AUDIT_MESSAGE_ENABLED_PROPERTY_NAME = "export.audit.message.enabled";

    /**
     * Prefix of the message put first on every document built by createExportDocuments;
     * processDocuments looks for a stored message whose key starts with this prefix and keeps it
     * at the head of the list when it replaces the document's messages.
     */
    private static final String BUILD_APP_ID = "build-app-id: ";

    /**
     * Audit tag for creation results; addSysLogError adds a time suffix to it when several errors
     * are reported at once.
     */
    public static final String TAG = "create-export-documents";

    /**
     * Tries the named lock for one document, asking getLock with a 60 000 ms value. Any exception,
     * including failure to get the lock manager itself, is turned into false, so callers treat an
     * infrastructure failure the same way as a document held by another process and skip the
     * document.
     */
    private static boolean tryLock(EntityReference<ExportDocument> documentRef) {
        try {
            LockManager lockManager = LockUtil.getLockManager();
            try (NamedLock lock = lockManager.getLock(getLockID(documentRef), 60 * 1000L)) {
                return lock.tryLock();
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Looks the lock up again by id instead of keeping the object from tryLock, so getLockID must
     * return the same id for the same reference in both calls. Failures are logged and swallowed,
     * so a release problem never aborts the batch loop or the finally block in
     * createExportDocuments.
     */
    private static void releaseLock(EntityReference<ExportDocument> documentRef) {
        try {
            LockManager lockManager = LockUtil.getLockManager();
            try (NamedLock lock = lockManager.getLock(getLockID(documentRef), 60 * 1000L)) {
                lock.unlock();
            }
        } catch (Exception e) {
            log.error("unable to release lock " + documentRef, e);
        }
    }

    /**
     * Sends the referenced documents one by one and writes each outcome back to storage.
     * externalMessages may be null, in which case nothing is reported to the caller. force lets
     * documents that are no longer UNPROCESSED be sent again. Each document is handled under its
     * own lock, and every early exit below uses continue, so one bad document never stops the
     * others.
     */
    public static void processDocuments(Collection<EntityReference<ExportDocument>> documents,
                                        Collection<Message> externalMessages, boolean force) {
        // Shared across the whole call. mayBeReExported adds one entry here whenever a failure is
        // classified as a network or disk-space problem, and from then on every later document is
        // handed to skipByTimeout instead of being sent.
        List<Message> skipExportMessages = new ArrayList<>();
        for (EntityReference<ExportDocument> item : documents) {
            // Interruption is checked only between documents, so a send already in progress
            // finishes and its result is saved; the remaining documents are left untouched.
            if (Thread.currentThread().isInterrupted()) {
                return;
            }
            // The continue here comes before the try, so releaseLock is not called for a lock this
            // thread never obtained.
            if (!tryLock(item)) {
                log.warn("unable get lock for " + item);
                if (externalMessages != null) {
                    externalMessages.add(SystemHelper.createMessage(
                            MessageType.WARNING,
                            Messages.ExportDocumentsHelper_docHandleAnotherProcess,
                            item));
                }
                continue;
            }
            // Everything after a successful tryLock is inside this try, so the finally releases
            // the lock on every path, including the many continue statements and exceptions from
            // save.
            try {
                EntityContainer<ExportDocument> ctr = null;
                try {
                    // resolve can either return null or throw; both cases report cantLoadDoc and
                    // skip the document without writing anything, because there is no loaded
                    // container to save.
                    ctr = EntityStorage.get().resolve(item);
                    if (ctr == null) {
                        log.error("unable to load export document " + item + " (uid=" + item.getUid() + "), resolve returns null");
                        if (externalMessages != null) {
                            externalMessages.add(SystemHelper.createMessage(MessageType.ERROR,
                                    Messages.ExportDocumentsHelper_cantLoadDoc, item));
                        }
                        continue;
                    }
                } catch (Exception e) {
                    log.error("unable to load export document " + item, e);
                    if (externalMessages != null) {
                        externalMessages.add(SystemHelper.createMessage(MessageType.ERROR,
                                Messages.ExportDocumentsHelper_cantLoadDoc, e, item));
                    }
                    continue;
                }
                // Without force only UNPROCESSED documents are sent; a null status is also treated
                // as not UNPROCESSED. Skipped documents are not saved, so their status and fail
                // count stay as they were.
                if (!force && ctr.getEntity().getStatus() != ExportStatus.UNPROCESSED) {
                    log.warn("skip process export document " + item + " (uid=" + item.getUid() + "), because its status is " +
                            (ctr.getEntity().getStatus() != null ? ctr.getEntity().getStatus().name() : "(null)"));
                    continue;
                }
                // Once an earlier document in this call failed with a network-type error, the rest
                // are not sent. Example: documents A, B and C; sending A throws
                // SocketTimeoutException, which adds one skip message, so B and C are each saved
                // as ERROR with that message and flagged as re-exportable without any send
                // attempt.
                if (!skipExportMessages.isEmpty()) {
                    log.warn("skip process export document " + item + " (uid=" + item.getUid() + "), by timeout");
                    skipByTimeout(ctr, skipExportMessages);
                    continue;
                }
                // Declared outside the inner try so the outer catch can store the request and
                // response reached before a failure.
                byte[] request = null;
                byte[] response = null;
                try {
                    EntityContainer<BaseExportSettings> exportSettings = EntityStorage.get().resolve(ctr.getEntity().getExportSettings());
                    // This and the next two configuration failures (no common connection settings,
                    // no connection handler) follow one pattern: stamp the date, add one error,
                    // set ERROR with CONFIGURATION_ERROR, add one to failCount and save.
                    // addMessage removes an equal message first, so repeating the same failure
                    // does not pile up duplicates.
                    if (exportSettings == null) {
                        ctr.getEntity().setLastCommunicationDate(new Date());
                        addMessage(ctr.getEntity().getMessages(), SystemHelper.createMessage(
                                MessageType.ERROR, Messages.ExportDocumentsHelper_failedLoadExportSettings));
                        if (externalMessages != null) {
                            externalMessages.add(SystemHelper.createMessage(MessageType.ERROR,
                                    Messages.ExportDocumentsHelper_errorHandlingCantLoadParms, item));
                        }
                        ctr.getEntity().setStatus(ExportStatus.ERROR);
                        ctr.getEntity().setErrorCategory(ExportErrorCategory.CONFIGURATION_ERROR);
                        ctr.getEntity().setFailCount(ctr.getEntity().getFailCount() + 1);
                        ctr.getVersionInfo().setDataSource("process-documents");
                        ctr.getVersionInfo().setVersionNotes("failed to load export settings");
                        EntityStorage.get().save(ctr, false);
                    } else {
                        // Start time for the per-settings ".one" timing recorded in the finally
                        // below, which runs on every exit from this block, including the continue
                        // for settings that do not send data.
                        long timing = System.currentTimeMillis();
                        try {
                            // Settings with sending switched off leave the document untouched and
                            // still UNPROCESSED; the timing and the lock release still happen
                            // through the two finally blocks.
                            if (!exportSettings.getEntity().isSendData()) {
                                continue;
                            }
                            // The send uses a clone of the connection settings, so the URL rewrite
                            // for stored content further down sets the URL on this copy rather
                            // than on the object held by the loaded export settings.
                            BaseConnectionSettings connectionSettings = (BaseConnectionSettings) exportSettings.getEntity().getConnectionSettings().clone(false, Collections.emptyMap());
                            EntityContainer<BaseCommonConnectionSettings> commonConnectionSettings = EntityStorage.get().resolve(connectionSettings.getCommonSettings());
                            if (commonConnectionSettings == null) {
                                ctr.getEntity().setLastCommunicationDate(new Date());
                                addMessage(ctr.getEntity().getMessages(), SystemHelper.createMessage(
                                        MessageType.ERROR, Messages.ExportDocumentsHelper_cantLoadConnectionSettings));
                                if (externalMessages != null) {
                                    externalMessages.add(SystemHelper.createMessage(MessageType.ERROR,
                                            Messages.ExportDocumentsHelper_errorHandlingCantLoadConnectionSettings, item));
                                }
                                ctr.getEntity().setStatus(ExportStatus.ERROR);
                                ctr.getEntity().setErrorCategory(ExportErrorCategory.CONFIGURATION_ERROR);
                                ctr.getEntity().setFailCount(ctr.getEntity().getFailCount() + 1);
                                ctr.getVersionInfo().setDataSource("process-documents");
                                ctr.getVersionInfo().setVersionNotes("failed to load connection settings");
                                EntityStorage.get().save(ctr, false);
                            } else {
                                // The connection handler is found by the concrete class of the
                                // cloned settings; the raw Class cast only satisfies the generic
                                // signature of the registry method.
                                ConnectionHandler<BaseConnectionSettings, BaseCommonConnectionSettings> handler =
                                        Environment.getPublished(ServerHandlersRegistry.class).findConnectionHandlerBySettings((Class) connectionSettings.getClass());
                                if (handler == null) {
                                    ctr.getEntity().setLastCommunicationDate(new Date());
                                    addMessage(ctr.getEntity().getMessages(), SystemHelper.createMessage(
                                            MessageType.ERROR, Messages.ExportDocumentsHelper_cantFindModuleConnection, exportSettings.getEntity().getConnectionSettings().getClass()));
                                    if (externalMessages != null) {
                                        externalMessages.add(SystemHelper.createMessage(MessageType.ERROR,
                                                Messages.ExportDocumentsHelper_errorHandlingCantFindModule, item, exportSettings.getEntity().getConnectionSettings().getClass()));
                                    }
                                    ctr.getEntity().setStatus(ExportStatus.ERROR);
                                    ctr.getEntity().setErrorCategory(ExportErrorCategory.CONFIGURATION_ERROR);
                                    ctr.getEntity().setFailCount(ctr.getEntity().getFailCount() + 1);
                                    ctr.getVersionInfo().setDataSource("process-documents");
                                    ctr.getVersionInfo().setVersionNotes("no connection handler found");
                                    EntityStorage.get().save(ctr, false);
                                } else {
                                    // Content is stored gzipped. The export handler is looked up
                                    // in both branches because sendData receives it and the
                                    // stored-content branch may use it to rewrite the URL.
                                    request = ctr.getEntity().getContent();
                                    ExportHandler<BaseExportSettings> exportHandler = Environment.getPublished(ServerHandlersRegistry.class).findExportHandlerBySettings(exportSettings.getEntityType());
                                    // No stored content means it has to be built here from the
                                    // stored entity snapshot, which needs an export handler for
                                    // the settings type; without one the document is failed as a
                                    // configuration error.
                                    if (request == null) {
                                        if (exportHandler == null) {
                                            ctr.getEntity().setLastCommunicationDate(new Date());
                                            addMessage(ctr.getEntity().getMessages(), SystemHelper.createMessage(
                                                    MessageType.ERROR, Messages.ExportDocumentsHelper_cantLoadModuleExport, exportSettings.getEntityType().getName()));
                                            if (externalMessages != null) {
                                                externalMessages.add(SystemHelper.createMessage(MessageType.ERROR,
                                                        Messages.ExportDocumentsHelper_errorHandlingCantLoadModule, item, exportSettings.getEntityType().getName()));
                                            }
                                            ctr.getEntity().setStatus(ExportStatus.ERROR);
                                            ctr.getEntity().setErrorCategory(ExportErrorCategory.CONFIGURATION_ERROR);
                                            ctr.getEntity().setFailCount(ctr.getEntity().getFailCount() + 1);
                                            ctr.getVersionInfo().setDataSource("process-documents");
                                            ctr.getVersionInfo().setVersionNotes("no export handler found");
                                            EntityStorage.get().save(ctr, false);
                                            continue;
                                        }
                                        List<Message> messages = new LinkedList<>();
                                        // Building content needs both a stored snapshot and a
                                        // RootEntityExportHandler. When either is missing the
                                        // document is marked and saved only if it is not already
                                        // ERROR, so re-running with force adds no second message
                                        // and does not raise failCount again; in both cases the
                                        // document is skipped.
                                        if (ctr.getEntity().getObject() == null || !(exportHandler instanceof RootEntityExportHandler)) {
                                            if (ctr.getEntity().getStatus() != ExportStatus.ERROR) {
                                                ctr.getEntity().setLastCommunicationDate(new Date());
                                                ctr.getEntity().setStatus(ExportStatus.ERROR);
                                                ctr.getEntity().setErrorCategory(ExportErrorCategory.CONTENT_ERROR);
                                                addMessage(ctr.getEntity().getMessages(), SystemHelper.createMessage(MessageType.ERROR,
                                                        Messages.ExportDocumentsHelper_noContent));
                                                if (externalMessages != null) {
                                                    externalMessages.add(SystemHelper.createMessage(MessageType.ERROR,
                                                            Messages.ExportDocumentsHelper_errorHandlingNoContent));
                                                }
                                                ctr.getEntity().setFailCount(ctr.getEntity().getFailCount() + 1);
                                                ctr.getVersionInfo().setDataSource("process-documents");
                                                ctr.getVersionInfo().setVersionNotes("no content");
                                                EntityStorage.get().save(ctr, false);
                                            }
                                            continue;
                                        }
                                        RootEntityExportHandler<BaseEntity, BaseExportSettings> rootEntityExportHandler = (RootEntityExportHandler<BaseEntity, BaseExportSettings>) exportHandler;
                                        // export receives the snapshot, its previous version and
                                        // the referenced entities and dictionaries. Any ERROR
                                        // among its messages stops the send: all of them are
                                        // copied to the document and to externalMessages and the
                                        // document is saved as CONTENT_ERROR.
                                        request = rootEntityExportHandler.export(ctr.getEntity().getObject(), ctr.getEntity().getPreviousVersionOfObject(),
                                                ctr.getEntity().getReferencedEntities(), ctr.getEntity().getReferencedDictionaries(), exportSettings, messages);
                                        if (getMessageTypes(messages).contains(MessageType.ERROR)) {
                                            ctr.getEntity().getMessages().addAll(messages);
                                            if (externalMessages != null) {
                                                externalMessages.addAll(messages);
                                            }
                                            ctr.getEntity().setStatus(ExportStatus.ERROR);
                                            ctr.getEntity().setErrorCategory(ExportErrorCategory.CONTENT_ERROR);
                                            ctr.getEntity().setFailCount(ctr.getEntity().getFailCount() + 1);
                                            ctr.getVersionInfo().setDataSource("process-documents");
                                            ctr.getVersionInfo().setVersionNotes("some errors has occurred during export");
                                            EntityStorage.get().save(ctr, false);
                                            continue;
                                        }
                                        // Only non-empty output is compressed; a null result stays
                                        // null, which later sends null to the handler.
                                        if (request != null && request.length > 0) {
                                            request = GZIPUtil.gzip(request);
                                        }
                                        if (ctr.getEntity().getObject().getReference() != null) {
                                            ctr.getEntity().setDescription(ctr.getEntity().getObject().getReference().toString());
                                        }
                                        // The stored snapshot is rewritten: its compressed content
                                        // is decompressed, serialized again and gzipped, and the
                                        // document is flagged as new format. The previous version,
                                        // the request field and the referenced entities and
                                        // dictionaries are cleared, so only the reference and the
                                        // recompressed snapshot remain next to the new content.
                                        EntityCompressedData data = new EntityCompressedData();
                                        data.setReference(ctr.getEntity().getObject().getReference());
                                        XSerializable uncompressed = ExportHelper.uncompress(ctr.getEntity().getObject().getContent());
                                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                        XUtil.serialize(uncompressed, baos);
                                        data.setContent(GZIPUtil.gzip(baos.toByteArray()));
                                        ctr.getEntity().setObject(data);
                                        ctr.getEntity().setNewFormat(true);
                                        ctr.getEntity().setContent(request);
                                        ctr.getEntity().setPreviousVersionOfObject(null);
                                        ctr.getEntity().setRequest(null);
                                        ctr.getEntity().getReferencedDictionaries().clear();
                                        ctr.getEntity().getReferencedEntities().clear();

                                        // The after-create-content route runs synchronously and
                                        // here receives the container, so whatever it changes on
                                        // the document is in place before the before-export route
                                        // and the send.
                                        IntegrationBusAdapter adapter =
                                                IntegrationBusFacade.get().getRequestReplyAdapter("export:after-create-content");
                                        Map<String, Object> createContentData = new HashMap<>();
                                        createContentData.put(IBusExportContextKeys.EXPORT_DOCUMENT.name(), ctr);
                                        adapter.processSync(createContentData);
                                    } else {
                                        // Stored content is sent as it is; a
                                        // RootEntityExportHandler may still compute the target URL
                                        // from the document and the settings, and that URL is set
                                        // on the cloned connection settings used for this send
                                        // only.
                                        if (exportHandler instanceof RootEntityExportHandler) {
                                            connectionSettings.setUrl(((RootEntityExportHandler) exportHandler).updateUrl(ctr, exportSettings.getEntity()));
                                        }
                                    }
                                    List<Message> messages = new LinkedList<>();
                                    // A leftover ERROR is cleared before the before-export route,
                                    // so an ERROR seen right after the route can only have been
                                    // set by the route itself; in that case failCount rises and
                                    // the document is saved without sending.
                                    if (ctr.getEntity().getStatus() == ExportStatus.ERROR) {
                                        ctr.getEntity().setStatus(null);
                                    }

                                    IntegrationBusAdapter adapter =
                                            IntegrationBusFacade.get().getRequestReplyAdapter("export:before-export");
                                    Map<String, Object> data = new HashMap<>();
                                    data.put(IBusExportContextKeys.EXPORT_DOCUMENT.name(), ctr.getEntity());
                                    adapter.processSync(data);
                                    if (ctr.getEntity().getStatus() == ExportStatus.ERROR) {
                                        ctr.getEntity().setFailCount(ctr.getEntity().getFailCount() + 1);
                                        ctr.getVersionInfo().setDataSource("process-documents");
                                        ctr.getVersionInfo().setVersionNotes("an error has occurred in before send data route");
                                        EntityStorage.get().save(ctr, false);
                                        continue;
                                    }
                                    // Cleared before every send; only a failure that
                                    // mayBeReExported classifies as a network or disk problem sets
                                    // it back to true.
                                    ctr.getEntity().setMayBeReExported(false);
                                    boolean success = false;
                                    long sendTiming = System.currentTimeMillis();
                                    try {
                                        // The stored request is decompressed for the handler.
                                        // sendData also gets the message list, the common
                                        // connection settings, the export handler and the document
                                        // container.
                                        response = handler.sendData(request == null ? null : GZIPUtil.gunzip(request), connectionSettings,
                                                commonConnectionSettings.getEntity(), exportHandler, messages, ctr);
                                        success = true;
                                        ctr.getEntity().setErrorCategory(null);
                                    } catch (Xeption e) {
                                        log.error(String.format("unable to send content of %s: %s", item, e.getEndUserMessage()), e);
                                        if (e.getEndUserMessage() == null) {
                                            throw e;
                                        } else {
                                            if (mayBeReExported(e, skipExportMessages)
                                                    || mayBeReExported(e.getCause(), skipExportMessages)) {
                                                ctr.getEntity().setMayBeReExported(true);
                                            }
                                            messages.add(SystemHelper.createMessage(MessageType.ERROR, e.getEndUserMessage(), e));
                                        }
                                    } finally {
                                        // The metric name ends in ".sent" or ".fail-to-send" and
                                        // includes the settings name passed through Metrics.key.
                                        // Any failure, including the rethrown Xeption, sets
                                        // COMMUNICATION_ERROR here, and the outer catch keeps it
                                        // because it only fills an empty category.
                                        Metrics.get().timingAndEvent("profiling.export.process-export-documents.group."
                                                + Metrics.key(exportSettings.getEntity().getName())
                                                + (success ? ".sent" : ".fail-to-send"), sendTiming);
                                        if (!success) {
                                            ctr.getEntity().setErrorCategory(ExportErrorCategory.COMMUNICATION_ERROR);
                                        }
                                    }
                                    // The status is derived from the worst message type: ERROR
                                    // wins over WARNING, and WARNING wins over OK. An Xeption
                                    // message recorded above is part of this list, so it makes the
                                    // status ERROR.
                                    Set<MessageType> types = getMessageTypes(messages);
                                    ctr.getEntity().setStatus(types.contains(MessageType.ERROR) ? ExportStatus.ERROR :
                                            (types.contains(MessageType.WARNING) ? ExportStatus.WARNING : ExportStatus.OK));
                                    // Added after the status has been decided and with type
                                    // MESSAGE, so it cannot influence the status.
                                    messages.add(0, SystemHelper.createMessage(MessageType.MESSAGE, "app-id: " + Environment.getApplicationId()));
                                    ctr.getEntity().setLastCommunicationDate(new Date());
                                    // The response is stored gzipped; a null response stays null.
                                    ctr.getEntity().setResponse(response == null ? null : GZIPUtil.gzip(response));

                                    // Copying through a LinkedHashSet drops equal messages while
                                    // keeping first-occurrence order. Example: [app-id, E1, W1,
                                    // E1] becomes [app-id, E1, W1].
                                    Set<Message> allMessages = new LinkedHashSet<>(messages);
                                    allMessages.addAll(messages);
                                    messages = new LinkedList<>(allMessages);

                                    // The first stored message whose key starts with the creation
                                    // prefix is put at the head of the new list, ahead of this
                                    // run's app-id entry, because the stored messages are cleared
                                    // right after and the creation-time entry would otherwise be
                                    // lost.
                                    for (Message message : ctr.getEntity().getMessages()) {
                                        if (message.getMessage().getKey().startsWith(BUILD_APP_ID)) {
                                            messages.add(0, message);
                                            break;
                                        }
                                    }

                                    ctr.getEntity().getMessages().clear();
                                    ctr.getEntity().getMessages().addAll(messages);
                                    // The after-export route gets the document with its final
                                    // status and messages; the status is read again after it, so a
                                    // status set by the route decides the content clearing,
                                    // failCount and reporting below.
                                    IntegrationBusAdapter afterExportAdapter =
                                            IntegrationBusFacade.get().getRequestReplyAdapter("export:after-export");
                                    Map<String, Object> exportData = new HashMap<>();
                                    exportData.put(IBusExportContextKeys.EXPORT_DOCUMENT.name(), ctr.getEntity());
                                    afterExportAdapter.processSync(exportData);
                                    // Content is removed only for an OK result, and only when the
                                    // settings have common export settings whose
                                    // deleteContentAfterASuccessfulExport flag is set. The note
                                    // about it goes into the document's own list only; the local
                                    // list copied to externalMessages below does not contain it.
                                    if (ctr.getEntity().getStatus() == ExportStatus.OK
                                            && exportSettings.getEntity() instanceof BaseExportSettingsWithCommonSettings) {
                                        EntityReference<? extends BaseCommonExportSettings> сommonExportSettingsReference =
                                                ((BaseExportSettingsWithCommonSettings) exportSettings.getEntity()).getCommonSettings();
                                        if (сommonExportSettingsReference != null) {
                                            EntityContainer<? extends BaseCommonExportSettings> сommonExportSettings = EntityStorage.get().
                                                    resolve(сommonExportSettingsReference);
                                            if (сommonExportSettings != null && сommonExportSettings.getEntity().isDeleteContentAfterASuccessfulExport()) {
                                                log.debug("clean content of export document of object " + ctr.getEntity().getObject());
                                                ctr.getEntity().setContent(null);
                                                ctr.getEntity().getMessages().add(SystemHelper.createMessage(MessageType.MESSAGE,
                                                        Messages.ExportDocumentsHelper_contentWasCleared, item));
                                            }
                                        }
                                    }
                                    // failCount rises once per run that ends in ERROR, whether the
                                    // error came from sendData messages, an Xeption or the
                                    // after-export route.
                                    if (ctr.getEntity().getStatus() == ExportStatus.ERROR) {
                                        ctr.getEntity().setFailCount(ctr.getEntity().getFailCount() + 1);
                                    }
                                    // The caller gets one summary line matching the outcome,
                                    // followed by this document's messages; null externalMessages
                                    // means nothing is reported.
                                    if (ctr.getEntity().getStatus() == ExportStatus.ERROR && externalMessages != null) {
                                        externalMessages.add(SystemHelper.createMessage(MessageType.ERROR,
                                                Messages.ExportDocumentsHelper_errorHandlingSeeNextMessages, item));
                                        externalMessages.addAll(messages);
                                    } else if (ctr.getEntity().getStatus() == ExportStatus.WARNING && externalMessages != null) {
                                        externalMessages.add(SystemHelper.createMessage(MessageType.WARNING,
                                                Messages.ExportDocumentsHelper_warningHandling, item));
                                        externalMessages.addAll(messages);
                                    } else if (externalMessages != null) {
                                        externalMessages.add(SystemHelper.createMessage(MessageType.MESSAGE,
                                                Messages.ExportDocumentsHelper_docHandledSuccess, item));
                                        externalMessages.addAll(messages);
                                    }
                                    // Only for OK: searches the whole caller collection, which can
                                    // also hold messages from documents handled earlier in this
                                    // call, for a key containing "settings", removes every comma
                                    // and takes the last line starting with "file: ". Example: key
                                    // "settings: a\nfile: out,1.xml" gives the file name
                                    // "out1.xml". findAny may return any of several matching keys.
                                    if (ctr.getEntity().getStatus() == ExportStatus.OK && externalMessages != null && !externalMessages.isEmpty()) {
                                        String name = null;
                                        String key = externalMessages.stream().map(m -> m.getMessage().getKey())
                                                .filter(s -> s.contains("settings")).findAny().orElse(null);
                                        if (key != null) {
                                            key = key.replaceAll(",", "");
                                            String[] lines = key.split("\n");
                                            for (String line : lines) {
                                                if (line.startsWith("file: ")) {
                                                    name = line.replaceAll("file: ", "");
                                                }
                                            }
                                        }
                                        if (name != null) ctr.getEntity().setFileName(name);
                                    }
                                    ctr.getVersionInfo().setDataSource("process-documents");
                                    ctr.getVersionInfo().setVersionNotes("process export document completed");
                                    EntityStorage.get().save(ctr, false);
                                }
                            }
                        } finally {
                            Metrics.get().timing("profiling.export.process-export-documents.group."
                                    + Metrics.key(exportSettings.getEntity().getName())
                                    + ".one", timing);
                        }
                    }
                } catch (Exception e) {
                    log.error("unablet to process export document " + item, e);
                    // The exception or its direct cause is classified the same way as a send
                    // failure; a match flags this document and stops sending for the rest of the
                    // batch.
                    if (mayBeReExported(e, skipExportMessages)
                            || mayBeReExported(e.getCause(), skipExportMessages)) {
                        ctr.getEntity().setMayBeReExported(true);
                    }
                    if (externalMessages != null) {
                        externalMessages.add(SystemHelper.createMessage(MessageType.ERROR, Messages.ExportDocumentsHelper_errorHandling, item, e));
                    }
                    try {
                        ctr.getEntity().getMessages().clear();
                        ctr.getEntity().setStatus(ExportStatus.ERROR);
                        if (ctr.getEntity().getErrorCategory() == null) {
                            ctr.getEntity().setErrorCategory(ExportErrorCategory.CONTENT_ERROR);
                        }
                        ctr.getEntity().setRequest(request);
                        ctr.getEntity().setResponse(response == null ? null : GZIPUtil.gzip(response));
                        ctr.getEntity().setLastCommunicationDate(new Date());
                        ctr.getEntity().getMessages().add(0, SystemHelper.createMessage(MessageType.MESSAGE, "app-id: " + Environment.getApplicationId()));
                        ctr.getEntity().getMessages().add(SystemHelper.createMessage(MessageType.ERROR, Messages.ExportDocumentsHelper_cantExportDoc, e, item));
                        ctr.getEntity().setFailCount(ctr.getEntity().getFailCount() + 1);
                        ctr.getVersionInfo().setDataSource("process-documents");
                        ctr.getVersionInfo().setVersionNotes("process export document, an error has occurred");
                        EntityStorage.get().save(ctr, false);
                    } catch (Exception e2) {
                        log.error("unable to save document " + item, e2);
                    }
                }
            } finally {
                // Runs for every document whose lock was taken, whether it was sent, skipped or
                // failed.
                releaseLock(item);
            }
        }
    }

    /**
     * Marks a document that was not sent because an earlier one in the same call failed. Its
     * messages are replaced by the batch's skip messages, the response is cleared and it is
     * flagged re-exportable; unlike the other error paths failCount is not increased. A failed
     * save is only logged.
     */
    private static void skipByTimeout(EntityContainer<ExportDocument> ctr, List<Message> messages) {
        try {
            ctr.getEntity().getMessages().clear();
            ctr.getEntity().setStatus(ExportStatus.ERROR);
            ctr.getEntity().setErrorCategory(ExportErrorCategory.COMMUNICATION_ERROR);
            ctr.getEntity().setResponse(null);
            ctr.getEntity().setLastCommunicationDate(new Date());
            ctr.getEntity().getMessages().addAll(messages);
            ctr.getEntity().setMayBeReExported(true);
            ctr.getVersionInfo().setDataSource("export-documents");
            ctr.getVersionInfo().setVersionNotes("skip by timeout");
            EntityStorage.get().save(ctr, false);
        } catch (Exception e2) {
            log.error("unable to save document " + ctr, e2);
        }
    }

    /**
     * Moves a message to the end without duplicating it, relying on Message equality. Example: [A,
     * B] plus A becomes [B, A]; [A] plus C becomes [A, C].
     */
    private static void addMessage(List<Message> messages, Message message) {
        messages.remove(message);
        messages.add(message);
    }

    /**
     * Returns the distinct types present. An empty list gives an empty set, which processDocuments
     * turns into OK and createExportDocuments treats as no error.
     */
    public static Set<MessageType> getMessageTypes(List<Message> messages) {
        Set<MessageType> result = new HashSet<>();
        for (Message msg : messages) {
            result.add(msg.getType());
        }
        return result;
    }

    /**
     * Lock ids depend only on the document uid. Example: uid "d1" gives
     * "process-export-document-lock.d1", the same id in tryLock and releaseLock.
     */
    private static String getLockID(EntityReference<ExportDocument> documentRef) {
        return String.format("%s.%s", "process-export-document-lock", documentRef.getUid());
    }

    private ExportDocumentsHelper() {
    }

    /**
     * Registers the entity for later export if at least one export setting accepts it.
     */
    public static <E extends BaseEntity> void registerExportDocuments(EntityContainer<E> ctr,
                                                                      EntityContainer<E> oldCtr,
                                                                      SessionCallback ss,
                                                                      boolean deleted,
                                                                      boolean forceExport) {
        // Every failure, Errors included, is caught below, logged and audited against the entity,
        // so this method never throws.
        try {
            // When the system property is "true" and the entity was not deleted, documents are
            // created immediately with forceCreate false, so AutoCreateExportHandler settings
            // still decide, and no ExportReference is saved.
            if (!deleted && Boolean.parseBoolean(System.getProperty("midoffice.export.create-documents-on-save", "false"))) {
                createExportDocuments(ctr, oldCtr, ss, null, deleted, false);
                return;
            }
            if (null == ctr) return;
            // Saving an ExportDocument never registers an export of its own.
            if (ExportDocument.class.isAssignableFrom(ctr.getEntityType())) return;
            // With forceExport the settings scan is skipped and the reference is saved
            // unconditionally.
            if (!forceExport) {
                boolean hasExportSettings = false;
                SearchQuery query = new SearchQuery();
                // Only settings indexed with createDocuments = true are considered, the same query
                // createExportDocuments uses.
                query.getCriteria().getCriterions().add(SearchCriterion.eq(BasicExportSettingsIndex.Property.createDocuments.name(), Boolean.TRUE));
                for (BasicExportSettingsIndex idx : EntityStorage.get().search(BasicExportSettingsIndex.class, query).getData()) {
                    EntityReference<BaseExportSettings> settingsRef = idx.getSource();
                    EntityContainer<BaseExportSettings> settingsCtr = EntityStorage.get().resolve(settingsRef);
                    if (settingsCtr == null) {
                        log.warn("unable to load " + idx.getSource());
                        continue;
                    }
                    // Settings of these two types are ignored unless the matching feature is
                    // enabled in AppConfiguration; the settings type is compared by its class name
                    // string.
                    if (settingsRef.getType().getName().equals("com.evtavan.xtrip.common.model.export.IBEBookingXmlExportSettings")) {
                        if (!AppConfiguration.get().isIbeEnabled()) {
                            log.debug("unable to load " + idx.getSource());
                            continue;
                        }
                    }
                    if (settingsRef.getType().getName().equals("com.evtavan.xtrip.common.model.export.ens.ENSExportSettings")) {
                        if (!AppConfiguration.get().isOnlineGdsEnabled()) {
                            log.debug("unable to load " + idx.getSource());
                            continue;
                        }
                    }
                    ExportHandler<BaseExportSettings> handler =
                            Environment.getPublished(ServerHandlersRegistry.class).findExportHandlerBySettings(settingsRef.getType());
                    if (handler == null) {
                        log.warn("unable to find export handler for " + settingsRef);
                        continue;
                    }
                    // For a deleted entity only root handlers that report isExportDeletedObjects
                    // for these settings can accept it.
                    if (deleted) {
                        if (!(handler instanceof RootEntityExportHandler) ||
                                !((RootEntityExportHandler) handler).isExportDeletedObjects(settingsCtr.getEntity())) {
                            continue;
                        }
                    }
                    if (handler instanceof AutoCreateExportHandler) {
                        if (!((AutoCreateExportHandler) handler).isAutoCreate(settingsCtr.getEntity())) {
                            continue;
                        }
                    }
                    // A custom handler must match the entity type exactly, while a root handler
                    // below also accepts subclasses of its type. The first accepting handler of
                    // either kind ends the scan, so the order of the search results matters only
                    // for which accept methods are called.
                    if (handler instanceof CustomRootEntityExportHandler) {
                        CustomRootEntityExportHandler<BaseEntity, BaseExportSettings> ceh = (CustomRootEntityExportHandler<BaseEntity, BaseExportSettings>) handler;
                        if (!ceh.getEntityType().equals(ctr.getEntityType())) continue;
                        if (!ceh.accept(ctr.getEntity(), settingsCtr.getEntity())) continue;
                        hasExportSettings = true;
                        break;
                    }
                    if (!(handler instanceof RootEntityExportHandler)) continue;
                    RootEntityExportHandler<E, BaseExportSettings> rootEntityExportHandler =
                            (RootEntityExportHandler<E, BaseExportSettings>) handler;
                    if (!rootEntityExportHandler.getEntityType().isAssignableFrom(ctr.getEntityType())) continue;
                    if (!rootEntityExportHandler.accept(ctr.getEntity(), settingsCtr.getEntity())) continue;
                    hasExportSettings = true;
                    break;
                }
                // When nothing accepts the entity no reference is saved. The optional audit entry
                // is written only when the configuration key is enabled and the entity type is
                // BookingFile, Shipment or a supertype of either, since isAssignableFrom is called
                // on the entity type.
                if (!hasExportSettings) {
                    if (ctr.getEntityType().isAssignableFrom(BookingFile.class)
                            || ctr.getEntityType().isAssignableFrom(Shipment.class)) {
                        String messageEnabledProperty = Environment.getPublished(ServerConfiguration.class)
                                .getConfiguration()
                                .getProperty(EXPORT_AUDIT_MESSAGE_ENABLED_PROPERTY_NAME, "false");
                        boolean messageEnabled = Boolean.parseBoolean(messageEnabledProperty.trim());
                        if (messageEnabled) {
                            SysLogHelper.audit(ctr.toReference(), "register-to-export",
                                    MessageHelper.createMessage(Messages.ExportDocumentsHelper_noExportSettings));
                        }
                    }
                    return;
                }
            }
            // The debug line includes the full current stack trace and is built only when debug
            // logging is on.
            if (log.isDebugEnabled()) {
                log.debug(String.format("register-to-export %s %s, login = %s, version = %s, revision = %s, thread = %s, stacktrace =\n %s",
                        MiscUtil.getSimpleClassName(ctr.getEntityType()), ctr.getUid(),
                        UserData.get().getCurrentUser(),
                        ctr.getVersionInfo().getVersionNumber(), ctr.getRevision(),
                        Thread.currentThread().getName(), DebugUtil.getStackTrace()));
            }
            SysLogHelper.audit(ctr.toReference(), "register-to-export",
                    MessageHelper.createMessage(Messages.ExportDocumentsHelper_register));
            // For a deletion the deleted container itself is stored as the old entity and oldCtr
            // is not used; otherwise oldCtr, which may be null, is stored.
            ExportReference ref = new ExportReference();
            ref.setRef(ctr.toReference());
            ref.setOldEntity(deleted ? ctr : oldCtr);
            ref.setDeleted(deleted);
            AssetsStorage.get().save(ref);
        } catch (Throwable t) {
            log.error("unable to register export document", t);
            if (ctr != null) {
                SysLogHelper.audit(ctr.toReference(), "register-to-export",
                        MessageHelper.createExceptonMessage(Messages.ExportDocumentsHelper_cantRegister, t));

            }
        }
    }

    /**
     * Creates export documents for the entity using all matching export settings.
     */
    public static <E extends BaseEntity> void createExportDocuments(EntityContainer<E> ctr,
                                                                    boolean deleted,
                                                                    EntityContainer<E> oldCtr) throws Exception {
        // Forced creation over every indexed setting with no session: AutoCreateExportHandler
        // flags are ignored and any BookingFile index update runs at once under a lock instead of
        // as a session callback.
        createExportDocuments(ctr, oldCtr, null, null, deleted, true);
    }

    /**
     * Creates export documents for the entity; if exportSettings is not empty, only those settings are used.
     */
    public static <E extends BaseEntity> void createExportDocuments(EntityContainer<E> ctr,
                                                                    EntityContainer<E> oldCtr,
                                                                    SessionCallback ss,
                                                                    Collection<EntityReference<BaseExportSettings>> exportSettings,
                                                                    boolean deleted,
                                                                    boolean forceCreate) throws Exception {

        // Non-deleted entities in draft state get no documents; an info line is always logged, and
        // an audit entry with a fixed text is added only when the configuration key is enabled.
        if (!deleted) {
            if (HasDraftState.class.isAssignableFrom(ctr.getEntityType()) && ((HasDraftState) ctr.getEntity()).isDraftState()) {
                String messageEnabledProperty = Environment.getPublished(ServerConfiguration.class)
                        .getConfiguration()
                        .getProperty(EXPORT_AUDIT_MESSAGE_ENABLED_PROPERTY_NAME, "false");
                boolean messageEnabled = Boolean.parseBoolean(messageEnabledProperty.trim());
                if (messageEnabled) {
                    SysLogHelper.audit(ctr.toReference(), TAG,
                            SystemHelper.createMessage(MessageType.MESSAGE, "\u043e\u0431\u044a\u0435\u043a\u0442 \u043d\u0430\u0445\u043e\u0434\u0438\u043b\u0441\u044f \u0432 \u0440\u0435\u0436\u0438\u043c\u0435 \u0441\u043e\u0437\u0434\u0430\u043d\u0438\u044f, \u044d\u043a\u0441\u043f\u043e\u0440\u0442\u043d\u044b\u0435 \u0434\u043e\u043a\u0443\u043c\u0435\u043d\u0442\u044b \u043d\u0435 \u0441\u043e\u0437\u0434\u0430\u043d\u044b"));
                }
                log.info("\u041e\u0431\u044a\u0435\u043a\u0442 \u043d\u0430\u0445\u043e\u0434\u0438\u043b\u0441\u044f \u0432 \u0440\u0435\u0436\u0438\u043c\u0435 \u0441\u043e\u0437\u0434\u0430\u043d\u0438\u044f, \u044d\u043a\u0441\u043f\u043e\u0440\u0442\u043d\u044b\u0435 \u0434\u043e\u043a\u0443\u043c\u0435\u043d\u0442\u044b \u043d\u0435 \u0441\u043e\u0437\u0434\u0430\u043d\u044b: "
                        + ctr.getEntity().toString() + "/" + ctr.getUid() + "/" + ctr.getEntityType().getName());
                return;
            }
        }

        // Documents that ended in ERROR, including unsaved placeholders for failing custom
        // handlers; only their ERROR messages are passed to addSysLogError.
        Collection<ExportDocument> failExportDocuments = new ArrayList<>();

        // These flags pick one of three final audit entries: any created document wins over a
        // skipped one, and with neither the entity is reported as having no export settings.
        boolean hasExportDocument = false;
        boolean hasSkippedExportDocument = false;
        // Names of the settings that produced a saved document, joined with commas in the final
        // audit details.
        List<String> toExport = new ArrayList<>();
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(BasicExportSettingsIndex.Property.createDocuments.name(), Boolean.TRUE));
        for (BasicExportSettingsIndex idx : EntityStorage.get().search(BasicExportSettingsIndex.class, query).getData()) {
            EntityReference<BaseExportSettings> settingsRef = idx.getSource();
            // A null or empty collection means every indexed setting is eligible; otherwise only
            // listed references are used, matched through contains.
            if (exportSettings != null && !exportSettings.isEmpty()) {
                if (!exportSettings.contains(settingsRef)) {
                    continue;
                }
            }
            EntityContainer<BaseExportSettings> settingsCtr = EntityStorage.get().resolve(settingsRef);
            if (settingsCtr == null) {
                log.warn("unable to load " + idx.getSource());
                continue;
            }
            if (settingsRef.getType().getName().equals("com.evtavan.xtrip.common.model.export.IBEBookingXmlExportSettings")) {
                if (!AppConfiguration.get().isIbeEnabled()) {
                    log.debug("unable to load " + idx.getSource());
                    continue;
                }
            }
            if (settingsRef.getType().getName().equals("com.evtavan.xtrip.common.model.export.ens.ENSExportSettings")) {
                if (!AppConfiguration.get().isOnlineGdsEnabled()) {
                    log.debug("unable to load " + idx.getSource());
                    continue;
                }
            }
            ExportHandler<BaseExportSettings> handler =
                    Environment.getPublished(ServerHandlersRegistry.class).findExportHandlerBySettings(settingsRef.getType());
            if (handler == null) {
                log.warn("unable to find export handler for " + settingsRef);
                continue;
            }
            // forceCreate only bypasses the AutoCreateExportHandler check; all other filters still
            // apply.
            if (!forceCreate) {
                if (handler instanceof AutoCreateExportHandler) {
                    if (!((AutoCreateExportHandler) handler).isAutoCreate(settingsCtr.getEntity())) {
                        continue;
                    }
                }
            }
            // A custom handler creates and stores its own documents. An exception becomes an
            // ExportDocument that is never saved and only carries the error into the final audit;
            // it counts as created, so the error branch is taken. Control then goes on to the
            // root-handler check, so a handler of both kinds runs both paths.
            if (handler instanceof CustomRootEntityExportHandler) {
                CustomRootEntityExportHandler<BaseEntity, BaseExportSettings> ceh = (CustomRootEntityExportHandler<BaseEntity, BaseExportSettings>) handler;
                if (!ceh.getEntityType().equals(ctr.getEntityType())) continue;
                if (!ceh.accept(ctr.getEntity(), settingsCtr.getEntity())) continue;
                try {
                    boolean created = ceh.createExportDocuments((EntityContainer<BaseEntity>) ctr, (EntityContainer<BaseEntity>) oldCtr,
                            settingsCtr.getEntity(), new ArrayList<>());
                    if (created) {
                        hasExportDocument = true;
                    } else {
                        hasSkippedExportDocument = true;
                    }
                } catch (Exception e) {
                    ExportDocument doc = new ExportDocument();
                    doc.getMessages().add(SystemHelper.createMessage(MessageType.ERROR, "\u043d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u0441\u043e\u0437\u0434\u0430\u0442\u044c \u044d\u043a\u0441\u043f\u043e\u0440\u0442\u043d\u044b\u0435 \u0434\u043e\u043a\u0443\u043c\u0435\u043d\u0442\u044b", e));
                    hasExportDocument = true;
                    failExportDocuments.add(doc);
                }
            }
            if (!(handler instanceof RootEntityExportHandler)) continue;
            RootEntityExportHandler<E, BaseExportSettings> rootEntityExportHandler = (RootEntityExportHandler<E, BaseExportSettings>) handler;
            if (!rootEntityExportHandler.getEntityType().isAssignableFrom(ctr.getEntityType())) continue;
            if (!rootEntityExportHandler.accept(ctr.getEntity(), settingsCtr.getEntity())) continue;

            EntityContainer<ExportDocument> originalDocCtr = null;
            ExportDocument originalDoc = null;
            EntityReference<ExportDocument> lockRef = null;
            try {
                // Settings with a period or a time of day delay sending; for those an existing
                // pending document is reused instead of adding another one for the same object.
                boolean hasExportPeriod = settingsCtr.getEntity().getExportPeriod() != null || settingsCtr.getEntity().getExportTime() != null;
                if (hasExportPeriod) {
                    // A pending document is one for the same object and settings that is still
                    // UNPROCESSED with exportAfter in the future. The first one whose lock can be
                    // taken is reused, keeping its createDate and exportAfter; its lock is
                    // released in the finally below.
                    for (ExportDocumentIndex index : SearchHelper.searchEntity(ExportDocumentIndex.class,
                            SearchCriterion.eq(ExportDocumentIndex.Property.object.name(), ctr.toReference()),
                            SearchCriterion.eq(ExportDocumentIndex.Property.status.name(), ExportStatus.UNPROCESSED),
                            SearchCriterion.gt(ExportDocumentIndex.Property.exportAfter.name(), new Date()),
                            SearchCriterion.eq(ExportDocumentIndex.Property.exportSettings.name(), settingsRef))) {
                        EntityReference<ExportDocument> ref = index.getSource();
                        EntityContainer<ExportDocument> doc = EntityStorage.get().resolve(ref);
                        if (!tryLock(ref)) {
                            continue;
                        }
                        lockRef = ref;
                        originalDocCtr = doc;
                        originalDoc = originalDocCtr.getEntity();
                        break;
                    }
                }
                // exportAfter for a new delayed document: with a period, now plus that many
                // minutes, e.g. 10:00 with 15 gives 10:15. With a time of day, today at that time
                // unless it has already passed, e.g. 09:00 seen at 10:30 gives tomorrow 09:00 and
                // at 08:00 gives today 09:00.
                if (null == originalDoc) {
                    originalDoc = new ExportDocument();
                    originalDocCtr = EntityContainer.create(originalDoc);
                    if (hasExportPeriod) {
                        LocalDateTime exportAfter;
                        if (settingsCtr.getEntity().getExportPeriod() != null) {
                            exportAfter = LocalDateTime.now().plusMinutes(settingsCtr.getEntity().getExportPeriod());
                        } else if (settingsCtr.getEntity().getExportTime() != null) {
                            LocalDateTime now = LocalDateTime.now();
                            LocalTime time = settingsCtr.getEntity().getExportTime();
                            if (now.toLocalTime().isAfter(time)) {
                                exportAfter = now.toLocalDate().plusDays(1).atTime(time);
                            } else {
                                exportAfter = now.toLocalDate().atTime(time);
                            }
                        } else {
                            // hasExportPeriod guarantees one of the two values is set, so this
                            // branch is not reached while the settings return the same values on
                            // both reads.
                            throw new UnsupportedOperationException();
                        }
                        originalDoc.setExportAfter(MiscUtil.toDate(exportAfter));
                    }
                    originalDoc.setCreateDate(new Date());
                }
                // These fields are also set on a reused document, so it gets the latest snapshot,
                // settings and deleted flag; its earlier messages remain and the new ones are
                // appended after them.
                originalDoc.setStatus(ExportStatus.UNPROCESSED);
                originalDoc.setExportSettings(settingsRef);
                originalDoc.setNewFormat(true);
                originalDoc.setDeleted(deleted);
                EntityCompressedData object = new EntityCompressedData();
                object.setReference(ctr.toReference());
                // The whole container is serialized and gzipped as the snapshot that
                // processDocuments decompresses when it has to build content itself.
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                XUtil.serialize(ctr, baos);
                object.setContent(GZIPUtil.gzip(baos.toByteArray()));
                originalDoc.setObject(object);
                originalDoc.setDescription(ctr.toReference().toString());
                List<Message> messages = new LinkedList<>();
                byte[] content = null;
                try {
                    // Both createContent calls below share one storage context.
                    EntityStorageContext storageContext = EntityStorageHelper.createContext();
                    content = rootEntityExportHandler.createContent(ctr, oldCtr, deleted, settingsCtr, messages, storageContext);

                    if (!deleted) {
                        // skip export when the old version produces the same content
                        if (oldCtr != null
                                && rootEntityExportHandler.accept(oldCtr.getEntity(), settingsCtr.getEntity())) {
                            byte[] oldContent = rootEntityExportHandler.createContent(oldCtr, null, deleted,
                                    settingsCtr, new ArrayList<>(), storageContext);

                            // Equal bytes, including both being null, skip the entity for these
                            // settings: the continue still runs the finally that releases a reused
                            // lock, and nothing is saved, so a reused pending document keeps its
                            // stored state.
                            if (Arrays.equals(content, oldContent)) {
                                log.info("Export content for new version equals content for old one: skip export, ["
                                        + ctr.getUid() + ", " + ctr.getEntityType() + "]");
                                hasSkippedExportDocument = true;
                                continue;
                            }
                        }
                    }

                } catch (Throwable t) {
                    // Any Throwable from content creation or the comparison becomes an ERROR
                    // message, which makes the document ERROR below even when content was already
                    // produced.
                    messages.add(SystemHelper.createMessage(MessageType.ERROR, Messages.ExportDocumentsHelper_errorFormatContent, t));
                }

                // The creation prefix entry goes first; processDocuments keeps it when it later
                // replaces the messages.
                messages.add(0, SystemHelper.createMessage(MessageType.MESSAGE, BUILD_APP_ID + Environment.getApplicationId()));
                originalDoc.getMessages().addAll(messages);
                // Content is stored only when it exists and no ERROR message was produced;
                // otherwise the document is still saved, as ERROR with CONTENT_ERROR, so the
                // failure is recorded.
                if (content != null && !getMessageTypes(messages).contains(MessageType.ERROR)) {
                    originalDoc.setContent(GZIPUtil.gzip(content));
                } else {
                    originalDoc.setStatus(ExportStatus.ERROR);
                    originalDoc.setErrorCategory(ExportErrorCategory.CONTENT_ERROR);
                }
                // Route failures here are only logged and the document is saved anyway; this route
                // gets both the entity container and the document itself.
                try {
                    IntegrationBusAdapter adapter =
                            IntegrationBusFacade.get().getRequestReplyAdapter("export:after-create-content");
                    Map<String, Object> data = new HashMap<>();
                    data.put(IBusExportContextKeys.ENTITY_CONTAINER.name(), ctr);
                    data.put(IBusExportContextKeys.EXPORT_DOCUMENT.name(), originalDoc);
                    adapter.processSync(data);
                } catch (Throwable t) {
                    log.error("an error has occurred", t);
                }
                toExport.add(settingsCtr.getEntity().getName());
                originalDocCtr.getVersionInfo().setDataSource("export-documents");
                originalDocCtr.getVersionInfo().setVersionNotes("create export documents");
                EntityStorage.get().save(originalDocCtr, false);
            } finally {
                if (lockRef != null) {
                    releaseLock(lockRef);
                }
            }
            // Reached only after the document was saved; entities skipped by the content
            // comparison left through continue.
            hasExportDocument = true;
            if (originalDoc.getStatus() == ExportStatus.ERROR) {
                failExportDocuments.add(originalDoc);
            }
        }
        // A created document with no failures gives the OK audit; otherwise the ERROR messages of
        // all failed documents are collected, and an empty collection leads addSysLogError to its
        // generic error entry.
        if (hasExportDocument) {
            if (failExportDocuments.size() == 0) {
                addSysLogOK(ctr, toExport, ss);
            } else {
                List<Message> errors = new ArrayList<>();

                for (ExportDocument doc : failExportDocuments) {
                    for (Message msg : doc.getMessages()) {
                        if (msg.getType() != MessageType.ERROR) continue;
                        errors.add(msg);
                    }
                }

                addSysLogError(ctr, errors, toExport, ss);
            }
        } else if (hasSkippedExportDocument) {
            SysLogHelper.audit(ctr.toReference(), "create-export-documents",
                    MessageHelper.createMessage(Messages.ExportDocumentsHelper_skipExport));
        } else {
            SysLogHelper.audit(ctr.toReference(), "create-export-documents",
                    MessageHelper.createMessage(Messages.ExportDocumentsHelper_noExportSettings));
        }
    }

    /**
     * Writes one audit entry with details. Example: settings named "a" and "b", version number 4
     * and revision 7 give "settings: a,b\nversion(1..): 5\nrevision: 7". The index update follows
     * the audit.
     */
    public static <E extends BaseEntity> void addSysLogOK(EntityContainer<E> ctr, List<String> toExport, SessionCallback ss) throws Exception {
        EntityReference<E> ref = ctr.toReference();
        SysLogHelper.audit(ref, "create-export-documents",
                SystemHelper.createMessageWithDetails(MessageType.MESSAGE,
                        "\u044d\u043a\u0441\u043f\u043e\u0440\u0442\u043d\u044b\u0435 \u0434\u043e\u043a\u0443\u043c\u0435\u043d\u0442\u044b \u0441\u043e\u0437\u0434\u0430\u043d\u044b",
                        "settings: " + TextUtil.join(",", toExport)
                                + "\nversion(1..): " + (ctr.getVersionInfo().getVersionNumber() + 1)
                                + "\nrevision: " + ctr.getRevision()));
        updateIndexes(ref, ss);
    }

    /**
     * Writes a generic error entry when no error messages were collected; otherwise a summary
     * entry followed by the errors themselves, both under the same tag. The index update runs in
     * either case.
     */
    public static <E extends BaseEntity> void addSysLogError(EntityContainer<E> ctr, List<Message> errors, List<String> toExport, SessionCallback ss) throws Exception {
        EntityReference<E> ref = ctr.toReference();
        if (errors.size() == 0) {
            SysLogHelper.audit(ref, "create-export-documents",
                    SystemHelper.createMessageWithDetails(MessageType.ERROR,
                            "\u043d\u0435\u0438\u0437\u0432\u0435\u0441\u0442\u043d\u0430\u044f \u043e\u0448\u0438\u0431\u043a\u0430 \u0444\u043e\u0440\u043c\u0438\u0440\u043e\u0432\u0430\u043d\u0438\u044f \u044d\u043a\u0441\u043f\u043e\u0440\u0442\u043d\u043e\u0433\u043e \u0434\u043e\u043a\u0443\u043c\u0435\u043d\u0442\u0430",
                            "settings: " + TextUtil.join(",", toExport)
                                    + "\nversion(1..): " + (ctr.getVersionInfo().getVersionNumber() + 1)
                                    + "\nrevision: " + ctr.getRevision()));
        } else {
            // With more than one error the tag gets the current time in milliseconds, e.g.
            // "create-export-documents-" followed by that number; a single error uses the plain
            // tag.
            String tag = TAG;
            if (errors.size() > 1) {
                tag += "-" + new Date().getTime();
            }
            SysLogHelper.audit(ref, tag,
                    SystemHelper.createMessageWithDetails(MessageType.ERROR,
                            "\u041f\u0440\u0438 \u0444\u043e\u0440\u043c\u0438\u0440\u043e\u0432\u0430\u043d\u0438\u0438 \u044d\u043a\u0441\u043f\u043e\u0440\u0442\u043d\u044b\u0445 \u0434\u043e\u043a\u0443\u043c\u0435\u043d\u0442\u043e\u0432 \u0432\u043e\u0437\u043d\u0438\u043a\u043b\u0438 \u043e\u0448\u0438\u0431\u043a\u0438",
                            "settings: " + TextUtil.join(",", toExport)
                                    + "\nversion(1..): " + (ctr.getVersionInfo().getVersionNumber() + 1)
                                    + "\nrevision: " + ctr.getRevision()));
            SysLogHelper.audit(ref, tag, errors);
        }
        updateIndexes(ref, ss);
    }

    /**
     * Only BookingFile and its subtypes get their indexes rebuilt. With a session the work is
     * deferred to a session callback and failures are only logged; without one it runs at once
     * under the entity lock and can throw.
     */
    private static <E extends BaseEntity> void updateIndexes(EntityReference<E> ref, SessionCallback ss) throws Exception {
        if (!BookingFile.class.isAssignableFrom(ref.getType())) return;
        if (ss != null) {
            // The cache check and the index update are wrapped separately, so a failing cache
            // check is logged and the index update is still attempted; a container that no longer
            // resolves is skipped.
            ss.addCallback(new Callback() {
                @Override
                public void execute(SessionCallback session) {
                    try {
                        EntityCacheManager.get().check();
                    } catch (Exception e) {
                        log.error("an error has occurred", e);
                    }
                    try {
                        EntityContainer<E> obj = EntityStorage.get().resolve(ref);
                        if (obj == null) return;
                        LogicalStorage.get().getEntityStorage().updateIndexes(session, obj, obj);
                    } catch (Exception e) {
                        log.error("unable to rebuild index of " + ref, e);
                    }
                }

                private static final long serialVersionUID = -4033370316853803863L;
            });
        } else {
            // Runs under the entity's lock with a five-minute limit; the second lambda, passed to
            // LockUtil.lock as well, throws a TimeoutException naming the reference.
            LockUtil.lock(ref, 5, TimeUnit.MINUTES,
                    () -> {
                        EntityCacheManager.get().check();
                        EntityContainer<E> obj = EntityStorage.get().resolve(ref); // for fresh version
                        if (obj == null) return;
                        LogicalStorage.get().getEntityStorage().updateIndexes(obj, obj, false);

                    },
                    () -> {
                        throw new TimeoutException("unable to rebuild index of " + ref);
                    }
            );
        }
    }

    /**
     * Decides whether a failure counts as a network or disk problem; each match adds exactly one
     * ERROR entry with a localized reason to the given list and returns true, and null or any
     * other throwable returns false. NoRouteToHostException is a SocketException subclass, so it
     * is tested first to get its own reason.
     */
    private static boolean mayBeReExported(Throwable e, List<Message> messages) {
        if (e instanceof SocketTimeoutException) {
            messages.add(SystemHelper.createMessage(MessageType.ERROR, Messages.ExportDocumentsHelper_skipExportDoc, e,
                    L10nResourcesManager.getStr(Messages.ExportDocumentsHelper_socketTimeout)));
            return true;
        }
        if (e instanceof NoRouteToHostException) {
            messages.add(SystemHelper.createMessage(MessageType.ERROR, Messages.ExportDocumentsHelper_skipExportDoc, e,
                    L10nResourcesManager.getStr(Messages.ExportDocumentsHelper_noRouteToHost)));
            return true;
        }
        if (e instanceof UnknownHostException) {
            messages.add(SystemHelper.createMessage(MessageType.ERROR, Messages.ExportDocumentsHelper_skipExportDoc, e,
                    L10nResourcesManager.getStr(Messages.ExportDocumentsHelper_unknownHost)));
            return true;
        }
        if (e instanceof SocketException) {
            messages.add(SystemHelper.createMessage(MessageType.ERROR, Messages.ExportDocumentsHelper_skipExportDoc, e,
                    L10nResourcesManager.getStr(Messages.ExportDocumentsHelper_socketException)));
            return true;
        }
        // Other IOExceptions match only when their message contains "No space left" in any letter
        // case; a null message does not match.
        if ((e instanceof IOException) && StringUtils.containsIgnoreCase(e.getMessage(), "No space left")) {
            messages.add(SystemHelper.createMessage(MessageType.ERROR, Messages.ExportDocumentsHelper_skipExportDoc, e,
                    L10nResourcesManager.getStr(Messages.ExportDocumentsHelper_noSpaceLeft)));
            return true;
        }
        return false;
    }

}
