/*
 * Reconciles generated accounting transactions against stored ones, and runs grouped and summed
 * queries over billing transaction and split indexes for balance work. compareTransactions takes
 * new and old transactions keyed by a related entity uid. It compares them with the two equators
 * and reloads stored transactions through the three related-transaction lookups to decide what to
 * create and delete. For balances, getDimensionInfos turns account settings into dimension slots,
 * and the collect methods group stored rows into value combinations per slot.
 * calculateBillingTransactionsBalance sums amounts for one such combination, and
 * isDirtyBillingTransactionBalance checks for splits in a calculation window. DimensionInfo
 * objects are the map keys throughout, and because they define no equals or hashCode they match
 * only by identity.
 */
package com.evtavan.xtrip.server.model.ibus.finance;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.CurrencyInfo;
import com.evtavan.xtrip.common.model.dict.CurrencyInfoReference;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.MCOCategory;
import com.evtavan.xtrip.common.model.dict.PreferenceKey;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageSearchParameters;
import com.evtavan.xtrip.common.model.finance.BasicChartOfAccountsElementSettings;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsElement;
import com.evtavan.xtrip.common.model.finance.DimensionType;
import com.evtavan.xtrip.common.model.finance.Transaction;
import com.evtavan.xtrip.common.model.finance.TransactionSplit;
import com.evtavan.xtrip.common.model.finance.TransactionSplitIndex;
import com.evtavan.xtrip.common.model.finance.TransactionsComparisonResult;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.FinanceHelper;
import com.evtavan.xtrip.common.model.profile.Cash;
import com.evtavan.xtrip.common.model.profile.CashRegister;
import com.evtavan.xtrip.common.model.profile.CashRegisterWorkplace;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.system.BillingTransactionCategory;
import com.evtavan.xtrip.common.model.system.BillingTransactionIndex;
import com.evtavan.xtrip.common.model.system.BillingTransactionStatus;
import com.evtavan.xtrip.common.model.system.BillingTransactionType;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.search.Projection;
import com.evtavan.xtrip.common.search.ProjectionQuery;
import com.evtavan.xtrip.common.search.ResultMode;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds only static helpers. The shared state is the logger, the currency reference and the two
 * equators, all fixed when the class initializes.
 */
public class FinanceIbusHelper {

    private static final Logger log = LoggerFactory.getLogger(FinanceIbusHelper.class);

    /**
     * Built once during class initialization from the preference lookup, with "RUB" passed as its
     * second argument. The reference held here does not follow later changes to the preference.
     */
    public static final DictionaryReference<CurrencyInfo> defaultCurrency =
            new CurrencyInfoReference(DictHelper.getPreferenceValue(PreferenceKey.EQUIVE_CURRENCY, "RUB"));

    /**
     * Treats two transaction containers as equal when description, operation date, booking,
     * product uid, document uid and splits all match. Container uid, transaction uid, calculation
     * date and the historical and autocreated flags are not compared, so containers differing only
     * in those count as the same transaction for create and delete decisions.
     */
    private static final CollectionUtil.Equator<EntityContainer<Transaction>, EntityContainer<Transaction>> transactionContainerEquator = new CollectionUtil.Equator<EntityContainer<Transaction>, EntityContainer<Transaction>>() {
        @Override
        public boolean equal(EntityContainer<Transaction> transactionContainer1, EntityContainer<Transaction> transactionContainer2) {
            Transaction transaction1 = transactionContainer1.getEntity();
            Transaction transaction2 = transactionContainer2.getEntity();
            if (!MiscUtil.equals(transaction1.getDescription(), transaction2.getDescription())) {
                return false;
            }
            if (!MiscUtil.equals(transaction1.getOperationDate(), transaction2.getOperationDate())) {
                return false;
            }
            if (!MiscUtil.equals(transaction1.getBooking(), transaction2.getBooking())) {
                return false;
            }
            if (!MiscUtil.equals(transaction1.getProductUid(), transaction2.getProductUid())) {
                return false;
            }
            if (!MiscUtil.equals(transaction1.getDocumentUid(), transaction2.getDocumentUid())) {
                return false;
            }
            // Uses the split equator declared below. The field is read when equal runs, not while
            // this initializer runs, so the declaration order of the two fields does not matter.
            if (!CollectionUtil.equals(transaction1.getSplits(), transaction2.getSplits(), transactionSplitEquator, false)) {
                return false;
            }
            return true;
        }
    };

    /**
     * Two splits match when amount, account, credit side and all three dimension values are equal
     * by MiscUtil.equals. Because amount is compared, a split whose amount was negated for
     * compensation no longer matches its original.
     */
    private static final CollectionUtil.Equator<TransactionSplit, TransactionSplit> transactionSplitEquator = new CollectionUtil.Equator<TransactionSplit, TransactionSplit>() {
        @Override
        public boolean equal(TransactionSplit transactionSplit1, TransactionSplit transactionSplit2) {
            if (!MiscUtil.equals(transactionSplit1.getAmount(), transactionSplit2.getAmount())) {
                return false;
            }
            if (!MiscUtil.equals(transactionSplit1.getAccount(), transactionSplit2.getAccount())) {
                return false;
            }
            if (!MiscUtil.equals(transactionSplit1.isCredit(), transactionSplit2.isCredit())) {
                return false;
            }
            if (!MiscUtil.equals(transactionSplit1.getDimension1(), transactionSplit2.getDimension1())) {
                return false;
            }
            if (!MiscUtil.equals(transactionSplit1.getDimension2(), transactionSplit2.getDimension2())) {
                return false;
            }
            if (!MiscUtil.equals(transactionSplit1.getDimension3(), transactionSplit2.getDimension3())) {
                return false;
            }
            return true;
        }
    };

    /**
     * For each uid in either map, compares the new and old transaction sets and fills the result
     * only when they differ. Transactions to create are new ones with no equal old one, and
     * transactions to delete are old ones with no equal new one. When relatedEntityType is null,
     * no storage lookup happens and the passed old set is used as it is.
     */
    public static TransactionsComparisonResult compareTransactions(Map<String, Collection<EntityContainer<Transaction>>> newTransactionsMap, Map<String, Collection<EntityContainer<Transaction>>> oldTransactionsMap, RelatedEntityType relatedEntityType) {
        StringBuilder debug = new StringBuilder();

        TransactionsComparisonResult comparisonResult = new TransactionsComparisonResult();
        // The union of both key sets means a uid present in only one map is still processed. For
        // example, a product uid found only in the new map ends with all of its new transactions
        // to create.
        Set<String> relatedEntityUids = new HashSet<String>();

        if (newTransactionsMap != null) {
            relatedEntityUids.addAll(newTransactionsMap.keySet());
        }
        if (oldTransactionsMap != null) {
            relatedEntityUids.addAll(oldTransactionsMap.keySet());
        }

        for (String relatedEntityUid : relatedEntityUids) {
            debug.append("===================================================");
            debug.append("\n");
            debug.append("processing " + relatedEntityUid + " (" + relatedEntityType + ")");
            debug.append("\n");
            // A null map or a missing entry both count as an empty collection, so later code never
            // sees null sets.
            Collection<EntityContainer<Transaction>> newTransactionContainers = (newTransactionsMap != null && newTransactionsMap.get(relatedEntityUid) != null) ? newTransactionsMap.get(relatedEntityUid) : Collections.<EntityContainer<Transaction>>emptyList();
            Collection<EntityContainer<Transaction>> oldTransactionContainers = (oldTransactionsMap != null && oldTransactionsMap.get(relatedEntityUid) != null) ? oldTransactionsMap.get(relatedEntityUid) : Collections.<EntityContainer<Transaction>>emptyList();

            debug.append("generated transactions (new):");
            debug.append("\n\n");
            for (EntityContainer<Transaction> newTransactionContainer : newTransactionContainers) {
                debug.append(toString(newTransactionContainer, "\t"));
                debug.append("\n");
            }
            debug.append("generated transactions (old):");
            debug.append("\n\n");
            for (EntityContainer<Transaction> oldTransactionContainer : oldTransactionContainers) {
                debug.append(toString(oldTransactionContainer, "\t"));
                debug.append("\n");
            }

            // Uids whose new and old sets are equal under the equator add nothing to the result,
            // not even compensation entries.
            if (!CollectionUtil.equals(newTransactionContainers, oldTransactionContainers, transactionContainerEquator, false)) {
                debug.append("transactions changed");
                debug.append("\n");

                //check finance initialization
                if (relatedEntityType != null) {
                    // Stays empty when the type matches none of the three branches, and in that
                    // case every old transaction becomes a compensation candidate.
                    Collection<EntityContainer<Transaction>> actualOldTransactionContainers = Collections.<EntityContainer<Transaction>>emptyList();
                    if (relatedEntityType == RelatedEntityType.PRODUCT) {
                        actualOldTransactionContainers = getProductRelatedTransactions(relatedEntityUid);
                    } else if (relatedEntityType == RelatedEntityType.PAYMENT_DOCUMENT) {
                        actualOldTransactionContainers = getPaymentDocumentRelatedTransactions(relatedEntityUid);
                    } else if (relatedEntityType == RelatedEntityType.BILLING_TRANSACTION) {
                        actualOldTransactionContainers = getBillingTransactionRelatedTransactions(relatedEntityUid);
                    }

                    debug.append("actual transactions (old):");
                    debug.append("\n\n");
                    for (EntityContainer<Transaction> actualOldTransactionContainer : actualOldTransactionContainers) {
                        debug.append(toString(actualOldTransactionContainer, "\t"));
                        debug.append("\n");
                    }

                    // Candidates are old transactions that storage no longer holds: the passed
                    // snapshot minus the stored set, compared by the container equator.
                    Collection<EntityContainer<Transaction>> compensateTransactionContainers = CollectionUtil.subtract(oldTransactionContainers, actualOldTransactionContainers, transactionContainerEquator, true);

                    debug.append("compensate transactions:");
                    debug.append("\n\n");
                    for (EntityContainer<Transaction> compensateTransactionContainer : compensateTransactionContainers) {
                        debug.append(toString(compensateTransactionContainer, "\t"));
                        debug.append("\n");
                    }

                    for (EntityContainer<Transaction> compensateTransactionContainer : compensateTransactionContainers) {
                        Transaction transaction = compensateTransactionContainer.getEntity();

                        // A compensation is issued only when the transaction's organization has a
                        // finance initialization date and the operation date is on or before it.
                        // An operation date equal to that date qualifies, because after returns
                        // false.
                        Date financeInitializationDate = FinanceHelper.getFinanceInitializationDate(transaction.getOrganization());
                        if (financeInitializationDate != null) {
                            debug.append("finance initialization data found");
                            debug.append("\n");
                            if (!transaction.getOperationDate().after(financeInitializationDate)) {
                                // The candidate is marked historical and each split amount is
                                // negated, so a split of 150 becomes -150 and offsets the earlier
                                // entry. Historical entries are then excluded by the
                                // related-transaction lookups, which all filter on historical
                                // false.
                                transaction.setHistorical(true);
                                //reverse split amounts
                                for (TransactionSplit transactionSplit: transaction.getSplits()) {
                                    transactionSplit.setAmount(-transactionSplit.getAmount());
                                }

                                debug.append("transaction is before finance initialization data:");
                                debug.append("\n\n");
                                debug.append(toString(compensateTransactionContainer, "\t"));
                                debug.append("\n");

                                // Compensations are placed in the create list ahead of the
                                // ordinary creates added below.
                                comparisonResult.getTransactionsToCreate().add(compensateTransactionContainer);
                            }
                        }
                    }
                }

                //need refresh data map
                if (relatedEntityType == RelatedEntityType.PRODUCT) {
                    // Replaces the passed old set with what storage holds now, so deletes name
                    // stored containers and any compensation saved elsewhere is taken into
                    // account. With a null relatedEntityType none of these branches runs and the
                    // passed set remains.
                    oldTransactionContainers = getProductRelatedTransactions(relatedEntityUid);
                } else if (relatedEntityType == RelatedEntityType.PAYMENT_DOCUMENT) {
                    oldTransactionContainers = getPaymentDocumentRelatedTransactions(relatedEntityUid);
                } else if (relatedEntityType == RelatedEntityType.BILLING_TRANSACTION) {
                    oldTransactionContainers = getBillingTransactionRelatedTransactions(relatedEntityUid);
                }

                debug.append("actual transactions (old2):");
                debug.append("\n\n");
                for (EntityContainer<Transaction> oldTransactionContainer : oldTransactionContainers) {
                    debug.append(toString(oldTransactionContainer, "\t"));
                    debug.append("\n");
                }

                // Creates and deletes are set differences in both directions under the container
                // equator. The debug listings below recompute the same two differences only to
                // print them.
                comparisonResult.getTransactionsToCreate().addAll(CollectionUtil.subtract(newTransactionContainers, oldTransactionContainers, transactionContainerEquator, true));
                comparisonResult.getTransactionsToDelete().addAll(CollectionUtil.subtract(oldTransactionContainers, newTransactionContainers, transactionContainerEquator, true));

                debug.append("transactions to create:");
                debug.append("\n\n");
                for (EntityContainer<Transaction> transactionsToCreate : CollectionUtil.subtract(newTransactionContainers, oldTransactionContainers, transactionContainerEquator, true)) {
                    debug.append(toString(transactionsToCreate, "\t"));
                    debug.append("\n");
                }

                debug.append("transactions to delete:");
                debug.append("\n\n");
                for (EntityContainer<Transaction> transactionsToDelete : CollectionUtil.subtract(oldTransactionContainers, newTransactionContainers, transactionContainerEquator, true)) {
                    debug.append(toString(transactionsToDelete, "\t"));
                    debug.append("\n");
                }
            }
        }

        // The trace for every uid is built during the loop and logged as a single debug message at
        // the end.
        log.debug("\n" + debug.toString());

        return comparisonResult;
    }

    /**
     * Finds stored transactions generated for a product. It searches split index rows that have
     * this product uid, autocreated true and historical false, then resolves each row's source to
     * its transaction container. Each container is kept once in first-seen order, and sources that
     * resolve to null are dropped.
     */
    public static List<EntityContainer<Transaction>> getProductRelatedTransactions(String productUid) {
        List<EntityContainer<Transaction>> transactionContainers = new ArrayList<>();

        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(TransactionSplitIndex.Property.productUid.name(), productUid));
        query.getCriteria().getCriterions().add(SearchCriterion.eq(TransactionSplitIndex.Property.autocreated.name(), true));
        query.getCriteria().getCriterions().add(SearchCriterion.eq(TransactionSplitIndex.Property.historical.name(), false));
        query.getPreferredProperties().add(TransactionSplitIndex.Property.productUid.name());

        List<TransactionSplitIndex> transactionSplitIndexes = EntityStorage.get().search(TransactionSplitIndex.class, query).getData();
        for (TransactionSplitIndex transactionSplitIndex : transactionSplitIndexes) {
            EntityContainer<Transaction> transactionContainer = EntityStorage.get().resolve(transactionSplitIndex.getSource());
            // Several index rows can point at the same transaction, so contains keeps one entry
            // per container as judged by its equals.
            if (transactionContainer != null && !transactionContainers.contains(transactionContainer)) {
                transactionContainers.add(transactionContainer);
            }
        }

        return transactionContainers;
    }

    /**
     * Works the same way as the product lookup but matches split index rows on documentUid, again
     * keeping only autocreated, non-historical rows and one container per resolved source.
     */
    public static List<EntityContainer<Transaction>> getPaymentDocumentRelatedTransactions(String documentUid) {
        List<EntityContainer<Transaction>> transactionContainers = new ArrayList<>();

        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(TransactionSplitIndex.Property.documentUid.name(), documentUid));
        query.getCriteria().getCriterions().add(SearchCriterion.eq(TransactionSplitIndex.Property.autocreated.name(), true));
        query.getCriteria().getCriterions().add(SearchCriterion.eq(TransactionSplitIndex.Property.historical.name(), false));
        query.getPreferredProperties().add(TransactionSplitIndex.Property.documentUid.name());

        List<TransactionSplitIndex> transactionSplitIndexes = EntityStorage.get().search(TransactionSplitIndex.class, query).getData();
        for (TransactionSplitIndex transactionSplitIndex : transactionSplitIndexes) {
            EntityContainer<Transaction> transactionContainer = EntityStorage.get().resolve(transactionSplitIndex.getSource());
            if (transactionContainer != null && !transactionContainers.contains(transactionContainer)) {
                transactionContainers.add(transactionContainer);
            }
        }

        return transactionContainers;
    }

    /**
     * Unlike the two lookups above, it matches rows whose transactionUid equals the billing
     * transaction uid and requires autocreated false. It still excludes historical rows and keeps
     * each resolved container once.
     */
    public static List<EntityContainer<Transaction>> getBillingTransactionRelatedTransactions(String billingTransactionUid) {
        List<EntityContainer<Transaction>> transactionContainers = new ArrayList<>();

        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(TransactionSplitIndex.Property.transactionUid.name(), billingTransactionUid));
        query.getCriteria().getCriterions().add(SearchCriterion.eq(TransactionSplitIndex.Property.autocreated.name(), false));
        query.getCriteria().getCriterions().add(SearchCriterion.eq(TransactionSplitIndex.Property.historical.name(), false));
        query.getPreferredProperties().add(TransactionSplitIndex.Property.productUid.name());

        List<TransactionSplitIndex> transactionSplitIndexes = EntityStorage.get().search(TransactionSplitIndex.class, query).getData();
        for (TransactionSplitIndex transactionSplitIndex : transactionSplitIndexes) {
            EntityContainer<Transaction> transactionContainer = EntityStorage.get().resolve(transactionSplitIndex.getSource());
            if (transactionContainer != null && !transactionContainers.contains(transactionContainer)) {
                transactionContainers.add(transactionContainer);
            }
        }

        return transactionContainers;
    }

    /**
     * Builds one DimensionInfo per configured slot, in the order 1, 2, 3. A slot is skipped when
     * its settings are absent or untyped, and null settings give an empty list. Example: slot 1
     * typed PAYMENT_TYPE, slot 2 absent and slot 3 typed AGENT give [DIMENSION_1 / PAYMENT_TYPE,
     * DIMENSION_3 / AGENT].
     */
    public static List<DimensionInfo> getDimensionInfos(BasicChartOfAccountsElementSettings chartOfAccountsElementSettings) {
        List<DimensionInfo> dimensionInfos = new ArrayList<>();

        if (chartOfAccountsElementSettings != null) {
            if (chartOfAccountsElementSettings.getDimension1() != null) {
                DimensionType type = chartOfAccountsElementSettings.getDimension1().getType();
                if (type != null) {
                    DimensionInfo dimensionInfo = new DimensionInfo();
                    dimensionInfo.setDimension(FinanceHelper.Dimension.DIMENSION_1);
                    dimensionInfo.setDimensionType(type);

                    dimensionInfos.add(dimensionInfo);
                }
            }

            if (chartOfAccountsElementSettings.getDimension2() != null) {
                DimensionType type = chartOfAccountsElementSettings.getDimension2().getType();
                if (type != null) {
                    DimensionInfo dimensionInfo = new DimensionInfo();
                    dimensionInfo.setDimension(FinanceHelper.Dimension.DIMENSION_2);
                    dimensionInfo.setDimensionType(type);

                    dimensionInfos.add(dimensionInfo);
                }
            }

            if (chartOfAccountsElementSettings.getDimension3() != null) {
                DimensionType type = chartOfAccountsElementSettings.getDimension3().getType();
                if (type != null) {
                    DimensionInfo dimensionInfo = new DimensionInfo();
                    dimensionInfo.setDimension(FinanceHelper.Dimension.DIMENSION_3);
                    dimensionInfo.setDimensionType(type);

                    dimensionInfos.add(dimensionInfo);
                }
            }
        }

        return dimensionInfos;
    }

    /**
     * Groups billing transactions dated on or before transactionDate by currency and by the column
     * behind each dimension. It returns, per currency, the list of distinct dimension value
     * combinations found. Each combination map is keyed by the DimensionInfo instances passed in,
     * so it can be handed to calculateBillingTransactionsBalance with the same instances.
     */
    public static Map<DictionaryReference<CurrencyInfo>, List<Map<DimensionInfo, Object>>> collectBillingTransactionsDimensionsValuesCombinations(EntityReference<Organization> organization, Date transactionDate, List<DimensionInfo> dimensionInfos, StatusType type, OrganizationRole role) {
        ProjectionQuery query = new ProjectionQuery();
        // The role picks which column must equal the organization: agency for SUPPLIER, client for
        // CUSTOMER. A null role adds no organization filter at all.
        if (role == OrganizationRole.SUPPLIER) {
            query.getCriteria().getCriterions().add(SearchCriterion.eq(BillingTransactionIndex.Property.agency.name(), organization));
        } else if (role == OrganizationRole.CUSTOMER) {
            query.getCriteria().getCriterions().add(SearchCriterion.eq(BillingTransactionIndex.Property.client.name(), organization));
        }
        // Rows without a transaction date are excluded explicitly, rather than left to the
        // comparison with transactionDate.
        query.getCriteria().getCriterions().add(SearchCriterion.and(SearchCriterion.ne(BillingTransactionIndex.Property.transactionDate.name(), null), SearchCriterion.le(BillingTransactionIndex.Property.transactionDate.name(), transactionDate)));

        // ACTIVE takes a null status, ACTIVE status, and HOLD status on EXPENSE or REPAYMENT
        // types. HOLD_SERVICE takes only HOLD on EXPENSE or REPAYMENT, and HOLD_PAYMENT takes HOLD
        // on every other type. A held expense therefore counts under both ACTIVE and HOLD_SERVICE,
        // and a null type applies no status filter.
        if (type == StatusType.ACTIVE) {
            query.getCriteria().getCriterions().add(SearchCriterion.or(SearchCriterion.eq(BillingTransactionIndex.Property.status.name(), null), SearchCriterion.eq(BillingTransactionIndex.Property.status.name(), BillingTransactionStatus.ACTIVE), SearchCriterion.and(SearchCriterion.eq(BillingTransactionIndex.Property.status.name(), BillingTransactionStatus.HOLD), SearchCriterion.or(SearchCriterion.eq(BillingTransactionIndex.Property.type.name(), BillingTransactionType.EXPENSE), SearchCriterion.eq(BillingTransactionIndex.Property.type.name(), BillingTransactionType.REPAYMENT)))));
        } else if (type == StatusType.HOLD_SERVICE) {
            query.getCriteria().getCriterions().add(SearchCriterion.eq(BillingTransactionIndex.Property.status.name(), BillingTransactionStatus.HOLD));
            query.getCriteria().getCriterions().add(SearchCriterion.or(SearchCriterion.eq(BillingTransactionIndex.Property.type.name(), BillingTransactionType.EXPENSE), SearchCriterion.eq(BillingTransactionIndex.Property.type.name(), BillingTransactionType.REPAYMENT)));
        } else if (type == StatusType.HOLD_PAYMENT) {
            query.getCriteria().getCriterions().add(SearchCriterion.eq(BillingTransactionIndex.Property.status.name(), BillingTransactionStatus.HOLD));
            query.getCriteria().getCriterions().add(SearchCriterion.and(SearchCriterion.ne(BillingTransactionIndex.Property.type.name(), BillingTransactionType.EXPENSE), SearchCriterion.ne(BillingTransactionIndex.Property.type.name(), BillingTransactionType.REPAYMENT)));
        }

        // Group aliases are "currency" and each slot's enum name, such as "DIMENSION_1". The loops
        // below read row values back by these aliases.
        query.getProjections().add(Projection.group(BillingTransactionIndex.Property.transactionCurrency.name(), "currency"));
        for (DimensionInfo dimensionInfo : dimensionInfos) {
            String property = getBillingTransactionProperty(dimensionInfo.getDimensionType(), role);
            // Dimension types with no billing column, such as the cash kinds, are not grouped.
            // Their slot is then missing from every combination.
            if (property != null) {
                query.getProjections().add(Projection.group(property, dimensionInfo.getDimension().name()));
            }
        }

        List<Map<String, Object>> groupsValues = EntityStorage.get().search(BillingTransactionIndex.class, query, new EntityStorageSearchParameters().context("dont-check-old-finblock", null)).getData();

        Map<DictionaryReference<CurrencyInfo>, List<Map<DimensionInfo, Object>>> dimensionsValuesCombinations = new HashMap<>();

        for (Map<String, Object> groupValues : groupsValues) {
            // Groups without a currency are dropped, since the currency becomes the outer map key.
            if (groupValues.get("currency") == null) {
                continue;
            }

            DictionaryReference<CurrencyInfo> currency = new CurrencyInfoReference((String) groupValues.get("currency"));
            List<Map<DimensionInfo, Object>> currencyDimensionsValuesCombinations = dimensionsValuesCombinations.get(currency);
            if (currencyDimensionsValuesCombinations == null) {
                currencyDimensionsValuesCombinations = new ArrayList<Map<DimensionInfo, Object>>();
                dimensionsValuesCombinations.put(currency, currencyDimensionsValuesCombinations);
            }

            // Only non-null values enter the combination, and a combination with no values is
            // discarded. Example: for slots [DIMENSION_1 / PAYMENT_TYPE, DIMENSION_2 / CASH], a
            // row holding a currency and a DIMENSION_1 value yields a one-entry map under that
            // currency. A row holding only a currency yields nothing.
            Map<DimensionInfo, Object> currencyDimensionsValuesCombination = new HashMap<>();
            for (DimensionInfo dimensionInfo : dimensionInfos) {
                Object object = groupValues.get(dimensionInfo.getDimension().name());
                if (object != null) {
                    currencyDimensionsValuesCombination.put(dimensionInfo, object);
                }
            }

            if (!currencyDimensionsValuesCombination.isEmpty()) {
                currencyDimensionsValuesCombinations.add(currencyDimensionsValuesCombination);
            }
        }

        return dimensionsValuesCombinations;
    }

    /**
     * Groups split index rows of one account by the three dimension columns. It keeps rows with a
     * non-null operation date on or before operationDate and a non-null calculation date on or
     * before calculationDate. The result is a flat list of dimension value combinations with no
     * currency split, keyed by the passed DimensionInfo instances.
     */
    public static List<Map<DimensionInfo, Object>> collectTransactionsDimensionsValuesCombinations(EntityReference<ChartOfAccountsElement> chartOfAccountsElement, Date operationDate, Date calculationDate, List<DimensionInfo> dimensionInfos) {
        ProjectionQuery query = new ProjectionQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(TransactionSplitIndex.Property.accountUid.name(), chartOfAccountsElement.getUid()));
        query.getCriteria().getCriterions().add(SearchCriterion.and(SearchCriterion.ne(TransactionSplitIndex.Property.operationDate.name(), null), SearchCriterion.le(TransactionSplitIndex.Property.operationDate.name(), operationDate)));
        query.getCriteria().getCriterions().add(SearchCriterion.and(SearchCriterion.ne(TransactionSplitIndex.Property.calculationDate.name(), null), SearchCriterion.le(TransactionSplitIndex.Property.calculationDate.name(), calculationDate)));
        for (DimensionInfo dimensionInfo : dimensionInfos) {
            // Each of the three slots maps to a split column, so only a null dimension would skip
            // grouping here.
            String property = getTransactionProperty(dimensionInfo.getDimension());
            if (property != null) {
                query.getProjections().add(Projection.group(property, dimensionInfo.getDimension().name()));
            }
        }

        List<Map<String, Object>> groupsValues = EntityStorage.get().search(TransactionSplitIndex.class, query).getData();

        List<Map<DimensionInfo, Object>> dimensionsValuesCombinations = new ArrayList<>();

        for (Map<String, Object> groupValues : groupsValues) {
            // With an empty dimensionInfos list every map stays empty and is dropped, so the
            // result is an empty list.
            Map<DimensionInfo, Object> dimensionsValuesCombination = new HashMap<>();
            for (DimensionInfo dimensionInfo : dimensionInfos) {
                Object object = groupValues.get(dimensionInfo.getDimension().name());
                if (object != null) {
                    dimensionsValuesCombination.put(dimensionInfo, object);
                }
            }

            if (!dimensionsValuesCombination.isEmpty()) {
                dimensionsValuesCombinations.add(dimensionsValuesCombination);
            }
        }

        return dimensionsValuesCombinations;
    }

    /**
     * Turns a grouped billing value into its string form for the dimension type. Payment and
     * contract types give their enum name, the other known types are already strings and are cast,
     * and an unknown or null type gives null. The value must be non-null for the two enum types
     * and a String for the rest.
     */
    public static String getBillingTransactionDimensionValue(DimensionType dimensionType, Object object) {
        if (dimensionType == DimensionType.PAYMENT_TYPE) {
            return ((PaymentType) object).name();
        } else if (dimensionType == DimensionType.CONTRACT_TYPE) {
            return ((ContractType) object).name();
        } else if (dimensionType == DimensionType.ORGANIZATION) {
            return (String) object;
        } else if (dimensionType == DimensionType.AGENT) {
            return (String) object;
        } else if (dimensionType == DimensionType.CASH) {
            return (String) object;
        } else if (dimensionType == DimensionType.CASH_REGISTER) {
            return (String) object;
        } else if (dimensionType == DimensionType.CASH_REGISTER_WORKPLACE) {
            return (String) object;
        } else if (dimensionType == DimensionType.SALES_POINT) {
            return (String) object;
        }
        return null;
    }

    /**
     * Each slot value from a split group is cast to String, and a dimension outside the three
     * slots gives null.
     */
    public static String getTransactionDimensionValue(FinanceHelper.Dimension dimension, Object object) {
        if (dimension == FinanceHelper.Dimension.DIMENSION_1) {
            return (String) object;
        } else if (dimension == FinanceHelper.Dimension.DIMENSION_2) {
            return (String) object;
        } else if (dimension == FinanceHelper.Dimension.DIMENSION_3) {
            return (String) object;
        }
        return null;
    }

    /**
     * Sums transactionSum over billing transactions matching the organization, role, category,
     * date, status type, optional currency and one dimension value combination. The date and
     * status filters work as in the grouping method, so a balance and the combinations it was
     * built from cover the same rows.
     */
    public static BigDecimal calculateBillingTransactionsBalance(EntityReference<Organization> organization, Date transactionDate, Map<DimensionInfo, Object> dimensionValuesCombination, BillingTransactionCategory category, StatusType type, OrganizationRole role, DictionaryReference<CurrencyInfo> currency) {
        ProjectionQuery query = new ProjectionQuery();
        if (role == OrganizationRole.SUPPLIER) {
            query.getCriteria().getCriterions().add(SearchCriterion.eq(BillingTransactionIndex.Property.agency.name(), organization));
            // For SUPPLIER the category is flipped: CREDIT queries DEBIT rows, while DEBIT or a
            // null category queries CREDIT rows. CUSTOMER uses the category unchanged, and a null
            // role adds neither organization nor category filters.
            query.getCriteria().getCriterions().add(SearchCriterion.eq(BillingTransactionIndex.Property.category.name(), (category == BillingTransactionCategory.CREDIT) ? BillingTransactionCategory.DEBIT : BillingTransactionCategory.CREDIT));
        } else if (role == OrganizationRole.CUSTOMER) {
            query.getCriteria().getCriterions().add(SearchCriterion.eq(BillingTransactionIndex.Property.client.name(), organization));
            query.getCriteria().getCriterions().add(SearchCriterion.eq(BillingTransactionIndex.Property.category.name(), category));
        }
        query.getCriteria().getCriterions().add(SearchCriterion.and(SearchCriterion.ne(BillingTransactionIndex.Property.transactionDate.name(), null), SearchCriterion.le(BillingTransactionIndex.Property.transactionDate.name(), transactionDate)));

        if (type == StatusType.ACTIVE) {
            query.getCriteria().getCriterions().add(SearchCriterion.or(SearchCriterion.eq(BillingTransactionIndex.Property.status.name(), null), SearchCriterion.eq(BillingTransactionIndex.Property.status.name(), BillingTransactionStatus.ACTIVE), SearchCriterion.and(SearchCriterion.eq(BillingTransactionIndex.Property.status.name(), BillingTransactionStatus.HOLD), SearchCriterion.or(SearchCriterion.eq(BillingTransactionIndex.Property.type.name(), BillingTransactionType.EXPENSE), SearchCriterion.eq(BillingTransactionIndex.Property.type.name(), BillingTransactionType.REPAYMENT)))));
        } else if (type == StatusType.HOLD_SERVICE) {
            query.getCriteria().getCriterions().add(SearchCriterion.eq(BillingTransactionIndex.Property.status.name(), BillingTransactionStatus.HOLD));
            query.getCriteria().getCriterions().add(SearchCriterion.or(SearchCriterion.eq(BillingTransactionIndex.Property.type.name(), BillingTransactionType.EXPENSE), SearchCriterion.eq(BillingTransactionIndex.Property.type.name(), BillingTransactionType.REPAYMENT)));
        } else if (type == StatusType.HOLD_PAYMENT) {
            query.getCriteria().getCriterions().add(SearchCriterion.eq(BillingTransactionIndex.Property.status.name(), BillingTransactionStatus.HOLD));
            query.getCriteria().getCriterions().add(SearchCriterion.and(SearchCriterion.ne(BillingTransactionIndex.Property.type.name(), BillingTransactionType.EXPENSE), SearchCriterion.ne(BillingTransactionIndex.Property.type.name(), BillingTransactionType.REPAYMENT)));
        }

        // A null currency sums across all transaction currencies.
        if (currency != null) {
            query.getCriteria().getCriterions().add(SearchCriterion.eq(BillingTransactionIndex.Property.transactionCurrency.name(), currency.getCode()));
        }

        // Each combination entry becomes an equality filter on its billing column. Entries whose
        // type has no column, such as the cash kinds or ORGANIZATION with a null role, add no
        // filter, so the sum spans every value of that dimension.
        for (Map.Entry<DimensionInfo, Object> entry : dimensionValuesCombination.entrySet()) {
            String property = getBillingTransactionProperty(entry.getKey().getDimensionType(), role);
            if (property != null) {
                query.getCriteria().getCriterions().add(SearchCriterion.eq(property, entry.getValue()));
            }
        }
        // The sum projection is read back through uniqueBigDecimal as the single result.
        query.getProjections().add(Projection.sum(BillingTransactionIndex.Property.transactionSum.name(), "sum"));

        return EntityStorage.get().search(BillingTransactionIndex.class, query).uniqueBigDecimal();
    }

    /**
     * Reports whether any split on the account has an operation date on or before operationDate
     * and a calculation date between startCalculationDate and endCalculationDate, using ge and le
     * bounds. Only the count is requested, and any match returns true. The dimensions map must be
     * non-null, and a slot mapped to null adds no filter on that dimension.
     */
    public static boolean isDirtyBillingTransactionBalance(EntityReference<ChartOfAccountsElement> chartOfAccountsElement, Date operationDate, Date startCalculationDate, Date endCalculationDate, Map<FinanceHelper.Dimension, String> dimensions) {
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(TransactionSplitIndex.Property.accountUid.name(), chartOfAccountsElement.getUid()));
        query.getCriteria().getCriterions().add(SearchCriterion.le(TransactionSplitIndex.Property.operationDate.name(), operationDate));
        query.getCriteria().getCriterions().add(SearchCriterion.ge(TransactionSplitIndex.Property.calculationDate.name(), startCalculationDate));
        query.getCriteria().getCriterions().add(SearchCriterion.le(TransactionSplitIndex.Property.calculationDate.name(), endCalculationDate));
        if (dimensions.get(FinanceHelper.Dimension.DIMENSION_1) != null) {
            query.getCriteria().getCriterions().add(SearchCriterion.eq(TransactionSplitIndex.Property.dimension1.name(), dimensions.get(FinanceHelper.Dimension.DIMENSION_1)));
        }
        if (dimensions.get(FinanceHelper.Dimension.DIMENSION_2) != null) {
            query.getCriteria().getCriterions().add(SearchCriterion.eq(TransactionSplitIndex.Property.dimension2.name(), dimensions.get(FinanceHelper.Dimension.DIMENSION_2)));
        }
        if (dimensions.get(FinanceHelper.Dimension.DIMENSION_3) != null) {
            query.getCriteria().getCriterions().add(SearchCriterion.eq(TransactionSplitIndex.Property.dimension3.name(), dimensions.get(FinanceHelper.Dimension.DIMENSION_3)));
        }
        query.setResultMode(ResultMode.COUNT_ONLY);

        return EntityStorage.get().search(TransactionSplitIndex.class, query).getTotalCount() > 0;
    }

    /**
     * Maps a dimension type to the billing index column used for grouping and filtering.
     * PAYMENT_TYPE, CONTRACT_TYPE and AGENT have fixed columns, while the cash, register,
     * workplace and sales point types, unknown types and a null type give null.
     */
    private static String getBillingTransactionProperty(DimensionType dimensionType, OrganizationRole role) {
        if (dimensionType == DimensionType.PAYMENT_TYPE) {
            return BillingTransactionIndex.Property.paymentType.name();
        } else if (dimensionType == DimensionType.CONTRACT_TYPE) {
            return BillingTransactionIndex.Property.contractType.name();
        } else if (dimensionType == DimensionType.ORGANIZATION) {
            // ORGANIZATION maps to the column opposite the role filter, client for SUPPLIER and
            // agency for CUSTOMER. Falling through with a null role returns null from the final
            // line.
            if (role == OrganizationRole.SUPPLIER) {
                return BillingTransactionIndex.Property.client.name();
            } else if (role == OrganizationRole.CUSTOMER) {
                return BillingTransactionIndex.Property.agency.name();
            }
        } else if (dimensionType == DimensionType.AGENT) {
            return BillingTransactionIndex.Property.agent.name();
        } else if (dimensionType == DimensionType.CASH) {
            return null;
        } else if (dimensionType == DimensionType.CASH_REGISTER) {
            return null;
        } else if (dimensionType == DimensionType.CASH_REGISTER_WORKPLACE) {
            return null;
        } else if (dimensionType == DimensionType.SALES_POINT) {
            return null;
        }
        return null;
    }

    /**
     * Maps each dimension slot to its split index column, giving null for a null dimension.
     */
    private static String getTransactionProperty(FinanceHelper.Dimension dimension) {
        if (dimension == FinanceHelper.Dimension.DIMENSION_1) {
            return TransactionSplitIndex.Property.dimension1.name();
        } else if (dimension == FinanceHelper.Dimension.DIMENSION_2) {
            return TransactionSplitIndex.Property.dimension2.name();
        } else if (dimension == FinanceHelper.Dimension.DIMENSION_3) {
            return TransactionSplitIndex.Property.dimension3.name();
        }
        return null;
    }

    /**
     * Turns a grouped value back into a domain object for the dimension type. Enum-valued types
     * return the value unchanged, and uid-valued types are wrapped in an entity reference of the
     * matching class. Unknown or null types give null.
     */
    public static Object getDimensionObject(DimensionType dimensionType, Object object) {
        if (dimensionType == DimensionType.PAYMENT_TYPE) {
            return object;
        } else if (dimensionType == DimensionType.CONTRACT_TYPE) {
            return object;
        } else if (dimensionType == DimensionType.ORGANIZATION) {
            // The uid string is passed as both the first and the third constructor argument, and
            // actualize is called on the reference before it is returned.
            EntityReference<Organization> organization = new EntityReference<>((String) object, Organization.class, (String) object);
            EntityStorage.get().actualize(organization);
            return organization;
        } else if (dimensionType == DimensionType.AGENT) {

            EntityReference<Person> agent = new EntityReference<>((String) object, Person.class, (String) object);
            EntityStorage.get().actualize(agent);
            return agent;
        } else if (dimensionType == DimensionType.CASH) {

            EntityReference<Cash> cash = new EntityReference<>((String) object, Cash.class, (String) object);
            EntityStorage.get().actualize(cash);
            return cash;
        } else if (dimensionType == DimensionType.CASH_REGISTER) {

            EntityReference<CashRegister> cashRegister = new EntityReference<>((String) object, CashRegister.class, (String) object);
            EntityStorage.get().actualize(cashRegister);
            return cashRegister;
        } else if (dimensionType == DimensionType.CASH_REGISTER_WORKPLACE) {

            EntityReference<CashRegisterWorkplace> cashRegisterWorkplace = new EntityReference<>((String) object, CashRegisterWorkplace.class, (String) object);
            EntityStorage.get().actualize(cashRegisterWorkplace);
            return cashRegisterWorkplace;
        } else if (dimensionType == DimensionType.SALES_POINT) {

            EntityReference<SalesPoint> salesPoint = new EntityReference<>((String) object, SalesPoint.class, (String) object);
            EntityStorage.get().actualize(salesPoint);
            return salesPoint;
        }
        return null;
    }

    /**
     * Renders a transaction container and its splits as indented text for the comparison trace,
     * one field per line.
     */
    public static String toString(EntityContainer<Transaction> transaction, String prefix) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(prefix + "containerUid -> " + transaction.getUid());
        stringBuilder.append("\n");
        stringBuilder.append(prefix + "uid -> " + transaction.getEntity().getUid());
        stringBuilder.append("\n");
        stringBuilder.append(prefix + "operationDate -> " + transaction.getEntity().getOperationDate());
        stringBuilder.append("\n");
        stringBuilder.append(prefix + "calculationDate -> " + transaction.getEntity().getCalculationDate());
        stringBuilder.append("\n");
        stringBuilder.append(prefix + "historical -> " + transaction.getEntity().isHistorical());
        stringBuilder.append("\n");
        stringBuilder.append(prefix + "autocreated -> " + transaction.getEntity().isAutocreated());
        stringBuilder.append("\n");
        stringBuilder.append(prefix + "description -> " + transaction.getEntity().getDescription());
        stringBuilder.append("\n");
        stringBuilder.append(prefix + "booking -> " + transaction.getEntity().getBooking());
        stringBuilder.append("\n");
        stringBuilder.append(prefix + "productUid -> " + transaction.getEntity().getProductUid());
        stringBuilder.append("\n");
        stringBuilder.append(prefix + "documentUid -> " + transaction.getEntity().getDocumentUid());
        stringBuilder.append("\n");
        stringBuilder.append(prefix + "transactionUid -> " + transaction.getEntity().getTransactionUid());
        stringBuilder.append("\n");
        for (TransactionSplit split : transaction.getEntity().getSplits()) {
            // Each split line writes prefix plus a tab and then the prefix again, so the prefix
            // appears twice. With prefix "\t", a split line starts with three tabs.
            stringBuilder.append(prefix + "\t");
            stringBuilder.append(prefix + "amount -> " + split.getAmount());
            stringBuilder.append("\n");
            stringBuilder.append(prefix + "\t");
            // The account is printed with its uid in brackets, or with "?" when the split has no
            // account.
            stringBuilder.append(prefix + "account -> " + split.getAccount() + " (" + ((split.getAccount() != null) ? split.getAccount().getUid() : "?") + ")");
            stringBuilder.append("\n");
            stringBuilder.append(prefix + "\t");
            stringBuilder.append(prefix + "credit -> " + split.isCredit());
            stringBuilder.append("\n");
            stringBuilder.append(prefix + "\t");
            stringBuilder.append(prefix + "dimension1 -> " + split.getDimension1());
            stringBuilder.append("\n");
            stringBuilder.append(prefix + "\t");
            stringBuilder.append(prefix + "dimension2 -> " + split.getDimension2());
            stringBuilder.append("\n");
            stringBuilder.append(prefix + "\t");
            stringBuilder.append(prefix + "dimension3 -> " + split.getDimension3());
            stringBuilder.append("\n");
        }
        return stringBuilder.toString();
    }

    /**
     * True only when the product's category is MCO and its MCO category is one of the four listed
     * in the check below. Both values come from the product's handler.
     */
    public static boolean isPenaltyMco(BaseProduct product) {
        ProductHandler<BaseProduct> handler = ProductHandler.of(product);
        ProductCategory productCategory = handler.getProductCategory(product);
        MCOCategory mcoCategory = handler.getMCOCategory(product);
        return productCategory == ProductCategory.MCO && isPenaltyMcoCategory(mcoCategory);
    }

    /**
     * A null category, or any category outside these four, returns false.
     */
    private static boolean isPenaltyMcoCategory(MCOCategory category) {
        return category == MCOCategory.DUPLICATE_TICKET
                || category == MCOCategory.GROUP_PENALTY
                || category == MCOCategory.PENALTY
                || category == MCOCategory.REBOOKING;
    }

    /**
     * Pairs a dimension slot of a chart-of-accounts element with the type of value it carries. It
     * does not override equals or hashCode, so as a map key it matches only the same instance, and
     * lookups must reuse the objects that getDimensionInfos produced.
     */
    public static class DimensionInfo {
        private FinanceHelper.Dimension dimension;
        private DimensionType dimensionType;

        public FinanceHelper.Dimension getDimension() {
            return dimension;
        }

        public void setDimension(FinanceHelper.Dimension dimension) {
            this.dimension = dimension;
        }

        public DimensionType getDimensionType() {
            return dimensionType;
        }

        public void setDimensionType(DimensionType dimensionType) {
            this.dimensionType = dimensionType;
        }

        @Override
        public String toString() {
            // Prints the slot and the type, for example "DIMENSION_1 / PAYMENT_TYPE".
            return dimension + " / " + dimensionType;
        }
    }

    /**
     * Chooses which billing column the organization is matched against, which column ORGANIZATION
     * dimensions read, and whether the balance category is flipped.
     */
    public enum OrganizationRole {
        SUPPLIER,
        CUSTOMER
    }

    /**
     * Selects the status and type filter applied by the billing grouping and balance queries.
     */
    public enum StatusType {
        ACTIVE,
        HOLD_SERVICE,
        HOLD_PAYMENT
    }

    /**
     * Chooses which storage lookup compareTransactions uses to reload the stored transactions for
     * a uid.
     */
    public enum RelatedEntityType {
        PRODUCT,
        PAYMENT_DOCUMENT,
        BILLING_TRANSACTION
    }
}
