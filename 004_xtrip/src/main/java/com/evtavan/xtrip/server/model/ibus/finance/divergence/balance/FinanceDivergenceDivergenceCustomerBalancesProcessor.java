/*
 * Checks, for one organization at an operation date, whether customer balances summed from billing
 * transactions agree with the balances of the matching chart of accounts elements. It covers three
 * element types, the currencies found in billing transactions, and combinations of dimension
 * values. Configured dimensions are first narrowed, then grouped into sets. For each set, the
 * value maps collected from billing transactions are reduced to that set's values, and each
 * distinct reduction is compared once. Mismatches and missing elements become error events on the
 * long-running task callback, and mismatches raise a counter that is shared through the message
 * context.
 */
package com.evtavan.xtrip.server.model.ibus.finance.divergence.balance;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.dict.CurrencyInfo;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.finance.BasicChartOfAccountsElementSettings;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsElement;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsElementType;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsSettings;
import com.evtavan.xtrip.common.model.finance.DimensionType;
import com.evtavan.xtrip.common.model.finance.FinanceBalancesDivergenceTaskConfiguration;
import com.evtavan.xtrip.common.model.helpers.FinanceHelper;
import com.evtavan.xtrip.common.model.helpers.FinanceHelper.Dimension;
import com.evtavan.xtrip.common.model.helpers.ModelHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.BillingTransactionCategory;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.metrics.Metrics;
import com.evtavan.xtrip.server.model.ibus.LongRunningTaskCallback;
import com.evtavan.xtrip.server.model.ibus.finance.FinanceIbusHelper;
import com.evtavan.xtrip.server.model.ibus.finance.FinanceIbusHelper.DimensionInfo;
import com.evtavan.xtrip.server.model.ibus.finance.FinanceIbusHelper.StatusType;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import static com.evtavan.xtrip.common.model.finance.ChartOfAccountsElementType.CUSTOMER_HOLD_SERVICE;
import static com.evtavan.xtrip.common.model.helpers.SystemHelper.createMessage;
import static com.evtavan.xtrip.common.util.MiscUtil.compare;
import static com.evtavan.xtrip.common.util.MiscUtil.negate;
import static com.evtavan.xtrip.common.util.MiscUtil.sum;

/**
 * Finds divergences between billing transaction balances and chart of accounts balances for customers.
 *
 */
public class FinanceDivergenceDivergenceCustomerBalancesProcessor extends BaseProcessor {

    /**
     * Reads all inputs from the context and writes back only the counter. It does nothing unless
     * the counter is below 100, a settings container is present and customer settings are enabled.
     */
    @Override
    public void process(MessageContext context) throws Exception {
        LongRunningTaskCallback callback = context.getMandatoryObject(IBusStandardContextKeys.LONG_RUNNING_TASK_CALLBACK);
        FinanceBalancesDivergenceTaskConfiguration configuration = context.getMandatoryObject(IBusStandardContextKeys.LONG_RUNNING_TASK_CONFIGURATION);
        Integer counter = context.getMandatoryObject(IBusFinanceContextKeys.COUNTER);
        Date operationDate = context.getMandatoryObject(IBusFinanceContextKeys.OPERATION_DATE);
        EntityReference<Organization> organization = context.getMandatoryObject(IBusFinanceContextKeys.ORGANIZATION_REFERENCE);
        // Unlike the mandatory values above, this container may be absent, and a null here skips
        // all work.
        EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer = context.getObject(IBusFinanceContextKeys.CHART_OF_ACCOUNTS_SETTINGS_CONTAINER);
        // The limit is tested only once, before the loops start, so a single call can report many
        // mismatches and leave the counter well above 100.
        if (counter < 100 && chartOfAccountsSettingsContainer != null) {
            ChartOfAccountsSettings chartOfAccountsSettings = chartOfAccountsSettingsContainer.getEntity();
            BasicChartOfAccountsElementSettings chartOfAccountsElementSettings = chartOfAccountsSettings.getCustomerSettings();
            if (chartOfAccountsElementSettings.isEnabled()) {
                // The loop below removes entries from this list in place, so later steps and the
                // billing transaction lookups see only the dimensions that remain.
                List<DimensionInfo> dimensionInfos = FinanceIbusHelper.getDimensionInfos(chartOfAccountsElementSettings);
                for (Iterator<DimensionInfo> iterator = dimensionInfos.iterator(); iterator.hasNext();) {
                    DimensionInfo dimensionInfo = iterator.next();
                    boolean skip = false;
                    // In simple mode only the organization dimension is kept. Payment type is
                    // dropped in every mode.
                    if (configuration.isSimple()) {
                        if (dimensionInfo.getDimensionType() != DimensionType.ORGANIZATION) {
                            skip = true;
                        }
                    }
                    if (dimensionInfo.getDimensionType() == DimensionType.PAYMENT_TYPE) {
                        skip = true;
                    }
                    if (skip) {
                        iterator.remove();
                    }
                }
                // Records whether organization survived the filter. This decides both whether a
                // whole-currency entry is added and whether dimension sets without organization
                // are ignored.
                boolean organizationDimensionUsed = false;
                for (DimensionInfo dimensionInfo : dimensionInfos) {
                    if (dimensionInfo.getDimensionType() == DimensionType.ORGANIZATION) {
                        organizationDimensionUsed = true;
                        break;
                    }
                }
                // Each element is a set of dimensions that are compared together, and an empty set
                // is handled specially at the end of the inner loop.
                List<Set<DimensionInfo>> dimensionInfosCombinations = CollectionUtil.combinations(new HashSet<>(dimensionInfos));
                for (ChartOfAccountsElementType chartOfAccountsElementType :
                        Arrays.asList(ChartOfAccountsElementType.CUSTOMER, ChartOfAccountsElementType.CUSTOMER_HOLD_SERVICE, ChartOfAccountsElementType.CUSTOMER_HOLD_PAYMENT)) {
                    // Maps each element type to the billing transaction status whose transactions
                    // make up its old balance: CUSTOMER to ACTIVE, hold service to HOLD_SERVICE,
                    // hold payment to HOLD_PAYMENT.
                    StatusType type = null;
                    if (chartOfAccountsElementType == ChartOfAccountsElementType.CUSTOMER) {
                        type = StatusType.ACTIVE;
                    } else if (chartOfAccountsElementType == ChartOfAccountsElementType.CUSTOMER_HOLD_SERVICE) {
                        type = StatusType.HOLD_SERVICE;
                    } else if (chartOfAccountsElementType == ChartOfAccountsElementType.CUSTOMER_HOLD_PAYMENT) {
                        type = StatusType.HOLD_PAYMENT;
                    }
                    // Collected per element type from billing transactions in which the
                    // organization acts as supplier. The result is keyed by currency, and each
                    // list entry maps dimensions to the values seen together.
                    Map<DictionaryReference<CurrencyInfo>, List<Map<DimensionInfo, Object>>> combinationsByCurrency =
                            FinanceIbusHelper.collectBillingTransactionsDimensionsValuesCombinations(organization, operationDate, dimensionInfos, type, FinanceIbusHelper.OrganizationRole.SUPPLIER);
                    for (Entry<DictionaryReference<CurrencyInfo>, List<Map<DimensionInfo, Object>>> entry : combinationsByCurrency.entrySet()) {
                        DictionaryReference<CurrencyInfo> currency = entry.getKey();
                        List<Map<DimensionInfo, Object>> dimensionsValuesCombinations = entry.getValue();
                        // With no organization dimension, an empty value map is appended to the
                        // returned list. It can pass the check below only for the empty dimension
                        // set, where it stands for the total over the whole currency.
                        if (!organizationDimensionUsed) {
                            dimensionsValuesCombinations.add(Collections.emptyMap());
                        }
                        int dimensionInfosCombinationCount = 0;
                        for (Set<DimensionInfo> dimensionInfosCombination : dimensionInfosCombinations) {
                            dimensionInfosCombinationCount++;
                            // Keys are recorded per dimension set, so the same values are checked
                            // again under a different set but not twice under the same one.
                            Set<String> processedDimensionsValuesCombinations = new HashSet<>();
                            int dimensionsValuesCombinationCount = 0;
                            nextCombination:
                            for (Map<DimensionInfo, Object> dimensionsValuesCombination : dimensionsValuesCombinations) {
                                dimensionsValuesCombinationCount++;
                                log.debug("processing -> "
                                        + chartOfAccountsElementType
                                        + " -> "
                                        + dimensionInfosCombinationCount
                                        + "/"
                                        + dimensionInfosCombinations.size()
                                        + " - "
                                        + dimensionsValuesCombinationCount
                                        + "/"
                                        + dimensionsValuesCombinations.size());
                                // When organization is a configured dimension, any dimension set
                                // lacking it is skipped for every value map, so only
                                // per-organization breakdowns are compared.
                                if (organizationDimensionUsed) {
                                    boolean organizationDimensionContains = false;
                                    for (DimensionInfo dimensionInfo : dimensionInfosCombination) {
                                        if (dimensionInfo.getDimensionType() == DimensionType.ORGANIZATION) {
                                            organizationDimensionContains = true;
                                            break;
                                        }
                                    }
                                    if (!organizationDimensionContains) {
                                        continue;
                                    }
                                }
                                Object dimension1Object = null;
                                Object dimension2Object = null;
                                Object dimension3Object = null;
                                Map<Dimension, String> dimensions = new HashMap<>();
                                Map<DimensionInfo, Object> actualDimensionsValuesCombination = new HashMap<>();
                                // Builds two views of the same values: raw objects for the billing
                                // transaction query, and their string forms keyed by slot for the
                                // chart of accounts query.
                                for (DimensionInfo dimensionInfo : dimensionInfosCombination) {
                                    Object dimensionObject = dimensionsValuesCombination.get(dimensionInfo);
                                    // A value map without a value for one of the set's dimensions
                                    // cannot be compared on that set, so the whole value map is
                                    // skipped.
                                    if (dimensionObject == null) {
                                        continue nextCombination;
                                    }
                                    String dimensionValue =
                                            FinanceIbusHelper.getBillingTransactionDimensionValue(dimensionInfo.getDimensionType(), dimensionObject);
                                    actualDimensionsValuesCombination.put(dimensionInfo, dimensionObject);
                                    if (dimensionInfo.getDimension() == Dimension.DIMENSION_1) {
                                        dimension1Object = dimensionObject;
                                        dimensions.put(Dimension.DIMENSION_1, dimensionValue);
                                    } else if (dimensionInfo.getDimension() == Dimension.DIMENSION_2) {
                                        dimension2Object = dimensionObject;
                                        dimensions.put(Dimension.DIMENSION_2, dimensionValue);
                                    } else if (dimensionInfo.getDimension() == Dimension.DIMENSION_3) {
                                        dimension3Object = dimensionObject;
                                        dimensions.put(Dimension.DIMENSION_3, dimensionValue);
                                    }
                                }
                                // Slots outside the set stay null and format as "null". For
                                // example, a set holding only dimension 1 with value A gives
                                // "A_null_null", so every value map sharing A under this set is
                                // compared once.
                                String key =
                                        String.format("%s_%s_%s",
                                                dimension1Object,
                                                dimension2Object,
                                                dimension3Object);
                                if (processedDimensionsValuesCombinations.contains(key)) {
                                    continue;
                                }
                                processedDimensionsValuesCombinations.add(key);
                                long calculationStart = System.currentTimeMillis();
                                // The debit total passes through ModelHelper's long conversion and
                                // back, so it carries the scale of that conversion before it meets
                                // the chart of accounts balance.
                                BigDecimal oldDebit =
                                        ModelHelper.long2BigDecimal(ModelHelper.bigDecimal2Long(
                                                FinanceIbusHelper.calculateBillingTransactionsBalance(
                                                        organization,
                                                        operationDate,
                                                        actualDimensionsValuesCombination,
                                                        BillingTransactionCategory.DEBIT,
                                                        type,
                                                        FinanceIbusHelper.OrganizationRole.SUPPLIER,
                                                        currency)));
                                // Each of the four balance calculations is timed under its own
                                // profiling key: old or new, debit or credit.
                                Metrics
                                        .get()
                                        .timingAndEvent(
                                                Metrics.key("profiling", "finance", "balance", "calculate", "old", "debit", "divergence"),
                                                calculationStart);
                                calculationStart = System.currentTimeMillis();
                                // Same query as above but for credit transactions. Both old sums
                                // use only the dimensions of the current set.
                                BigDecimal oldCredit =
                                        ModelHelper.long2BigDecimal(ModelHelper.bigDecimal2Long(
                                                FinanceIbusHelper.calculateBillingTransactionsBalance(
                                                        organization,
                                                        operationDate,
                                                        actualDimensionsValuesCombination,
                                                        BillingTransactionCategory.CREDIT,
                                                        type,
                                                        FinanceIbusHelper.OrganizationRole.SUPPLIER,
                                                        currency)));
                                Metrics
                                        .get()
                                        .timingAndEvent(
                                                Metrics.key("profiling", "finance", "balance", "calculate", "old", "credit", "divergence"),
                                                calculationStart);
                                // Looked up again for every value combination, from organization,
                                // settings, element type and currency. A null sends control to the
                                // not-found event below.
                                EntityReference<ChartOfAccountsElement> chartOfAccountsElement =
                                        FinanceHelper.getChartOfAccountsElement(
                                                organization,
                                                chartOfAccountsSettingsContainer.toReference(),
                                                chartOfAccountsElementType,
                                                currency);
                                if (chartOfAccountsElement != null) {
                                    calculationStart = System.currentTimeMillis();
                                    // The trailing false here and true in the next call pair with
                                    // the debit and credit metric keys. The string dimension map
                                    // restricts the element balance to the same values used for
                                    // the old sums.
                                    BigDecimal newDebit = FinanceHelper.calculateBalance(chartOfAccountsElement, operationDate, null, dimensions, false);
                                    Metrics
                                            .get()
                                            .timingAndEvent(
                                                    Metrics.key("profiling", "finance", "balance", "calculate", "new", "debit", "divergence"),
                                                    calculationStart);
                                    calculationStart = System.currentTimeMillis();
                                    BigDecimal newCredit = FinanceHelper.calculateBalance(chartOfAccountsElement, operationDate, null, dimensions, true);
                                    Metrics
                                            .get()
                                            .timingAndEvent(
                                                    Metrics.key("profiling", "finance", "balance", "calculate", "new", "credit", "divergence"),
                                                    calculationStart);
                                    // Hold service balances are taken as credit minus debit and
                                    // the other two types as debit minus credit. For example,
                                    // debit 150 and credit 100 give 50 for CUSTOMER but -50 for
                                    // hold service. The new balance is always debit minus credit.
                                    BigDecimal oldBalance =
                                            chartOfAccountsElementType == CUSTOMER_HOLD_SERVICE ? sum(oldCredit, negate(oldDebit)) : sum(oldDebit, negate(oldCredit));
                                    BigDecimal newBalance = sum(newDebit, negate(newCredit));
                                    // A nonzero compare result means a mismatch. For example, an
                                    // old balance of 50 against a new balance of 30 reports a
                                    // difference of 20, computed as old minus new.
                                    if (compare(oldBalance, newBalance) != 0) {
                                        BigDecimal difference = sum(oldBalance, negate(newBalance));
                                        // The event carries the organization, currency code,
                                        // settings, element type, the three raw dimension objects,
                                        // both balances and their difference. Slots outside the
                                        // set are passed as null.
                                        callback.addEvent(
                                                null,
                                                createMessage(
                                                        MessageType.ERROR,
                                                        Messages.FinanceDivergenceDivergenceCustomerBalancesProcessor_balanceDivergenceFound,
                                                        organization,
                                                        currency.getCode(),
                                                        chartOfAccountsSettingsContainer.toReference(),
                                                        chartOfAccountsElementType,
                                                        dimension1Object,
                                                        dimension2Object,
                                                        dimension3Object,
                                                        oldBalance,
                                                        newBalance,
                                                        difference));
                                        // The same message is also written to the error log, so
                                        // the mismatch is visible outside the task's event list.
                                        log.error(createMessage(
                                                MessageType.ERROR,
                                                Messages.FinanceDivergenceDivergenceCustomerBalancesProcessor_balanceDivergenceFound,
                                                organization,
                                                currency.getCode(),
                                                chartOfAccountsSettingsContainer.toReference(),
                                                chartOfAccountsElementType,
                                                dimension1Object,
                                                dimension2Object,
                                                dimension3Object,
                                                oldBalance,
                                                newBalance,
                                                difference).getMessage().toString());
                                        // Only mismatches are counted. Storing the counter back in
                                        // the context lets whatever runs next see the updated
                                        // count and apply the limit of 100.
                                        counter++;
                                        context.putObject(IBusFinanceContextKeys.COUNTER, counter);
                                    }
                                } else {
                                    // Reported once per value combination that reaches this point,
                                    // so one missing element can produce several identical events.
                                    // The counter does not change here.
                                    callback.addEvent(
                                            null,
                                            createMessage(
                                                    MessageType.ERROR,
                                                    Messages.FinanceDivergenceDivergenceCustomerBalancesProcessor_chartOfAccountsElementNotFound,
                                                    organization,
                                                    currency.getCode(),
                                                    chartOfAccountsSettingsContainer.toReference(),
                                                    chartOfAccountsElementType));
                                }
                                // With an empty dimension set, every value map reduces to the same
                                // all-null key and the same unfiltered balances. The first pass
                                // already covers the whole currency, so the rest of the list is
                                // skipped.
                                if (dimensionInfosCombination.isEmpty()) {
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
