/*
 * Generates, compares, stores and removes the billing transactions that are created automatically
 * from the products of a booking file. The public createProductTransactions method walks every
 * product of every reservation and finds its billing handler. It works out which organization
 * pairs the product links (vendor, subagency, client), and the private overload turns each form of
 * payment for a pair into base, hold and billing transactions. isChanged compares a freshly
 * generated list with a stored one by field values. deleteBillingTransactions finds stored
 * auto-created transactions through the search index, and saveBillingTransactions persists new
 * ones. When asked, both record the affected uids in the storage's global operation context under
 * the two key constants.
 */
package com.evtavan.xtrip.server.model.interceptors;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BillingItem;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Payment;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.commission.DiscountProperties;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.PreferenceKey;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.BillingTransactionHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.FinanceHelper;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.common.model.profile.FopPaymentInfo;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.system.BillingTransaction;
import com.evtavan.xtrip.common.model.system.BillingTransactionCategory;
import com.evtavan.xtrip.common.model.system.BillingTransactionIndex;
import com.evtavan.xtrip.common.model.system.BillingTransactionStatus;
import com.evtavan.xtrip.common.model.system.BillingTransactionType;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.XCloneHelper;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.model.EntityInterceptor;
import com.evtavan.xtrip.server.model.handlers.ServerHandlersRegistry;
import com.evtavan.xtrip.server.model.handlers.finance.ProductBillingTransactionsHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Groups the billing transaction helpers as static methods; the interceptor callbacks themselves
 * have empty bodies.
 */
public class BillingTransactionsInterceptor implements EntityInterceptor {
    /**
     * Key of a Set of String uids kept in the global operation context parameters;
     * deleteBillingTransactions adds to it when its context flag is true.
     */
    public static final String KEY_DELETED_BILLING_TRANSACTIONS_UIDS = "key-deleted-billing-transactions-uids";
    /**
     * Key of a Set of String uids kept in the global operation context parameters;
     * saveBillingTransactions adds to it when its context flag is true.
     */
    public static final String KEY_CREATED_BILLING_TRANSACTIONS_UIDS = "key-created-billing-transactions-uids";

    final static Logger log = LoggerFactory.getLogger(BillingTransactionsInterceptor.class);

    /**
     * Compares two lists as multisets of field values, ignoring order and uids of the new list. It
     * returns true when the sizes differ or when some new transaction finds no still-unused old
     * one with equal fields. Description, product type and autoCreated are not compared. Example:
     * new [A, A] against old [A, B] gives true, because the second A cannot reuse the old A
     * already matched.
     */
    public static boolean isChanged(List<EntityContainer<BillingTransaction>> billingTransactions, List<EntityContainer<BillingTransaction>> oldBillingTransactions) {
        if (billingTransactions.size() != oldBillingTransactions.size()) {
            return true;
        }
        // Uids of old containers already paired with a new transaction, so each old entry can be
        // matched at most once.
        Set<String> foundTransactionUids = new HashSet<>();
        for (EntityContainer<BillingTransaction> ctr : billingTransactions) {
            boolean found = false;
            BillingTransaction transaction = ctr.getEntity();
            for (EntityContainer<BillingTransaction> oldCtr : oldBillingTransactions) {
                // An old entry consumed by an earlier new transaction is not offered again.
                if (foundTransactionUids.contains(oldCtr.getUid())) {
                    continue;
                }
                BillingTransaction oldTransaction = oldCtr.getEntity();
                // The first two sum conditions reject a pair where exactly one side lacks a sum
                // value. Values are then compared with compareTo rather than equals. A null
                // currency counts as the local currency on either side, so a null currency matches
                // an explicit local one.
                if (MiscUtil.equals(transaction.getFopUid(), oldTransaction.getFopUid())
                        && MiscUtil.equals(transaction.getAgency(), oldTransaction.getAgency())
                        && MiscUtil.equals(transaction.getAgent(), oldTransaction.getAgent())
                        && MiscUtil.equals(transaction.getCategory(), oldTransaction.getCategory())
                        && MiscUtil.equals(transaction.getClient(), oldTransaction.getClient())
                        && MiscUtil.equals(transaction.getDate(), oldTransaction.getDate())
                        && MiscUtil.equals(transaction.getDetails(), oldTransaction.getDetails())
                        && MiscUtil.equals(transaction.getEntity(), oldTransaction.getEntity())
                        && MiscUtil.equals(transaction.getParent(), oldTransaction.getParent())
                        && MiscUtil.equals(transaction.getPaymentType(), oldTransaction.getPaymentType())
                        && MiscUtil.equals(transaction.getFinDocNumber(), oldTransaction.getFinDocNumber())
                        && MiscUtil.equals(transaction.getFinDocDate(), oldTransaction.getFinDocDate())
                        && !((transaction.getSum() == null || transaction.getSum().getValue() == null) && (oldTransaction.getSum() != null && oldTransaction.getSum().getValue() != null))
                        && !((transaction.getSum() != null && transaction.getSum().getValue() != null) && (oldTransaction.getSum() == null || oldTransaction.getSum().getValue() == null))
                        && !(transaction.getSum() != null && transaction.getSum().getValue().compareTo(oldTransaction.getSum().getValue()) != 0)
                        && !(transaction.getSum() != null && !MiscUtil.equals(MiscUtil.guarded(transaction.getSum().getCurrency(),
                        DictHelper.getLocalCurrency()), MiscUtil.guarded(oldTransaction.getSum().getCurrency(), DictHelper.getLocalCurrency())))
                        && MiscUtil.equals(transaction.getType(), oldTransaction.getType())
                        && MiscUtil.equals(transaction.getContractType(), oldTransaction.getContractType())
                        && MiscUtil.equals(transaction.getStatus(), oldTransaction.getStatus())

                        ) {
                    // Marks this old entry as used and stops searching; the first equal old entry
                    // wins.
                    found = true;
                    foundTransactionUids.add(oldCtr.getUid());
                    break;
                }
            }
            // One new transaction without a counterpart is enough to report a change.
            if (!found) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the full list of auto transactions for a booking file. Products are skipped when no
     * billing handler exists for their class, when the handler reports a FAKE ticket, or when the
     * status is not SELL, REFUND or EXCHANGE. For each remaining product, up to three organization
     * pairs are passed to the private overload, and the results are concatenated in product order.
     */
    public static List<EntityContainer<BillingTransaction>> createProductTransactions(EntityContainer<BookingFile> data)
            throws Exception {
        List<EntityContainer<BillingTransaction>> billingTransactions = new ArrayList<>();
        EntityReference<BookingFile> bookingFileReference = data.toReference();
        BookingFile bookingFile = data.getEntity();
        for (Reservation reservation : bookingFile.getReservations()) {
            for (BaseProduct baseProduct : reservation.getProducts()) {
                // The handler is looked up by the product's runtime class in the published server
                // handlers registry; a null result means that product class yields no
                // transactions.
                ProductBillingTransactionsHandler<BaseProduct> handler =
                        Environment.getPublished(ServerHandlersRegistry.class).findProductBillingTransactionHandler(baseProduct.getClass());
                if (handler == null) {
                    continue;
                }
                EntityStorage entityStorage = EntityStorage.get();
                if (handler.getTicketType(baseProduct) == TicketType.FAKE) {
                    continue;
                }
                ProductStatus productStatus = handler.getStatus(baseProduct);
                if (!(productStatus == ProductStatus.SELL || productStatus == ProductStatus.REFUND
                        || productStatus == ProductStatus.EXCHANGE)) {
                    continue;
                }
                EntityReference<Organization> client = bookingFile.getCustomerProfile();
                EntityReference<Organization> supplier = handler.getSupplier(baseProduct);
                EntityReference<Organization> agency = handler.getAgency(baseProduct);
                EntityReference<Organization> subagency = handler.getSubagency(baseProduct);
                EntityReference<SalesPoint> salesPoint = handler.getSalesPoint(baseProduct);
                // The four references are actualized through the entity storage before they are
                // compared with equals below and stored on transactions.
                entityStorage.actualize(client);
                entityStorage.actualize(supplier);
                entityStorage.actualize(agency);
                entityStorage.actualize(subagency);
                // A vendor pair is formed only when supplier and agency are both set and differ.
                // It adds no entries, because the overload returns an empty list for VENDOR.
                if (supplier != null && agency != null && !supplier.equals(agency)) {
                    billingTransactions.addAll(
                            createProductTransactions(ContractType.VENDOR, supplier,
                                    agency, salesPoint, handler, baseProduct, bookingFileReference));
                }

                // A subagency pair is formed only when agency and subagency are both set and
                // differ.
                if (agency != null && subagency != null && !agency.equals(subagency)) {
                    billingTransactions.addAll(
                            createProductTransactions(ContractType.SUBAGENCY, agency,
                                    subagency, salesPoint, handler, baseProduct, bookingFileReference));
                }
                // For handlers that do not create transactions for retail, the client step is
                // skipped when the customer profile cannot be resolved or its code equals the
                // retail profile code preference. Since the client step comes last, continue only
                // drops the client pair; vendor and subagency results already added stay.
                if (client != null && !handler.isCreateForRetail()) {
                    EntityContainer<? extends BaseProfile> clientProfile =
                            entityStorage.resolve(client);
                    if (clientProfile == null || clientProfile.getEntity() == null
                            || TextUtil.isSame(clientProfile.getEntity().getCode(),
                            DictHelper.getPreferenceValue(PreferenceKey.RETAIL_PROFILE_CODE, null))) {
                        continue;
                    }
                }
                // The client's counterparty is the subagency when it is set and differs from the
                // agency, otherwise the agency. Example: agency A with subagency S gives S;
                // subagency null or equal to A gives A.
                EntityReference<Organization> provider = subagency != null && !subagency.equals(agency) ? subagency : agency;
                // No client pair is made when either side is missing or the provider and the
                // client are the same organization.
                if (provider != null && client != null && !provider.equals(client)) {
                    billingTransactions.addAll(
                            createProductTransactions(ContractType.CLIENT, provider, client,
                                    salesPoint, handler, baseProduct, bookingFileReference));
                }
            }
        }
        return billingTransactions;
    }

    /**
     * Turns each form-of-payment entry of one product into transactions for one contract pair. The
     * agency argument is the providing side and the client argument is the receiving side. The
     * product status selects category and type, and a holdable product expands into hold and
     * unhold entries. Each entry may also get a billing counterpart with the opposite category.
     */
    private static List<EntityContainer<BillingTransaction>> createProductTransactions(ContractType contractType,
                                                                                      EntityReference<? extends BaseProfile> agency, EntityReference<? extends BaseProfile> client,
                                                                                      EntityReference<SalesPoint> salesPoint, ProductBillingTransactionsHandler<BaseProduct> handler,
                                                                                      BaseProduct baseProduct, EntityReference<BookingFile> bookingFileReference)
            throws Exception {
        if (contractType == ContractType.VENDOR) {
            return Collections.emptyList();
        }
        // SUBAGENCY reads subagent payment entries and CLIENT reads client ones; any other
        // contract type leaves fops null and returns an empty list.
        Collection<ProductBillingTransactionsHandler.FopData> fops = null;
        if (contractType == ContractType.SUBAGENCY) {
            fops = handler.getSubagentFops(baseProduct);
        } else if (contractType == ContractType.CLIENT) {
            fops = handler.getClientFops(baseProduct);
        }
        if (fops == null) {
            return Collections.emptyList();
        }
        List<EntityContainer<BillingTransaction>> billingTransactionContainers = new ArrayList<>();
        ProductHandler<BaseProduct> productHandler = HandlersRegistry.get().findProductHandler(baseProduct.getClass());
        ProductStatus productStatus = handler.getStatus(baseProduct);
        ProductType productType = handler.getProductType(baseProduct);
        productHandler.getBranch(baseProduct);
        // Without an issue date every entry is skipped in the loop below, so the product yields
        // nothing.
        Date issueDate = productHandler.findIssueDate(baseProduct);
        EntityReference<Person> issuingAgent = productHandler.findIssuingAgent(baseProduct);
        // The financial document number defaults to an empty string and its date to null when no
        // payment of the booking file lists this product in a billing item.
        String documentNumber = "";
        Date documentDate = null;

        if (baseProduct.getReservation() != null && baseProduct.getReservation().getBookingFile() != null) {
            // Looks through all payments of the product's booking file for a billing item naming
            // this product's uid. The break leaves only the inner loop, so when several payments
            // list the product, the last one in payment order supplies number and date.
            for (Payment payment : baseProduct.getReservation().getBookingFile().getPayments()) {
                for (BillingItem billingItem : payment.getBillingItems()) {
                    if (billingItem.getProductUids().contains(baseProduct.getUid())) {
                        documentNumber = payment.getNumber();
                        documentDate = payment.getDate();
                        break;
                    }
                }
            }
        }


        for (ProductBillingTransactionsHandler.FopData fop : fops) {
            // Entries without an amount value are skipped.
            if (fop.getAmount() == null || fop.getAmount().getValue() == null || issueDate == null) {
                continue;
            }
            // An empty allowed set from the handler permits every payment type, and an entry with
            // a null payment type always passes the check.
            if (!(handler.getAllowedPaymentTypes().isEmpty()
                    || (fop.getPaymentType() == null) || handler.getAllowedPaymentTypes().contains(fop.getPaymentType()))) {
                continue;
            }
            if (fop.isRefused()) {
                continue;
            }
            // Base transaction for this entry. It is ACTIVE and dated at the issue date, and it is
            // marked auto-created so that the search query below can find it for deletion.
            EntityContainer<BillingTransaction> billingTransactionContainer = new EntityContainer<>(BillingTransaction.class);
            BillingTransaction billingTransaction = billingTransactionContainer.getEntity();
            billingTransaction.setFopUid(fop.getUid());
            billingTransaction.setContractType(contractType);
            billingTransaction.setAgency(agency);
            billingTransaction.setClient(client);
            billingTransaction.setEntity(bookingFileReference);
            // Category and type both derive from the product status through the helper.
            BillingTransactionCategory category = BillingTransactionHelper.getBillingTransactionCategory(productStatus);
            billingTransaction.setCategory(category);
            billingTransaction.setProductType(productType);
            BillingTransactionType type = BillingTransactionHelper.getBillingTransactionType(productStatus);
            // Any commission whose properties type is DiscountProperties turns the whole
            // transaction into a DISCOUNT; the first such commission ends the scan.
            for (ProductBillingTransactionsHandler.CommissionData commission : fop.getCommissions()) {
                if (commission.getCommissionProperties() != null && commission.getCommissionProperties().getType() != null
                        && commission.getCommissionProperties().getType().equals(DiscountProperties.class)) {
                    type = BillingTransactionType.DISCOUNT;
                    break;
                }
            }
            billingTransaction.setType(type);
            billingTransaction.setStatus(BillingTransactionStatus.ACTIVE);
            billingTransaction.setDescription(handler.getShortName(baseProduct));
            billingTransaction.setPaymentType(fop.getPaymentType());
            billingTransaction.setDate(issueDate);
            billingTransaction.setAgent(issuingAgent);
            billingTransaction.setSum(fop.getAmount());
            // A sum with no currency is given the local currency, so stored sums always carry one
            // when a sum is present.
            if (billingTransaction.getSum() != null && billingTransaction.getSum().getCurrency() == null) {
                billingTransaction.getSum().setCurrency(DictHelper.getLocalCurrency());
            }
            // Details and parent are explicitly cleared; isChanged compares both fields.
            billingTransaction.setDetails(null);
            billingTransaction.setParent(null);
            billingTransaction.setFinDocNumber(documentNumber);
            billingTransaction.setFinDocDate(documentDate);
            billingTransaction.setAutoCreated(true);


            // For holdable products the base container is not stored itself; variants taken from
            // clones of it are stored instead. Example for SELL with unhold date D and amount 100:
            // HOLD +100 at the issue date, HOLD -100 at D and ACTIVE +100 at D. REFUND with D
            // gives only ACTIVE at D. A holdable REFUND without D gives no entry here.
            if (productHandler.isHoldable(baseProduct)) {
                Date unholdDate = productHandler.getUnholdDate(baseProduct);
                if (productStatus == ProductStatus.SELL || productStatus == ProductStatus.EXCHANGE) {
                    EntityContainer<BillingTransaction> holdBillingTransactionContainer = EntityContainer.create(
                            XCloneHelper.clone(billingTransaction, true));
                    BillingTransaction holdBillingTransaction = holdBillingTransactionContainer.getEntity();
                    holdBillingTransaction.setStatus(BillingTransactionStatus.HOLD);
                    billingTransactionContainers.add(holdBillingTransactionContainer);
                    // The negated hold at the unhold date offsets the hold booked at the issue
                    // date.
                    if (unholdDate != null) {
                        holdBillingTransactionContainer = EntityContainer.create(
                                XCloneHelper.clone(billingTransaction, true));
                        holdBillingTransaction = holdBillingTransactionContainer.getEntity();
                        holdBillingTransaction.setStatus(BillingTransactionStatus.HOLD);
                        holdBillingTransaction.setDate(unholdDate);
                        holdBillingTransaction.getSum().setValue(MiscUtil.negate(holdBillingTransaction.getSum().getValue()));
                        billingTransactionContainers.add(holdBillingTransactionContainer);
                    }
                }
                // From the unhold date the amount becomes active; this applies to SELL, EXCHANGE
                // and REFUND alike.
                if (unholdDate != null) {
                    EntityContainer<BillingTransaction> activeBillingTransactionContainer = EntityContainer.create(
                            XCloneHelper.clone(billingTransaction, true));
                    BillingTransaction activeBillingTransaction = activeBillingTransactionContainer.getEntity();
                    activeBillingTransaction.setDate(unholdDate);
                    billingTransactionContainers.add(activeBillingTransactionContainer);
                }
            } else {
                // Non-holdable products store the base transaction unchanged.
                billingTransactionContainers.add(billingTransactionContainer);
            }


            // Billing counterpart. For client contracts it needs an operation date on the entry;
            // subagency contracts always qualify at this point. It is added even for holdable
            // products whose base container was not stored.
            if (contractType == ContractType.CLIENT && fop.getOperationDate() == null) {
                continue;
            }
            // Payment settings are looked up for the client profile and this payment type. A null
            // result still lets the billing transaction be created; only settings that turn
            // payment transactions off suppress it.
            FopPaymentInfo fopPaymentInfo = FinanceHelper.getFopPaymentInfo(client, fop.getPaymentType(), false);
            if (fopPaymentInfo != null && !fopPaymentInfo.isCreatePaymentTransaction()) {
                continue;
            }
            EntityContainer<BillingTransaction> billingBillingTransactionContainer = EntityContainer.create(
                    XCloneHelper.clone(billingTransaction, true));
            BillingTransaction billingBillingTransaction = billingBillingTransactionContainer.getEntity();
            // Inverts the category: CREDIT becomes DEBIT, and every other category becomes CREDIT.
            billingBillingTransaction.setCategory(billingTransaction.getCategory() == BillingTransactionCategory.CREDIT
                    ? BillingTransactionCategory.DEBIT : BillingTransactionCategory.CREDIT);
            billingBillingTransaction.setType(BillingTransactionType.BILLING);
            // Client billing is dated at the entry's operation date, subagency billing at the
            // product issue date; the agent comes from the entry instead of the issuing agent.
            billingBillingTransaction.setDate(contractType == ContractType.CLIENT
                    ? fop.getOperationDate() : issueDate);
            billingBillingTransaction.setAgent(fop.getAgent());
            billingTransactionContainers.add(billingBillingTransactionContainer);

        }
        return billingTransactionContainers;
    }

    /**
     * Query for auto-created transactions that reference the given entity, sorted by transaction
     * date ascending. It matches the autoCreated flag that the product overload sets on every
     * transaction it builds.
     */
    public static SearchQuery createAutoCreatedTransactionsSearchQuery(EntityReference<? extends BaseEntity> entityReference) {
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(BillingTransactionIndex.Property.referencedEntity.name(),
                entityReference));
        query.getCriteria().getCriterions().add(SearchCriterion.eq(BillingTransactionIndex.Property.autoCreated.name(),
                Boolean.TRUE));
        query.getCriteria().getOrders().put(BillingTransactionIndex.Property.transactionDate.name(), SortOrder.ASC);
        return query;
    }

    /**
     * Removes every stored auto-created transaction of the entity. It searches the index, then
     * deletes each index entry's source entity one by one. With context true, the deleted uids are
     * collected in a set held in the global operation context, so repeated calls within one
     * operation add to the same set.
     */
    public static void deleteBillingTransactions(EntityContainer<? extends BaseEntity> entityContainer,
                                                 boolean context, String source)
            throws Exception {
        EntityReference<? extends BaseEntity> entityReference = entityContainer.toReference();
        SearchQuery query = createAutoCreatedTransactionsSearchQuery(entityReference);
        List<BillingTransactionIndex> billingTransactionIndexes =
                EntityStorage.get().search(BillingTransactionIndex.class, query).getData();
        for (BillingTransactionIndex billingTransactionIndex : billingTransactionIndexes) {
            // The long message is formatted only when debug logging is on; nullable references are
            // printed as uid plus caption or as null.
            if (log.isDebugEnabled()) {
                log.debug(String.format("delete transaction (" + (source != null ? source : "unknown source") + ")"
                                + " uid=%s, entity=%s, sum=%s, contractType=%s, client=%s, agency=%s," +
                                " description=%s, agent=%s, category=%s, date=%s, transactionCode=%s, parent=%s, paymentType=%s, " +
                                "finDocNumber=%s, finDocDate=%s, type=%s, status=%s",
                        billingTransactionIndex.getSource().getUid(),
                        billingTransactionIndex.getReferencedEntity(),
                        billingTransactionIndex.getTransactionSum() != null ? billingTransactionIndex.getTransactionSum().toString() : "null",
                        billingTransactionIndex.getContractType() != null ? billingTransactionIndex.getContractType().name()
                                : "null",
                        billingTransactionIndex.getClient() != null
                                ? billingTransactionIndex.getClient().getUid() + " ("
                                + billingTransactionIndex.getClient().getCaption() + ")"
                                : "null",
                        billingTransactionIndex.getAgency() != null
                                ? billingTransactionIndex.getAgency().getUid() + " ("
                                + billingTransactionIndex.getAgency().getCaption() + ")"
                                : "null",
                        billingTransactionIndex.getDescription(),
                        billingTransactionIndex.getAgent() != null
                                ? billingTransactionIndex.getAgent().getUid() + " ("
                                + billingTransactionIndex.getAgent().getCaption() + ")"
                                : "null",
                        billingTransactionIndex.getCategory() != null ? billingTransactionIndex.getCategory().name() : "null",
                        billingTransactionIndex.getTransactionDate(),
                        billingTransactionIndex.getTransactionCode(),
                        billingTransactionIndex.getParent() != null
                                ? billingTransactionIndex.getParent().getUid() + " ("
                                + billingTransactionIndex.getParent().getCaption() + ")"
                                : "null",
                        billingTransactionIndex.getPaymentType() != null ? billingTransactionIndex.getPaymentType().name() : null,
                        billingTransactionIndex.getFinDocNumber(),
                        billingTransactionIndex.getFinDocDate(),
                        billingTransactionIndex.getType() != null ? billingTransactionIndex.getType().name() : null,
                        billingTransactionIndex.getStatus() != null ? billingTransactionIndex.getStatus().name() : null
                ));
            }
            // The source transaction entity is deleted, not the index record that was found.
            EntityStorage.get().delete(billingTransactionIndex.getSource());
            if (context) {
                @SuppressWarnings("unchecked")
                Set<String> uids = (Set<String>) LogicalStorage.get().getEntityStorage().getGlobalOperationContext()
                        .getParameters().get(KEY_DELETED_BILLING_TRANSACTIONS_UIDS);
                // The set is created lazily and stored back under the key, so the first call in an
                // operation allocates it and later calls reuse it.
                if (uids == null) {
                    uids = new HashSet<>();
                    LogicalStorage.get().getEntityStorage().getGlobalOperationContext()
                            .getParameters().put(KEY_DELETED_BILLING_TRANSACTIONS_UIDS, uids);
                }
                uids.add(billingTransactionIndex.getSource().getUid());
            }
        }
    }

    /**
     * Persists the given transactions in list order, logging each one first. The data source and
     * version notes are set on each container's version info before the save so that the stored
     * version carries them. With context true, each saved uid is added to the created-uids set in
     * the global operation context, creating the set on first use.
     */
    public static void saveBillingTransactions(EntityContainer<? extends BaseEntity> entityContainer, List<EntityContainer<BillingTransaction>> transactionContainers,
                                               boolean context, String source) throws Exception {
        for (EntityContainer<BillingTransaction> transactionContainer : transactionContainers) {
            logBillingTransaction(transactionContainer, true, source);
            transactionContainer.getVersionInfo().setDataSource("billing transaction interceptor");
            transactionContainer.getVersionInfo().setVersionNotes(source);
            EntityStorage.get().save(transactionContainer, true);
            if (context) {
                @SuppressWarnings("unchecked")
                Set<String> uids = (Set<String>) LogicalStorage.get().getEntityStorage().getGlobalOperationContext()
                        .getParameters().get(KEY_CREATED_BILLING_TRANSACTIONS_UIDS);
                if (uids == null) {
                    uids = new HashSet<>();
                    LogicalStorage.get().getEntityStorage().getGlobalOperationContext()
                            .getParameters().put(KEY_CREATED_BILLING_TRANSACTIONS_UIDS, uids);
                }
                // The uid is read after the save call.
                uids.add(transactionContainer.getUid());
            }
        }
    }

    /**
     * Writes one debug line describing a transaction; the save flag only chooses the verb, and in
     * this code it is called with true. The value printed after number= is the referenced entity
     * of the transaction.
     */
    private static void logBillingTransaction(EntityContainer<BillingTransaction> transactionContainer, boolean save,
                                              String source) {
        if (log.isDebugEnabled()) {
            BillingTransaction billingTransaction = transactionContainer.getEntity();
            log.debug(String.format((save ? "save" : "delete") + " transaction (" + (source != null ? source : "unknown source") + ")"
                            + " uid=%s, number=%s, sum=%s, contractType=%s, client=%s, agency=%s," +
                            " description=%s, agent=%s, category=%s, date=%s, details=%s, parent=%s, paymentType=%s, " +
                            "finDocNumber=%s, finDocDate=%s, type=%s, status=%s",
                    transactionContainer.getUid(),
                    billingTransaction.getEntity(),
                    billingTransaction.getSum() != null && billingTransaction.getSum().getValue() != null ? billingTransaction.getSum().getValue().toString() : "null",
                    billingTransaction.getContractType() != null ? billingTransaction.getContractType().name()
                            : "null",
                    billingTransaction.getClient() != null
                            ? billingTransaction.getClient().getUid() + " ("
                            + billingTransaction.getClient().getCaption() + ")"
                            : "null",
                    billingTransaction.getAgency() != null
                            ? billingTransaction.getAgency().getUid() + " ("
                            + billingTransaction.getAgency().getCaption() + ")"
                            : "null",
                    billingTransaction.getDescription(),
                    billingTransaction.getAgent() != null
                            ? billingTransaction.getAgent().getUid() + " ("
                            + billingTransaction.getAgent().getCaption() + ")"
                            : "null",
                    billingTransaction.getCategory() != null ? billingTransaction.getCategory().name() : "null",
                    billingTransaction.getDate(),
                    billingTransaction.getDetails() != null
                            ? billingTransaction.getDetails().getUid() + " ("
                            + billingTransaction.getDetails().getTransactionCode() + ")"
                            : "null",
                    billingTransaction.getParent() != null
                            ? billingTransaction.getParent().getUid() + " ("
                            + billingTransaction.getParent().getCaption() + ")"
                            : "null",
                    billingTransaction.getPaymentType() != null ? billingTransaction.getPaymentType().name() : null,
                    billingTransaction.getFinDocNumber(),
                    billingTransaction.getFinDocDate(),
                    billingTransaction.getType() != null ? billingTransaction.getType().name() : null,
                    billingTransaction.getStatus() != null ? billingTransaction.getStatus().name() : null
            ));
        }
    }

    /**
     * Empty body, so deleting an entity through the storage does no billing work in this
     * interceptor.
     */
    @Override
    public void onDelete(SessionCallback ss, EntityContainer<?> data) throws Exception {
    }

    /**
     * Empty body, so saving an entity through the storage does no billing work in this
     * interceptor.
     */
    @Override
    public void onSave(SessionCallback ss, EntityContainer<?> data) throws Exception {
    }

    /**
     * Returns the fixed value 3.10 as this interceptor's priority; the caller decides how that
     * value orders it among other interceptors.
     */
    @Override
    public double getPriority() {
        return 3.10d;
    }

}
