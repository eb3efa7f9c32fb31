/*
 * Serves finance screens over RPC by turning stored billing-transaction and transaction-split
 * indexes into TransactionData rows with balance, debit, credit and available amounts, and it also
 * saves and deletes transactions and switches unlimited credit limits. Every method that takes a
 * ServiceInvocationContext renames the thread, calls checkContext, and restores the thread name in
 * finally; most also log any Throwable and rethrow it as a ServiceException. Organization requests
 * take one of two paths. The older path reads BillingTransactionIndex rows and sums them with
 * BillingTransactionHelper, while the newer one reads TransactionSplitIndex rows of a supplier
 * chart-of-accounts element and gets balances from FinanceHelper. The split-based methods share
 * helpers that resolve an account element's settings, map its three dimension slots to types and
 * values, and mark a split as held when its source also appears on a hold account.
 */
package com.evtavan.xtrip.server.fx.rpc;

import com.evtavan.xtrip.common.fx.rpc.DimensionValue;
import com.evtavan.xtrip.common.fx.rpc.FinanceService;
import com.evtavan.xtrip.common.fx.rpc.FinanceServiceProperties;
import com.evtavan.xtrip.common.fx.rpc.FinanceServiceResult;
import com.evtavan.xtrip.common.fx.rpc.TransactionData;
import com.evtavan.xtrip.common.fx.rpc.TransactionDataForBookingFile;
import com.evtavan.xtrip.common.lockmanager.LockUtil;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.CurrencyInfo;
import com.evtavan.xtrip.common.model.dict.CurrencyInfoReference;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageSearchParameters;
import com.evtavan.xtrip.common.model.finance.BasePaymentDocument;
import com.evtavan.xtrip.common.model.finance.BasicChartOfAccountsElementSettings;
import com.evtavan.xtrip.common.model.finance.BasicPaymentDocumentIndex;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsElement;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsElementType;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsSettings;
import com.evtavan.xtrip.common.model.finance.DimensionType;
import com.evtavan.xtrip.common.model.finance.FinanceInitializationData;
import com.evtavan.xtrip.common.model.finance.FinanceInitializationDataIndex;
import com.evtavan.xtrip.common.model.finance.Transaction;
import com.evtavan.xtrip.common.model.finance.TransactionSplit;
import com.evtavan.xtrip.common.model.finance.TransactionSplitIndex;
import com.evtavan.xtrip.common.model.helpers.BalanceHelper;
import com.evtavan.xtrip.common.model.helpers.BillingTransactionHelper;
import com.evtavan.xtrip.common.model.helpers.FinanceHelper;
import com.evtavan.xtrip.common.model.helpers.ModelHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.common.model.profile.CashRegisterWorkplace;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.ContractIndex;
import com.evtavan.xtrip.common.model.profile.CreditLimitInfo;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationBalanceIndex;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.system.BillingTransaction;
import com.evtavan.xtrip.common.model.system.BillingTransactionCategory;
import com.evtavan.xtrip.common.model.system.BillingTransactionIndex;
import com.evtavan.xtrip.common.model.system.BillingTransactionStatus;
import com.evtavan.xtrip.common.rpc.ServiceException;
import com.evtavan.xtrip.common.rpc.ServiceInvocationContext;
import com.evtavan.xtrip.common.search.ResultMode;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SearchResult;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.common.search.utils.SearchQueryHelper;
import com.evtavan.xtrip.common.util.DebugUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.ValueHolder;
import com.evtavan.xtrip.server.rpc.service.BaseSecureServiceImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Declares no fields, so calls share no state in this class; each method works only from its
 * arguments and from EntityStorage and helper lookups made during the call.
 */
public class FinanceServiceImpl extends BaseSecureServiceImpl implements FinanceService {

    /**
     * Person view: loadDataPer builds the page of transaction rows, then loadBalancePer writes the
     * balance figures onto that same result object, so the two calls must run in this order.
     */
    public FinanceServiceResult loadDataForPerson(ServiceInvocationContext ctx, FinanceServiceProperties properties)
            throws ServiceException {
        // Renames the current thread for the length of the call; the finally block below restores
        // it on both the normal and the exceptional exit.
        DebugUtil.setThreadName("FxFinanceServiceImpl-loadDataForPerson");
        try {
            checkContext(ctx);
            try {
                FinanceServiceResult result = loadDataPer(properties);
                result = loadBalancePer(properties, result);
                return result;
            } catch (Throwable t) {
                log.error("failed load finance data for person", t);
                throw new ServiceException("failed load finance data for person", t);
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    @Override
    public boolean isChartOfAccountsSettingsDisabled(ServiceInvocationContext context, EntityReference<Organization> organization) throws ServiceException {
        DebugUtil.setThreadName("FxFinanceServiceImpl-isChartOfAccountsSettingsDisabled");
        try {
            checkContext(context);
            // Uses the two-argument overload of getChartOfAccountsSettings with false. When no
            // settings container resolves, the method reports the settings as disabled (true)
            // instead of failing.
            EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer = EntityStorage.get().resolve(FinanceHelper.getChartOfAccountsSettings(organization, false));
            return chartOfAccountsSettingsContainer != null ? FinanceHelper.isChartOfAccountsSettingsDisabled(chartOfAccountsSettingsContainer.getEntity()) : true;
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    @Override
    public List<EntityReference<Organization>> getSupplierList(ServiceInvocationContext context, EntityReference<Organization> organization) throws ServiceException {
        DebugUtil.setThreadName("FxFinanceServiceImpl-getSupplierList");
        try {
            checkContext(context);
            SearchQuery query = new SearchQuery();
            // Finds contracts whose customer is the given organization and returns the supplier of
            // each one. The result is a plain list, so an organization with two contracts with the
            // same supplier yields that supplier twice, and no contracts yields an empty list.
            query.getCriteria().getCriterions().add(SearchCriterion.eq(ContractIndex.Property.customer.name(), organization));
            List<ContractIndex> indexes = EntityStorage.get().search(ContractIndex.class, query).getData();
            return indexes.stream().map(iitem -> iitem.getSupplier()).collect(Collectors.toList());
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    /**
     * Static page loader for the person view. It filters BillingTransactionIndex rows by agent,
     * and optionally by client and by a date range whose start goes through MiscUtil.clearTime and
     * whose end goes through MiscUtil.setDayEndTime. It sorts by date and category, applies the
     * caller's limit and offset, and maps each row with fillingTransactionData.
     */
    public static FinanceServiceResult loadDataPer(FinanceServiceProperties properties){
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(BillingTransactionIndex.Property.agent.name(), properties.getAgentRef()));
        // Without a client reference the query covers every client of the agent; unlike
        // loadDataOrg, no currency criterion is added here.
        if (properties.getClientRef() != null){
            query.getCriteria().getCriterions().add(SearchCriterion.eq(BillingTransactionIndex.Property.client.name(), properties.getClientRef()));
        }

        if (properties.getStartDate() != null) {
            query.getCriteria().getCriterions().add(SearchCriterion.ge(BillingTransactionIndex.Property.transactionDate.name(),
                    MiscUtil.clearTime(properties.getStartDate())));
        }
        if (properties.getEndDate() != null) {
            query.getCriteria().getCriterions().add(SearchCriterion.le(BillingTransactionIndex.Property.transactionDate.name(),
                    MiscUtil.setDayEndTime(properties.getEndDate())));
        }
        query.getCriteria().getOrders().put(BillingTransactionIndex.Property.transactionDate.name(), SortOrder.DESC);
        query.getCriteria().getOrders().put(BillingTransactionIndex.Property.category.name(), SortOrder.DESC);
        // Adding the unique uid as a sort key gives rows with the same date and category a fixed
        // order, so limit/offset paging neither repeats nor skips rows between pages.
        query.getCriteria().getOrders().put("uid", SortOrder.ASC);
        query.setLimit(properties.getLimit());
        query.setResultMode(ResultMode.DATA_AND_COUNT);
        query.setOffset(properties.getOffset());

        // noCache(true) asks the storage for a fresh search rather than a cached result.
        // DATA_AND_COUNT above asks for the total count along with the page data.
        SearchResult<BillingTransactionIndex> searchResult = EntityStorage.get().search(BillingTransactionIndex.class, query,
                new EntityStorageSearchParameters().noCache(true));
        List<TransactionData> list = new ArrayList<>();
        fillingTransactionData(searchResult, list);

        FinanceServiceResult result = new FinanceServiceResult();
        result.setTransactionData(list);
        // Echoes the offset actually used by the query back to the caller, so it can request the
        // next page.
        result.setOffset(query.getOffset());
        return result;
    }

    /**
     * Fills balance figures for the person view from BillingTransactionHelper sums keyed by
     * client, agent and currency. Debit and credit amounts are left unset on this path.
     */
    private FinanceServiceResult loadBalancePer(FinanceServiceProperties properties, FinanceServiceResult result) throws Exception {
        // The three calculateBillingTransactionsSum calls in this method differ only in the ninth
        // argument. It is null here for the overall balance, the day before the start date for the
        // start balance, and the end date passed through setDayEndTime for the end balance.
        BigDecimal balanceAmount = BillingTransactionHelper.calculateBillingTransactionsSum(null, properties.getClientRef()
                , null, properties.getAgentRef(), null, null, properties.getCurrency(), null
                , null, false, false, false);

        CreditLimitInfo clientCreditLimit = null;
        // The labelled block lets the loop stop at the first credit-limit entry whose creditor uid
        // equals the agency uid. When no agency is given, or no entry matches, clientCreditLimit
        // stays null and no credit is added.
        creditSearch:
        {
            if (properties.getAgencyRef() != null) {
                for (CreditLimitInfo creditLimit : properties.getCreditLimitInfo()) {
                    if (creditLimit.getCreditor() != null && creditLimit.getCreditor().getUid().equals(properties.getAgencyRef().getUid())) {
                        clientCreditLimit = creditLimit;
                        break creditSearch;
                    }
                }
            }
        }
        BigDecimal creditAmount = BigDecimal.ZERO;
        if (clientCreditLimit != null) {
            if (clientCreditLimit.getCreditLimit() != null) {
                creditAmount = creditAmount.add(clientCreditLimit.getCreditLimit());
            }
            // The terminal credit limit counts only while MiscUtil.isBetween accepts the current
            // time against its start and end dates; the plain credit limit always counts when it
            // is set.
            if (clientCreditLimit.getTerminalCreditLimit() != null &&
                    MiscUtil.isBetween(clientCreditLimit.getTerminalCreditDateStart(), clientCreditLimit.getTerminalCreditDateEnd(), new Date())) {
                creditAmount = creditAmount.add(clientCreditLimit.getTerminalCreditLimit());
            }
        }
        // Available amount is the balance plus all applicable credit. For example, a balance of
        // -1200 with a credit limit of 5000 and an active terminal limit of 1000 gives -1200 +
        // 6000 = 4800.
        BigDecimal availableAmount = balanceAmount.add(creditAmount);

        // The start balance is taken up to one calendar day before the start date. A start date on
        // the 10th is first passed through MiscUtil.clearTime and then moved by Calendar.add to
        // the 9th, keeping the same time of day.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(MiscUtil.clearTime(properties.getStartDate()));
        calendar.add(Calendar.DATE, -1);

        BigDecimal startDateBalanceAmount = BillingTransactionHelper.calculateBillingTransactionsSum(null
                , properties.getClientRef(), null, properties.getAgentRef(), null, null,
                properties.getCurrency(), null, calendar.getTime(), false, false, false);

        BigDecimal endDateBalanceAmount = BillingTransactionHelper.calculateBillingTransactionsSum(null
                , properties.getClientRef(), null, properties.getAgentRef(), null, null,
                properties.getCurrency(), null, MiscUtil.setDayEndTime(properties.getEndDate()), false, false, false);

        result.setBalanceAmount(balanceAmount);
        result.setAvailableAmount(availableAmount);
        result.setStartDateBalanceAmount(startDateBalanceAmount);
        result.setEndDateBalanceAmount(endDateBalanceAmount);
        return result;
    }

    /**
     * Organization view. It picks the split-based path or the billing-transaction path with
     * isCalcInNewFinBlockForOrg, records which one was used in the newTransaction flag, and
     * returns the caller's offset.
     */
    public FinanceServiceResult loadDataForOrganization(ServiceInvocationContext ctx, FinanceServiceProperties properties) throws ServiceException {
        DebugUtil.setThreadName("FxOrganizationFinanceServiceImpl-loadDataForOrganization");
        try {
            checkContext(ctx);
            try {

                FinanceServiceResult result;
                boolean isCalcInNewFinBlock = isCalcInNewFinBlockForOrg(properties);
                if (isCalcInNewFinBlock) {
                    // The split path computes its own balances inside loadDataOrgNewFinBlock,
                    // while the old path needs loadOldBalanceOrg as a separate second step on the
                    // same result.
                    result = loadDataOrgNewFinBlock(properties);
                } else {
                    result = loadDataOrg(properties);
                    loadOldBalanceOrg(properties, result);
                }
                // This is set even when loadDataOrgNewFinBlock returned early with an empty result
                // because the client has no supplier account element.
                result.setNewTransaction(isCalcInNewFinBlock);
                result.setOffset(properties.getOffset());

                return result;
            } catch (Throwable t) {
                log.error("failed load finance data for organization", t);
                throw new ServiceException("failed load finance data for organization", t);
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    /**
     * Decides whether the client's data comes from transaction splits. There is no initialization
     * index or no index date gives false. useNewFinanceModuleOnly gives true. Otherwise the result
     * is true only when neither the start date nor the end date lies before the index date, and a
     * missing date does not count as before.
     */
    private boolean isCalcInNewFinBlockForOrg(FinanceServiceProperties properties) {
        FinanceInitializationDataIndex index = FinanceHelper.getFinanceInitializationDataIndex(properties.getClientRef(), false);
        if (index == null) {
            return false;
        }
        if (index.getDate() == null) {
            return false;
        }

        if (index.isUseNewFinanceModuleOnly()) {
            return true;
        }

        // With the index date on the 10th, a range from the 12th to the 20th returns true. A range
        // starting on the 8th returns false, because part of it predates the index date. No dates
        // at all returns true.
        if (properties.getStartDate() != null && properties.getStartDate().before(index.getDate()) ||
                properties.getEndDate() != null && properties.getEndDate().before(index.getDate())) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Builds the split-based organization page. It finds the client's SUPPLIER account element in
     * the requested currency, resolves its settings, fetches a page of its non-historical splits
     * and all matching splits on the SUPPLIER_HOLD_SERVICE element, marks the held ones, and
     * converts them to rows before filling the balances.
     */
    private FinanceServiceResult loadDataOrgNewFinBlock(FinanceServiceProperties properties) throws Exception {
        FinanceServiceResult result = new FinanceServiceResult();
        EntityReference<ChartOfAccountsElement> supplierAccountsEl = getChartOfAccountsElement(properties.getClientRef(),
                ChartOfAccountsElementType.SUPPLIER, properties.getCurrency());

        // Without a supplier account element the result has no rows, no dimension types and no
        // balances; the caller still receives it as a normal result.
        if (supplierAccountsEl == null) return result;

        // Throws an Xeption when the element or its settings cannot be resolved. That happens
        // before any split search, so the caller's catch turns it into a ServiceException.
        BasicChartOfAccountsElementSettings settings = getBasicChartOfAccountElementSettings(supplierAccountsEl);

        fillingDimensionType(result, settings);

        // Only the supplier search is paged and counted; the limit and offset of the request apply
        // to these rows alone.
        SearchResult<TransactionSplitIndex> searchResult = getTransactionSplitsForOrg(supplierAccountsEl, properties
                , settings, ResultMode.DATA_AND_COUNT, true);

        EntityReference<ChartOfAccountsElement> holdAccountsEl = getChartOfAccountsElement(properties.getClientRef(),
                ChartOfAccountsElementType.SUPPLIER_HOLD_SERVICE, properties.getCurrency());
        // The hold search reuses the supplier element's settings to find the organization
        // dimension and uses the same date filters, but it runs unpaged with DATA_ONLY, because
        // every hold split in range is needed to mark the page rows. With no hold element, nothing
        // is marked as held.
        List<TransactionSplitIndex> holdTransactions = holdAccountsEl == null ? Collections.emptyList() :
                getTransactionSplitsForOrg(holdAccountsEl, properties, settings,
                        ResultMode.DATA_ONLY, false).getData();

        List<TransactionSplitIndexWrapper> wraps = getTransactionWrapListFromSplitIndex(searchResult.getData(), holdTransactions);

        List<TransactionData> transactionDataList = getTransactionDataListFromWraps(wraps, settings);

        result.setTransactionData(transactionDataList);
        loadBalanceDebitCreditForOrg(supplierAccountsEl, settings, properties, result);

        return result;
    }

    /**
     * Copies the type of each of the three dimension slots onto the result so the client can label
     * the dimension columns. An empty slot gives a null type, and null settings leave all three
     * untouched.
     */
    private void fillingDimensionType(FinanceServiceResult result, BasicChartOfAccountsElementSettings settings){
        if (settings != null) {
            result.setDimensionType1(settings.getDimension1() == null ? null : settings.getDimension1().getType());
            result.setDimensionType2(settings.getDimension2() == null ? null : settings.getDimension2().getType());
            result.setDimensionType3(settings.getDimension3() == null ? null : settings.getDimension3().getType());
        }
    }

    /**
     * Builds one equality criterion for a single supplier, or an OR of equality criteria for
     * several. For example, two suppliers give or(eq(p, s1), eq(p, s2)); an empty set reaches the
     * OR branch with no criteria.
     */
    private SearchCriterion toCriterion(String propertyName, Set<EntityReference<Organization>> suppliers){
        if (suppliers.size() == 1) {
            return SearchCriterion.eq(propertyName, suppliers.iterator().next());
        }
        List<SearchCriterion> crits = new ArrayList<>();
        for (EntityReference<Organization> item : suppliers){
            crits.add(SearchCriterion.eq(propertyName, item));
        }
        return SearchCriterion.or(crits.toArray(new SearchCriterion[crits.size()]));
    }

    /**
     * Returns null when the organization has no chart-of-accounts settings. Otherwise it asks
     * FinanceHelper for the element of the given type and currency, wrapping the currency code in
     * a CurrencyInfoReference.
     */
    private EntityReference<ChartOfAccountsElement> getChartOfAccountsElement(EntityReference<Organization> orgRef,
                           ChartOfAccountsElementType chartOfAccountElType, String currencyCode) {
        EntityReference<ChartOfAccountsSettings> chartOfAccountsSettings = FinanceHelper.getChartOfAccountsSettings(orgRef);
        if (chartOfAccountsSettings == null) {
            return null;
        }
        return FinanceHelper.getChartOfAccountsElement(orgRef, chartOfAccountsSettings,
                chartOfAccountElType, new CurrencyInfoReference(currencyCode));
    }

    /**
     * Searches the splits posted to one account element, newest operation date first and then
     * credits before debits, always excluding historical splits. Dates are compared as given,
     * without the day-boundary adjustment the billing-transaction loaders apply.
     */
    private SearchResult<TransactionSplitIndex> getTransactionSplitsForOrg(EntityReference<ChartOfAccountsElement> chartOfAccountsElement, FinanceServiceProperties properties,
                                                             BasicChartOfAccountsElementSettings settings, ResultMode resultMode, boolean withLimit){
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(
                SearchCriterion.eq(TransactionSplitIndex.Property.accountUid.name(), chartOfAccountsElement.getUid()));
        if (properties.getAgencyRef() != null) {
            // The agency filter needs a dimension slot of type ORGANIZATION. If the settings have
            // none, the agency reference is ignored and splits of every agency are returned.
            TransactionSplitIndex.Property agencyIndexProperty = searchOrganizationDimension(settings);
            if (agencyIndexProperty != null) {
                // Index dimensions are stored as strings, so the agency reference is converted
                // with getDimensionValue using the same DimensionType that the balance calculation
                // uses.
                String agencyValue = FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, properties.getAgencyRef());
                query.getCriteria().getCriterions().add(SearchCriterion.eq(agencyIndexProperty.name(), agencyValue));
            }
        }
        if (properties.getStartDate() != null) {
            query.getCriteria().getCriterions().add(SearchCriterion.ge(TransactionSplitIndex.Property.operationDate.name(), properties.getStartDate()));
        }
        if (properties.getEndDate() != null) {
            query.getCriteria().getCriterions().add(SearchCriterion.le(TransactionSplitIndex.Property.operationDate.name(), properties.getEndDate()));
        }
        query.getCriteria().getOrders().put(TransactionSplitIndex.Property.operationDate.name(), SortOrder.DESC);
        query.getCriteria().getCriterions().add(SearchCriterion.eq(TransactionSplitIndex.Property.historical.name(), Boolean.FALSE));
        query.getCriteria().getOrders().put(TransactionSplitIndex.Property.credit.name(), SortOrder.DESC);
        query.getCriteria().getOrders().put("uid", SortOrder.ASC);
        // Passing false skips limit and offset, so the search returns every matching split; the
        // hold lookup relies on this.
        if (withLimit){
            query.setLimit(properties.getLimit());
            query.setOffset(properties.getOffset());
        }
        query.setResultMode(resultMode);
        return EntityStorage.get().search(TransactionSplitIndex.class, query,
                new EntityStorageSearchParameters().noCache(true));
    }

    /**
     * Returns the index property of the first dimension slot whose type is ORGANIZATION, checking
     * slots 1, 2 and 3 in that order, or null when none matches. For example, with slot 1 of type
     * AGENT and slot 2 of type ORGANIZATION, it returns dimension2.
     */
    private TransactionSplitIndex.Property searchOrganizationDimension(BasicChartOfAccountsElementSettings settings){
        if (settings.getDimension1() != null && settings.getDimension1().getType() != null &&
                settings.getDimension1().getType().equals(DimensionType.ORGANIZATION)){
            return TransactionSplitIndex.Property.dimension1;
        }
        if (settings.getDimension2() != null && settings.getDimension2().getType() != null &&
                settings.getDimension2().getType().equals(DimensionType.ORGANIZATION)){
            return TransactionSplitIndex.Property.dimension2;
        }
        if (settings.getDimension3() != null && settings.getDimension3().getType() != null &&
                settings.getDimension3().getType().equals(DimensionType.ORGANIZATION)){
            return TransactionSplitIndex.Property.dimension3;
        }
        return null;
    }

    /**
     * A supplier split is marked HOLD when its source uid is also the source uid of some split on
     * the hold account, meaning both splits come from the same source entity; every other split is
     * ACTIVE.
     */
    private List<TransactionSplitIndexWrapper> getTransactionWrapListFromSplitIndex(List<TransactionSplitIndex> data, List<TransactionSplitIndex> holdTransactions) {

        // A list is searched linearly for each page row, which costs one pass over the hold uids
        // per row.
        List<String> holdTransUids = holdTransactions.stream().map(tr -> tr.getSource().getUid()).collect(Collectors.toList());

        List<TransactionSplitIndexWrapper> wrappers = new ArrayList<>();
        data.forEach(index -> wrappers.add(new TransactionSplitIndexWrapper(index, holdTransUids.contains(index.getSource().getUid()))));
        return wrappers;
    }

    /**
     * Turns each wrapped split into a TransactionData row. Beyond the fields copied from the
     * index, it may run storage calls per row: actualizing a booking file or billing transaction
     * reference, or searching for a payment document.
     */
    private List<TransactionData> getTransactionDataListFromWraps(List<TransactionSplitIndexWrapper> wraps,
            BasicChartOfAccountsElementSettings settings) {
        List<TransactionData> listData = new ArrayList<>();
        wraps.forEach(wrap -> {
            TransactionData transactionData = new TransactionData();

            TransactionSplitIndex transactionIndex = wrap.index;
            transactionData.setStatus(wrap.status);
            BillingTransactionCategory category;
            // Split rows carry only a credit flag, so the category becomes CREDIT for credit
            // splits and DEBIT for everything else.
            if (transactionIndex.isCredit()) {
                category = BillingTransactionCategory.CREDIT;
            } else {
                category = BillingTransactionCategory.DEBIT;
            }
            transactionData.setCategory(category);
            // The index holds the amount as a long; ModelHelper.long2BigDecimal converts it and
            // FinanceHelper.round rounds the converted value.
            transactionData.setTransactionSum(FinanceHelper.round(ModelHelper.long2BigDecimal(transactionIndex.getAmount())));
            transactionData.setTransactionDate(transactionIndex.getOperationDate());

            fillingDimensionValue(transactionData, transactionIndex, settings);

            // A booking uid takes precedence. A split with both a booking uid and a document uid
            // gets only the booking file and product, and the document lookup runs only when there
            // is no booking uid.
            if (transactionIndex.getBookingUid() != null) {
                EntityReference<BookingFile> ref = EntityStorage.get().actualize(new EntityReference<>(
                        transactionIndex.getBookingUid(), BookingFile.class, ""));
                transactionData.setBookingFileRef(ref);
                transactionData.setProductUid(transactionIndex.getProductUid());
            } else if (transactionIndex.getDocumentUid() != null) {
                SearchQuery query = new SearchQuery();
                // Finds the payment document whose container uid equals the split's document uid
                // and takes the source of the first hit. No hit, or a null first entry, leaves the
                // document reference unset.
                query.getCriteria().getCriterions().add(SearchCriterion.eq("containerUid", transactionIndex.getDocumentUid()));
                List<BasicPaymentDocumentIndex> data = EntityStorage.get().search(BasicPaymentDocumentIndex.class, query).getData();
                if (!data.isEmpty()) {
                    if (data.get(0) != null) {
                        EntityReference<BasePaymentDocument> ref = data.get(0).getSource();
                        transactionData.setDocumentRef(ref);
                    }
                }
            }
            // A blank or null transaction uid leaves the source billing transaction unset;
            // otherwise the reference is actualized through EntityStorage with an empty third
            // constructor argument.
            if(TextUtil.nonBlank(transactionIndex.getTransactionUid())) {
                EntityReference<BillingTransaction> ref = EntityStorage.get().actualize(new EntityReference<>(
                        transactionIndex.getTransactionUid(), BillingTransaction.class, ""));
                transactionData.setSourceBillingTransaction(ref);
            }
            transactionData.setSourceTransaction(transactionIndex.getSource());
            transactionData.setDescription(transactionIndex.getDescription());
            listData.add(transactionData);
        });
        return listData;
    }

    /**
     * Fills the split-based balances of one account element, restricted to the agency through its
     * ORGANIZATION dimension when both exist. The balance, start balance and end balance use
     * HALF_UP_2 rounding. Debit and credit come from the overload that takes a boolean last
     * argument, and their results are rounded with FinanceHelper.round.
     */
    private void loadBalanceDebitCreditForOrg(EntityReference<ChartOfAccountsElement> accountsElRef, BasicChartOfAccountsElementSettings settings,
                                   FinanceServiceProperties properties, FinanceServiceResult result) throws Exception{
        TransactionSplitIndex.Property indexProperty = searchOrganizationDimension(settings);
        Map<FinanceHelper.Dimension, String> dimensions = new HashMap<>();
        if (indexProperty != null && properties.getAgencyRef() != null) {
            String value = FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, properties.getAgencyRef());
            // Maps the index property returned by searchOrganizationDimension to the matching
            // FinanceHelper.Dimension key. That method only returns dimension1 to dimension3 or
            // null, and null never reaches this switch.
            switch(indexProperty){
                case dimension1:
                    dimensions.put(FinanceHelper.Dimension.DIMENSION_1, value);
                    break;
                case dimension2:
                    dimensions.put(FinanceHelper.Dimension.DIMENSION_2, value);
                    break;
                case dimension3:
                    dimensions.put(FinanceHelper.Dimension.DIMENSION_3, value);
                    break;
            }
        }
        // The two balance calls differ only in the fifth argument: true here, and false for the
        // value stored as balanceAmountNoHistorical.
        BigDecimal balanceAmount = FinanceHelper.calculateBalance(accountsElRef, null
                , null, null, true, dimensions, FinanceHelper.RoundingParameters.HALF_UP_2);

        result.setBalanceAmount(balanceAmount);

        BigDecimal balanceAmountNoHistorical = FinanceHelper.calculateBalance(accountsElRef, null
                , null, null, false, dimensions, FinanceHelper.RoundingParameters.HALF_UP_2);

        result.setBalanceAmountNoHistorical(balanceAmountNoHistorical);

        if (properties.getStartDate() != null) {
            // The start balance is cut at MiscUtil.getBeforeTime of the start date and the end
            // balance at the end date itself. Each is computed only when its date is present and
            // otherwise stays as the result's default.
            result.setStartDateBalanceAmount(FinanceHelper.calculateBalance(accountsElRef, null, MiscUtil.getBeforeTime(properties.getStartDate()),
                    null, true, dimensions, FinanceHelper.RoundingParameters.HALF_UP_2));
        }
        if (properties.getEndDate() != null) {
            result.setEndDateBalanceAmount(FinanceHelper.calculateBalance(accountsElRef, null, properties.getEndDate(),
                    null, true, dimensions, FinanceHelper.RoundingParameters.HALF_UP_2));
        }
        // Debit and credit span the same window, from getBeforeTime of the start date (or
        // unbounded when absent) to the end date. The final boolean is false for the debit call
        // and true for the credit call.
        result.setDebitAmount(FinanceHelper.round(FinanceHelper.calculateBalance(accountsElRef,
                properties.getStartDate() != null ? MiscUtil.getBeforeTime(properties.getStartDate()) : null,
                properties.getEndDate(), null, true, dimensions, false)));

        result.setCreditAmount(FinanceHelper.round(FinanceHelper.calculateBalance(accountsElRef,
                properties.getStartDate() != null ? MiscUtil.getBeforeTime(properties.getStartDate()) : null,
                properties.getEndDate(), null, true, dimensions, true)));

        // With an agency and a credit-limit list, the available amount is the balance plus the
        // first entry whose creditor uid matches the agency, and it stays zero when none matches.
        // Without them it equals the balance. For example, a balance of 300 with a credit of 700
        // gives 1000.
        BigDecimal availableAmount = BigDecimal.ZERO;
        if (properties.getAgencyRef() != null && properties.getCreditLimitInfo() != null) {
            for (CreditLimitInfo limitInfo : properties.getCreditLimitInfo()) {
                if (limitInfo.getCreditor() != null && limitInfo.getCreditor().getUid().equals(properties.getAgencyRef().getUid())) {
                    availableAmount = availableAmount.add(balanceAmount.add(calculateCredit(limitInfo)));
                    break;
                }
            }
        } else {
            availableAmount = availableAmount.add(balanceAmount);
        }
        result.setAvailableAmount(availableAmount);
    }

    /**
     * Collects the non-historical splits of a booking file. It returns rows only for splits on
     * SUPPLIER accounts, grouped by product, plus the signed total of the splits on the two
     * supplier hold account types. No splits at all returns an empty list with zero.
     */
    public MiscUtil.Pair<List<TransactionDataForBookingFile>, BigDecimal> loadTransactionForBookingFile(ServiceInvocationContext ctx, EntityReference<BookingFile> ref) throws ServiceException {
        DebugUtil.setThreadName("FxBookingFinanceServiceImpl-loadDataForPayments");
        try {
            checkContext(ctx);

            try {
                SearchQuery query = new SearchQuery();
                query.getCriteria().getCriterions().add(SearchCriterion.eq(TransactionSplitIndex.Property.bookingUid.name(), ref.getUid()));
                query.getCriteria().getCriterions().add(SearchCriterion.eq(TransactionSplitIndex.Property.historical.name(), Boolean.FALSE));

                List<TransactionSplitIndex> transactionSplitIndexList = EntityStorage.get().search(TransactionSplitIndex.class, query).getData();
                List<TransactionDataForBookingFile> transactionData = new ArrayList<>();
                if (transactionSplitIndexList.isEmpty()) {
                    return new MiscUtil.Pair<>(transactionData, BigDecimal.ZERO);
                }
                List<String> listUidHoldTransactionSplit = new ArrayList<>();
                Map<String, DimensionTypeWrapper> dimensionTypeWrapperHashMap = new HashMap<>();
                // The running hold total lives in a ValueHolder because the filter lambda cannot
                // reassign a local variable.
                ValueHolder<BigDecimal> valueHolder = new ValueHolder<>(BigDecimal.ZERO);
                List<ChartOfAccountsElementType> holdTypes = Arrays.asList(ChartOfAccountsElementType.SUPPLIER_HOLD_PAYMENT, ChartOfAccountsElementType.SUPPLIER_HOLD_SERVICE);
                // The filter does more than select rows. While it runs it adds to the hold total,
                // records hold source uids and caches dimension types per account uid. These side
                // effects are complete once collect returns, and only then are rows marked HOLD.
                Map<String, List<TransactionSplitIndex>> map = transactionSplitIndexList.stream().filter(
                                index -> {
                                    EntityContainer<ChartOfAccountsElement> accountContainer = EntityStorage.get().load(ChartOfAccountsElement.class, index.getAccountUid());
                                    // Splits whose account element cannot be loaded are dropped
                                    // without affecting the hold total or the hold list.
                                    if (accountContainer == null) {
                                        return false;
                                    }
                                    if (holdTypes.contains(accountContainer.getEntity().getType())) {
                                        // On a hold account a debit adds and a credit subtracts.
                                        // For example, a debit of 150 and a credit of 40 give a
                                        // hold total of 110.
                                        valueHolder.setValue(MiscUtil.sum(valueHolder.getValue(),
                                                index.isCredit() ? MiscUtil.negate(ModelHelper.long2BigDecimal(index.getAmount())) :
                                                        ModelHelper.long2BigDecimal(index.getAmount())));
                                    }
                                    if (holdTypes.contains(accountContainer.getEntity().getType())) {
                                        listUidHoldTransactionSplit.add(index.getSource().getUid());
                                    }
                                    // Hold splits themselves end up in no group and produce no
                                    // row; they only feed the total and the HOLD marking of
                                    // supplier rows that share their source.
                                    if (!accountContainer.getEntity().getType().equals(ChartOfAccountsElementType.SUPPLIER)) {
                                        return false;
                                    }
                                    EntityReference<ChartOfAccountsSettings> settingsRef = accountContainer.getEntity().getSettings();
                                    // Each supplier split resolves its account's settings, and the
                                    // supplier settings are cached under the account uid for
                                    // fillingTransactionDataDimensionTypeAndValue. If the settings
                                    // reference does not resolve, the method's catch wraps the
                                    // resulting failure.
                                    ChartOfAccountsSettings accountSettings = EntityStorage.get().resolve(settingsRef).getEntity();
                                    dimensionTypeWrapperHashMap.put(index.getAccountUid(), new DimensionTypeWrapper(accountSettings.getSupplierSettings()));
                                    return true;
                                }
                        )
                        .collect(Collectors.groupingBy(index -> {
                            // groupingBy cannot take a null key, so splits without a product uid
                            // are grouped under the empty string, and that empty string later
                            // becomes their product uid in the output.
                            if (index.getProductUid() == null) {
                                return "";
                            }
                            return index.getProductUid();
                        }));

                map.forEach((key, value) -> value.sort((o1, o2) -> {
                    if (o2.getProductUid() == null || o2.getProductUid().equals("")) {
                        return -1;
                    } else {
                        if (o1.getProductUid() == null || o1.getProductUid().equals("")) {
                            return 1;
                        }
                        return o1.getProductUid().compareTo(o2.getProductUid());
                    }
                }));


                (new HashSet<>(map.entrySet())).forEach(entrySet -> entrySet.getValue().forEach(index -> {
                    // The groups are walked through a HashSet of the map's entries, so groups come
                    // out in no defined order; within a group, rows follow that group's list
                    // order.
                    TransactionDataForBookingFile element = new TransactionDataForBookingFile();
                    fillingTransactionDataDimensionTypeAndValue(dimensionTypeWrapperHashMap, element, index);
                    element.setTransactionSum(FinanceHelper.round(ModelHelper.long2BigDecimal(index.getAmount())));
                    element.setCredit(index.isCredit());
                    element.setTransactionDate(index.getOperationDate());
                    element.setDescription(index.getDescription());
                    element.setProductUid(entrySet.getKey());
                    element.setAgencyRef(index.getOrganization());
                    // A row is HOLD when its source uid was recorded for a hold-account split of
                    // the same booking file, otherwise ACTIVE.
                    if(listUidHoldTransactionSplit.contains(index.getSource().getUid())) {
                        element.setStatus(BillingTransactionStatus.HOLD);
                    } else {
                        element.setStatus(BillingTransactionStatus.ACTIVE);
                    }
                    transactionData.add(element);
                }));
                MiscUtil.Pair<List<TransactionDataForBookingFile>, BigDecimal> result = new MiscUtil.Pair<>();
                result.setFirst(transactionData);
                // The second value is the hold total accumulated during filtering, which is zero
                // when the booking file has no hold splits.
                result.setSecond(valueHolder.getValue());
                return result;
            } catch (Throwable t) {
                log.error("failed load finance data for payments", t);
                throw new ServiceException("failed load finance data for payments", t);
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    /**
     * Uses the dimension types cached per account uid while filtering. Each value is decoded with
     * the type of its own slot, and an account with no cached entry leaves the row's dimension
     * fields unset.
     */
    private void fillingTransactionDataDimensionTypeAndValue(Map<String, DimensionTypeWrapper> dimensionTypeWrapperHashMap, TransactionDataForBookingFile element, TransactionSplitIndex index) {
        DimensionTypeWrapper dimensionTypeWrapper = dimensionTypeWrapperHashMap.get(index.getAccountUid());
        if (dimensionTypeWrapper != null) {
            element.setDimensionType1(dimensionTypeWrapper.dimensionType1);
            element.setDimensionType2(dimensionTypeWrapper.dimensionType2);
            element.setDimensionType3(dimensionTypeWrapper.dimensionType3);

            if (index.getDimension1() != null) {
                element.setDimensionValue1(FinanceHelper.getDimensionObject(dimensionTypeWrapper.dimensionType1, index.getDimension1()));
            }
            if (index.getDimension2() != null) {
                element.setDimensionValue2(FinanceHelper.getDimensionObject(dimensionTypeWrapper.dimensionType2, index.getDimension2()));
            }
            if (index.getDimension3() != null) {
                element.setDimensionValue3(FinanceHelper.getDimensionObject(dimensionTypeWrapper.dimensionType3, index.getDimension3()));
            }
        }
    }

    /**
     * Decodes only the slots that are configured in the settings and filled on the index. Null
     * settings leave all values unset, and TransactionDataForBookingFile rows pass through here
     * too.
     */
    private void fillingDimensionValue(TransactionData element, TransactionSplitIndex index, BasicChartOfAccountsElementSettings settings){
        if (settings != null) {
            if (settings.getDimension1() != null && index.getDimension1() != null) {
                element.setDimensionValue1(FinanceHelper.getDimensionObject(settings.getDimension1().getType(), index.getDimension1()));
            }
            if (settings.getDimension2() != null && index.getDimension2() != null) {
                element.setDimensionValue2(FinanceHelper.getDimensionObject(settings.getDimension2().getType(), index.getDimension2()));
            }
            if (settings.getDimension3() != null && index.getDimension3() != null) {
                element.setDimensionValue3(FinanceHelper.getDimensionObject(settings.getDimension3().getType(), index.getDimension3()));
            }
        }
    }


    /**
     * Pairs a split index with its row status so that the hold decision, made once against the
     * hold list, travels with the index into getTransactionDataListFromWraps.
     */
    @SuppressWarnings("unused")
    private class TransactionSplitIndexWrapper{

        private final TransactionSplitIndex index;
        private final BillingTransactionStatus status;

        private TransactionSplitIndexWrapper(TransactionSplitIndex index, boolean isHold) {
            this.index = index;
            this.status = isHold ? BillingTransactionStatus.HOLD : BillingTransactionStatus.ACTIVE;
        }
    }

    /**
     * Holds the types of the three dimension slots of one account's supplier settings. Null
     * settings, or an empty slot, leave the corresponding type null.
     */
    @SuppressWarnings("unused")
    private class DimensionTypeWrapper{
        private DimensionType dimensionType1;
        private DimensionType dimensionType2;
        private DimensionType dimensionType3;

        private DimensionTypeWrapper(BasicChartOfAccountsElementSettings settings){
            if (settings == null){
                return;
            }
            this.dimensionType1 = settings.getDimension1() == null ? null : settings.getDimension1().getType();
            this.dimensionType2 = settings.getDimension2() == null ? null : settings.getDimension2().getType();
            this.dimensionType3 = settings.getDimension3() == null ? null : settings.getDimension3().getType();
        }
    }

    /**
     * Balance editor: computes the balances of one account element restricted by the caller's
     * dimension map, adds credit data for supplier accounts, and returns a page of split rows that
     * honours the caller's sorting, dimension, date, calculation-date and historical filters.
     */
    public FinanceServiceResult loadTransactionAndBalanceForEditor(ServiceInvocationContext ctx, FinanceServiceProperties properties) throws ServiceException {
        DebugUtil.setThreadName("FxBalanceEditorFinanceServiceImpl-loadTransactionAndBalanceForEditor");
        try {
            checkContext(ctx);
            try {
                FinanceServiceResult editorResult = new FinanceServiceResult();

                EntityReference<ChartOfAccountsElement> ref = properties.getAccountsElementEntityReference();
                EntityContainer<ChartOfAccountsElement> accountCtr = EntityStorage.get().resolve(ref);
                // The same dimension map drives both the balance calculations and the equality
                // filters on the split search, so the rows and the totals cover the same dimension
                // values.
                Map<FinanceHelper.Dimension, String> dimensions = properties.getDimensions();

                BigDecimal balanceAmount = FinanceHelper.calculateBalance(ref, null, null, null, true, dimensions, FinanceHelper.RoundingParameters.HALF_UP_2);
                editorResult.setBalanceAmount(balanceAmount);

                BigDecimal balanceAmountNoHistorical = FinanceHelper.calculateBalance(ref, null, null, null, false, dimensions, FinanceHelper.RoundingParameters.HALF_UP_2);
                editorResult.setBalanceAmountNoHistorical(balanceAmountNoHistorical);

                // Credit data is added only for SUPPLIER accounts with a creditor to search for.
                // An unlimited limit sets only the flag. Otherwise the supplier credit is stored
                // and the available amount is the balance plus that credit; in every other case
                // the available amount is not set here.
                if (accountCtr.getEntity().getType().equals(ChartOfAccountsElementType.SUPPLIER) && properties.getCreditorForSearch() != null) {
                    CreditLimitInfo creditLimitInfo = ProfileHelper.getOrganizationCreditLimit(accountCtr.getEntity().getOrganization(), properties.getCreditorForSearch());
                    if (creditLimitInfo != null) {
                        if (creditLimitInfo.isUnlimited()) {
                            editorResult.setUnlimited(true);
                        } else {
                            BigDecimal creditAmountFromSupplier = getCreditAmountFromSupplier(creditLimitInfo);
                            editorResult.setCreditAmountFromSupplier(creditAmountFromSupplier);
                            editorResult.setAvailableAmount(balanceAmount.add(creditAmountFromSupplier));
                        }
                    }
                }
                if (properties.getStartDate() != null) {
                    // Unlike the organization view, the start, end, debit and credit figures pass
                    // the caller's calculation end date as the fourth argument, so only entries up
                    // to that date are counted.
                    editorResult.setStartDateBalanceAmount(FinanceHelper.calculateBalance(ref, null, MiscUtil.getBeforeTime(properties.getStartDate()), properties.getCalculationDateEnd(),
                            true, dimensions, FinanceHelper.RoundingParameters.HALF_UP_2));
                }
                if (properties.getEndDate() != null) {
                    editorResult.setEndDateBalanceAmount(FinanceHelper.calculateBalance(ref, null, properties.getEndDate(), properties.getCalculationDateEnd(),
                            true, dimensions, FinanceHelper.RoundingParameters.HALF_UP_2));
                }
                editorResult.setDebitAmount(FinanceHelper.round(FinanceHelper.calculateBalance(ref,
                        properties.getStartDate() != null ? MiscUtil.getBeforeTime(properties.getStartDate()) : null,
                        properties.getEndDate(), properties.getCalculationDateEnd(), true, dimensions, false)));

                editorResult.setCreditAmount(FinanceHelper.round(FinanceHelper.calculateBalance(ref,
                        properties.getStartDate() != null ? MiscUtil.getBeforeTime(properties.getStartDate()) : null,
                        properties.getEndDate(), properties.getCalculationDateEnd(), true, dimensions, true)));

                SearchQuery query = new SearchQuery();
                // Caller-supplied sort pairs replace the default order of operation date and then
                // calculation date, both descending; in both cases uid is added afterwards as a
                // tie-breaker for stable paging.
                if (!properties.getSorting().isEmpty()) {
                    properties.getSorting().forEach(pair -> {
                        SortOrder order = query.getCriteria().getOrders().put(pair.getFirst(), pair.getSecond());
                    });
                } else {
                    query.getCriteria().getOrders().put(TransactionSplitIndex.Property.operationDate.name(), SortOrder.DESC);
                    query.getCriteria().getOrders().put(TransactionSplitIndex.Property.calculationDate.name(), SortOrder.DESC);
                }
                query.getCriteria().getOrders().put("uid", SortOrder.ASC);

                query.getCriteria().getCriterions().add(SearchCriterion.eq(TransactionSplitIndex.Property.accountUid.name(), ref.getUid()));
                // Each dimension filter is added only when the map holds a value for that slot, so
                // an absent slot matches splits with any value there.
                if (dimensions.get(FinanceHelper.Dimension.DIMENSION_1) != null) {
                    query.getCriteria().getCriterions()
                            .add(SearchCriterion.eq(TransactionSplitIndex.Property.dimension1.name(), dimensions.get(FinanceHelper.Dimension.DIMENSION_1)));
                }
                if (dimensions.get(FinanceHelper.Dimension.DIMENSION_2) != null) {
                    query.getCriteria().getCriterions()
                            .add(SearchCriterion.eq(TransactionSplitIndex.Property.dimension2.name(), dimensions.get(FinanceHelper.Dimension.DIMENSION_2)));
                }
                if (dimensions.get(FinanceHelper.Dimension.DIMENSION_3) != null) {
                    query.getCriteria().getCriterions()
                            .add(SearchCriterion.eq(TransactionSplitIndex.Property.dimension3.name(), dimensions.get(FinanceHelper.Dimension.DIMENSION_3)));
                }
                if (properties.getStartDate() != null) {
                    query.getCriteria().getCriterions().add(SearchCriterion.ge(TransactionSplitIndex.Property.operationDate.name(),
                            properties.getStartDate()));
                }
                if (properties.getEndDate() != null) {
                    query.getCriteria().getCriterions().add(SearchCriterion.le(TransactionSplitIndex.Property.operationDate.name(),
                            properties.getEndDate()));
                }
                if (properties.getCalculationDateStart() != null) {
                    query.getCriteria().getCriterions().add(SearchCriterion.ge(TransactionSplitIndex.Property.calculationDate.name(),
                            properties.getCalculationDateStart()));
                }
                if (properties.getCalculationDateEnd() != null) {
                    query.getCriteria().getCriterions().add(SearchCriterion.le(TransactionSplitIndex.Property.calculationDate.name(),
                            properties.getCalculationDateEnd()));
                }
                // Historical splits are excluded unless the caller asks to see them, while
                // balanceAmount above always uses the call that passes true.
                if (!properties.isShowHistoricalTransactions()) {
                    query.getCriteria().getCriterions()
                            .add(SearchCriterion.eq(TransactionSplitIndex.Property.historical.name(), Boolean.FALSE));
                }
                query.setLimit(properties.getLimit());
                query.setOffset(properties.getOffset());
                query.setResultMode(ResultMode.DATA_AND_COUNT);
                // Resolving the settings throws when the account element or its settings are
                // missing, and that aborts the whole call after the balances were computed.
                BasicChartOfAccountsElementSettings settings = getBasicChartOfAccountElementSettings(ref);
                SearchResult<TransactionSplitIndex> indexList = EntityStorage.get().search(TransactionSplitIndex.class, query);
                indexList.getData().forEach(index -> {
                    // Splits without a source are skipped, so a page can hold fewer rows than the
                    // limit even though the count includes them.
                    if (index.getSource() == null) {
                        return;
                    }
                    TransactionData element = new TransactionData();
                    fillingDimensionValue(element, index, settings);
                    element.setHistorical(index.isHistorical());
                    element.setDescription(index.getDescription());
                    element.setTransactionDate(index.getOperationDate());
                    element.setCredit(index.isCredit());
                    element.setCalculationDate(index.getCalculationDate());
                    element.setTransactionSum(FinanceHelper.round(ModelHelper.long2BigDecimal(index.getAmount())));
                    element.setTransactionReference(index.getSource());

                    editorResult.getTransactionData().add(element);
                });
                editorResult.setOffset(query.getOffset());
                return editorResult;
            } catch (Throwable t) {
                log.error("failed load transaction and balance for Balance editor", t);
                throw new ServiceException("failed load transaction and balance for Balance editor", t);
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    /**
     * Decodes the dimension values of both sides of a transaction. If the transaction does not
     * resolve, an empty DimensionValue is returned; otherwise each side's values are decoded with
     * the dimension types from the settings of its own account.
     */
    public DimensionValue loadDimensionValueForTransaction(ServiceInvocationContext ctx, EntityReference<Transaction> transactionRef) throws ServiceException {
        DebugUtil.setThreadName("FxFinanceServiceImpl-loadDimensionValueForTransaction");
        try {
            checkContext(ctx);
            try {
                DimensionValue result = new DimensionValue();
                EntityContainer<Transaction> trCtr = EntityStorage.get().resolve(transactionRef);
                if (trCtr == null) {
                    return result;
                }
                List<TransactionSplit> splits = trCtr.getEntity().getSplits();
                // Only the first split's credit flag decides which side is which. If it is a
                // credit, the first split is credit and the second is debit, otherwise the
                // reverse; a transaction with fewer than two splits fails here and is wrapped by
                // the catch.
                TransactionSplit splitCredit = splits.get(0).isCredit() ? splits.get(0) : splits.get(1);
                TransactionSplit splitDebit = splits.get(0).isCredit() ? splits.get(1) : splits.get(0);
                EntityReference<ChartOfAccountsElement> chartOfAccountsElementCredit = splitCredit.getAccount();
                // Throws when the split's account element or its settings are missing; null
                // settings returned by the helper simply leave this side's values unset.
                BasicChartOfAccountsElementSettings settingsCredit = getBasicChartOfAccountElementSettings(chartOfAccountsElementCredit);
                if (settingsCredit != null) {
                    if (settingsCredit.getDimension1() != null && splitCredit.getDimension1() != null) {
                        result.setCreditDimensionValue1(FinanceHelper.getDimensionObject(settingsCredit.getDimension1().getType(), splitCredit.getDimension1()));
                    }
                    if (settingsCredit.getDimension2() != null && splitCredit.getDimension2() != null) {
                        result.setCreditDimensionValue2(FinanceHelper.getDimensionObject(settingsCredit.getDimension2().getType(), splitCredit.getDimension2()));
                    }
                    if (settingsCredit.getDimension3() != null && splitCredit.getDimension3() != null) {
                        result.setCreditDimensionValue3(FinanceHelper.getDimensionObject(settingsCredit.getDimension3().getType(), splitCredit.getDimension3()));
                    }
                }
                EntityReference<ChartOfAccountsElement> chartOfAccountsElementDebit = splitDebit.getAccount();
                BasicChartOfAccountsElementSettings settingsDebit = getBasicChartOfAccountElementSettings(chartOfAccountsElementDebit);
                if (settingsDebit != null) {
                    if (settingsDebit.getDimension1() != null && splitDebit.getDimension1() != null) {
                        result.setDebitDimensionValue1(FinanceHelper.getDimensionObject(settingsDebit.getDimension1().getType(), splitDebit.getDimension1()));
                    }
                    if (settingsDebit.getDimension2() != null && splitDebit.getDimension2() != null) {
                        result.setDebitDimensionValue2(FinanceHelper.getDimensionObject(settingsDebit.getDimension2().getType(), splitDebit.getDimension2()));
                    }
                    if (settingsDebit.getDimension3() != null && splitDebit.getDimension3() != null) {
                        result.setDebitDimensionValue3(FinanceHelper.getDimensionObject(settingsDebit.getDimension3().getType(), splitDebit.getDimension3()));
                    }
                }
                return result;
            } catch (Throwable t) {
                log.error("failed load dimension value for transaction", t);
                throw new ServiceException("failed load dimension value for transaction", t);
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    @Override
    public void saveTransaction(ServiceInvocationContext ctx, EntityContainer<Transaction> transactionEntityContainer) throws ServiceException {
        DebugUtil.setThreadName("FxFinanceServiceImpl-saveTransaction");
        try {
            checkContext(ctx);
            try {
                // Saving is delegated entirely to FinanceHelper.save; a failure is logged and
                // rethrown as a ServiceException.
                FinanceHelper.save(transactionEntityContainer);
            } catch (Throwable t) {
                log.error("failed load save transaction", t);
                throw new ServiceException("failed load save transaction", t);
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    @Override
    public void deleteTransaction(ServiceInvocationContext ctx, List<EntityReference<Transaction>> transactionRefList) throws ServiceException {
        DebugUtil.setThreadName("FxFinanceServiceImpl-deleteTransaction");
        try {
            checkContext(ctx);
            try {
                // Deletes transactions one at a time in list order. Checked exceptions are wrapped
                // in RuntimeException to leave the lambda, and the first failure stops the loop,
                // so references after it are not processed.
                transactionRefList.forEach(ref -> {
                    try {
                        FinanceHelper.delete(EntityStorage.get().resolve(ref));
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                });
            } catch (Throwable t) {
                log.error("failed load delete transaction", t);
                throw new ServiceException("failed load delete transaction", t);
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    /**
     * Exposes getBasicChartOfAccountElementSettings to clients; its Xeption for a missing element
     * or missing settings reaches the caller as a ServiceException.
     */
    public BasicChartOfAccountsElementSettings loadAccountsElementSettings(ServiceInvocationContext ctx,
                                                                           EntityReference<ChartOfAccountsElement> ref) throws ServiceException {
        DebugUtil.setThreadName("FxOrganizationFinanceServiceImpl-loadAccountsElementSettings");
        try {
            checkContext(ctx);
            try {
                return getBasicChartOfAccountElementSettings(ref);
            } catch (Throwable t) {
                log.error("failed load accounts element settings", t);
                throw new ServiceException("failed load accounts element settings", t);
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    /**
     * Thin wrapper around the one-argument FinanceHelper.getChartOfAccountsSettings for the given
     * organization.
     */
    public EntityReference<ChartOfAccountsSettings> getChartOfAccountsSettings(ServiceInvocationContext ctx,
                                                                           EntityReference<Organization> ref) throws ServiceException {
        DebugUtil.setThreadName("FxBalanceEditorFinanceServiceImpl-getChartOfAccountsSettings");
        try {
            checkContext(ctx);
            try {
                return FinanceHelper.getChartOfAccountsSettings(ref);
            } catch (Throwable t) {
                log.error("failed load accounts element settings", t);
                throw new ServiceException("failed load accounts element settings", t);
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    /**
     * Lists the non-historical SUPPLIER-account splits that a payment document posted for one
     * organization. For VENDOR contracts that organization is the document's organization; for
     * SUBAGENCY or CLIENT contracts it is the payer. A missing contract or document, another
     * contract type, or a payer that is a Person gives an empty list.
     */
    public List<TransactionDataForBookingFile> loadTransactionForBankTransferOrder(ServiceInvocationContext ctx, EntityReference<? extends BasePaymentDocument> refDocument,
                                                                                    EntityReference<Contract> refContract) throws ServiceException {
        DebugUtil.setThreadName("FxPaymentDocumentFinanceServiceImpl-loadTransactionForBankTransferOrder");
        try {
            checkContext(ctx);
            try {
                if (refContract == null) {
                    return new ArrayList<>();
                }
                EntityContainer<Contract> contract = EntityStorage.get().resolve(refContract);
                if (contract == null) {
                    return new ArrayList<>();
                }
                ContractType typeContract = contract.getEntity().getContractType();
                EntityContainer<? extends BasePaymentDocument> ctrDocument = EntityStorage.get().resolve(refDocument);
                if (ctrDocument == null) {
                    return new ArrayList<>();
                }
                EntityReference<? extends BaseProfile> refOrganization;
                if (ContractType.VENDOR.equals(typeContract)) {
                    refOrganization = ctrDocument.getEntity().getOrganization();
                } else if (ContractType.SUBAGENCY.equals(typeContract) || ContractType.CLIENT.equals(typeContract)) {
                    refOrganization = ctrDocument.getEntity().getPayer();
                    // A payer of Person type has no supplier account of its own to search, so the
                    // method returns an empty list instead of querying.
                    if (Person.class.isAssignableFrom(refOrganization.getType())) {
                        return new ArrayList<>();
                    }
                } else {
                    return new ArrayList<>();
                }
                SearchQuery query = new SearchQuery();
                query.getCriteria().getCriterions().add(SearchCriterion.eq(TransactionSplitIndex.Property.documentUid.name(), refDocument.getUid()));
                query.getCriteria().getCriterions().add(SearchCriterion.eq(TransactionSplitIndex.Property.historical.name(), Boolean.FALSE));
                query.getCriteria().getCriterions().add(SearchCriterion.eq(TransactionSplitIndex.Property.organization.name(), refOrganization));

                List<TransactionSplitIndex> listTransactionIndex = EntityStorage.get().search(TransactionSplitIndex.class, query).getData();
                List<TransactionDataForBookingFile> resultList = new ArrayList<>();
                if (listTransactionIndex.isEmpty()) {
                    return resultList;
                }

                for (TransactionSplitIndex index : listTransactionIndex) {
                    TransactionDataForBookingFile element = new TransactionDataForBookingFile();
                    EntityContainer<ChartOfAccountsElement> accountContainer = EntityStorage.get().load(ChartOfAccountsElement.class, index.getAccountUid());
                    // Only SUPPLIER account splits become rows. Splits whose account or account
                    // settings cannot be loaded are skipped without error.
                    if (accountContainer == null || !accountContainer.getEntity().getType().equals(ChartOfAccountsElementType.SUPPLIER)) {
                        continue;
                    }
                    element.setStatus(BillingTransactionStatus.ACTIVE);

                    EntityReference<ChartOfAccountsSettings> settingsRef = accountContainer.getEntity().getSettings();
                    EntityContainer<ChartOfAccountsSettings> ctrAccountSettings = EntityStorage.get().resolve(settingsRef);

                    if (ctrAccountSettings == null) {
                        continue;
                    }

                    // Dimension types come from the supplier settings of the account's chart, and
                    // the same settings decode the values, so each type and its value belong to
                    // the same slot.
                    BasicChartOfAccountsElementSettings supplierSettings = ctrAccountSettings.getEntity().getSupplierSettings();
                    if (supplierSettings != null) {
                        if (supplierSettings.getDimension1() != null) {
                            element.setDimensionType1(supplierSettings.getDimension1().getType());
                        }
                        if (supplierSettings.getDimension2() != null) {
                            element.setDimensionType2(supplierSettings.getDimension2().getType());
                        }
                        if (supplierSettings.getDimension3() != null) {
                            element.setDimensionType3(supplierSettings.getDimension3().getType());
                        }
                    }

                    fillingDimensionValue(element, index, supplierSettings);

                    element.setHistorical(index.isHistorical());
                    element.setDescription(index.getDescription());
                    element.setTransactionDate(index.getOperationDate());
                    element.setCredit(index.isCredit());
                    element.setTransactionSum(FinanceHelper.round(ModelHelper.long2BigDecimal(index.getAmount())));
                    element.setTransactionReference(index.getSource());
                    resultList.add(element);
                }
                return resultList;
            } catch (Throwable t) {
                log.error("failed load finance data for bank transfer order", t);
                throw new ServiceException("failed load finance data for bank transfer order", t);
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    /**
     * Same shape as loadTransactionForBankTransferOrder, but the organization is the given agency
     * and only CASH account splits are kept, described with the chart's agent settings. A null
     * agency gives an empty list.
     */
    public List<TransactionDataForBookingFile> loadTransactionForSlip(ServiceInvocationContext ctx, EntityReference<? extends BasePaymentDocument> refDocument,
                                                                      EntityReference<Organization> refAgency) throws ServiceException {
        DebugUtil.setThreadName("FxPaymentDocumentFinanceServiceImpl-loadTransactionForSlip");
        try {
            checkContext(ctx);
            try {
                if (refAgency == null) {
                    return new ArrayList<>();
                }

                SearchQuery query = new SearchQuery();
                query.getCriteria().getCriterions().add(SearchCriterion.eq(TransactionSplitIndex.Property.documentUid.name(), refDocument.getUid()));
                query.getCriteria().getCriterions().add(SearchCriterion.eq(TransactionSplitIndex.Property.historical.name(), Boolean.FALSE));
                query.getCriteria().getCriterions().add(SearchCriterion.eq(TransactionSplitIndex.Property.organization.name(), refAgency));

                List<TransactionSplitIndex> listTransactionIndex = EntityStorage.get().search(TransactionSplitIndex.class, query).getData();
                List<TransactionDataForBookingFile> resultList = new ArrayList<>();
                if (listTransactionIndex.isEmpty()) {
                    return resultList;
                }

                for (TransactionSplitIndex index : listTransactionIndex) {
                    TransactionDataForBookingFile element = new TransactionDataForBookingFile();
                    EntityContainer<ChartOfAccountsElement> accountContainer = EntityStorage.get().load(ChartOfAccountsElement.class, index.getAccountUid());
                    // Splits on accounts other than CASH, or on accounts that cannot be loaded,
                    // are skipped.
                    if (accountContainer == null || !accountContainer.getEntity().getType().equals(ChartOfAccountsElementType.CASH)) {
                        continue;
                    }
                    element.setStatus(BillingTransactionStatus.ACTIVE);

                    EntityReference<ChartOfAccountsSettings> settingsRef = accountContainer.getEntity().getSettings();
                    EntityContainer<ChartOfAccountsSettings> ctrAccountSettings = EntityStorage.get().resolve(settingsRef);

                    if (ctrAccountSettings == null) {
                        continue;
                    }

                    BasicChartOfAccountsElementSettings cashSettings = ctrAccountSettings.getEntity().getAgentSettings();
                    if (cashSettings != null) {
                        if (cashSettings.getDimension1() != null) {
                            element.setDimensionType1(cashSettings.getDimension1().getType());
                        }
                        if (cashSettings.getDimension2() != null) {
                            element.setDimensionType2(cashSettings.getDimension2().getType());
                        }
                        if (cashSettings.getDimension3() != null) {
                            element.setDimensionType3(cashSettings.getDimension3().getType());
                        }
                    }

                    fillingDimensionValue(element, index, cashSettings);

                    element.setHistorical(index.isHistorical());
                    element.setDescription(index.getDescription());
                    element.setTransactionDate(index.getOperationDate());
                    element.setCredit(index.isCredit());
                    element.setTransactionSum(FinanceHelper.round(ModelHelper.long2BigDecimal(index.getAmount())));
                    element.setTransactionReference(index.getSource());
                    resultList.add(element);
                }
                return resultList;
            } catch (Throwable t) {
                log.error("failed load finance data for slip", t);
                throw new ServiceException("failed load finance data for slip", t);
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    /**
     * Resolves an account element and its chart settings, then lets FinanceHelper pick the
     * settings block that matches the element's type. Each missing piece raises an Xeption naming
     * the reference: the element, its settings reference, or the resolved settings.
     */
    private BasicChartOfAccountsElementSettings getBasicChartOfAccountElementSettings(EntityReference<ChartOfAccountsElement> ref){
        EntityContainer<ChartOfAccountsElement> accountsElementContainer = EntityStorage.get().resolve(ref);
        if (EntityStorageHelper.isEmpty(accountsElementContainer)) {
            throw Xeption.forDeveloper("Chart of accounts element {0} is not found", ref);
        }
        if (accountsElementContainer.getEntity().getSettings() == null) {
            throw Xeption.forDeveloper("Settings for chart of accounts element {0} are absent", accountsElementContainer.toReference());
        }
        EntityContainer<ChartOfAccountsSettings> settingsContainer = EntityStorage.get().resolve(accountsElementContainer.getEntity().getSettings());
        if (EntityStorageHelper.isEmpty(settingsContainer)) {
            throw Xeption.forDeveloper("Settings {0} of chart of accounts element {1} are not found",
                    accountsElementContainer.getEntity().getSettings(), accountsElementContainer.toReference());
        }
        return FinanceHelper.getChartOfAccountsElementSettings(settingsContainer.getEntity(), accountsElementContainer.getEntity().getType());
    }

    /**
     * Static page loader for the old organization path. It filters by client, the optional agency,
     * the raw start and end dates and the currency, and sorts and pages like loadDataPer; the rows
     * are mapped by fillingTransactionData.
     */
    public static FinanceServiceResult loadDataOrg(FinanceServiceProperties properties) throws ServiceException {
        SearchQuery query = new SearchQuery();
        List<SearchCriterion> criterions = query.getCriteria().getCriterions();
        criterions.add(SearchCriterion.eq(BillingTransactionIndex.Property.client.name(), properties.getClientRef()));
        if (properties.getAgencyRef() != null){
            criterions.add(SearchCriterion.eq(BillingTransactionIndex.Property.agency.name(), properties.getAgencyRef()));
        }

        if (properties.getStartDate() != null) {
            criterions.add(SearchCriterion.ge(BillingTransactionIndex.Property.transactionDate.name(), properties.getStartDate()));
        }
        if (properties.getEndDate() != null) {
            criterions.add(SearchCriterion.le(BillingTransactionIndex.Property.transactionDate.name(),
                    properties.getEndDate()));
        }

        // The currency is always added as a criterion, so a request without a currency searches
        // for a null currency instead of matching all currencies.
        criterions.add(SearchCriterion.eq(BillingTransactionIndex.Property.transactionCurrency.name(), properties.getCurrency()));
        query.getCriteria().getOrders().put(BillingTransactionIndex.Property.transactionDate.name(), SortOrder.DESC);
        query.getCriteria().getOrders().put(BillingTransactionIndex.Property.category.name(), SortOrder.DESC);
        query.getCriteria().getOrders().put("uid", SortOrder.ASC);
        query.setLimit(properties.getLimit());
        query.setResultMode(ResultMode.DATA_AND_COUNT);
        query.setOffset(properties.getOffset());
        SearchResult<BillingTransactionIndex> searchResult = EntityStorage.get().search(BillingTransactionIndex.class, query,
                new EntityStorageSearchParameters().noCache(true));
        List<TransactionData> list = new ArrayList<>();
        fillingTransactionData(searchResult, list);
        FinanceServiceResult result = new FinanceServiceResult();
        result.setTransactionData(list);
        result.setOffset(query.getOffset());
        return result;
    }

    /**
     * Copies the index fields onto a new TransactionData per row, rounding the sum with
     * FinanceHelper.round; the index reference itself becomes the source billing transaction. Rows
     * are appended to the caller's list in search order.
     */
    private static void fillingTransactionData(SearchResult<BillingTransactionIndex> searchResult, List<TransactionData> list) {
        searchResult.getData().forEach((index) -> {
            TransactionData data = new TransactionData();
            data.setClientRef(index.getClient());
            data.setAgencyRef(index.getAgency());
            data.setTransactionSum(FinanceHelper.round(index.getTransactionSum()));
            data.setPaymentType(index.getPaymentType());
            data.setContractType(index.getContractType());
            data.setTransactionDate(index.getTransactionDate());
            data.setCurrency(index.getTransactionCurrency());
            data.setCategory(index.getCategory());
            data.setAgentRef(index.getAgent());
            data.setType(index.getType());
            data.setReferencedEntity(index.getReferencedEntity());
            data.setStatus(index.getStatus());
            data.setSourceBillingTransaction(index.getSource());
            data.setDescription(index.getDescription());
            data.setFinDocNumber(index.getFinDocNumber());
            list.add(data);
        });
    }

    /**
     * Old-path balances for an organization, all summed by client, agency and currency. It fills
     * the balance, the available amount, the start and end balances, and the credit and debit
     * totals over the request range.
     */
    private void loadOldBalanceOrg(FinanceServiceProperties properties, FinanceServiceResult result) throws Exception {
        BigDecimal balanceAmount = BillingTransactionHelper.calculateBillingTransactionsSum(null, properties.getClientRef()
                , properties.getAgencyRef(), null, null, null, properties.getCurrency(), null
                , null, false, false, false);
        BigDecimal availableAmount = BigDecimal.ZERO;
        // Same credit matching as loadBalanceDebitCreditForOrg: with an agency and a credit list,
        // only the first matching creditor adds its credit, and no match leaves the available
        // amount at zero; otherwise the available amount is the bare balance.
        creditSearch:
        {
            if (properties.getAgencyRef() != null && properties.getCreditLimitInfo() != null) {
                for (CreditLimitInfo limitInfo : properties.getCreditLimitInfo()) {
                    if (limitInfo.getCreditor() != null && limitInfo.getCreditor().getUid().equals(properties.getAgencyRef().getUid())) {
                        availableAmount = availableAmount.add(balanceAmount.add(calculateCredit(limitInfo)));
                        break creditSearch;
                    }
                }
            } else {
                availableAmount = availableAmount.add(balanceAmount);
            }
        }
        BigDecimal startDateBalanceAmount = BigDecimal.ZERO;
        if (properties.getStartDate() != null) {
            // Here the cut-off is MiscUtil.setDayEndTime of the start date moved back one day, so
            // a start date on the 10th sums up to the 9th at the time setDayEndTime produces;
            // without a start date the start balance is zero.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(MiscUtil.setDayEndTime(properties.getStartDate()));
            calendar.add(Calendar.DATE, -1);
            startDateBalanceAmount = startDateBalanceAmount.add(BillingTransactionHelper.calculateBillingTransactionsSum(null, properties.getClientRef()
                    , properties.getAgencyRef(), null, null, null, properties.getCurrency(), null
                    , calendar.getTime(), false, false, false));
        }
        BigDecimal endDateBalanceAmount = BigDecimal.ZERO;
        if (properties.getEndDate() != null) {
            endDateBalanceAmount = endDateBalanceAmount.add(BillingTransactionHelper.calculateBillingTransactionsSum(null, properties.getClientRef()
                    , properties.getAgencyRef(), null, null, null, properties.getCurrency(), null
                    , MiscUtil.setDayEndTime(properties.getEndDate()), false, false, false));
        }
        BigDecimal debitAmount = BigDecimal.ZERO;
        BigDecimal creditAmount = BigDecimal.ZERO;
        // The negate applies to the total after the add, so a credit sum of -300 is reported as
        // 300. The debit sum below is kept with its sign.
        creditAmount = creditAmount.add(BillingTransactionHelper.calculateBillingTransactionsSum(null, properties.getClientRef()
                , properties.getAgencyRef(), null, BillingTransactionCategory.CREDIT, null, properties.getCurrency(), properties.getStartDate()
                , properties.getEndDate(), false, false, false)).negate();

        debitAmount = debitAmount.add(BillingTransactionHelper.calculateBillingTransactionsSum(null, properties.getClientRef()
                , properties.getAgencyRef(), null, BillingTransactionCategory.DEBIT, null, properties.getCurrency(), properties.getStartDate()
                , properties.getEndDate(), false, false, false));
        result.setCreditAmount(creditAmount);
        result.setDebitAmount(debitAmount);
        result.setBalanceAmount(balanceAmount);
        result.setAvailableAmount(availableAmount);
        result.setStartDateBalanceAmount(startDateBalanceAmount);
        result.setEndDateBalanceAmount(endDateBalanceAmount);
    }

    /**
     * Sums the credit limit and, when it applies, the terminal limit. The terminal limit needs at
     * least one of its dates, and the current time must lie within both inclusive bounds, with a
     * missing bound treated as open. For example, 1000 plus a terminal 500 that started yesterday
     * with no end gives 1500; with both dates null it gives 1000.
     */
    private static BigDecimal getCreditAmountFromSupplier(CreditLimitInfo creditLimitInfo) {
        BigDecimal credit = BigDecimal.ZERO;
        Date currentDate = new Date();
        Date terminalCreditDateStart = creditLimitInfo.getTerminalCreditDateStart();
        Date terminalCreditDateEnd = creditLimitInfo.getTerminalCreditDateEnd();

        if (creditLimitInfo.getCreditLimit() != null) {
            credit = credit.add(creditLimitInfo.getCreditLimit());
        }
        if (creditLimitInfo.getTerminalCreditLimit() != null && (terminalCreditDateStart != null || terminalCreditDateEnd != null) &&
                (terminalCreditDateStart == null || !terminalCreditDateStart.after(currentDate))
                && (terminalCreditDateEnd == null || !terminalCreditDateEnd.before(currentDate))
                    ) {
            credit = credit.add(creditLimitInfo.getTerminalCreditLimit());
        }
        return credit;
    }

    /**
     * Unlike getCreditAmountFromSupplier, the terminal limit's dates are judged by
     * MiscUtil.isBetween, so how a missing date is handled depends on that helper.
     */
    private static BigDecimal calculateCredit(CreditLimitInfo agencyCreditLimit) {
        BigDecimal creditAmount = BigDecimal.ZERO;
        if (agencyCreditLimit.getCreditLimit() != null) {
            creditAmount = creditAmount.add(agencyCreditLimit.getCreditLimit());
        }
        if (agencyCreditLimit.getTerminalCreditLimit() != null &&
                MiscUtil.isBetween(agencyCreditLimit.getTerminalCreditDateStart(), agencyCreditLimit.getTerminalCreditDateEnd(), new Date())) {
            creditAmount = creditAmount.add(agencyCreditLimit.getTerminalCreditLimit());
        }
        return creditAmount;
    }

    public EntityContainer<FinanceInitializationData> loadFinanceInitializationData(ServiceInvocationContext context,
                                                                                    EntityReference<Organization> organization) throws ServiceException {
        DebugUtil.setThreadName("FxWorklogServiceImpl-loadFinanceInitializationData");
        try {
            checkContext(context);
            // Returns whatever the resolve yields for the organization's initialization data
            // reference and, unlike most methods here, does not wrap failures in a
            // ServiceException.
            return EntityStorage.get().resolve(FinanceHelper.getFinanceInitializationData(organization));
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    /**
     * Computes the CASH_REMAINS_AGENT balance of an agency between getBeforeTime of the start date
     * and the end date, as of the calculation date. The balance is narrowed by the agent when the
     * organization keeps individual cash remains, and by the cash-register workplace otherwise.
     */
    @Override
    public BigDecimal  calculateAgentBalance(ServiceInvocationContext context, EntityReference<Organization> agency, EntityReference<Person> agent, EntityReference<CashRegisterWorkplace> cashRegisterWorkplace,
                                                 Date startOperationDate, Date endOperationDate, Date calculationDate, DictionaryReference<CurrencyInfo> currency) throws ServiceException {
        DebugUtil.setThreadName("FxFinanceServiceImpl-calculateAgentBalance");
        try {
            checkContext(context);
            boolean individualCashRemains = ProfileHelper.isOrganizationIndividualCashRemains(agency);
            BigDecimal amount;
            if (individualCashRemains){
                amount = BalanceHelper.calculateBalance(agency, MiscUtil.getBeforeTime(startOperationDate), endOperationDate, calculationDate,
                        ChartOfAccountsElementType.CASH_REMAINS_AGENT, currency, Collections.singletonMap(DimensionType.AGENT, agent));
            } else {
                amount = BalanceHelper.calculateBalance(agency, MiscUtil.getBeforeTime(startOperationDate), endOperationDate, calculationDate,
                        ChartOfAccountsElementType.CASH_REMAINS_AGENT, currency, Collections.singletonMap(DimensionType.CASH_REGISTER_WORKPLACE, cashRegisterWorkplace));
            }
            return amount;
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    @Override
    public Collection<EntityReference<Organization>> setUnlimitedCreditLimit(ServiceInvocationContext context, List<String> balanceIndicesUids, boolean unlimited) throws ServiceException {
        DebugUtil.setThreadName("FxFinanceServiceImpl-setUnlimitedCreditLimit");
        try {
            checkContext(context);
            SearchQuery query = new SearchQuery();
            // Selects only indices among the given uids that have both a client and an agency and
            // whose unlimited flag differs from the requested value, so indices already in the
            // requested state are never loaded.
            query.getCriteria().getCriterions().add(SearchQueryHelper.buildOrEqStringCriterion("uid", balanceIndicesUids));
            query.getCriteria().getCriterions().add(SearchCriterion.ne(OrganizationBalanceIndex.Property.client.name(), null));
            query.getCriteria().getCriterions().add(SearchCriterion.ne(OrganizationBalanceIndex.Property.agency.name(), null));
            query.getCriteria().getCriterions().add(SearchCriterion.ne(OrganizationBalanceIndex.Property.unlimited.name(), unlimited));
            query.getPreferredProperties().add(OrganizationBalanceIndex.Property.client.name());
            query.getPreferredProperties().add(OrganizationBalanceIndex.Property.agency.name());
            // Groups suppliers by customer, keeping only index pairs where both sides are
            // Organization. The merge function builds a new list, which is required because the
            // singleton lists it combines cannot be appended to.
            Map<EntityReference<Organization>, List<EntityReference<Organization>>> customerToSuppliers = EntityStorage.get().search(OrganizationBalanceIndex.class, query)
                    .getData()
                    .stream()
                    .filter(index -> Organization.class.equals(index.getClient().getType()))
                    .filter(index -> Organization.class.equals(index.getAgency().getType()))
                    .collect(Collectors.toMap(OrganizationBalanceIndex::getClient, index -> Collections.singletonList(index.getAgency()),
                            (a, b) -> Stream.of(a, b).flatMap(Collection::stream).collect(Collectors.toList())));
            Set<EntityReference<Organization>> changedOrganizations = new HashSet<>();
            for (Map.Entry<EntityReference<Organization>, List<EntityReference<Organization>>> entry : customerToSuppliers.entrySet()) {
                EntityReference<Organization> customerRef = entry.getKey();
                List<EntityReference<Organization>> suppliers = entry.getValue();
                // Each customer is changed inside LockUtil.lock. The callback gets the customer
                // container, and the code skips customers that come back null.
                LockUtil.lock(customerRef, customer -> {
                    if (customer == null) {
                        return;
                    }
                    boolean changed = false;
                    for (EntityReference<Organization> supplier : suppliers) {
                        CreditLimitInfo creditLimit = ProfileHelper.getOrganizationCreditLimit(customer, supplier);
                        // A missing credit-limit entry is created for the supplier only when
                        // setting unlimited. When clearing, a missing entry is left missing, since
                        // the next check skips it.
                        if (creditLimit == null) {
                            if (unlimited) {
                                creditLimit = new CreditLimitInfo();
                                creditLimit.setCreditor(supplier);
                                customer.getEntity().getFinanceRestrictions().getCreditLimits().add(creditLimit);
                            }
                        }
                        // Entries that already have the requested flag do not count as a change,
                        // so a customer is saved only when at least one entry actually flipped.
                        if (creditLimit == null || (creditLimit.isUnlimited() == unlimited)) {
                            continue;
                        }
                        creditLimit.setUnlimited(unlimited);
                        changed = true;
                    }
                    if (changed) {
                        // The customer is saved with a data-source tag under the lock and recorded
                        // as changed. The returned set holds each changed customer once, and an
                        // empty set means nothing needed changing.
                        customer.getVersionInfo().setDataSource("set-unlimited-credit-limit");
                        EntityStorage.get().save(customer, true);
                        changedOrganizations.add(customerRef);
                    }
                });
            }
            return changedOrganizations;
        } catch (Throwable t) {
            log.error("failed to set unlimited credit limit", t);
            throw new ServiceException("failed to set unlimited credit limit", t);
        } finally {
            DebugUtil.restoreThreadName();
        }
    }
}
