/*
 * Archives bookings in a background task driven by a single archive-settings record. doJob
 * requires exactly one such record, logs the job and the settings, counts candidate index rows,
 * then hands them to processObjects. For each booking uid, the callback checks that every index
 * row of the booking meets the settings criteria. It then builds an ArchivedBooking from the
 * booking and the related objects found by the registered handlers, and saves it. save stores the
 * archive and deletes the originals with their assets in one logical unit of work. Protected hooks
 * let subclasses change logging, eligibility and the system-log limit.
 */
package com.evtavan.xtrip.server.model.archive;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.meta.MetaRegistryHelper;
import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.assets.SysLogItem;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.archive.ArchiveBookingsLongRunningTaskConfiguration;
import com.evtavan.xtrip.common.model.booking.archive.ArchivedBooking;
import com.evtavan.xtrip.common.model.booking.archive.ArchivedBookingHandlersRegistry;
import com.evtavan.xtrip.common.model.booking.archive.ArchivedBookingHelper;
import com.evtavan.xtrip.common.model.booking.archive.ArchivedBookingRelatedObjectHandler;
import com.evtavan.xtrip.common.model.booking.archive.BookingArchiveSettings;
import com.evtavan.xtrip.common.model.booking.archive.RelatedObjectQueryData;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageDeleteParameters;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageSaveParameters;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.system.ArchivedEntity;
import com.evtavan.xtrip.common.model.system.BasicSystemSettingsIndex;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.model.system.SystemSettingsType;
import com.evtavan.xtrip.common.search.Projection;
import com.evtavan.xtrip.common.search.ResultMode;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SearchResult;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.common.LogicalSession;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;
import com.evtavan.xtrip.server.model.tasks.standard.BaseQueryObjectsTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * задача в фоновом потоке, которая выполняет процедуру архивации броней
 */
public class ArchiveBookingsLongRunningTask extends BaseQueryObjectsTask<ArchiveBookingsLongRunningTaskConfiguration> {

    @Override
    public L10nMessage getDescription() {
        // The description is the display name of the configuration's entity type in the meta
        // registry, wrapped as a localized message.
        return L10nResourcesManager.createL10nMessage(MetaRegistryHelper.getEntityType(ArchiveBookingsLongRunningTaskConfiguration.class.getName()).getDisplayName());
    }

    @Override
    public void doJob(LongRunningTask.EventsCallback callback) throws Exception {
        SearchQuery query = new SearchQuery();
        // Looks for system settings of type ARCHIVE_SETTINGS. The job needs exactly one such
        // record, and zero or several end it with an error event before any booking is touched.
        query.getCriteria().getCriterions().add(SearchCriterion.eq(BasicSystemSettingsIndex.Property.type.name(), SystemSettingsType.ARCHIVE_SETTINGS));
        SearchResult<BasicSystemSettingsIndex> searchResult = EntityStorage.get().search(BasicSystemSettingsIndex.class, query);
        List<BasicSystemSettingsIndex> data = searchResult.getData();
        if (data.isEmpty()) {
            // нет настроек архивирования
            callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, Messages.ArchiveBookingsLongRunningTask_noArchiveSettings));
            return;
        }
        if (data.size() > 1) {
            // больше одних настроек архивирования
            callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, Messages.ArchiveBookingsLongRunningTask_fewArchiveSettings, Integer.toString(data.size())));
            return;
        }

        logJobConfiguration(callback);
        // The index row only points at the settings entity, so it is resolved to get the full
        // BookingArchiveSettings; the cast fails if the resolved entity is of another type.
        BookingArchiveSettings settings = (BookingArchiveSettings) EntityStorage.get().resolve(data.get(0).getSource()).getEntity();
        // выводим в лог заполненные параметры

        callback.addEvent(null, createParametersDescription(settings));
        // The first callback is built with a zero total because this call is what computes the
        // total. The index class is taken from the name stored in the settings.
        int totalCount = count(createCallback(settings, 0), XHelper.getClass(settings.getBookingQueryData().getIndexClassName()));

        // производим запрос для поиска
        processObjects(settings.getBookingQueryData().getIndexClassName(), callback, createCallback(settings, totalCount));
        callback.addEvent("progress", SystemHelper.createMessage(MessageType.MESSAGE, Messages.ArchiveBookingsLongRunningTask_completeMessage, totalCount));
        callback.taskFinished();
    }

    protected void logJobConfiguration(LongRunningTask.EventsCallback callback) {
        // Protected so subclasses can log more of the configuration; by default only the thread
        // count is written.
        callback.addEvent(null, SystemHelper.createMessage(MessageType.MESSAGE, "threadsCount: {0}", config.getThreadsCount()));
    }

    private Message createParametersDescription(BookingArchiveSettings settings) {
        String indexClassName = settings.getBookingQueryData().getIndexClassName();
        // Keeps only the simple class name, e.g. "a.b.BookingIndex" becomes "BookingIndex". A name
        // without a dot gives -1 + 1 = 0 and stays whole.
        indexClassName = indexClassName.substring(indexClassName.lastIndexOf(".") + 1);
        // запрос с критериями из настроек архивирования
        SearchQuery bookingQuery = new SearchQuery();
        // The query is built only so that its toString shows the configured criteria in the log;
        // it is never run.
        bookingQuery.getCriteria().getCriterions().addAll(settings.getBookingQueryData().getCriterions());

        StringBuilder sb = new StringBuilder();
        for (RelatedObjectQueryData item : settings.getAdditionalEntities()) {
            // Each related-object handler is written as its id and whether it is included, with
            // entries appended back to back.
            sb.append(String.format("%s:%s", item.getHandlerId(), (item.isInclude() ? "включать" : "не включать"))); //$NON-NLS-1$
        }

        return SystemHelper.createMessage(MessageType.MESSAGE, "параметры: index: {0}, query: {1}, additional: {2}", indexClassName, bookingQuery.toString(), sb.toString()); //$NON-NLS-1$
    }

    /**
     * признак того, что книга отсутствует или не содержит ни одного продукта
     */
    protected boolean isBookingFileEmpty(EntityContainer<BookingFile> bookingFile) {
        // A missing booking counts as empty, so save writes no archive copy for it.
        if (null == bookingFile) {
            return true;
        }

        // Returns false at the first product of any reservation. Only a booking with no
        // reservations, or whose reservations all lack products, is reported empty.
        for (Reservation reservation : bookingFile.getEntity().getReservations()) {
            for (Object i : reservation.getProducts()) {
                BaseProduct product = (BaseProduct) i;
                // любой продукт делает книгу непустой
                return false;
            }
        }
        return true;
    }

    protected void save(ArchivedBooking booking) {
        // Saving the archive and deleting the originals share one logical unit of work, so
        // endUnitOfWork finishes them together.
        LogicalSession ls = LogicalStorage.get().beginUnitOfWork();
        try {
            // сохранить
            if (!isBookingFileEmpty(ArchivedBookingHelper.getLastVersion(booking.getBooking()))) {
                EntityContainer<ArchivedBooking> archivedBookingCtr = EntityContainer.create(booking);
                archivedBookingCtr.getVersionInfo().setDataSource("archive-booking-task"); //$NON-NLS-1$
                EntityStorage.get().save(archivedBookingCtr, false, new EntityStorageSaveParameters().ignoreInterceptors(true));
            } else {
                log.debug("empty booking was skipped");
            }
            // удаляем архивированные объекты
            List<ArchivedEntity> entities = new ArrayList<>();
            entities.add(booking.getBooking());
            entities.addAll(booking.getAdditionalEntities());

            for (ArchivedEntity entity : entities) {
                // Each entity's last version is deleted without interceptors. Then every asset
                // attached to it, such as the system log items gathered in createArchivedEntity,
                // is deleted from asset storage.
                EntityStorage.get().delete(ArchivedBookingHelper.getLastVersion(entity), new EntityStorageDeleteParameters().ignoreInterceptors(true));

                for (BaseAsset asset : entity.getAssets()) {
                    AssetsStorage.get().delete(asset, true);
                }
            }
            LogicalStorage.get().endUnitOfWork(ls, true);
            log.debug("booking was successfully archived");
        } finally {
            // cancelUnitOfWork runs on every path, both after a successful endUnitOfWork and when
            // a save or delete throws.
            LogicalStorage.get().cancelUnitOfWork(ls);
        }
    }

    /**
     * обработчик книг, отобранных для архивации
     */
    private BaseQueryObjectsTask.ProcessCallback createCallback(final BookingArchiveSettings settings, final int totalCount) {
        return new BaseQueryObjectsTask.ProcessCallback() {
            private static final String UID_ALLIAS = "uidAllias"; //$NON-NLS-1$
            private static final String ENTITY_TYPE_ALLIAS = "entityTypeAllias"; //$NON-NLS-1$

            public int getThreadsCount() {
                // The thread count comes from the task configuration, which ArchiveBookingsTask
                // sets to 1.
                return config.getThreadsCount();
            }

            public int getTotalCount() {
                return totalCount;
            }

            public void processObject(Class<?> objectClass, Map<String, String> obj) throws Exception {
                Class<EntityIndex<BaseEntity>> cls = XHelper.getClass(settings.getBookingQueryData().getIndexClassName());
                String uid = obj.get(UID_ALLIAS);
                EntityReference<BookingFile> item = new EntityReference<>(uid, BookingFile.class, null);

                log.debug("analyzing booking " + item); // debug audit //$NON-NLS-1$
                {
                    // проверить, что все индексы, относящиеся к данной книге, соответствуют
                    // фильтру, указанному в настройках

                    // находим все индексы под заданный фильтр
                    SearchQuery filteredQuery = new SearchQuery();
                    // Restricts the count to this booking's index rows. The settings criteria are
                    // then applied through updateQuery, and only the count is requested.
                    filteredQuery.getCriteria().getCriterions().add(SearchCriterion.eq("containerUid", uid)); //$NON-NLS-1$
                    updateQuery(filteredQuery, settings.getBookingQueryData().getCriterions());
                    filteredQuery.setResultMode(ResultMode.COUNT_ONLY);

                    // находим все индексы без фильтра
                    SearchQuery unfilteredQuery = new SearchQuery();
                    unfilteredQuery.getCriteria().getCriterions().add(SearchCriterion.eq("containerUid", uid)); //$NON-NLS-1$
                    unfilteredQuery.setResultMode(ResultMode.COUNT_ONLY);
                    // если в результате выборок находится одинаковое количество объектов, значит условие соблюдено
                    if (EntityStorage.get().search(cls, filteredQuery).getTotalCount() != EntityStorage.get().search(cls, unfilteredQuery).getTotalCount()) {
                        log.debug("not all indexes related to this booking satisfy query"); //$NON-NLS-1$
                        return;
                    }
                }

                // A null result means nothing is saved: the booking could not be loaded,
                // isBookingCanBeArchived refused it, or its archived entity could not be built.
                ArchivedBooking booking = createArchive(item, settings);
                if (booking == null) {
                    return;
                }
                save(booking);
            }

            public String getUid(Map<String, String> obj) {
                return obj.get(UID_ALLIAS);
            }

            // Only the container uid and the entity type are fetched per index row; processObject
            // reads just the uid.
            public Collection<? extends Projection> getProjections(Class<?> cls) {
                List<Projection> result = new ArrayList<>();
                result.add(Projection.property("containerUid", UID_ALLIAS)); //$NON-NLS-1$
                result.add(Projection.property("entityType", ENTITY_TYPE_ALLIAS)); //$NON-NLS-1$
                return result;
            }

            public String getThreadPrefix() {
                return "archive"; //$NON-NLS-1$
            }

            // The criteria from the settings are returned for every class. They are the same list
            // that processObject rechecks per booking.
            public List<SearchCriterion> getCriterions(Class<?> cls) {
                return settings.getBookingQueryData().getCriterions();
            }
        };
    }

    /**
     * создать архивированную бронь
     */
    protected ArchivedBooking createArchive(EntityReference<BookingFile> bookingRef, BookingArchiveSettings settings) throws Exception {
        // The booking is loaded once and reused both for the handler queries and as the booking's
        // archived version.
        EntityContainer<BookingFile> ctr = EntityStorage.get().resolve(bookingRef);
        if (ctr == null)
            return null;

        if (!isBookingCanBeArchived(ctr))
            return null;

        // A set, so a related object returned by several handlers, or more than once, is archived
        // once; HashSet relies on EntityReference equals and hashCode for this.
        Set<EntityReference<?>> references = new HashSet<>();

        // обработать все объекты, которые надо будет архивировать
        for (ArchivedBookingRelatedObjectHandler<BaseEntity, EntityIndex<BaseEntity>> handler : Environment.getPublished(ArchivedBookingHandlersRegistry.class).getAllHandlers()) {
            Class<EntityIndex<BaseEntity>> cls = handler.getIndexClass();
            // Each handler builds its own query from the loaded booking, and a null query means
            // that handler adds nothing for this booking.
            SearchQuery query = handler.getQuery(ctr);
            if (query == null)
                continue;
            Integer limit = handler.getLimit();
            if (limit != null) {
                // Asking for one row more than the limit detects overflow. With a limit of 500 the
                // query returns up to 501 rows, and 501 rows means the limit was exceeded.
                query.setLimit(limit + 1);
            }
            List<EntityIndex<BaseEntity>> data = EntityStorage.get().search(cls, query).getData();

            // защита от исключительных ситуаций (избыточно большой результат запроса, который сильно нагружает память)
            if (limit != null && data.size() > limit) {
                // Throwing stops this booking before anything is saved or deleted.
                throw Xeption.forDeveloper("booking {0} was not archived as it has >{1} related objects of type {2}", bookingRef.getUid(), limit, handler.getIndexClass().getName()); //$NON-NLS-1$
            }

            for (EntityIndex<BaseEntity> idx : data) {
                references.add(idx.getSource());
            }
        }

        ArchivedBooking result = new ArchivedBooking();
        // архивируем саму книгу

        ArchivedEntity archivedEntity = createArchivedEntity(ctr, settings);
        // If the booking itself cannot be archived, the whole result is dropped. A related object
        // that fails is simply left out below.
        if (archivedEntity == null) {
            return null;
        }
        result.setBooking(archivedEntity);

        // архивируем оставшиеся объекты
        for (EntityReference<?> ref : references) {
            archivedEntity = createArchivedEntity(ref, settings);
            if (archivedEntity != null) {
                result.getAdditionalEntities().add(archivedEntity);
            }
        }

        return result;
    }

    /**
     * Hook for subclasses to refuse a loaded booking; the default accepts every booking.
     */
    protected boolean isBookingCanBeArchived(EntityContainer<BookingFile> ctr) {
        // по умолчанию - всегда готовы архивировать
        return true;
    }

    protected ArchivedEntity createArchivedEntity(EntityReference<?> item, BookingArchiveSettings settings) throws Exception {
        EntityContainer<?> ctr = EntityStorage.get().resolve(item);
        if (ctr == null) {
            // The warning says booking for any reference type, because this overload also resolves
            // related objects.
            log.warn("unable to load booking " + item);
            return null;
        }
        item.setCaption(ctr.getEntity().toString());
        return createArchivedEntity(ctr, settings);
    }

    protected int getSysLogItemLimit() {
        // Default maximum number of system log items per archived entity; subclasses can override
        // it.
        return 1000;
    }

    protected ArchivedEntity createArchivedEntity(EntityContainer<?> ctr, BookingArchiveSettings settings) throws Exception {
        ArchivedEntity result = new ArchivedEntity();
        // The stored container is reset to a single version numbered 0, the only version the
        // archived entity keeps.
        ctr.setVersionsCount(1);
        ctr.getVersionInfo().setVersionNumber(0);

        result.getVersions().add(ctr);// добавляем единственную версию сущности
        // собираем системные логи, относящиеся к объекту
        int sysLogItemLimit = getSysLogItemLimit();
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(SysLogItem.Property.referenceUid.name(), ctr.getUid()));
        // Same overflow check as for handler results. With the default of 1000 the query asks for
        // 1001 rows, and getting 1001 aborts the booking with a developer error.
        query.setLimit(sysLogItemLimit + 1);
        List<SysLogItem> sysLogItems = AssetsStorage.get().search(SysLogItem.class, query).getData();
        if (sysLogItems.size() > sysLogItemLimit) {
            throw Xeption.forDeveloper("booking {0} was not archived as it has >{1} related objects of type {2}", ctr.getUid(), sysLogItemLimit, SysLogItem.class.getName()); //$NON-NLS-1$
        }
        // The matched log items become assets of the archived entity, so save deletes them from
        // asset storage after archiving.
        result.getAssets().addAll(sysLogItems);

        return result;
    }
}
