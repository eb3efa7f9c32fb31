/*
 * Replaces the value, local value and English value of traveller cost codes in one category,
 * within the statistical data of products in one client's booking files selected by issue date
 * range. doJob first checks that each non-blank new value exists among the client's own cost codes
 * of that category. It then fills toProceed through updateUids, walks that set, saves each booking
 * file it changed and reports events through the callback. toXML and fromXML write and read
 * toProceed and count together with the configuration. Each handled uid is removed from the set,
 * and count keeps the original total, so a restored task continues where it stopped. Products
 * whose client FOPs link to a shipment carrying a cost code of the same category are left
 * untouched.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.CommonProductIndex;
import com.evtavan.xtrip.common.model.booking.FopComponent;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.StatisticalData;
import com.evtavan.xtrip.common.model.booking.TravellerCostCodes;
import com.evtavan.xtrip.common.model.dict.CostCodeCategory;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.profile.CostCode;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.model.tasks.MigrateCostCodeValuesTaskConfiguration;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.w3c.dom.Element;

/**
 * Замена значений кост-кодов заданной категории в продуктах заказчика,
 * выписанных в указанном диапазоне дат.
 */
public class MigrateCostCodeValuesTask extends BaseLongRunningTask<MigrateCostCodeValuesTaskConfiguration> {

    /**
     * Set by configure or by fromXML; doJob and updateUids read the client, category, issue date
     * range and the old and new values from it.
     */
    private MigrateCostCodeValuesTaskConfiguration config;

    /**
     * Booking file uids still waiting to be processed, kept in insertion order; doJob removes each
     * uid after handling it, so a restored task sees only the unfinished part.
     */
    final Set<String> toProceed = new LinkedHashSet<String>();
    /**
     * Total number of booking files used for progress; -1 means not yet computed, and doJob sets
     * it once from the size of toProceed so that the total survives a stop and restore.
     */
    private int count = -1;

    @Override
    public void configure(MigrateCostCodeValuesTaskConfiguration configuration) throws Exception {
        this.config = configuration;
    }


    @Override
    public L10nMessage getDescription() {
        return L10nResourcesManager.createL10nMessage(Messages.MigrateCostCodeValuesTask_description);
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // Configuration, count and remaining uids are written together so fromXML can rebuild the
        // exact resume state.
        XHelper.writeObject(elm, "config", config);
        Element countElement = XmlUtil.addElement(elm, "count");
        countElement.setAttribute("value", String.valueOf(count));
        for (String item : toProceed) {
            Element itemElement = XmlUtil.addElement(elm, "item");
            itemElement.setAttribute("uid", item.trim());
        }
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        config = (MigrateCostCodeValuesTaskConfiguration) XHelper.readObject(elm, "config");
        Element countElement = XmlUtil.getElement(elm, "count");
        if (countElement != null) {
            // Without a count element the field stays -1, and doJob then takes the total from
            // however many uids were read.
            count = Integer.parseInt(countElement.getAttribute("value"));
        }
        for (Element element : XmlUtil.getElements(elm, "item")) {
            toProceed.add(element.getAttribute("uid"));
        }
    }

    @Override
    protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {
        log.debug("Migrate cost code values task started");
        Locale currentLocale = LocaleHelper.getCurrentLocale();
        EntityReference<Organization> client = config.getClient();
        DictionaryReference<CostCodeCategory> category = config.getCategory();
        String newValue = config.getNewValue();
        String newLocalValue = config.getNewLocalValue();
        String newEnglishValue = config.getNewEnglishValue();

        // The client's cost code catalogue is only used to validate the requested new values; the
        // replacement itself happens in the booking files below.
        EntityContainer<Organization> clientCtr = EntityStorage.get().resolve(client);

        List<CostCode> costCodes = clientCtr.getEntity().getCostCodes().stream().
                filter(costCode -> costCode.getCostCodeProperties() != null &&
                        MiscUtil.equals(category, costCode.getCostCodeProperties().getCategory())).
                collect(Collectors.toList());
        // If the client has no cost codes in this category, the whole validation block is skipped
        // and any new value is accepted.
        if (!costCodes.isEmpty()) {
            List<String> values = costCodes.stream()
                    .map(CostCode::getValue).collect(Collectors.toList());
            // When the new value matches no raw value, the check is retried against each code's
            // value as rendered for its display type, so a new value equal only to a displayed
            // form still passes.
            if (TextUtil.nonBlank(newValue) && !values.contains(newValue)) {
                // значение не найдено напрямую - сравниваем с отображаемыми значениями
                values = costCodes.stream()
                        .map(costCode -> ProfileHelper.getCostCodeValue(costCode, costCode.getCostCodeProperties().getDisplayType()))
                        .collect(Collectors.toList());
            }

            // Blank new values are never validated, because that field is then not migrated; a
            // non-blank value found in neither list aborts the task with an error event and an
            // exception.
            if ((TextUtil.nonBlank(newValue) && !values.contains(newValue))) {
                log.error(String.format("unable to migrate cost code value -> client does not contain cost code value %s for category %s", newValue, category));
                callback.addEvent(null, MessagesHelper.createMessageWithDetails(MessageType.ERROR, Messages.MigrateCostCodeValuesTask_costCodeValueMigrationFailed,
                        L10nResourcesManager.getStr(Messages.MigrateCostCodeValuesTask_clientDoesNotContainCostCodeValue, client.getCaption(), category.toString(currentLocale), newValue)));
                throw new Exception(String.format("client does not contain cost code value %s for category %s", newValue, category.toString(currentLocale)));
            }

            // Local and English values are checked only against raw values, without the
            // display-type fallback used for the main value.
            List<String> localValues = costCodes.stream()
                    .map(CostCode::getLocalValue).collect(Collectors.toList());
            if ((TextUtil.nonBlank(newLocalValue) && !localValues.contains(newLocalValue))) {
                log.error(String.format("unable to migrate cost code value -> client does not contain cost code local value %s for category %s", newLocalValue, category));
                callback.addEvent(null, MessagesHelper.createMessageWithDetails(MessageType.ERROR, Messages.MigrateCostCodeValuesTask_costCodeValueMigrationFailed,
                        L10nResourcesManager.getStr(Messages.MigrateCostCodeValuesTask_clientDoesNotContainCostCodeLocalValue, client.getCaption(), category.toString(currentLocale), newLocalValue)));
                throw new Exception(String.format("client does not contain cost code local value %s for category %s", newLocalValue, category.toString(currentLocale)));
            }
            List<String> englishValues = costCodes.stream()
                    .map(CostCode::getEnglishValue).collect(Collectors.toList());
            if ((TextUtil.nonBlank(newEnglishValue) && !englishValues.contains(newEnglishValue))) {
                log.error(String.format("unable to migrate cost code value -> client does not contain cost code english value %s for category %s", newEnglishValue, category));
                callback.addEvent(null, MessagesHelper.createMessageWithDetails(MessageType.ERROR, Messages.MigrateCostCodeValuesTask_costCodeValueMigrationFailed,
                        L10nResourcesManager.getStr(Messages.MigrateCostCodeValuesTask_clientDoesNotContainCostCodeEnglishValue, client.getCaption(), category.toString(currentLocale), newEnglishValue)));
                throw new Exception(String.format("client does not contain cost code english value %s for category %s", newEnglishValue, category.toString(currentLocale)));
            }
        }

        // Runs the index search only when no uids were restored, so a resumed task keeps its
        // remaining list.
        updateUids();

        if (count == -1) {
            count = toProceed.size();
        }
        // n starts at the number of files already handled in earlier runs and is incremented
        // before each file; with count 50 and 20 uids left, n starts at 30, so the first file
        // counts as 31 and progress is 62 percent.
        int n = count - toProceed.size();
        Iterator<String> iterator = toProceed.iterator();
        while (iterator.hasNext()) {
            n++;
            String uid = iterator.next();
            // Stopping returns without taskFinished and leaves the current and later uids in
            // toProceed for a later run.
            if (isToBeStopped()) {
                log.debug(String.format("task is interrupted while processing bookingFile %s", uid));
                return;
            }
            // n never exceeds count, so progress stays between 0 and 100 and fits in a byte; only
            // every tenth file sends an update.
            byte progress = (byte) (100 * n / count);
            if (n % 10 == 0) {
                callback.updateProgress(progress);
            }

            EntityContainer<BookingFile> bfCtr = EntityStorage.get().load(BookingFile.class, uid);
            if (bfCtr == null) {
                continue;
            }

            // modified covers the whole booking file and decides whether it is saved, while
            // productModified is reset for each product to drive the not-found message.
            boolean modified = false;

            for (Reservation reservation : bfCtr.getEntity().getReservations()) {
                for (BaseProduct product : reservation.getProducts()) {
                    boolean productModified = false;
                    boolean costCodeCategoryFound = false;
                    String systemNumber = GeneralProductHelper.getSystemNumber(product);
                    List<GeneralProductFop> clientFops = GeneralProductHelper.getClientFops(product);
                    Set<String> fopsUids = clientFops.stream().map(BaseIdentity::getUid).collect(Collectors.toSet());

                    // кост-коды отгрузок, связанных с клиентскими ФОП продукта
                    List<CostCode> shipmentCostCodes = product.getFopDetalizations().entrySet().stream().
                            filter(it -> fopsUids.contains(it.getKey())).
                            flatMap(it -> it.getValue().getComponents().stream()).
                            map(FopComponent::getShipment).filter(Objects::nonNull).distinct().
                            map(item -> EntityStorage.get().resolve(item)).filter(Objects::nonNull).map(EntityContainer::getEntity)
                            .flatMap(item -> item.getCostCodes().stream()).collect(Collectors.toList());
                    // A product whose linked shipments already carry a cost code of this category
                    // is skipped with a message, and none of its own cost codes are changed.
                    if (shipmentCostCodes.stream().
                            anyMatch(item -> item.getCostCodeProperties() != null &&
                                    category.equals(item.getCostCodeProperties().getCategory()))) {
                        callback.addEvent(null, MessagesHelper.createMessageWithDetails(MessageType.MESSAGE, L10nResourcesManager.getStr(Messages.MigrateCostCodeValuesTask_costCodeValueMigrationForProductUnable, systemNumber),
                                L10nResourcesManager.getStr(Messages.MigrateCostCodeValuesTask_productHasShipmentWithCostCodeCategory, systemNumber, category.toString(currentLocale))));
                        continue;
                    }

                    // Cost codes are read from the statistical data returned by the product's
                    // handler; a product without statistical data is neither changed nor reported.
                    ProductHandler<BaseProduct> handler = ProductHandler.of(product);
                    StatisticalData statisticalData = handler.getStatisticalData(product);
                    if (statisticalData != null) {
                        for (TravellerCostCodes tcc : statisticalData.getTravellerCostCodes()) {
                            for (CostCode cc : tcc.getCostCodes()) {
                                if (cc.getCostCodeProperties() == null || !category.equals(cc.getCostCodeProperties().getCategory())) {
                                    continue;
                                }
                                costCodeCategoryFound = true;
                                // Each of the three fields is replaced on its own, only when both
                                // its old and new configured values are non-blank and the old
                                // value equals the current one exactly; with old value A and new
                                // value B, a code whose value is A becomes B, and its local and
                                // English values change only if their own pairs are set and match.
                                if (TextUtil.nonBlank(newValue) && TextUtil.nonBlank(config.getOldValue()) && config.getOldValue().equals(cc.getValue())) {
                                    cc.setValue(newValue);
                                    productModified = true;
                                    modified = true;
                                }
                                if (TextUtil.nonBlank(newLocalValue) && TextUtil.nonBlank(config.getOldLocalValue()) && config.getOldLocalValue().equals(cc.getLocalValue())) {
                                    cc.setLocalValue(newLocalValue);
                                    productModified = true;
                                    modified = true;
                                }
                                if (TextUtil.nonBlank(newEnglishValue) && TextUtil.nonBlank(config.getOldEnglishValue()) && config.getOldEnglishValue().equals(cc.getEnglishValue())) {
                                    cc.setEnglishValue(newEnglishValue);
                                    productModified = true;
                                    modified = true;
                                }

                            }
                        }
                    }

                    // A product that has codes of the category but none matching the old values
                    // gets a message listing the three configured old values.
                    if (costCodeCategoryFound && !productModified) {
                        callback.addEvent(null, MessagesHelper.createMessageWithDetails(MessageType.MESSAGE, L10nResourcesManager.getStr(Messages.MigrateCostCodeValuesTask_costCodeValueMigrationForProductUnable, systemNumber),
                                L10nResourcesManager.getStr(Messages.MigrateCostCodeValuesTask_costCodeValuesNotFound, systemNumber, category.toString(currentLocale), String.format("%s, %s, %s", config.getOldValue(), config.getOldLocalValue(), config.getOldEnglishValue()))));
                    }


                }
            }

            if (modified) {
                // The data source marks the saved version as written by this task.
                bfCtr.getVersionInfo().setDataSource("MigrateCostCodeValuesTask");
                EntityStorage.get().save(bfCtr, true);
                callback.addEvent(null, SystemHelper.createMessage(MessageType.MESSAGE, Messages.MigrateCostCodeValuesTask_costCodeValuesMigrateInBookingFile, bfCtr.getEntity().getNumber(), category.toString(currentLocale)));
            }

            // The uid is removed only after its file is handled, so an exception earlier in the
            // iteration leaves it in toProceed.
            iterator.remove();
        }
        log.debug("Migrate cost code values task finished");
        // Reached only after every uid has been walked without a stop request.
        callback.taskFinished();
    }

    /**
     * Fills toProceed with uids resolved from product index hits for the configured client whose
     * issue date lies between the configured start and end; duplicate uids from several hits
     * collapse into one entry. Does nothing when toProceed already holds uids.
     */
    private void updateUids() {
        if (!toProceed.isEmpty()) {
            return;
        }
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(CommonProductIndex.Property.client.name(), config.getClient()));
        query.getCriteria().getCriterions().add(SearchCriterion.between(CommonProductIndex.Property.issueDate.name(), config.getIssueDateStart(), config.getIssueDateEnd()));
        query.getPreferredProperties().add(CommonProductIndex.Property.bookingNumber.name());
        EntityStorage entityStorage = EntityStorage.get();
        // Hits whose source cannot be resolved are dropped.
        Set<String> uids = entityStorage.search(CommonProductIndex.class, query).getData().stream()
                .map(item -> entityStorage.resolve(item.getSource())).filter(Objects::nonNull)
                .map(c -> c.getUid()).collect(Collectors.toSet());
        toProceed.addAll(uids);
    }


}
