/*
 * Rebuilds, for each booking file, the per-product history of billing status changes from the
 * file's stored versions, and saves the file when any product was rebuilt. The outer task builds a
 * configuration for an entity-update delegate and forwards doJob, toXML and fromXML to it. The
 * delegate's processContainer is called per booking file container. It loads all older versions of
 * that file once, walks them oldest to newest, records an entry each time the product's status
 * changes, then appends the entries the product already had and renumbers them.
 */
package com.evtavan.xtrip.server.model.statistics;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.meta.MetaRegistryHelper;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.statistics.ProductBillingDataChangeDataSource;
import com.evtavan.xtrip.common.model.booking.statistics.ProductBillingDataChangeEntry;
import com.evtavan.xtrip.common.model.booking.statistics.UpdateProductSalesStatisticsTaskConfiguration;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageLoadParameters;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageSaveParameters;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.tasks.BaseEntityUpdateTaskConfiguration;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.common.LogicalSession;
import com.evtavan.xtrip.server.db.storage.entity.LogicalEntityStorage;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;
import com.evtavan.xtrip.server.model.tasks.standard.BaseEntityUpdateTask;
import com.evtavan.xtrip.server.model.tasks.standard.BaseLongRunningTask;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Long-running wrapper whose own work is only to turn the public configuration into the delegate's
 * configuration in configure.
 */
public class UpdateProductSalesStatisticsTask extends BaseLongRunningTask<UpdateProductSalesStatisticsTaskConfiguration> {

    /**
     * Entity-update task that visits booking file containers and rebuilds the billing-data change
     * entries of their products.
     */
    static class UpdateProductSalesStatisticsTaskDelegate extends BaseEntityUpdateTask<UpdateProductSalesStatisticsDelegateTaskConfiguration> {

        @Override
        protected Class<UpdateProductSalesStatisticsDelegateTaskConfiguration> getConfigurationClass() {
            return UpdateProductSalesStatisticsDelegateTaskConfiguration.class;
        }


        @Override
        protected <E extends BaseEntity> void processContainer(EntityContainer<E> ctr, LogicalEntityStorage storage, Object data) throws Exception {
            // Built lazily so that a file whose products are all skipped never loads its older
            // versions.
            Map<Integer, EntityContainer<BookingFile>> containersCache = null;
            BookingFile bookingFile = (BookingFile) ctr.getEntity();
            boolean changed = false;
            for (Reservation res : bookingFile.getReservations()) {
                for (BaseProduct prod : res.getProducts()) {
                    // Products that were already rebuilt are left alone unless the force flag is
                    // set.
                    if (prod.isBillingDataChangeEntriesInitialized() && !config.isForce()) {
                        continue;
                    }
                    if (containersCache == null) {
                        containersCache = createContainersCache((EntityContainer<BookingFile>) ctr);
                    }
                    // The existing entries are copied before the list is cleared, so they can be
                    // appended again after the rebuilt history.
                    List<ProductBillingDataChangeEntry> currentData = new ArrayList<ProductBillingDataChangeEntry>(prod.getBillingDataChangeEntries());
                    prod.getBillingDataChangeEntries().clear();
                    // The first existing entry marks where recorded history starts; with no
                    // entries, both values stay null and every version is scanned.
                    Date historyStartDate = currentData.isEmpty() ? null : currentData.get(0).getDate();
                    ProductStatus historyStatus = currentData.isEmpty() ? null : currentData.get(0).getStatus();
                    ProductStatus lastStatus = null;
                    int idx = 0;
                    // Keys run from 0 to versions count minus 1 without gaps, so indexing by the
                    // map's size reaches every version, oldest first.
                    for (int n = 0; n < containersCache.size(); n++) {
                        EntityContainer<BookingFile> oldCtr = containersCache.get(n);
                        // Versions modified strictly after the first recorded entry are already
                        // covered by that entry; a version modified at exactly that time is still
                        // scanned.
                        if (historyStartDate != null && oldCtr.getVersionInfo().getModified().after(historyStartDate)) {
                            break;
                        }
                        BaseProduct oldProduct = BookingHelper.findProduct(oldCtr.getEntity(), prod.getUid());
                        if (oldProduct != null) {
                            ProductHandler<BaseProduct> handler = GeneralProductHelper.getHandler(oldProduct);
                            ProductStatus status = handler.getStatus(oldProduct);
                            // Only a change of status adds an entry, so statuses S1, S1, S2 across
                            // versions 0, 1, 2 give two entries, dated at versions 0 and 2;
                            // EXCHANGE and null statuses never start an entry.
                            if (status != ProductStatus.EXCHANGE && status != null && status != lastStatus) {
                                ProductBillingDataChangeEntry entry = new ProductBillingDataChangeEntry();
                                entry.setDate(oldCtr.getVersionInfo().getModified());
                                entry.setSource(getDataSource(oldCtr));
                                entry.setStatus(status);
                                // A SELL whose previous product is in EXCHANGE status is recorded
                                // as EXCHANGE, but lastStatus below keeps SELL, so a following
                                // SELL adds no entry.
                                if (handler.getStatus(oldProduct) == ProductStatus.SELL && handler.getPreviousProduct(oldProduct) != null && handler.getStatus(handler.getPreviousProduct(oldProduct)) == ProductStatus.EXCHANGE) {
                                    entry.setStatus(ProductStatus.EXCHANGE);
                                }
                                entry.setVersion(idx);
                                idx++;
                                prod.getBillingDataChangeEntries().add(entry);
                                // The product is absent from a version when findProduct returns
                                // null, and that version leaves lastStatus unchanged.
                                lastStatus = status;
                            }
                        }
                    }
                    if (!prod.getBillingDataChangeEntries().isEmpty()) {
                        ProductBillingDataChangeEntry lastEntry = prod.getBillingDataChangeEntries().get(prod.getBillingDataChangeEntries().size() - 1);
                        // Drops the last rebuilt entry when it repeats the first recorded one, so
                        // the joined list holds no duplicate at the join.
                        if (historyStatus != null && lastEntry.getStatus() == historyStatus) {
                            prod.getBillingDataChangeEntries().remove(lastEntry);
                        }
                    }
                    prod.getBillingDataChangeEntries().addAll(currentData);
                    // Renumbers after the join: two rebuilt entries and three existing ones end
                    // with versions 0 to 4, replacing the temporary numbers set by idx.
                    for (int n = 0; n < prod.getBillingDataChangeEntries().size(); n++) {
                        prod.getBillingDataChangeEntries().get(n).setVersion(n);
                    }
                    prod.setBillingDataChangeEntriesInitialized(true);
                    // A rebuilt product marks the file changed even when its entry list ends up
                    // the same.
                    changed = true;
                }
            }
            if (changed) {
                // Labels the saved version, so later runs can tell which version this task wrote.
                ctr.getVersionInfo().setDataSource("update sales statistics task");
                // Saved with interceptors ignored and the dontTouchTheIndexes option, and only
                // when at least one product was rebuilt.
                EntityStorage.get().save(ctr, true, (new EntityStorageSaveParameters().ignoreInterceptors()).dontTouchTheIndexes(true)
                );
            }
        }

        /**
         * A data source starting with "fx-" maps to CLIENT, version notes containing "created by
         * parser" map to EXCHANGE_FILE, and any other version, including one with null fields,
         * gives null.
         */
        private <E extends BaseEntity> ProductBillingDataChangeDataSource getDataSource(EntityContainer<E> ctr) {
            if (ctr.getVersionInfo().getDataSource() != null && ctr.getVersionInfo().getDataSource().startsWith("fx-")) {
                return ProductBillingDataChangeDataSource.CLIENT;
            }
            if (ctr.getVersionInfo().getVersionNotes() != null && ctr.getVersionInfo().getVersionNotes().contains("created by parser")) {
                return ProductBillingDataChangeDataSource.EXCHANGE_FILE;
            }
            return null;
        }

        /**
         * Returns versions keyed by number: stored versions 0 to count minus 2 are loaded, and the
         * given container fills the last slot.
         */
        private Map<Integer, EntityContainer<BookingFile>> createContainersCache(EntityContainer<BookingFile> ctr) {
            Map<Integer, EntityContainer<BookingFile>> result = new HashMap<Integer, EntityContainer<BookingFile>>();
            LogicalSession ls = LogicalStorage.get().beginUnitOfWork();
            try {
                for (int n = ctr.getVersionsCount() - 2; n >= 0; n--) {
                    result.put(n, LogicalStorage.get().getEntityStorage().load(BookingFile.class, ctr.getUid(), n, new EntityStorageLoadParameters()));
                }
            } finally {
                // The unit of work is cancelled in finally, so it is closed even when a load
                // throws.
                LogicalStorage.get().cancelUnitOfWork(ls);
            }
            // The current container is used as the newest version instead of loading it again.
            result.put(ctr.getVersionsCount() - 1, ctr);
            return result;
        }

        /**
         * Returns null; the enclosing task supplies the description.
         */
        public L10nMessage getDescription() {
            return null;
        }

        @Override
        protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {
            super.doJob(callback);
        }

        /**
         * Adds the force flag to what the base task writes.
         */
        public void toXML(Element elm) throws Exception {
            super.toXML(elm);
            XHelper.writeBoolean(elm, "force", config.isForce());
        }

        /**
         * A missing force attribute reads as false.
         */
        public void fromXML(Element elm) throws Exception {
            super.fromXML(elm);
            config.setForce(XHelper.readBoolean(elm, "force", false));
        }
    }

    /**
     * Created with the task, so configure, doJob, toXML and fromXML always have a delegate to
     * forward to.
     */
    private UpdateProductSalesStatisticsTaskDelegate delegate = new UpdateProductSalesStatisticsTaskDelegate();

    @Override
    public void configure(UpdateProductSalesStatisticsTaskConfiguration configuration) throws Exception {
        UpdateProductSalesStatisticsDelegateTaskConfiguration delegateConfig = new UpdateProductSalesStatisticsDelegateTaskConfiguration();
        // The time of day is cleared, so the scan starts at midnight of the start date.
        delegateConfig.setDate(MiscUtil.clearTime(configuration.getStartDate()));
        // Ascending order, 24 hours and no stop on error are fixed here, while the threads count
        // and force flag come from the caller.
        delegateConfig.setDescOrder(false);
        delegateConfig.setStopOnError(false);
        delegateConfig.setHours(24);
        delegateConfig.setThreadCount(configuration.getThreadsCount());
        delegateConfig.setUsedCreateDate(false);
        // Restricts the delegate to booking files, the only type processContainer can cast to.
        delegateConfig.getTypeList().add(BookingFile.class.getName());
        delegateConfig.setForce(configuration.isForce());
        delegate.configure(delegateConfig);
    }

    /**
     * Extends the base entity-update configuration with the force flag that makes processContainer
     * rebuild products already initialized.
     */
    public static class UpdateProductSalesStatisticsDelegateTaskConfiguration extends BaseEntityUpdateTaskConfiguration {

        private boolean force;

        public boolean isForce() {
            return force;
        }

        public void setForce(boolean force) {
            this.force = force;
        }
    }

    /**
     * The description is the localized display name of the public configuration class.
     */
    public L10nMessage getDescription() {
        return L10nResourcesManager.createL10nMessage(MetaRegistryHelper.getDisplayName(UpdateProductSalesStatisticsTaskConfiguration.class));
    }

    @Override
    protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {
        delegate.doJob(callback);
    }

    @Override
    public void toXML(Element elm) throws Exception {
        delegate.toXML(elm);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        delegate.fromXML(elm);
    }
}
