/*
 * Creates finance documents for products whose client or subagent shipment date falls in the
 * configured period. doJob checks the three dates from the configuration, then runs a search on
 * the product index. It adds the products' voiding entities to the results, loads each reference
 * and sorts it into a client list and a subagent list by shipment date and unshipped FOP
 * components. Each non-empty list goes to FinanceDocumentsCreateTaskHelper.create with its
 * contract type, and the two runs share one parameters object and split the progress scale between
 * them. The messages collected from both runs are reported with errors first, and any error marks
 * the task as finished with error.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.l10n.model.LocaleManager;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.CommonProductIndex;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.FinanceDocumentsCreateTaskConfiguration;
import com.evtavan.xtrip.common.model.finance.document.FinanceDocumentsCreateTaskParameters;
import com.evtavan.xtrip.common.model.helpers.FinanceDocumentsHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.model.finance.document.FinanceDocumentsCreateTaskHelper;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.w3c.dom.Element;

/**
 * Задача создания финансовых документов.
 *
 */
public class FinanceDocumentsCreateTask extends BaseLongRunningTask<FinanceDocumentsCreateTaskConfiguration> {

    /**
     * Set by configure or fromXML and written back by toXML. doJob dereferences it at once, so one
     * of the first two must have run before the job starts.
     */
    private FinanceDocumentsCreateTaskConfiguration taskConfiguration;

    /**
     * {@inheritDoc}
     */
    @Override
    public L10nMessage getDescription() {
        return L10nResourcesManager.createL10nMessage(Messages.FinanceDocumentsCreateTask_title);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void fromXML(Element elm) throws Exception {
        // The element name "configuration" must match the one toXML writes, or a restored task
        // starts without a configuration.
        taskConfiguration = (FinanceDocumentsCreateTaskConfiguration) XHelper.readObject(elm, "configuration");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void toXML(Element elm) throws Exception {
        XHelper.writeObject(elm, "configuration", taskConfiguration);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void configure(FinanceDocumentsCreateTaskConfiguration value) throws Exception {
        taskConfiguration = value;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isIndefinite() {
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {
        log.debug("finance documents create started");

        // The current locale's date-time format is used only to echo the three dates in the events
        // below.
        DateFormat dtFmt = LocaleManager.get().getCurrentLocaleData().getDateTimeFormat();

        // date
        Date date = taskConfiguration.getDate();
        // start date
        Date startDate = taskConfiguration.getStartDate();
        // end date
        Date endDate = taskConfiguration.getEndDate();
        // использовать доверенности
        Boolean useDelegate = taskConfiguration.getUseDelegate();
        // использовать факсимиле
        Boolean useFacsimile = taskConfiguration.getUseFacsimile();

        log.debug(String.format("date -> %s", date));
        log.debug(String.format("startDate -> %s", startDate));
        log.debug(String.format("endDate -> %s", endDate));
        log.debug(String.format("useDelegate -> %s", useDelegate));
        log.debug(String.format("useFacsimile -> %s", useFacsimile));

        // The three dates are mandatory. A missing one is reported as an ERROR event with a
        // localized detail, and the exception then aborts the job before any search. The two
        // Boolean flags are not checked and are passed on as they are, possibly null.
        if (date == null) {
            log.error("unable to create finance documents -> date value missing");
            callback.addEvent(null,
                    MessagesHelper.createMessageWithDetails(MessageType.ERROR,
                            Messages.FinanceDocumentsCreateTask_financeDocumentsCreateFailed,
                            L10nResourcesManager.getStr(Messages.FinanceDocumentsCreateTask_dateValueMissing)));
            throw new Exception("date value missing");
        }

        if (startDate == null) {
            log.error("unable to create finance documents -> start date value missing");
            callback.addEvent(null,
                    MessagesHelper.createMessageWithDetails(MessageType.ERROR,
                            Messages.FinanceDocumentsCreateTask_financeDocumentsCreateFailed,
                            L10nResourcesManager.getStr(Messages.FinanceDocumentsCreateTask_startDateValueMissing)));
            throw new Exception("start date value missing");
        }

        if (endDate == null) {
            log.error("unable to create finance documents -> end date value missing");
            callback.addEvent(null,
                    MessagesHelper.createMessageWithDetails(MessageType.ERROR,
                            Messages.FinanceDocumentsCreateTask_financeDocumentsCreateFailed,
                            L10nResourcesManager.getStr(Messages.FinanceDocumentsCreateTask_endDateValueMissing)));
            throw new Exception("end date value missing");
        }

        // Echoing the accepted parameters as plain events records in the task log what this run
        // used.
        callback.addEvent(null, MessagesHelper.createMessage(MessageType.MESSAGE, Messages.FinanceDocumentsCreateTask_date, dtFmt.format(date)));
        callback.addEvent(null, MessagesHelper.createMessage(MessageType.MESSAGE, Messages.FinanceDocumentsCreateTask_startDate, dtFmt.format(startDate)));
        callback.addEvent(null, MessagesHelper.createMessage(MessageType.MESSAGE, Messages.FinanceDocumentsCreateTask_endDate, dtFmt.format(endDate)));
        callback.addEvent(null, MessagesHelper.createMessage(MessageType.MESSAGE, Messages.FinanceDocumentsCreateTask_useDelegate, useDelegate));
        callback.addEvent(null, MessagesHelper.createMessage(MessageType.MESSAGE, Messages.FinanceDocumentsCreateTask_useFacsimile, useFacsimile));

        // The first search finds products without shipment errors. Each index hit becomes a
        // reference to the product nested in its booking file, and distinct drops repeated hits
        // for the same product.
        SearchQuery searchQuery = getSearchQuery(startDate, endDate, false);
        List<NestedEntityReference<BookingFile, BaseProduct>> products = EntityStorage.get().search(CommonProductIndex.class, searchQuery)
                .getData()
                .stream()
                .map(item -> new NestedEntityReference<>(item.getSource(), item.getNavigationKey(), BaseProduct.class, item.getFirstSystemNumber()))
                .distinct()
                .collect(Collectors.toList());
        // The voiding references are appended after distinct, so they go through the same date and
        // FOP checks in the loop below.
        products.addAll(getProductVoidingList(startDate, endDate)); // продукты с сущностью аннулирования
        searchQuery = getSearchQuery(startDate, endDate, true);
        // Products flagged with shipment errors are only counted for an informational event. They
        // are never processed by this task.
        List<CommonProductIndex> productsHasShipmentErrors = EntityStorage.get().search(CommonProductIndex.class, searchQuery).getData();

        List<NestedEntityReference<BookingFile, BaseProduct>> clientProducts = new ArrayList<>();
        List<NestedEntityReference<BookingFile, BaseProduct>> subagentProducts = new ArrayList<>();

        // One storage context is shared by every resolve call in the loop. A reference that cannot
        // be resolved fails the whole job, with a message naming its caption, nested uid and
        // booking file uid.
        EntityStorageContext entityStorageContext = new EntityStorageContext();
        for (NestedEntityReference<BookingFile, BaseProduct> productReference : products) {
            BaseProduct product = Objects.requireNonNull(EntityStorageHelper.resolve(productReference, entityStorageContext),
                    () -> String.format("Product %s (uid %s, booking file uid %s) is not found in database",
                            productReference.getCaption(),
                            productReference.getNestedEntityUid(),
                            productReference.getUid()));
            // The index search matched either date, so each contract type's date is checked
            // against the period again here. A product lands in both lists when both dates qualify
            // and each contract type still has an unshipped component. A product whose components
            // are all shipped is dropped.
            if (product.getShipmentsDateSubagent() != null
                    && MiscUtil.isBetween(startDate, endDate, product.getShipmentsDateSubagent())
                    && hasFopComponents(product, ContractType.SUBAGENCY)) {
                // дата отгрузки по субагентскому контракту попадает в период и есть неотгруженные FOP-компоненты
                subagentProducts.add(productReference);
            }
            if (product.getShipmentsDate() != null
                    && MiscUtil.isBetween(startDate, endDate, product.getShipmentsDate())
                    && hasFopComponents(product, ContractType.CLIENT)) {
                // дата отгрузки по клиентскому контракту попадает в период и есть неотгруженные FOP-компоненты
                clientProducts.add(productReference);
            }
        }

        // The count covers distinct references across both lists, so a product in both lists
        // counts once. Client {A,B} and subagent {B,C} give 3, while the log shows 2 and 2.
        long productsCount = Stream.of(clientProducts, subagentProducts)
                .flatMap(Collection::stream)
                .distinct()
                .count();

        log.debug(String.format("products found -> %s (%s for client; %s for subagency)", productsCount, clientProducts.size(), subagentProducts.size()));

        boolean finishedWithError = false;

        if (!productsHasShipmentErrors.isEmpty()) {
            callback.addEvent(null, MessagesHelper.createMessage(MessageType.MESSAGE, Messages.FinanceDocumentsCreateTask_productsHasShipmentErrorsFound, String.valueOf(productsHasShipmentErrors.size())));
        }
        // With nothing to process, no documents are created and the failure is reported as a
        // MESSAGE-type event, not an ERROR. The task therefore still finishes normally.
        if (productsCount != 0) {
            callback.addEvent(null, MessagesHelper.createMessage(MessageType.MESSAGE, Messages.FinanceDocumentsCreateTask_products, String.valueOf(productsCount)));
            // One parameters object serves both runs. Before each call the product list is cleared
            // and refilled and the contract type is reset, so the date and flags carry over but
            // client products never reach the subagent run.
            FinanceDocumentsCreateTaskParameters parameters = new FinanceDocumentsCreateTaskParameters();
            parameters.setDate(date);
            parameters.setUseDelegate(useDelegate);
            parameters.setUseFacsimile(useFacsimile);
            List<Message> taskMessages = new ArrayList<>();
            try {
                if (!clientProducts.isEmpty()) {
                    parameters.getProducts().clear();
                    parameters.getProducts().addAll(clientProducts);
                    parameters.setContractType(ContractType.CLIENT);
                    FinanceDocumentsCreateTaskHelper.create(parameters, new FinanceDocumentsCreateTaskHelper.FinanceDocumentsCreateTaskCallback() {
                        @Override
                        public void setProgress(final byte b, final String msg) throws Exception {
                            // When both lists are present, the client run fills 0 to 50 through
                            // b/2 and the subagent run fills 50 to 100. A helper value of 80
                            // becomes 40 in the client run and 90 in the subagent run. With only
                            // one list, the value passes through unchanged.
                            if (subagentProducts.isEmpty()) {
                                callback.updateProgress(b);
                            } else {
                                callback.updateProgress((byte) (b / 2));
                            }
                        }

                        @Override
                        public void addMessages(final Collection<Message> messages) throws Exception {
                            // Messages are buffered rather than sent at once, so they can be
                            // sorted before being reported.
                            taskMessages.addAll(messages);
                        }
                    });
                }
                if (!subagentProducts.isEmpty()) {
                    parameters.getProducts().clear();
                    parameters.getProducts().addAll(subagentProducts);
                    parameters.setContractType(ContractType.SUBAGENCY);
                    FinanceDocumentsCreateTaskHelper.create(parameters, new FinanceDocumentsCreateTaskHelper.FinanceDocumentsCreateTaskCallback() {
                        @Override
                        public void setProgress(final byte b, final String msg) throws Exception {
                            if (clientProducts.isEmpty()) {
                                callback.updateProgress(b);
                            } else {
                                callback.updateProgress((byte) (50 + (b / 2)));
                            }
                        }

                        @Override
                        public void addMessages(final Collection<Message> messages) throws Exception {
                            taskMessages.addAll(messages);
                        }
                    });
                }

            } finally {
                // Because this runs in finally, messages collected before a helper exception are
                // still reported, and the exception then propagates without reaching the finish
                // calls below. Boolean false sorts before true, so ERROR messages come first, then
                // WARNING, then the rest. List.sort is stable, so each group keeps its arrival
                // order.
                taskMessages.sort(Comparator
                        .comparing((Function<Message, Boolean>) taskMessage -> taskMessage.getType() != MessageType.ERROR)
                        .thenComparing((Function<Message, Boolean>) taskMessage -> taskMessage.getType() != MessageType.WARNING));

                for (Message message : taskMessages) {
                    callback.addEvent(null, message);
                    // A single ERROR message from either run is enough to end the task with error.
                    if (message.getType() == MessageType.ERROR) {
                        finishedWithError = true;
                    }
                }
            }
        } else {
            log.debug("unable to create finance documents -> products not found");
            callback.addEvent(null,
                    MessagesHelper.createMessageWithDetails(MessageType.MESSAGE,
                            Messages.FinanceDocumentsCreateTask_financeDocumentsCreateFailed,
                            L10nResourcesManager.getStr(Messages.FinanceDocumentsCreateTask_productsNotFound)));
        }

        if (finishedWithError) {
            callback.taskFinishedWithError(null);
        } else {
            callback.taskFinished();
        }

        log.debug("finance documents create finished");
    }

    /**
     * Возвращает признак того, что у продукта имеются неотгруженные FOP-компоненты с указанным типом контракта.
     *
     * @param product      продукт
     * @param contractType тип контракта
     * @return признак того, что у продукта имеются неотгруженные FOP-компоненты с указанным типом контракта
     */
    private boolean hasFopComponents(final BaseProduct product, final ContractType contractType) {
        // This looks up the product's FOPs for the contract type, finds each FOP's detalization by
        // uid and skips FOPs that have none. It returns true as soon as any component has no
        // shipment; with no FOPs or no components it returns false.
        return GeneralProductHelper.getFops(product, contractType).stream()
                .map(fop -> product.getFopDetalizations().get(fop.getUid()))
                .filter(Objects::nonNull)
                .flatMap(fopDetalization -> fopDetalization.getComponents().stream())
                .anyMatch(fopComponent -> fopComponent.getShipment() == null);
    }

    /**
     * Возвращает поисковый запрос поиска продуктов по параметрам.
     *
     * @param startDate         начальный интервал поиска
     * @param endDate           конечный интервал поиска
     * @param hasShipmentErrors флаг наличия ошибок отгрузки
     * @return поисковый запрос
     */
    private SearchQuery getSearchQuery(final Date startDate, final Date endDate, final boolean hasShipmentErrors) {
        // firstSystemNumber is requested because each reference built from the hits carries it.
        // The query gets three criteria: the shipment-error flag equals the argument, the status
        // equals one of the allowed shipment statuses, and the client or subagent shipment date
        // lies within the period, with ge and le making both bounds inclusive.
        SearchQuery searchQuery = new SearchQuery();
        searchQuery.getPreferredProperties().add(CommonProductIndex.Property.firstSystemNumber.name());
        // флаг наличия ошибок отгрузки
        searchQuery.getCriteria().getCriterions().add(SearchCriterion.eq(CommonProductIndex.Property.hasShipmentErrors.name(), hasShipmentErrors));
        // статус продукта
        searchQuery.getCriteria().getCriterions().add(SearchCriterion.or(FinanceDocumentsHelper.allowedProductStatusesShipment
                .stream()
                .map(item -> SearchCriterion.eq(CommonProductIndex.Property.status.name(), item))
                .toArray(SearchCriterion[]::new)));
        // период времени
        searchQuery.getCriteria().getCriterions().add(SearchCriterion.or(
                SearchCriterion.and(
                        SearchCriterion.ge(CommonProductIndex.Property.shipmentsDate.name(), startDate),
                        SearchCriterion.le(CommonProductIndex.Property.shipmentsDate.name(), endDate)
                ),
                SearchCriterion.and(
                        SearchCriterion.ge(CommonProductIndex.Property.shipmentsDateSubagent.name(), startDate),
                        SearchCriterion.le(CommonProductIndex.Property.shipmentsDateSubagent.name(), endDate)
                )));
        return searchQuery;
    }

    /**
     * Возвращает ссылки на сущности аннулирования продуктов, у которых не все FOP-компоненты аннулирования использованы,
     * а дата отгрузки аннулирования попадает в указанный период.
     *
     * @param startDate       начальный интервал поиска
     * @param endDate         конечный интервал поиска
     * @return ссылки на сущности аннулирования
     */
    private List<NestedEntityReference<BookingFile, BaseProduct>> getProductVoidingList(final Date startDate, final Date endDate) {
        // Both properties are requested because the mapping below reads the voiding uid and the
        // first system number. The "all used" flag accepts false or null, so a voiding entity that
        // was never flagged still counts as having unused components. Unlike getSearchQuery, this
        // search does not filter on status or shipment errors.
        SearchQuery searchQuery = new SearchQuery();
        searchQuery.getPreferredProperties().add(CommonProductIndex.Property.productVoidingUid.name());
        searchQuery.getPreferredProperties().add(CommonProductIndex.Property.firstSystemNumber.name());

        // есть сущность аннулирования
        searchQuery.getCriteria().getCriterions().add(SearchCriterion.ne(CommonProductIndex.Property.productVoidingUid.name(), null));
        // не все FOP-компоненты аннулирования использованы
        searchQuery.getCriteria().getCriterions().add(SearchCriterion.or(
                SearchCriterion.eq(CommonProductIndex.Property.productVoidingFopComponentsAllUsed.name(), false),
                SearchCriterion.eq(CommonProductIndex.Property.productVoidingFopComponentsAllUsed.name(), null)
        ));
        // период времени
        searchQuery.getCriteria().getCriterions().add(SearchCriterion.or(
                SearchCriterion.and(
                        SearchCriterion.ge(CommonProductIndex.Property.productVoidingShipmentsDate.name(), startDate),
                        SearchCriterion.le(CommonProductIndex.Property.productVoidingShipmentsDate.name(), endDate)
                ),
                SearchCriterion.and(
                        SearchCriterion.ge(CommonProductIndex.Property.productVoidingShipmentsDateSubagent.name(), startDate),
                        SearchCriterion.le(CommonProductIndex.Property.productVoidingShipmentsDateSubagent.name(), endDate)
                )));
        // Each reference points to the voiding entity nested in the booking file, keyed by its
        // voiding uid and typed as BaseProduct.
        return EntityStorage.get().search(CommonProductIndex.class, searchQuery)
                .getData()
                .stream()
                .map(item -> new NestedEntityReference<>(item.getSource(), item.getProductVoidingUid(), BaseProduct.class, item.getFirstSystemNumber()))
                .distinct()
                .collect(Collectors.toList());
    }
}
