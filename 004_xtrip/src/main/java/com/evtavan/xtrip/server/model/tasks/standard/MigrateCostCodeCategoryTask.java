/*
 * Replaces one cost-code category with another in booking files of a given client. The files are
 * those whose products were issued within a date range. doJob finds matching product index
 * entries, reduces them to the distinct booking files they point to, and loads each one. It walks
 * every reservation, product and traveller cost code to rewrite properties whose category equals
 * the old value. Only changed files are saved. Every file gets an event saying whether a
 * replacement happened, and progress is sent only when its whole-percent value changes.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.CommonProductIndex;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.StatisticalData;
import com.evtavan.xtrip.common.model.booking.TravellerCostCodes;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.profile.CostCode;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.model.tasks.MigrateCostCodeCategoryTaskConfiguration;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;

import java.util.Set;
import java.util.stream.Collectors;

import org.w3c.dom.Element;

public class MigrateCostCodeCategoryTask extends BaseLongRunningTask<MigrateCostCodeCategoryTaskConfiguration> {

    /**
     * Supplies the client, the issue date range and the old and new categories. It is persisted
     * under "config".
     */
    private MigrateCostCodeCategoryTaskConfiguration config;

    @Override
    public void configure(MigrateCostCodeCategoryTaskConfiguration configuration) throws Exception {
        this.config = configuration;
    }

    @Override
    public L10nMessage getDescription() {
        return L10nResourcesManager.createL10nMessage("Миграция категории кост-кода");
    }

    @Override
    public void toXML(Element elm) throws Exception {
        XHelper.writeObject(elm, "config", config);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        config = (MigrateCostCodeCategoryTaskConfiguration) XHelper.readObject(elm, "config");
    }


    @Override
    protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {
        SearchQuery query = new SearchQuery();
        // Both criteria apply together: an exact client match and an issue date between the
        // configured start and end.
        query.getCriteria().getCriterions().add(SearchCriterion.eq(CommonProductIndex.Property.client.name(),
                config.getClient()));
        query.getCriteria().getCriterions().add(SearchCriterion.between(CommonProductIndex.Property.issueDate.name(),
                config.getIssueDateStart(), config.getIssueDateEnd()));
        query.getPreferredProperties().add(CommonProductIndex.Property.bookingNumber.name());
        // Several products of one booking file produce several index entries. distinct and the set
        // collapse them, so each file is loaded and saved at most once. The raw Set cast covers
        // the element type of getSource.
        Set<EntityReference<BookingFile>> refs =
                (Set) EntityStorage.get().search(CommonProductIndex.class, query).getData().stream().
                        map(idx -> idx.getSource()).distinct().collect(Collectors.toSet());
        int total = refs.size();
        // Starting at 1 means progress is computed after the current file. With 4 files the
        // updates are 25, 50, 75 and 100.
        int current = 1;
        // Keeps the last value sent, so repeated equal percentages are not re-sent. With 300 files
        // the first two compute 0 and send nothing, and the third sends 1.
        byte progress = 0;
        for (EntityReference<BookingFile> ref : refs) {
            EntityContainer<BookingFile> ctr = EntityStorage.get().resolve(ref);
            boolean modified = false;
            for (Reservation reservation : ctr.getEntity().getReservations()) {
                for (BaseProduct bp : reservation.getProducts()) {
                    // The handler is chosen by the product's runtime class and knows how to
                    // extract that product type's statistical data.
                    ProductHandler<BaseProduct> ph = HandlersRegistry.get().findProductHandler(bp.getClass());
                    StatisticalData sd = ph.getStatisticalData(bp);
                    // Products without statistical data have no cost codes to migrate and are
                    // skipped.
                    if (sd != null) {
                        for (TravellerCostCodes tcc : sd.getTravellerCostCodes()) {
                            for (CostCode cc : tcc.getCostCodes()) {
                                if (cc.getCostCodeProperties() != null) {
                                    // equals is called on the configured old category, so a cost
                                    // code with a null category never matches. The old category
                                    // itself must not be null.
                                    if (config.getOldCategory().equals(cc.getCostCodeProperties().getCategory())) {
                                        cc.getCostCodeProperties().setCategory(config.getNewCategory());
                                        modified = true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Saving only on change avoids new versions for untouched files. The data source label
            // marks the saved version as coming from this migration.
            if (modified) {
                ctr.getVersionInfo().setDataSource("миграция категории кост-кода");
                EntityStorage.get().save(ctr, true);
                callback.addEvent(null, SystemHelper.createMessage(MessageType.MESSAGE, "в заказе {0} произведена замена", ctr.getEntity().getNumber()));
            } else {
                callback.addEvent(null, SystemHelper.createMessage(MessageType.MESSAGE, "в заказе {0} не найдены кост-коды нужной категории", ctr.getEntity().getNumber()));
            }
            // total is at least 1 inside the loop, so there is no division by zero. The value
            // stays within 1 to 100 and fits in a byte.
            byte newProgress = (byte) (current * 100 / total);
            if (progress != newProgress) {
                progress = newProgress;
                callback.updateProgress(progress);
            }
            current++;
        }
    }
}
