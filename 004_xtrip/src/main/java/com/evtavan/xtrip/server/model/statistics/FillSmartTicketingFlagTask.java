/*
 * Runs a long maintenance task that fills the createdInSmartTicketing flag on air products in
 * AMADEUS reservations of booking files, as the Javadoc describes. The outer task first records a
 * status object, then checks the licence key and the statistics flag from
 * CollectStatisticsFlagPublisher, and only then lets the inner delegate walk the stored booking
 * files. The delegate runs with a fixed update configuration built in configure. For each booking
 * file it decides one flag value, writes it to every such product, saves the file without
 * interceptors and sends a booking-saved statistics request itself. Each status ("STARTED",
 * "DISABLED", "ERROR" with a stack trace, "FINISHED") is saved under the same uid and tag.
 */
package com.evtavan.xtrip.server.model.statistics;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.assets.TemporalObject;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.FillSmartTicketingFlagTaskConfiguration;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageSaveParameters;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.system.BasicDocumentIndex;
import com.evtavan.xtrip.common.model.tasks.BaseEntityUpdateTaskConfiguration;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.configuration.ServerConfiguration;
import com.evtavan.xtrip.server.db.storage.entity.LogicalEntityStorage;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;
import com.evtavan.xtrip.server.model.tasks.standard.BaseEntityUpdateTask;
import com.evtavan.xtrip.server.model.tasks.standard.BaseLongRunningTask;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.w3c.dom.Element;

/**
 * Заполняет признак createdInSmartTicketing у авиапродуктов {@link Product}
 * в бронированиях АМАДЕУС {@link Reservation} заказа {@link BookingFile}.
 * <ul>
 * <li>Заказ обновляется, только если хотя бы у одного продукта признак не задан;
 * <li>если признак уже задан у какого-либо продукта, его значение выставляется всем продуктам;
 * <li>иначе, если среди документов заказа есть файл, имя которого соответствует шаблону
 * "[0-9]*_[A-Z,a-z]{2}.air", признак выставляется в true;
 * <li>во всех прочих случаях признак выставляется в false.
 * </ul>
 * Статус выполнения задачи сохраняется во временном объекте SMART_TICKETING_TASK_STATUS.
 */
public class FillSmartTicketingFlagTask extends BaseLongRunningTask<FillSmartTicketingFlagTaskConfiguration> {

    /**
     * The delegate does the entity iteration; the outer task passes it the licence key, its
     * configuration and its XML state.
     */
    private final FillSmartTicketingFlagTaskDelegate delegate = new FillSmartTicketingFlagTaskDelegate();

    @Override
    protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {
        // "STARTED" is written before any check, so a status object exists even if the task stops
        // at once.
        AssetsStorage.get().save(createTemporalObject("STARTED"));
        try {
            String licenseKey = Environment.<ServerConfiguration>getPublished(ServerConfiguration.class).getConfiguration().getProperty("licenceKey");
            delegate.setLicenseKey(licenseKey);
            // The task stops when there is no licence key or when statistics collection is off.
            // The flag is read from the publisher's last refresh, so it stays false if no refresh
            // has run yet.
            if (TextUtil.isBlank(licenseKey) || !CollectStatisticsFlagPublisher.isCollectStatistics()) {
                log.debug("statistics collection is disabled");
                AssetsStorage.get().save(createTemporalObject("DISABLED"));
                // In both the disabled and the error path this method reports full progress and
                // finish to the callback itself before returning.
                callback.updateProgress((byte)100);
                callback.taskFinished();
                return;
            }
            delegate.doJob(callback);
        } catch (Exception e) {
            // Any exception from the delegate is stored as "ERROR" plus a stack trace. The early
            // return keeps "FINISHED" from being written over it.
            AssetsStorage.get().save(createTemporalObject("ERROR\n" + TextUtil.getExceptionStackTrace(e)));
            callback.updateProgress((byte)100);
            callback.taskFinished();
            return;
        }
        AssetsStorage.get().save(createTemporalObject("FINISHED"));
    }

    /**
     * Builds the status object that expires sixty days after it is created. The status text is
     * stored as bytes in the platform default charset.
     */
    private TemporalObject createTemporalObject(String status) {
        TemporalObject result = new TemporalObject();
        result.setUid("SMART_TICKETING_TASK_STATUS");
        result.setExpired(new Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(60)));
        result.setTag("SMART_TICKETING_TASK_STATUS");
        result.setData(status.getBytes());
        return result;
    }

    /**
     * The given task configuration is not read. The delegate always gets the same settings: a
     * fixed start date, ascending order, 24 hours, three threads, no stop on error, no use of the
     * create date, and BookingFile as its only entity type.
     */
    @Override
    public void configure(FillSmartTicketingFlagTaskConfiguration configuration) throws Exception {
        BaseEntityUpdateTaskConfiguration delegateConfig = new BaseEntityUpdateTaskConfiguration();
        delegateConfig.setDate(new SimpleDateFormat("yyyy-MM-dd").parse("2020-03-31"));
        delegateConfig.setDescOrder(false);
        delegateConfig.setHours(24);
        delegateConfig.setStopOnError(false);
        delegateConfig.setThreadCount(3);
        delegateConfig.setUsedCreateDate(false);
        delegateConfig.getTypeList().add(BookingFile.class.getName());
        delegate.configure(delegateConfig);
    }

    @Override
    public L10nMessage getDescription() {
        return L10nResourcesManager.createL10nMessage("Обслуживание: заполнение флага Smart Ticketing 2");
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // XML state is read and written by the delegate alone, so any task state kept between runs
        // lives in the delegate.
        delegate.toXML(elm);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        delegate.fromXML(elm);
    }

    /**
     * Entity update task that works on one container at a time. The licence key must be set before
     * doJob, because processContainer passes it to the statistics request.
     */
    static class FillSmartTicketingFlagTaskDelegate extends BaseEntityUpdateTask<BaseEntityUpdateTaskConfiguration> {

        private String licenseKey;

        void setLicenseKey(String licenseKey) {
            this.licenseKey = licenseKey;
        }

        @Override
        protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {
            super.doJob(callback);
        }

        @Override
        protected <E extends BaseEntity> void processContainer(EntityContainer<E> ctr, LogicalEntityStorage storage, Object data) throws Exception {
            E entity = ctr.getEntity();
            // Containers holding anything other than a booking file are skipped without changes.
            if (!(entity instanceof BookingFile)) {
                return;
            }
            BookingFile bookingFile = (BookingFile) entity;
            boolean needUpdate = false;
            Boolean smartTicketing = null;
            for(Reservation res : bookingFile.getReservations()) {
                if(CommonReservationGdsNameInfoHelper.containsGds(res, GdsName.valueOf("AMADEUS"))){
                    for(BaseProduct prod : res.getProducts()) {
                        if(prod instanceof Product) {
                            Product product = (Product)prod;
                            if(product.getCreatedInSmartTicketing() == null) {
                                needUpdate = true;
                            }
                            if(product.getCreatedInSmartTicketing() != null) {
                                smartTicketing = product.getCreatedInSmartTicketing();
                            }
                        }
                    }
                }
            }
            // If every AMADEUS air product already has a value, or there are none, the file is not
            // saved and no statistics request is sent.
            if(!needUpdate) {
                return;
            }
            if(smartTicketing == null) {
                // When no product has a value, the task looks up document indexes owned by this
                // booking file, asking for the name property. A name such as "12345_XY.air"
                // matches the pattern and sets the flag to true; a name with another extension
                // does not.
                SearchQuery query = new SearchQuery();
                query.getCriteria().getCriterions().add(SearchCriterion.eq(BasicDocumentIndex.Property.owner.name(), ctr.toReference()));
                query.getPreferredProperties().add(BasicDocumentIndex.Property.name.name());
                for (BasicDocumentIndex idx : EntityStorage.get().search(BasicDocumentIndex.class, query).getData()) {
                    if (idx.getName() != null) {
                        if(idx.getName().matches("[0-9]*_[A-Z,a-z]{2}.air")) {
                            smartTicketing = true;
                            break;
                        }
                    }
                }
            }
            // With no stored value and no matching document, the flag becomes false, so every
            // product ends up with a non-null value.
            if (smartTicketing == null) {
                smartTicketing = false;
            }
            // This second pass uses the same AMADEUS and Product filters as the first, so exactly
            // the products that were checked are updated.
            for(Reservation res : bookingFile.getReservations()) {
                if(CommonReservationGdsNameInfoHelper.containsGds(res, GdsName.valueOf("AMADEUS"))){
                    for(BaseProduct prod : res.getProducts()) {
                        if(prod instanceof Product) {
                            Product product = (Product)prod;
                            product.setCreatedInSmartTicketing(smartTicketing);
                        }
                    }
                }
            }
            ctr.getVersionInfo().setDataSource("server");
            ctr.getVersionInfo().setVersionNotes("Fill SmartTicketing Flag task");
            // The save skips interceptors, and the booking-saved statistics request is sent
            // explicitly on the next line with the licence key supplied by the outer task.
            EntityStorage.get().save(ctr, true, new EntityStorageSaveParameters().ignoreInterceptors(true));
            SendProductStatisticsInterceptor.sendBookingSavedRequest((EntityContainer<BookingFile>) ctr, null, new Date(), licenseKey, false, null);
        }

        @Override
        protected Class<BaseEntityUpdateTaskConfiguration> getConfigurationClass() {
            return BaseEntityUpdateTaskConfiguration.class;
        }

        @Override
        public L10nMessage getDescription() {
            // Returns null; the task description shown to users comes from the outer task's
            // getDescription.
            return null;
        }
    }

}
