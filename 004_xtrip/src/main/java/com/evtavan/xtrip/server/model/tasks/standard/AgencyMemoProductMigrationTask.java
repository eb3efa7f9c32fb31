/*
 * Converts stored air agency memos into agency memo products, each saved inside a new booking file
 * of its own. The uids to convert live in one ordered set. They are filled from XML when a task is
 * restored, or else from entity storage at the start of the job. Each uid leaves the set only once
 * its product is saved. For every memo item, doJob builds entries, an item group and
 * related-product groups. It looks up client, subagency, sales point and agent in existing booking
 * files that hold the related product numbers. The first value found for each then goes onto the
 * new reservation and booking file.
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
import com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProduct;
import com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProductEntry;
import com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProductEntryAssociationType;
import com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProductEntryType;
import com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProductItemGroup;
import com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProductRelatedProductGroup;
import com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProductType;
import com.evtavan.xtrip.common.model.booking.air.AgencyMemo;
import com.evtavan.xtrip.common.model.booking.air.AgencyMemoItem;
import com.evtavan.xtrip.common.model.booking.air.AgencyMemoItemType;
import com.evtavan.xtrip.common.model.booking.air.AgencyMemoType;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.PreferenceKey;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PredefinedContractorType;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.entity.LogicalEntityStorage;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Element;

public class AgencyMemoProductMigrationTask extends BaseLongRunningTask<Serializable> {
    /**
     * Uids of memos still to convert. The linked set drops duplicate uids and keeps the order they
     * were added in. It is persisted through toXML/fromXML, so a stopped or failed run can resume
     * with only the unconverted memos.
     */
    private final Set<String> toProceed = new LinkedHashSet<>();

    @Override
    public L10nMessage getDescription() {
        // The task is described to users with a localized message, not a literal text.
        return L10nResourcesManager.createL10nMessage(Messages.AgencyMemoProductMigrationTask_createClaims);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        // Restores the pending uids from each item element's uid attribute. Because the set is
        // then non-empty, updateUids will not reload the full list from storage.
        for (Element element : XmlUtil.getElements(elm, "item")) {
            toProceed.add(element.getAttribute("uid"));
        }
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // Writes one item element per pending uid in set order. Uids are trimmed on write but not
        // on read.
        for (String item : toProceed) {
            Element itemElement = XmlUtil.addElement(elm, "item");
            itemElement.setAttribute("uid", item.trim());
        }

    }

    @Override
    public void configure(Serializable value) throws Exception {
    }

    @Override
    public boolean isIndefinite() {
        // Returning false marks the task as having a known end, which fits the percentage progress
        // reported in doJob.
        return false;
    }

    @Override
    protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {
        log.debug("create of agency memo products started");
        // Must run before count is taken, so that count covers the whole list being processed in
        // this run.
        updateUids();
        int count = toProceed.size();
        log.debug(String.format("uids updated, remains " + count));
        // The preference currency, possibly null, decides which item amounts also get an
        // equivalent amount below.
        String equivalentCurrencyCode = DictHelper.getPreferenceValue(PreferenceKey.EQUIVE_CURRENCY, null);
        int n = 0;
        // Iterates over a copy because successful items are removed from toProceed inside the
        // loop. Removing from the set while iterating it directly would throw
        // ConcurrentModificationException.
        for (String item : new ArrayList<>(toProceed)) {
            // Stopping returns before taskFinished is called and leaves the uids not yet converted
            // in the list.
            if (isToBeStopped()) {
                log.debug("task is interrupted");
                return;
            }
            n++;
            // Starts as the raw uid so the error log still names the memo when loading it fails.
            String agencyMemoTitle = item;
            try {
                EntityContainer<AgencyMemo> agencyMemoContainer = EntityStorage.get().load(AgencyMemo.class, item);
                AgencyMemo agencyMemo = agencyMemoContainer.getEntity();
                agencyMemoTitle = agencyMemo.toString();
                // Integer arithmetic, so with count 20 and n 7 the progress is 100*7/20 = 35. The
                // loop body only runs when count is at least 1, so the division is never by zero.
                byte progress = (byte) (100 * n / count);
                log.debug(String.format("processing agency memo %s, %s of %s (%s%%)", agencyMemoTitle, String.valueOf(n), String.valueOf(count), String.valueOf(progress)));
                // Progress is pushed to the callback only on every tenth memo; the debug log line
                // above still records each one.
                if (n % 10 == 0) callback.updateProgress(progress);

                AgencyMemoProduct agencyMemoProduct = new AgencyMemoProduct();
                agencyMemoProduct.setBlankOwner(agencyMemo.getBlankOwner());
                agencyMemoProduct.setSupplier(agencyMemo.getSupplier());
                agencyMemoProduct.setAgency(agencyMemo.getAgency());
                String airlineCode = null;
                // The airline code is taken from the blank owner organization's airline dictionary
                // entry. It stays null when the owner, its container, its airline reference or the
                // airline itself cannot be resolved.
                if (agencyMemo.getBlankOwner() != null) {
                    EntityContainer<Organization> blankOwnerContainer = EntityStorage.get().resolve(agencyMemo.getBlankOwner());
                    if (blankOwnerContainer != null) {
                        DictionaryReference<Airline> airlineReference = blankOwnerContainer.getEntity().getAirline();
                        if (airlineReference != null) {
                            Airline airline = DictionaryCache.get().resolveReference(airlineReference);
                            if (airline != null) airlineCode = airline.getAirlineNumber();
                        }
                    }
                }
                // A memo type outside ADM and ACM maps to null. A null type makes the enum switch
                // throw, and the catch below turns that into an error event for this memo.
                agencyMemoProduct.setType(getType(agencyMemo.getType()));
                agencyMemoProduct.setAirlineCode(airlineCode);
                agencyMemoProduct.setSystemNumber(agencyMemo.getSystemNumber());
                agencyMemoProduct.setIssueDate(agencyMemo.getIssueDate());
                agencyMemoProduct.setAcceptDate(agencyMemo.getAcceptDate());
                agencyMemoProduct.setSourceReportDate(agencyMemo.getSourceReportDate());
                agencyMemoProduct.setTargetReportDate(agencyMemo.getTargetReportDate());
                // Every migrated product is flagged for inclusion in reports.
                agencyMemoProduct.setIncludeToReport(true);
                for (AgencyMemoItem agencyMemoItem : agencyMemo.getItems()) {
                    AgencyMemoProductEntryType type = getType(agencyMemoItem.getType());
                    Money amount = agencyMemoItem.getAmount();
                    BigDecimal equivalentAmount = null;
                    // The equivalent amount is set only when the item is in the preference
                    // currency, and then equals the item amount. Amounts in any other currency
                    // leave it null.
                    if (amount != null && amount.getValue() != null && amount.getCurrency() != null
                            && TextUtil.isSame(amount.getCurrency(), equivalentCurrencyCode))
                        equivalentAmount = amount.getValue();
                    // An item with no related product numbers becomes a single REPORT entry.
                    // Otherwise it becomes one PRODUCT entry per related number.
                    AgencyMemoProductEntryAssociationType associationType = agencyMemoItem.getRelatedProductNumbers().isEmpty()
                            ? AgencyMemoProductEntryAssociationType.REPORT
                            : AgencyMemoProductEntryAssociationType.PRODUCT;
                    List<String> relatedProductNumbers = agencyMemoItem.getRelatedProductNumbers();
                    List<AgencyMemoProductEntry> entries = new ArrayList<>();
                    // A REPORT entry carries the whole item amount and no related product number.
                    if (associationType == AgencyMemoProductEntryAssociationType.REPORT) {
                        AgencyMemoProductEntry entry = new AgencyMemoProductEntry();
                        entry.setProduct(agencyMemoProduct);
                        entry.setContractType(ContractType.VENDOR);
                        entry.setType(type);
                        entry.setAssociationType(associationType);
                        entry.setRelatedProductNumber(null);
                        entry.setAmount(amount);
                        entry.setEquivalentAmount(equivalentAmount);
                        entries.add(entry);
                    } else if (associationType == AgencyMemoProductEntryAssociationType.PRODUCT) {
                        // The item amount is split evenly over the related numbers, duplicates
                        // included. divide with a RoundingMode keeps the scale of the whole. So
                        // 100.00 over 3 numbers gives 33.33 per entry, and the shares can fall
                        // short of the total. The item group below keeps the undivided amount.
                        for (String relatedProductNumber : relatedProductNumbers) {
                            Money entryAmount = null;
                            BigDecimal entryEquivalentAmount = null;
                            // A null item amount leaves the entry amount null. An amount with a
                            // null value still yields a Money that carries only the currency.
                            if (amount != null) {
                                entryAmount = new Money();
                                if (amount.getValue() != null) {
                                    entryAmount.setValue(amount.getValue().divide(BigDecimal.valueOf(relatedProductNumbers.size()),
                                            RoundingMode.HALF_UP));
                                }
                                entryAmount.setCurrency(amount.getCurrency());
                            }
                            // The equivalent amount is split by the same count and rounding as the
                            // amount.
                            if (equivalentAmount != null)
                                entryEquivalentAmount = equivalentAmount.divide(BigDecimal.valueOf(relatedProductNumbers.size()),
                                        RoundingMode.HALF_UP);
                            AgencyMemoProductEntry entry = new AgencyMemoProductEntry();
                            entry.setProduct(agencyMemoProduct);
                            entry.setContractType(ContractType.VENDOR);
                            entry.setType(type);
                            entry.setAssociationType(associationType);
                            entry.setRelatedProductNumber(relatedProductNumber);
                            entry.setAmount(entryAmount);
                            entry.setEquivalentAmount(entryEquivalentAmount);
                            entries.add(entry);
                        }
                    }
                    // The same entry objects are placed in three structures: the product's flat
                    // entry list, the item group for this memo item, and a related-product group.
                    agencyMemoProduct.getEntries().addAll(entries);
                    AgencyMemoProductItemGroup itemGroup = new AgencyMemoProductItemGroup();
                    itemGroup.setContractType(ContractType.VENDOR);
                    itemGroup.setType(type);
                    itemGroup.setAmount(amount);
                    itemGroup.setEquivalentAmount(equivalentAmount);
                    itemGroup.setDescription(agencyMemoItem.getDescription());
                    // One item group is created per memo item, holding the item's total amount and
                    // description along with its entries.
                    itemGroup.getEntries().addAll(entries);
                    agencyMemoProduct.getItemGroups().add(itemGroup);
                    // Entries are grouped by association type and, for PRODUCT entries, by related
                    // number. A group is created only the first time its key is seen, so later
                    // items reuse it and its party lookup is done once.
                    for (AgencyMemoProductEntry entry : entries) {
                        AgencyMemoProductRelatedProductGroup relatedProductGroup = getRelatedProductGroup(agencyMemoProduct.getRelatedProductGroups(),
                                entry.getAssociationType(), entry.getRelatedProductNumber());
                        if (relatedProductGroup == null) {
                            EntityReference<Organization> client = null;
                            EntityReference<Organization> subagency = null;
                            EntityReference<SalesPoint> salesPoint = null;
                            EntityReference<Person> agent = null;
                            // A REPORT group takes subagency, sales point and agent straight from
                            // the memo and leaves the client null.
                            if (entry.getAssociationType() == AgencyMemoProductEntryAssociationType.REPORT) {
                                subagency = agencyMemo.getSubagency();
                                salesPoint = agencyMemo.getSalesPoint();
                                agent = agencyMemo.getAgent();
                            } else if (entry.getAssociationType() == AgencyMemoProductEntryAssociationType.PRODUCT
                            && entry.getRelatedProductNumber() != null) {
                                // Finds product index records whose system numbers contain the
                                // related number. Their source booking files are then scanned for
                                // products that report this exact number.
                                SearchQuery query = new SearchQuery();
                                query.getCriteria().getCriterions()
                                        .add(SearchCriterion.contains(CommonProductIndex.Property.systemNumbers.name(), entry.getRelatedProductNumber()));
                                List<CommonProductIndex> commonProductIndexes = EntityStorage.get().search(CommonProductIndex.class, query).getData();
                                // stop searching all booking files once every field has been found
                                indexLoop:
                                for (CommonProductIndex commonProductIndex : commonProductIndexes) {
                                    EntityReference<BookingFile> bookingFileReference = commonProductIndex.getSource();
                                    EntityContainer<BookingFile> bookingFileContainer = EntityStorage.get().resolve(bookingFileReference);
                                    // Index records whose booking file no longer resolves are
                                    // skipped.
                                    if (bookingFileContainer == null) continue;
                                    for (Reservation reservation : bookingFileContainer.getEntity().getReservations()) {
                                        for (BaseProduct baseProduct : reservation.getProducts()) {
                                            ProductHandler<BaseProduct> handler = HandlersRegistry.get().findProductHandler(baseProduct.getClass());
                                            // Products of a class with no registered handler
                                            // cannot report their numbers, so they are skipped.
                                            if (handler == null) continue;
                                            List<String> productNumbers = handler.getProductNumbers(baseProduct);
                                            // Each field keeps the first non-null value found.
                                            // Later matching products only fill fields still
                                            // empty, so one product can supply the client and
                                            // another the agent.
                                            if (productNumbers.contains(entry.getRelatedProductNumber())) {
                                                if (client == null)
                                                    client = baseProduct.getReservation().getBookingFile().getCustomerProfile();
                                                if (subagency == null)
                                                    subagency = GeneralProductHelper.getContractor(handler.getSalesChain(baseProduct),
                                                            PredefinedContractorType.SUBAGENCY);
                                                if (salesPoint == null)
                                                    salesPoint = handler.findSalesPoint(baseProduct);
                                                if (agent == null)
                                                    agent = handler.findIssuingAgent(baseProduct);
                                            }
                                            // Checked after every product, matching or not. Once
                                            // all four fields are known, the labeled break leaves
                                            // all three loops at once and the remaining booking
                                            // files are not loaded.
                                            if (client != null && subagency != null && salesPoint != null && agent != null)
                                                break indexLoop;
                                        }
                                    }
                                }
                            }
                            relatedProductGroup = new AgencyMemoProductRelatedProductGroup();
                            relatedProductGroup.setAssociationType(entry.getAssociationType());
                            relatedProductGroup.setRelatedProductNumber(entry.getRelatedProductNumber());
                            relatedProductGroup.setClient(client);
                            relatedProductGroup.setSubagency(subagency);
                            relatedProductGroup.setSalesPoint(salesPoint);
                            relatedProductGroup.setAgent(agent);
                            // New groups are appended, so the order of related-product groups
                            // follows the first appearance of each key across items.
                            agencyMemoProduct.getRelatedProductGroups().add(relatedProductGroup);
                        }
                        relatedProductGroup.getEntries().add(entry);
                    }
                }
                // These locals shadow nothing from the loop above. They collect the booking-level
                // parties for the whole product.
                EntityReference<Organization> client = null;
                EntityReference<Organization> subagency = null;
                EntityReference<SalesPoint> salesPoint = null;
                EntityReference<Person> agent = null;
                // Takes, field by field, the first non-null value across groups in creation order.
                // For example, if the first group has a client but no agent and the second has an
                // agent, both end up on the reservation. A field stays null if no group has it.
                for (AgencyMemoProductRelatedProductGroup relatedProductGroup : agencyMemoProduct.getRelatedProductGroups()) {
                    if (client == null) client = relatedProductGroup.getClient();
                    if (subagency == null) subagency = relatedProductGroup.getSubagency();
                    if (salesPoint == null) salesPoint = relatedProductGroup.getSalesPoint();
                    if (agent == null) agent = relatedProductGroup.getAgent();
                    if (client != null && subagency != null && salesPoint != null && agent != null) break;
                }
                // The product and a new reservation are linked in both directions before the
                // booking file is built around them.
                Reservation reservation = new Reservation();
                reservation.setSubagency(subagency);
                reservation.setSalesPoint(salesPoint);
                reservation.setBookingAgent(agent);
                agencyMemoProduct.setReservation(reservation);
                reservation.getProducts().add(agencyMemoProduct);
                // A fresh container per memo means each migrated memo is saved as a separate
                // booking file.
                EntityContainer<BookingFile> bookingFileContainer = new EntityContainer<>(BookingFile.class);
                BookingFile bookingFile = bookingFileContainer.getEntity();
                bookingFile.setCustomerProfile(client);
                bookingFile.setAgency(agencyMemoProduct.getAgency());
                reservation.setBookingFile(bookingFile);
                bookingFile.getReservations().add(reservation);
                // The data source tag marks the saved version as produced by this migration.
                bookingFileContainer.getVersionInfo().setDataSource("agency-memo-product-migration-task");
                EntityStorage.get().save(bookingFileContainer, true);
                // Removed only after a successful save, so a memo that throws stays pending for a
                // later run.
                toProceed.remove(item);
            } catch (Throwable e) {
                // Throwable is caught so that a single bad memo, even one raising an Error, logs
                // and reports an event and the loop moves on to the next uid.
                log.error(String.format("unable to create agency memo product %s", agencyMemoTitle), e);
                callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, "Возникла ошибка при создании претензии {0}", e, new Object[]{agencyMemoTitle}));
            }
        }
        // Reached after a full pass even when some memos failed; only a stop request skips it.
        callback.taskFinished();
        log.debug("create of agency memo products finished");
    }

    /**
     * Only ADM and ACM have product counterparts; every other memo type maps to null.
     */
    private AgencyMemoProductType getType(AgencyMemoType type) {
        switch (type) {
            case ADM:
                return AgencyMemoProductType.ADM;
            case ACM:
                return AgencyMemoProductType.ACM;
            default:
                return null;
        }
    }

    /**
     * PENALTY_SHORTAGE is the one item type whose product entry type has a different name,
     * CONTRACT_PENALTY. Unlisted item types map to null.
     */
    private AgencyMemoProductEntryType getType(AgencyMemoItemType type) {
        switch (type) {
            case TARIFF:
                return AgencyMemoProductEntryType.TARIFF;
            case TAX_CARRIER:
                return AgencyMemoProductEntryType.TAX_CARRIER;
            case TAX_FUEL:
                return AgencyMemoProductEntryType.TAX_FUEL;
            case TAX_OTHERS:
                return AgencyMemoProductEntryType.TAX_OTHERS;
            case PENALTY:
                return AgencyMemoProductEntryType.PENALTY;
            case PENALTY_SHORTAGE:
                return AgencyMemoProductEntryType.CONTRACT_PENALTY;
            case COMMISSION:
                return AgencyMemoProductEntryType.COMMISSION;
            case BONUS:
                return AgencyMemoProductEntryType.BONUS;
            default:
                return null;
        }
    }

    /**
     * Linear search over the product's groups, which stay few per memo.
     */
    private AgencyMemoProductRelatedProductGroup getRelatedProductGroup(Collection<AgencyMemoProductRelatedProductGroup> groups,
                                                                        AgencyMemoProductEntryAssociationType associationType, String relatedProductNumber) {
        for (AgencyMemoProductRelatedProductGroup group : groups) {
            // A non-PRODUCT group matches on association type alone, so all REPORT entries of a
            // memo share one group. A PRODUCT group must also have the same related number as
            // judged by TextUtil.isSame with both flags false.
            if (group.getAssociationType() == associationType
                    && (associationType != AgencyMemoProductEntryAssociationType.PRODUCT
                    || TextUtil.isSame(group.getRelatedProductNumber(), relatedProductNumber, false, false)))
                return group;
        }
        // Null tells the caller to create a new group for this key.
        return null;
    }

    private void updateUids() throws Exception {
        // A list restored from XML is kept as is, so a resumed task does not restart from every
        // memo.
        if (!toProceed.isEmpty()) return;
        LogicalStorage storage = LogicalStorage.get();
        LogicalEntityStorage entityStorage = storage.getEntityStorage();
        // Loads all agency memo uids with descending sort order. The set then holds them in that
        // order, and that order drives processing.
        List<String> uids = entityStorage.getEntityUids(
                AgencyMemo.class, null, null, true, true, SortOrder.DESC, null);
        toProceed.addAll(uids);
    }
}
