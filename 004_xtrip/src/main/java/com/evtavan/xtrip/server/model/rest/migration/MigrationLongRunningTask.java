/*
 * Copies data from the primary physical storage to a remote server over HTTP, one time slice and
 * one type at a time. doJob picks a start date, splits the span up to now into 24-hour Parts, and
 * submits one pool task per Part and type. Each task sends that slice's deletion records, then
 * loads objects in UID batches through a type-specific adapter and posts them with remoteCall as
 * gzipped, Base64-encoded Java-serialized data. A Part's downCount reaches zero only when all its
 * types finish. The leading run of finished Parts sets the migration.doneTo database property and
 * the doneTo value saved by toXML, and later runs resume from these.
 */
package com.evtavan.xtrip.server.model.rest.migration;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.lockmanager.LockUtil;
import com.evtavan.xtrip.common.meta.DictionaryType;
import com.evtavan.xtrip.common.meta.EntityType;
import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.meta.MetaRegistryHelper;
import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.CommonProductIndex;
import com.evtavan.xtrip.common.model.cache.asset.ModifiedObjectReference;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageLoadParameters;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.standard.helpers.URLConnectionHelper;
import com.evtavan.xtrip.common.model.system.BillingTransactionChange;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.model.system.migration.MigrationTaskConfiguration;
import com.evtavan.xtrip.common.model.tasks.standard.DeletedObjectReference;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SearchResult;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.common.service.ExecutorServiceFacade;
import com.evtavan.xtrip.common.util.AuthUtil;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.GZIPUtil;
import com.evtavan.xtrip.common.util.IoUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.UUIDGenerator;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.common.LogicalStorageRegistry;
import com.evtavan.xtrip.server.db.storage.hibernate.HibernatePhysicalStorageRegistry;
import com.evtavan.xtrip.server.db.storage.hibernate.HibernateSessionManager;
import com.evtavan.xtrip.server.db.storage.model.AssetPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DictionaryData;
import com.evtavan.xtrip.server.db.storage.model.DictionaryPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.EntityPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;
import com.evtavan.xtrip.server.db.storage.model.PhysicalAssetData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalDictionaryData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalEntityData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;
import com.evtavan.xtrip.server.db.storage.model.PhysicalVersionData;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;
import com.evtavan.xtrip.server.model.tasks.standard.BaseLongRunningTask;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.json.JSONTokener;
import org.w3c.dom.Element;

/**
 * Long-running task: configure or fromXML sets its connection and tuning fields, doJob performs
 * the transfer, and toXML and fromXML carry the state needed to resume.
 */
public class MigrationLongRunningTask extends BaseLongRunningTask<MigrationTaskConfiguration> {

    /**
     * Size of each fixed thread pool, both the per-type date scan and the main transfer; defaults
     * to 1.
     */
    private int threadsCount;
    /**
     * Maximum number of UIDs or deletion records sent per remote call; defaults to 10.
     */
    private int batchSize;
    /**
     * When set, getDate resumes from the migration.doneTo database property and fails if that
     * property is absent.
     */
    private boolean secondPass;
    private String url;
    private String login;
    private String password;
    /**
     * Number of (part, type) tasks planned across runs; -1 until doJob first sets it. doJob only
     * raises it, so progress keeps counting against the largest plan seen.
     */
    private volatile int totalCount = -1;
    /**
     * Tasks counted as done by earlier runs; doJob recomputes it as totalCount minus this run's
     * task count.
     */
    private volatile AtomicInteger doneCount = new AtomicInteger(0);
    private Date startDate;
    /**
     * Parts of the current run in time order; volatile so toXML sees the list that doJob assigns.
     */
    private volatile List<Part> partList = null;

    /**
     * Start of the last completed part, saved by toXML and restored by fromXML; getDate prefers it
     * over the configured startDate.
     */
    private Date doneTo;

    @Override
    protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {
        log.info("Migration started ---------------------------------------------------------------");
        // A null payload makes this a GET, so an unreachable or unsuccessful receiver fails the
        // task with an admin error before any data is read.
        remoteCall("checkAvailability", null);
        // This local startDate shadows the field. It is the range start chosen by getDate, and the
        // range always ends at the current time.
        Date startDate = getDate(callback);
        Date finishDate = new Date();
        // Reports the launch parameters (range start, range end, second-pass flag) as task events.
        callback.addEvent(null, SystemHelper.createMessage(MessageType.MESSAGE, "Параметры запуска: "));
        DateFormat dateTimeFormat = createDateTimeFormat();
        callback.addEvent(null, SystemHelper.createMessage(MessageType.MESSAGE, "  Дата начала диапазона: {0}", dateTimeFormat.format(startDate)));
        callback.addEvent(null, SystemHelper.createMessage(MessageType.MESSAGE, "  Дата окончания диапазона: {0}", dateTimeFormat.format(finishDate)));
        callback.addEvent(null, SystemHelper.createMessage(MessageType.MESSAGE, "  Второй проход: {0}", secondPass));
        // The span is cut into 24-hour slices. An empty list makes maxCount zero, so the latch
        // opens at once and nothing is sent.
        partList = getPartList(startDate, finishDate);
        final Collection<Class<?>> entityTypeList = getEntityTypeList();
        final int typeCount = entityTypeList.size();
        if (log.isDebugEnabled()) {
            log.debug(String.format("part count %d, type count %d",  partList.size(), typeCount));
        }
        // Holds the first failure from any worker; once it is set, tasks that have not started yet
        // return without doing work.
        final AtomicReference<Exception> exceptionHolder = new AtomicReference<>();
        ExecutorServiceFacade service = Environment.getPublished(ExecutorServiceFacade.class)
                .newFixedThreadPool(getClass().getName(), threadsCount);
        try {
            // One task per part and type. Example: a first run plans 10 parts × 5 types = 50, so
            // totalCount becomes 50. A resumed run with 6 parts plans 30, which leaves totalCount
            // at 50 and gives doneCount and resumeDelta the value 20.
            final int maxCount = partList.size() * typeCount;
            if (totalCount == -1 || totalCount < maxCount) {
                totalCount = maxCount;
            }
            doneCount.set(totalCount - maxCount);
            final int resumeDelta = doneCount.get();
            // Every submitted task counts down in its finally block, whether it ran, was skipped
            // or failed, so await returns once the pool has run them all.
            final CountDownLatch countDown = new CountDownLatch(maxCount);
            // Reporting step of about 5%. With maxCount 200 and resumeDelta 0 an event is sent
            // every 10 tasks. The floor of 1 keeps the modulo valid when maxCount is below 20.
            final int pd = Math.max(maxCount / 20, 1);
            // Time of the last progress event, shared by the workers so that a report is also
            // forced after five quiet minutes.
            final AtomicLong lastUpdate = new AtomicLong(System.currentTimeMillis());
            for (final Part part : partList) {
                // Armed with the type count. Each type that finishes decrements it, so zero means
                // this part is fully sent.
                part.getDownCount().set(typeCount);
                final Part partCopy = part;
                for (final Class<?> entityType : entityTypeList) {
                    service.submit(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // After a stop request or an earlier failure, the remaining tasks
                                // do nothing, and their part keeps a non-zero downCount.
                                if (isToBeStopped() || exceptionHolder.get() != null) {
                                    return;
                                }
                                try {
                                    // A false result (stop requested, or the database found down)
                                    // leaves the part unfinished and sends no progress.
                                    if (processEntityType(entityType, partCopy, callback)) {
                                        partCopy.getDownCount().decrementAndGet();
                                        // Tasks already counted down, plus one for this task,
                                        // because its own countDown runs later in finally.
                                        // Example: maxCount 50 with 40 counts left gives current
                                        // 11. Concurrent workers can read the same count, so the
                                        // figure is approximate.
                                        long current = maxCount - countDown.getCount() + 1;
                                        // Percentage of the whole plan, including earlier runs:
                                        // current 11, resumeDelta 20 and maxCount 30 give
                                        // 100*31/50 = 62. current never exceeds maxCount, so the
                                        // value stays within 0..100 and fits the byte.
                                        byte progress = (byte) (100 * (current + resumeDelta) / (maxCount + resumeDelta));
                                        // Skips the event unless one is due: a step boundary,
                                        // completion, a stop request, or five minutes without an
                                        // update.
                                        if ((current + resumeDelta) % pd != 0
                                                && progress < 100
                                                && !isToBeStopped()
                                                && System.currentTimeMillis() - lastUpdate.get() <= TimeUnit.MINUTES.toMillis(5)) {
                                            return;
                                        }
                                        lastUpdate.set(System.currentTimeMillis());
                                        callback.addEvent("progress", SystemHelper.createMessage(MessageType.MESSAGE, "обработано {0} из {1}", current + resumeDelta, maxCount + resumeDelta));
                                        callback.updateProgress(progress);
                                    }
                                } catch (Throwable t) {
                                    // Any throwable, errors included, is reported and kept, and it
                                    // triggers a task stop so that no further tasks start their
                                    // work.
                                    callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, "Возникла ошибка при выполнении задачи", t));
                                    exceptionHolder.set(t instanceof Exception ? (Exception) t : new Exception(t));
                                    try {
                                        // The qualified this refers to the task, not to the
                                        // anonymous Runnable.
                                        MigrationLongRunningTask.this.stop();
                                    } catch (Exception e) {
                                        log.error("unable to stop task", e);
                                        callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, "Возникла ошибка при остановке задачи"));
                                        // If stopping fails, that exception replaces the recorded
                                        // cause.
                                        exceptionHolder.set(e);
                                    }
                                }
                            } finally {
                                countDown.countDown();
                            }
                        }
                    });
                }
            }
            // Waits for every task; the pool is disposed even if the wait is interrupted.
            countDown.await();
        } finally {
            service.dispose();
        }
        // Walks the leading run of fully sent parts. date ends as the start of the last such part,
        // so a run resuming from it repeats that part.
        if (partList != null) {
            Date date = null;
            boolean hasUnfinishedPeriods = false;
            for (Part part : partList) {
                if (part.getDownCount().get() != 0) {
                    hasUnfinishedPeriods = true;
                    break;
                }
                date = part.getFrom();
            }
            // With no unfinished part the whole range reached finishDate; with the first part
            // already unfinished date stays null and the range start is stored.
            if (date == null || !hasUnfinishedPeriods) {
                date = hasUnfinishedPeriods ? startDate : finishDate;
            }
            // The value is saved before the error check below, so a failed or stopped run still
            // records its progress for a second pass.
            log.info("doneTo=" + createDateTimeFormat().format(date));
            LogicalStorage.get().getDbPropertiesStorage().putValue("migration.doneTo",  createDateTimeFormat().format(date));
        }
        // A failed run ends with a warning and without taskFinished.
        if (exceptionHolder.get() != null) {
            stop();
            callback.addEvent(null, SystemHelper.createMessage(MessageType.WARNING, "задача остановлена из за ошибки"));
            return;
        }
        callback.taskFinished();
        log.info("Migration  procedure finished ---------------------------------------------------------------");
    }

    /**
     * Chooses the adapter by type: dictionaries and assets are found by their base class, and
     * anything else is handled as an entity. Each adapter lists the part's UIDs newest first and
     * loads one object per UID. The two strings are the remote save and delete endpoint names.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private boolean processEntityType(final Class<?> entityType, final Part part, final LongRunningTask.EventsCallback callback) throws Exception {
        if (BaseDictionary.class.isAssignableFrom(entityType)) {
            return processStorage((Class<BaseDictionary>) entityType, part, callback, new MigrationProcessStorageAdapter<BaseDictionary>() {

                @Override
                public List<String> getUids(Part part, Class<BaseDictionary> clazz, PhysicalStorage primaryPhysicalStorage, PhysicalStorageSession session) throws Exception {
                    return primaryPhysicalStorage.getDictionaryStorage().getDictionaryUids(clazz, part.getFrom(), part.getTo(), false, false, SortOrder.DESC, null, session);
                }

                @Override
                public Object getObject(Class<BaseDictionary> dictionaryClass, String uid, PhysicalStorage primaryPhysicalStorage) throws Exception {
                    return createDictionaryObject(dictionaryClass, uid, primaryPhysicalStorage);
                }
            }, "saveDictionary", "deleteDictionary");
        }
        if (BaseAsset.class.isAssignableFrom(entityType)) {
            return processStorage((Class<BaseAsset>) entityType, part, callback, new MigrationProcessStorageAdapter<BaseAsset>() {

                @Override
                public List<String> getUids(Part part, Class<BaseAsset> clazz, PhysicalStorage primaryPhysicalStorage, PhysicalStorageSession session) throws Exception {
                    return primaryPhysicalStorage.getAssetStorage().getAssetUids(clazz, part.getFrom(), part.getTo(), SortOrder.DESC, null, session);
                }

                @Override
                public Object getObject(Class<BaseAsset> dictionaryClass, String uid, PhysicalStorage primaryPhysicalStorage) throws Exception {
                    return createAssetObject(dictionaryClass, uid, primaryPhysicalStorage);
                }
            }, "saveAsset", "deleteAsset");
        }
        return processStorage((Class<BaseEntity>) entityType, part, callback, new MigrationProcessStorageAdapter<BaseEntity>() {

            @Override
            public List<String> getUids(Part part, Class<BaseEntity> clazz, PhysicalStorage primaryPhysicalStorage, PhysicalStorageSession session) throws Exception {
                return primaryPhysicalStorage.getEntityStorage().getEntityUids(clazz, part.getFrom(), part.getTo(), false, false, SortOrder.DESC, null, session);
            }

            @Override
            public Object getObject(Class<BaseEntity> dictionaryClass, String uid, PhysicalStorage primaryPhysicalStorage) throws Exception {
                return createEntityObject(dictionaryClass, uid, primaryPhysicalStorage);
            }
        }, "saveEntity", "deleteEntity");
    }

    /**
     * Loads one asset in its own short session and clears the loaded data's context before
     * returning it for serialization.
     */
    protected Object createAssetObject(Class<BaseAsset> dictionaryClass, String uid, PhysicalStorage primaryPhysicalStorage) throws Exception {
        PhysicalStorageSession session = primaryPhysicalStorage.createSession(null);
        try {
            PhysicalAssetData<BaseAsset> asset = primaryPhysicalStorage.getAssetStorage()
                    .loadAsset(dictionaryClass, uid, session);
            asset.getContext().clear();
            return asset;
        } finally {
            session.close();
        }
    }

    /**
     * Same pattern for a dictionary record: its own session, a cleared context, and the session
     * closed in finally.
     */
    protected Object createDictionaryObject(Class<BaseDictionary> dictionaryClass, String uid, PhysicalStorage primaryPhysicalStorage) throws Exception {
        PhysicalStorageSession session = primaryPhysicalStorage.createSession(null);
        try {
            PhysicalDictionaryData<BaseDictionary> dict = primaryPhysicalStorage.getDictionaryStorage()
                    .findDictionaryByUid(dictionaryClass, uid, false, session);
            dict.getContext().clear();
            return dict;
        } finally {
            session.close();
        }
    }

    /**
     * Builds a MigrationEntityBatch holding the entity with all its versions plus its stored index
     * rows. If the normal load fails at any step, it waits for the database to answer again and
     * sends a reduced form instead: only the latest version, renumbered to 0, with index rows
     * rebuilt from the logical storage.
     */
    protected Object createEntityObject(Class<BaseEntity> dictionaryClass, String uid, PhysicalStorage primaryPhysicalStorage) throws Exception {
        MigrationEntityBatch batch = new MigrationEntityBatch();
        PhysicalStorageSession session = primaryPhysicalStorage.createSession(null);
        try {
            PhysicalEntityData<BaseEntity> entityData = primaryPhysicalStorage.getEntityStorage()
                    .loadEntity(dictionaryClass, uid, null, session);
            // Requests every version number from 0 to versionsCount-1.
            final int[] versions = new int[entityData.getVersionsCount()];
            for (int n = 0; n < entityData.getVersionsCount(); n++) {
                versions[n] = n;
            }
            for (PhysicalVersionData version: primaryPhysicalStorage.getEntityStorage().getVersions(entityData, session, versions)) {
                // Versions are matched by number, so those already present in the loaded data are
                // not added twice.
                if (!entityData.getVersions().stream().anyMatch(v -> v.getVersionNumber() == version.getVersionNumber())) {
                    // attach stored versions that are missing from the loaded entity data
                    entityData.getVersions().add(version);
                }
            }
            // Only the first storage's index list in the returned map is used. An empty result
            // adds no key, so the batch holds only the index data classes that have rows.
            for (IndexHandler<BaseEntity, EntityIndex<BaseEntity>> indexHandler:

                            LogicalStorageRegistry.get().getIndexHandlers(dictionaryClass)) {
                Map<EntityPhysicalStorage, List<BaseIndexData<BaseEntity, EntityIndex<BaseEntity>>>> indexesMap =
                        primaryPhysicalStorage.getEntityStorage().getIndexes(indexHandler.getIndexClass(), uid, session);
                if (!indexesMap.isEmpty() && !indexesMap.entrySet().iterator().next().getValue().isEmpty()) {
                    batch.getIndexes().put(indexHandler.getDataClass().getName(), indexesMap.entrySet().iterator().next().getValue());
                }
            }
            // Contexts are cleared on the entity and on each version before the batch is
            // serialized.
            entityData.getContext().clear();
            for (PhysicalVersionData version: entityData.getVersions()) {
                version.getContext().clear();
            }
            batch.setEntity(entityData);
            return batch;
        } catch (Exception e) {
            // Recovery: probe the database with a count query, and on each failure close and drop
            // the session and sleep 30 seconds, for up to two minutes. The first probe reuses the
            // session that just failed.
            log.warn(String.format("problem with standard processing %s with uid %s", dictionaryClass.getSimpleName(), uid), e);
            long startTime = System.currentTimeMillis();
            while (System.currentTimeMillis() - startTime < TimeUnit.MINUTES.toMillis(2)) {
                try {
                    if (session == null) {
                        session = primaryPhysicalStorage.createSession(null);
                        log.debug("session recovered");
                    }
                    ((HibernateSessionManager.HibernatePhysicalStorageSession) session).getSession().createQuery("select count(*) from " + DictionaryData.class.getName()).list();
                    break;
                } catch (Exception recoveryError) {
                    try {
                        if (session != null) {
                            session.close();
                        }
                    } catch (Exception closeError) {
                    }
                    session = null;
                    Thread.sleep(TimeUnit.SECONDS.toMillis(30));
                }
            }
            // After two minutes without a working session, the object fails with an end-user
            // error, which processStorage logs.
            if (session == null) {
                log.error("unable to recover session");
                throw Xeption.forEndUser("unable to recover session");
            }

            PhysicalEntityData<BaseEntity> entityData = primaryPhysicalStorage.getEntityStorage()
                    .loadEntity(dictionaryClass, uid, null, session);
            // get() throws if no version carries the last number, and that exception leaves this
            // method for processStorage to handle.
            PhysicalVersionData physicalVersionData = entityData.getVersions().stream().filter(v -> v.getVersionNumber() == entityData.getVersionsCount() - 1)
                    .findFirst().get();
            // Keeps only the newest version and renumbers it 0, so the receiver gets a one-version
            // entity.
            entityData.setVersionsCount(1);
            entityData.getVersions().clear();
            entityData.getVersions().add(physicalVersionData);
            physicalVersionData.setVersionNumber(0);

            // Rebuilds index rows from the logically loaded container, then stamps each row with
            // the container's modification time, a new UID, the container UID, the type name and a
            // caption.
            EntityContainer<BaseEntity> ctr = LogicalStorage.get().getEntityStorage().load(dictionaryClass, uid, new EntityStorageLoadParameters());
            for (IndexHandler<BaseEntity, EntityIndex<BaseEntity>> handler:

                            LogicalStorageRegistry.get().getIndexHandlers(ctr.getEntityType())) {
                List<BaseIndexData<BaseEntity, EntityIndex<BaseEntity>>> idxs = new ArrayList<>();
                handler.create(ctr, idxs);
                for (BaseIndexData<BaseEntity, EntityIndex<BaseEntity>> indexData : idxs) {
                    indexData.setModified(ctr.getModified());
                    indexData.setUid(UUIDGenerator.generate(true).toString());
                    indexData.setContainerUid(ctr.getUid());
                    indexData.setEntityType(ctr.getEntityType().getName());
                    String rc = ctr.getEntity().toString();
                    // The caption is limited to 255 characters: a 300-character string becomes its
                    // first 252 characters plus "...".
                    indexData.setReferenceCaption(rc != null && rc.length() > 255 ? rc.substring(0, 255 - 3) + "..." : rc);
                }
                if (!idxs.isEmpty()) {
                    batch.getIndexes().put(handler.getDataClass().getName(), idxs);
                }
            }
            log.warn(String.format("versions is absent for %s (type = %s, uid = %s)", ctr.getEntity().toString(), entityData.getEntityType().getSimpleName(), entityData.getUid()));
            entityData.getContext().clear();
            for (PhysicalVersionData version: entityData.getVersions()) {
                version.getContext().clear();
            }
            batch.setEntity(entityData);
            return batch;
        } finally {
            // Closes whichever session is current; after a failed recovery it is null, and nothing
            // is closed.
            if (session != null) {
                session.close();
            }
        }
    }

    /**
     * Sends one request and requires a JSON reply whose result.successfull is true. Transport and
     * parse failures are wrapped in an admin error. An unsuccessful reply raises a separate admin
     * error carrying result.errorMessage, thrown after the try so that it is not wrapped again.
     */
    private void remoteCall(String path, byte[] payload) throws Exception {
        boolean successfull = false;
        String errorMessage = null;
        try {
            URLConnection connection = URLConnectionHelper.prepareURLConnection(new URL(String.format("%s/xtrip-migration/%s", ((url.startsWith("http://") || url.startsWith("https://")) ? url : "http://" + url), path)), null);
            connection.setDoInput(true);
            connection.setDoOutput(payload != null);
            connection.setUseCaches (false);
            ((HttpURLConnection)connection).setRequestMethod(payload == null ? "GET" : "POST");
            connection.setRequestProperty("Content-Type", "application/json");
            // Every request carries an auth token built from the configured login and password.
            connection.setRequestProperty("MOM_AUTH", AuthUtil.buildAuthToken(login, password.toCharArray()));
            if (payload != null) {
                try (OutputStream os = connection.getOutputStream()) {
                    IoUtil.copyStream(new ByteArrayInputStream(payload), os, 256);
                    os.flush();
                }
            }
            JSONObject json = null;
            // HttpURLConnection throws here for HTTP error statuses, and that exception ends up in
            // the wrapping catch below.
            try (InputStream is = connection.getInputStream()) {
                json = new JSONObject(new JSONTokener(is));
            }
            JSONObject result = json.getJSONObject("result");
            successfull = result.getBoolean("successfull");
            errorMessage = result.has("errorMessage") ? result.getString("errorMessage") : null;
        } catch (Exception e) {
            throw Xeption.forAdmin("ошибка обращения к машине с новым МОМ", e);
        }
        if (!successfull) {
            throw Xeption.forAdmin("ошибка записи в новый МОМ: {0}", errorMessage);
        }
    }

    @Override
    public void configure(MigrationTaskConfiguration configuration) throws Exception {
        // Null configuration values fall back to one thread and batches of 10, the same defaults
        // that fromXML uses.
        this.threadsCount = configuration.getThreadsCount() == null ? 1 : configuration.getThreadsCount();
        this.batchSize = configuration.getBatchSize() == null ? 10 : configuration.getBatchSize();
        this.url = configuration.getUrl();
        this.login = configuration.getLogin();
        this.secondPass = configuration.isSecondPass();
        this.password = configuration.getPassword();
        this.startDate = configuration.getStartDate();
    }

    @Override
    public L10nMessage getDescription() {
        return L10nResourcesManager.createL10nMessage(MetaRegistryHelper.getDisplayName(MigrationTaskConfiguration.class));
    }

    @Override
    public void toXML(Element elm) throws Exception {
        XHelper.writeInt(elm, "threadsCount", threadsCount);
        XHelper.writeInt(elm, "batchSize", batchSize);
        XHelper.writeInt(elm, "totalCount", totalCount);
        XHelper.writeBoolean(elm, "secondPass", secondPass);
        XHelper.writeString(elm, "url", url);
        XHelper.writeString(elm, "login", login);
        XHelper.writeString(elm, "password", password);
        if (partList != null) {
            Date date = null;
            for (Part part : partList) {
                if (part.getDownCount().get() != 0) {
                    break;
                }
                date = part.getFrom();
                doneCount.getAndIncrement();
            }
            if (date != null) {
                XHelper.writeDate(elm, "doneTo", date);
            }
        }
        XHelper.writeInt(elm, "doneCount", doneCount.get());
        XHelper.writeDate(elm, "startDate", startDate);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        this.totalCount = XHelper.readInt(elm, "totalCount", -1);
        this.doneCount.set(XHelper.readInt(elm, "doneCount", 0));
        this.threadsCount = XHelper.readInt(elm, "threadsCount", 1);
        this.batchSize = XHelper.readInt(elm, "batchSize", 10);
        this.doneTo = XHelper.readDate(elm, "doneTo");
        this.secondPass = XHelper.readBoolean(elm, "secondPass", false);
        this.url = XHelper.readString(elm, "url");
        this.login = XHelper.readString(elm, "login");
        this.password = XHelper.readString(elm, "password");
        this.startDate = XHelper.readDate(elm, "startDate");
    }

    /**
     * Per-kind strategy used by processStorage: list a part's UIDs using a session the caller
     * owns, and load one object using its own session.
     */
    interface MigrationProcessStorageAdapter<D> {
        List<String> getUids(Part part, Class<D> dictionaryClass, PhysicalStorage primaryPhysicalStorage, PhysicalStorageSession session) throws Exception;
        Object getObject(Class<D> dictionaryClass, String uid, PhysicalStorage primaryPhysicalStorage) throws Exception;
    }

    @SuppressWarnings("unchecked")
    <D> boolean processStorage(Class<D> dictionaryClass, Part part, final LongRunningTask.EventsCallback callback, final MigrationProcessStorageAdapter adapter, String savePath, String deletePath) throws Exception {
        if (isToBeStopped()) {
            return false;
        }
        // Reads from the logical storage's primary physical storage.
        PhysicalStorage primaryPhysicalStorage = LogicalStorageRegistry.get().getStorage(LogicalStorage.get().getPrimaryStorageUid());

        PhysicalStorageSession deletedSearchSession = primaryPhysicalStorage.createSession(null);
        try {
            SearchQuery searchQuery = new SearchQuery();
            // Finds deletion records for this type whose deletion time lies in the part. Both
            // bounds are inclusive and neighbouring parts share a boundary, so a record at that
            // exact instant is found by both parts.
            searchQuery.getCriteria().getCriterions().add(SearchCriterion.eq(DeletedObjectReference.Property.refType.name(), dictionaryClass.getName()));
            searchQuery.getCriteria().getCriterions().add(SearchCriterion.ge(DeletedObjectReference.Property.refDeleted.name(), part.getFrom()));
            searchQuery.getCriteria().getCriterions().add(SearchCriterion.le(DeletedObjectReference.Property.refDeleted.name(), part.getTo()));
            SearchResult<DeletedObjectReference> searchResult;
            try {
                searchResult = primaryPhysicalStorage.getAssetStorage().searchAssets(DeletedObjectReference.class, searchQuery, deletedSearchSession);
            } catch (Exception e) {
                log.error(String.format("unable to get deleted objects %s start = %s, end = %s", dictionaryClass.getSimpleName(), part.getFrom(), part.getTo()));
                throw e;
            }
            Collection<DeletedObjectReference> deletedList = searchResult.getData();
            if (!deletedList.isEmpty()) {
                // Each deletion batch becomes one Java-serialized list, gzipped and Base64-encoded
                // into a single string value under the objects key.
                List<List<DeletedObjectReference>> deletedBatches = CollectionUtil.split(deletedList, batchSize);
                for (List<DeletedObjectReference> deleteBatch : deletedBatches) {
                    List<MigrationDeletedObject> objects = new ArrayList<>();
                    for (DeletedObjectReference item : deleteBatch) {
                        MigrationDeletedObject migrationDeletedObject = new MigrationDeletedObject();
                        migrationDeletedObject.setCls(dictionaryClass);
                        migrationDeletedObject.setUid(item.getRefUid());
                        objects.add(migrationDeletedObject);
                    }
                    StringBuilder sb = new StringBuilder();
                    // The body is JSON-like text with unquoted keys, built by hand. Base64 output
                    // contains no quotes, so no escaping is needed.
                    sb.append("{parameters: {objects: \"");
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    try (ObjectOutput strm = new ObjectOutputStream(baos)) {
                        strm.writeObject(objects);
                    }
                    byte[] gzip = GZIPUtil.gzip(baos.toByteArray());
                    sb.append(new String(Base64.getEncoder().encode(gzip)));
                    sb.append("\"}}");
                    remoteCall(deletePath, sb.toString().getBytes());
                }
            }
        } finally {
            deletedSearchSession.close();
        }
        // Lists UIDs with retries. On failure the session is closed and dropped, the thread sleeps
        // 30 seconds and tries again with a new session, for up to two minutes. A failure that
        // persists leaves uidList null.
        PhysicalStorageSession primaryUidsSession = primaryPhysicalStorage.createSession(null);
        Collection<String> uidList = null;
        try {
            long startTime = System.currentTimeMillis();
            while (System.currentTimeMillis() - startTime < TimeUnit.MINUTES.toMillis(2)) {
                try {
                    if (primaryUidsSession == null) {
                        primaryUidsSession = primaryPhysicalStorage.createSession(null);
                        log.info("session recovered");
                    }
                    uidList = adapter.getUids(part, dictionaryClass, primaryPhysicalStorage, primaryUidsSession);
                    break;
                } catch (Exception e) {
                    log.error("unable to execute getUids", e);
                    try {
                        if (primaryUidsSession != null) {
                            primaryUidsSession.close();
                        }
                    } catch (Exception closeError) {
                    }
                    primaryUidsSession = null;
                    Thread.sleep(TimeUnit.SECONDS.toMillis(30));
                }
            }
        } finally {
            if (primaryUidsSession != null) {
                primaryUidsSession.close();
            }
        }
        if (uidList == null) {
            throw new Exception("unable to get uids list");
        }
        // An empty UID list yields no batches, and the part still counts as sent.
        List<List<String>> batches = CollectionUtil.split(uidList, batchSize);
        for (List<String> batch : batches) {
            List<Object> toSave = new ArrayList<>();
            for (String uid : batch) {
                try {
                    // Each object loads in its own session through the adapter.
                    Object dict = adapter.getObject(dictionaryClass, uid, primaryPhysicalStorage);
                    toSave.add(dict);
                } catch (Exception e) {
                    // The description lookup only enriches the log line; getEntityDescription
                    // swallows its own failures and returns an empty string.
                    log.error( String.format(
                            "unable to process %s %s uid = %s", getEntityDescription(dictionaryClass, uid, primaryPhysicalStorage), dictionaryClass.getSimpleName(), uid
                    ), e);
                    // A failing object stops the whole task only if the primary database no longer
                    // answers; otherwise the object is simply left out of the batch.
                    if (isPostgresStoppedException(primaryPhysicalStorage)) {
                        stop();
                        return false;
                    }
                }
            }
            if (!toSave.isEmpty()) {
                StringBuilder sb = new StringBuilder();
                int idx = 0;
                sb.append("{parameters: {objects:[");
                // Unlike the deletions, each object is serialized and encoded separately, giving a
                // JSON array of Base64 strings.
                for (Object obj: toSave) {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    try (ObjectOutput strm = new ObjectOutputStream(baos)) {
                        strm.writeObject(obj);
                    }
                    byte[] gzip = GZIPUtil.gzip(baos.toByteArray());
                    if (idx > 0) {
                        sb.append(", ");
                    }
                    sb.append("\"");
                    sb.append(new String(Base64.getEncoder().encode(gzip)));
                    sb.append("\"");
                    idx++;
                }
                sb.append("]}}");
                // A failed save propagates to the worker in doJob, which records it and stops the
                // task.
                try {
                    remoteCall(savePath, sb.toString().getBytes());
                } catch (Exception e) {
                    log.error("exception", e);
                    throw e;
                }
            }
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private <D> Object getEntityDescription(Class<D> dictionaryClass, String uid, PhysicalStorage primaryPhysicalStorage) throws Exception {
        PhysicalStorageSession session = primaryPhysicalStorage.createSession(null);
        try {
            if (BookingFile.class.isAssignableFrom(dictionaryClass)) {
                SearchQuery query = new SearchQuery();
                query.getPreferredProperties().add(CommonProductIndex.Property.systemNumbers.name());
                query.getCriteria().getCriterions().add(SearchCriterion.eq("containerUid", uid));
                List<CommonProductIndex> products = primaryPhysicalStorage.getEntityStorage()
                        .searchEntity(CommonProductIndex.class, query, session).getData();
                if (products.isEmpty()) {
                    return "";
                }
                List<String> productNumbers = new ArrayList<>();
                for (CommonProductIndex prod: products) {
                    productNumbers.add(
                            prod.getSystemNumbers().size() == 1 ? prod.getSystemNumbers().iterator().next() : prod.getFirstSystemNumber()
                    );
                }
                return String.format("booking %s products %s", products.get(0).getSource(), productNumbers);
            } else if (BaseEntity.class.isAssignableFrom(dictionaryClass)) {
                // The loop returns in its first iteration, so only the first index handler is ever
                // queried.
                for (IndexHandler<BaseEntity, EntityIndex<BaseEntity>> indexHandler:
                        (Collection<IndexHandler<BaseEntity, EntityIndex<BaseEntity>>>)
                                LogicalStorageRegistry.get().getIndexHandlers((Class) dictionaryClass)) {
                    Class<EntityIndex<BaseEntity>> cls = indexHandler.getIndexClass();
                    SearchQuery query = new SearchQuery();
                    query.getCriteria().getCriterions().add(SearchCriterion.eq("containerUid", uid));
                    List<EntityIndex<BaseEntity>> indexes = primaryPhysicalStorage.getEntityStorage()
                            .searchEntity(cls, query, session).getData();
                    return indexes.isEmpty() ? "" : indexes.get(0).getSource().getCaption();
                }
                return "";
            } else {
                return "";
            }
        } catch (Exception e) {
            return "";
        } finally {
            if (session != null) {
                session.close();
            }
        }
    }

    /**
     * Probes the primary database with a count query in a new session. Any failure, including
     * creating or casting the session, is taken to mean that the database is stopped.
     */
    private boolean isPostgresStoppedException(PhysicalStorage primaryStorage) {
        try {
            HibernateSessionManager.HibernatePhysicalStorageSession session =
                    (HibernateSessionManager.HibernatePhysicalStorageSession)
                            primaryStorage.createSession(null);
            try {
                session.getSession().createQuery("select count(*) from " + DictionaryData.class.getName()).list();
            } finally {
                session.close();
            }
            return false;
        } catch (Exception e1) {
            log.error("it seems that postgres is stopped", e1);
            return true;
        }
    }

    @SuppressWarnings("unchecked")
    protected Date getDate(LongRunningTask.EventsCallback callback) throws Exception {
        if (secondPass) {
            String value = LogicalStorage.get().getDbPropertiesStorage().getValue("migration.doneTo");
            if (value == null) {
                throw Xeption.forAdmin("первый проход еще не окончен");
            }
            // Parsed with the same pattern doJob uses to write it, so milliseconds survive.
            return createDateTimeFormat().parse(value);
        }
        if (doneTo != null) {
            return doneTo;
        }
        if (startDate != null) {
            return MiscUtil.clearTime(startDate);
        }
        // A thread-safe collection, because the per-type scans run in parallel and add to it
        // concurrently.
        final Collection<Date> dateList = new LinkedBlockingDeque<>();
        executeForAllEntityTypes((entityType) -> {
            PhysicalStorage primaryStorage = LogicalStorageRegistry.get().getStorage(LogicalStorage.get().getPrimaryStorageUid());
            PhysicalStorageSession session = primaryStorage.createSession(null);
            try {
                Date typeDate;
                if (BaseDictionary.class.isAssignableFrom(entityType)) {
                    Class<BaseDictionary> clazz = (Class<BaseDictionary>) entityType;
                    DictionaryPhysicalStorage primaryDictionaryPhysicalStorage =
                            primaryStorage.getDictionaryStorage();
                    // Takes the first UID in ascending order with a limit of one, and uses that
                    // object's modification time as the type's start.
                    List<String> uidList = primaryDictionaryPhysicalStorage.getDictionaryUids(
                            clazz, null, null, false, false, SortOrder.ASC, 1, session);
                    typeDate = null;
                    if (uidList.size() >= 1) {
                        PhysicalDictionaryData<BaseDictionary> dictionary = primaryDictionaryPhysicalStorage.findDictionaryByUid(
                                clazz, uidList.get(0), false, session);
                        typeDate = dictionary != null ? dictionary.getModified() : null;
                    }
                } else if (BaseEntity.class.isAssignableFrom(entityType)) {
                    Class<BaseEntity> clazz = (Class<BaseEntity>) entityType;
                    EntityPhysicalStorage primaryEntityPhysicalStorage =
                            primaryStorage.getEntityStorage();
                    List<String> uidList = primaryEntityPhysicalStorage.getEntityUids(
                            clazz, null, null, false, false, SortOrder.ASC, 1, session);
                    typeDate = null;
                    if (uidList.size() >= 1) {
                        PhysicalEntityData<BaseEntity> entity = primaryEntityPhysicalStorage.loadEntity(
                                clazz, uidList.get(0), null, session);
                        typeDate = entity != null ? entity.getModified() : null;
                    }
                } else {
                    // Any type that is neither a dictionary nor an entity is treated as an asset.
                    Class<BaseAsset> clazz = (Class<BaseAsset>) entityType;
                    AssetPhysicalStorage primaryAssetPhysicalStorage =
                            primaryStorage.getAssetStorage();
                    List<String> uidList = primaryAssetPhysicalStorage.getAssetUids(
                            clazz, null, null, SortOrder.ASC, 1, session);
                    typeDate = null;
                    if (uidList.size() >= 1) {
                        PhysicalAssetData<BaseAsset> asset = primaryAssetPhysicalStorage.loadAsset(
                                clazz, uidList.get(0), session);
                        typeDate = asset.getAsset().getModified();
                    }
                }
                if (typeDate != null) {
                    log.debug(String.format("start date for %s is %s", entityType, typeDate));
                    dateList.add(typeDate);
                }
            } finally {
                session.close();
            }
        });
        // Keeps the earliest of the collected dates.
        Date result = null;
        for (Date typeDate : dateList) {
            if (typeDate != null && (result == null || result.after(typeDate))) {
                result = typeDate;
            }
        }
        return result;
    }

    /**
     * Runs the action once per type in a new pool, waits for all of them, then rethrows the
     * recorded failure. A failure also stops the task, so types that have not started yet are
     * skipped.
     */
    private void executeForAllEntityTypes(final LockUtil.RunnableWithParameterAndException<Class<?>, Exception> runnable) throws Exception {
        final Collection<Class<?>> entityTypeList = getEntityTypeList();
        final Collection<Date> dateList = new LinkedBlockingDeque<>();
        ExecutorServiceFacade service = Environment.getPublished(ExecutorServiceFacade.class)
                .newFixedThreadPool(getClass().getName(), threadsCount);
        final CountDownLatch countDown = new CountDownLatch(entityTypeList.size());
        final AtomicReference<Exception> exceptionHolder = new AtomicReference<>();
        try {
            for (final Class<?> entityType : entityTypeList) {
                service.submit(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (!isToBeStopped()) {
                                runnable.run(entityType);
                            }
                        } catch (Throwable t) {
                            // compareAndSet keeps the first failure; a later failure to stop
                            // overwrites it.
                            exceptionHolder.compareAndSet(null, t instanceof Exception ? (Exception) t : new Exception(t));
                            try {
                                MigrationLongRunningTask.this.stop();
                            } catch (Exception e) {
                                log.error("unable to stop task", e);
                                exceptionHolder.set(e);
                            }
                        } finally {
                            countDown.countDown();
                        }
                    }
                });
            }
            countDown.await();
        } finally {
            service.dispose();
        }
        if (exceptionHolder.get() != null) {
            throw exceptionHolder.get();
        }
    }

    @SuppressWarnings("unchecked")
    Collection<Class<?>> getEntityTypeList() throws Exception {
        Collection<Class<?>> result = new HashSet<>();
        MetaRegistry metaRegistry = MetaRegistry.get();
        for (EntityType value : metaRegistry.getEntities().values()) {
            if (MetaRegistryHelper.isRoot(value) && !value.isAbstract()) {
                result.add(Class.forName(value.getId()));
            }
        }
        for (DictionaryType value : metaRegistry.getDictionaries().values()) {
            if (value.isAbstract()) {
                continue;
            }
            result.add(Class.forName(value.getId()));
        }
        HibernatePhysicalStorageRegistry hpsr = null;
        try {
            // An IllegalArgumentException from the lookup leaves hpsr null, so asset classes are
            // left out.
            hpsr = Environment.getPublished(HibernatePhysicalStorageRegistry.class);
        } catch (IllegalArgumentException e) {
        }
        if (hpsr != null) {
            for (Class<?> assetClass: hpsr.getAssetDataClasses().keySet()) {
                result.add(assetClass);
            }
        }
        result.remove(ModifiedObjectReference.class);
        result.remove(DeletedObjectReference.class);
        result.remove(BillingTransactionChange.class);
        return result;
    }

    /**
     * Creates a new instance per call because SimpleDateFormat is not thread-safe. Millisecond
     * precision lets stored doneTo values round-trip exactly.
     */
    private static DateFormat createDateTimeFormat() {
        return new SimpleDateFormat("dd.MM.yyyy HH:mm:ss.SSS");
    }

    /**
     * Splits [configDate, date) into consecutive 24-hour parts, with the last one cut short at
     * date; each part's end equals the next part's start. Example: a start at midnight and an end
     * 58 hours later give parts of 24, 24 and 10 hours. A null configDate, or one not before date,
     * gives an empty list.
     */
    protected List<Part> getPartList(Date configDate, Date date) throws Exception {
        List<Part> result = new ArrayList<>();
        if (configDate == null) {
            return result;
        }
        int hours = 24;
        Calendar current = Calendar.getInstance();
        current.setTime(configDate);
        Calendar next = Calendar.getInstance();
        while (current.getTimeInMillis() < date.getTime()) {
            next.setTimeInMillis(current.getTimeInMillis());
            next.add(Calendar.HOUR, hours);
            if (next.getTimeInMillis() > date.getTime()) {
                next.setTimeInMillis(date.getTime());
            }
            result.add(new Part(current.getTime(), next.getTime()));
            current.add(Calendar.HOUR, hours);
        }
        return result;
    }

    /**
     * One time slice of the migration. downCount starts at -1 (unarmed), doJob sets it to the type
     * count, and it counts down as types finish, so only 0 marks a fully sent part.
     */
    static class Part {
        private final Date from;
        private final Date to;
        private final AtomicInteger downCount = new AtomicInteger(-1);

        public Part(Date src, Date target) {
            this.from = src;
            this.to = target;
        }

        public Date getFrom() {
            return from;
        }

        public Date getTo() {
            return to;
        }

        public AtomicInteger getDownCount() {
            return downCount;
        }
    }
}
