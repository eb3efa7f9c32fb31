/*
 * Compares supplier balances computed from billing transactions against balances of the matching
 * chart-of-accounts elements, and reports each mismatch as an error event. The single process
 * method reads its inputs from the message context and narrows the supplier dimension set. It then
 * walks three supplier element types, each currency and each subset of dimensions, and evaluates
 * every dimension value combination found in billing transactions. Old debit and credit come from
 * FinanceIbusHelper; new ones come from FinanceHelper for the element found per type and currency.
 * A mismatch counter is shared through the context: it is read on entry, and each mismatch
 * increments it and writes it back under the same key.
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
import com.evtavan.xtrip.common.model.helpers.ModelHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.BillingTransactionCategory;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.metrics.Metrics;
import com.evtavan.xtrip.server.model.ibus.LongRunningTaskCallback;
import com.evtavan.xtrip.server.model.ibus.finance.FinanceIbusHelper;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds no state of its own; everything it reads or updates is in the MessageContext given to
 * process, plus the log inherited from BaseProcessor.
 */
public class FinanceDivergenceDivergenceSupplierBalancesProcessor extends BaseProcessor {


    /**
     * Runs one divergence check for one organization and one chart-of-accounts settings entity.
     * The callback, configuration, counter, operation date and organization are required in the
     * context, while a missing settings container ends the step quietly. Results leave only as
     * callback events, log lines and the updated counter.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void process(MessageContext context) throws Exception {
        LongRunningTaskCallback callback = context.getMandatoryObject(IBusStandardContextKeys.LONG_RUNNING_TASK_CALLBACK);
        FinanceBalancesDivergenceTaskConfiguration configuration = context.getMandatoryObject(IBusStandardContextKeys.LONG_RUNNING_TASK_CONFIGURATION);
        Integer counter = context.getMandatoryObject(IBusFinanceContextKeys.COUNTER);
        Date operationDate = context.getMandatoryObject(IBusFinanceContextKeys.OPERATION_DATE);
        EntityReference<Organization> organization = context.getMandatoryObject(IBusFinanceContextKeys.ORGANIZATION_REFERENCE);
        // Read with getObject rather than getMandatoryObject, so it may be absent; the null case
        // is handled just below.
        EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer = context.getObject(IBusFinanceContextKeys.CHART_OF_ACCOUNTS_SETTINGS_CONTAINER);

        // The counter is tested only here on entry, so mismatches found during a single run keep
        // incrementing it beyond 100.
        if (counter >= 100 || chartOfAccountsSettingsContainer == null) {
            return;
        }
        ChartOfAccountsSettings chartOfAccountsSettings = chartOfAccountsSettingsContainer.getEntity();
        // Only the supplier settings of the chart take part in this check.
        BasicChartOfAccountsElementSettings chartOfAccountsElementSettings = chartOfAccountsSettings.getSupplierSettings();
        if (!chartOfAccountsElementSettings.isEnabled()) {
            return;
        }
        // The list is filtered in place through its iterator below, so it must support removal.
        List<FinanceIbusHelper.DimensionInfo> dimensionInfos = FinanceIbusHelper.getDimensionInfos(chartOfAccountsElementSettings);
        for (Iterator<FinanceIbusHelper.DimensionInfo> iterator = dimensionInfos.iterator(); iterator.hasNext(); ) {
            FinanceIbusHelper.DimensionInfo dimensionInfo = iterator.next();
            boolean skip = false;
            // In simple mode only the ORGANIZATION dimension survives; PAYMENT_TYPE is dropped in
            // every mode.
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
        // Decides two things later: whether an empty value combination is appended per currency,
        // and whether dimension subsets lacking ORGANIZATION are skipped.
        boolean organizationDimensionUsed = false;
        for (FinanceIbusHelper.DimensionInfo dimensionInfo : dimensionInfos) {
            if (dimensionInfo.getDimensionType() == DimensionType.ORGANIZATION) {
                organizationDimensionUsed = true;
                break;
            }
        }
        // Each element is one set of dimension infos; balances are compared separately for every
        // such set.
        List<Set<FinanceIbusHelper.DimensionInfo>> dimensionInfosCombinations = CollectionUtil.combinations(new HashSet<>(dimensionInfos));
        List<ChartOfAccountsElementType> elementTypes = Arrays.asList(ChartOfAccountsElementType.SUPPLIER,
                ChartOfAccountsElementType.SUPPLIER_HOLD_SERVICE, ChartOfAccountsElementType.SUPPLIER_HOLD_PAYMENT);
        for (ChartOfAccountsElementType chartOfAccountsElementType : elementTypes) {
            // Maps each element type to the billing transaction status whose totals form its old
            // balance; type stays null only for a type outside the list above.
            FinanceIbusHelper.StatusType type = null;
            if (chartOfAccountsElementType == ChartOfAccountsElementType.SUPPLIER) {
                type = FinanceIbusHelper.StatusType.ACTIVE;
            } else if (chartOfAccountsElementType == ChartOfAccountsElementType.SUPPLIER_HOLD_SERVICE) {
                type = FinanceIbusHelper.StatusType.HOLD_SERVICE;
            } else if (chartOfAccountsElementType == ChartOfAccountsElementType.SUPPLIER_HOLD_PAYMENT) {
                type = FinanceIbusHelper.StatusType.HOLD_PAYMENT;
            }
            // Value combinations come from billing transactions where the organization acts as
            // CUSTOMER, grouped by currency; each currency gets its own element lookup and
            // comparisons.
            Map<DictionaryReference<CurrencyInfo>, List<Map<FinanceIbusHelper.DimensionInfo, Object>>> dimensionsValuesCombinationsByCurrency = FinanceIbusHelper.collectBillingTransactionsDimensionsValuesCombinations(organization, operationDate, dimensionInfos, type, FinanceIbusHelper.OrganizationRole.CUSTOMER);
            for (Map.Entry<DictionaryReference<CurrencyInfo>, List<Map<FinanceIbusHelper.DimensionInfo, Object>>> entry : dimensionsValuesCombinationsByCurrency.entrySet()) {
                DictionaryReference<CurrencyInfo> currency = entry.getKey();
                List<Map<FinanceIbusHelper.DimensionInfo, Object>> dimensionsValuesCombinations = entry.getValue();
                // Without an ORGANIZATION dimension, an empty value combination is appended so
                // that an empty dimension subset still gets one comparison of undimensioned
                // totals; this mutates the list returned by the helper.
                if (!organizationDimensionUsed) {
                    dimensionsValuesCombinations.add(Collections.emptyMap());
                }
                int dimensionInfosCombinationCount = 0;
                for (Set<FinanceIbusHelper.DimensionInfo> dimensionInfosCombination : dimensionInfosCombinations) {
                    dimensionInfosCombinationCount++;
                    // Dedup keys are reset per dimension subset, since the same key string can
                    // describe different dimension sets in different subsets.
                    Set<String> processedDimensionsValuesCombinations = new HashSet<>();
                    int dimensionsValuesCombinationCount = 0;
                    combinationsLoop:
                    for (Map<FinanceIbusHelper.DimensionInfo, Object> dimensionsValuesCombination : dimensionsValuesCombinations) {
                        dimensionsValuesCombinationCount++;
                        // For example "SUPPLIER -> 2/4 - 5/12" is the fifth of twelve value
                        // combinations under the second of four dimension subsets.
                        log.debug("processing -> " + chartOfAccountsElementType + " -> " + dimensionInfosCombinationCount + "/" + dimensionInfosCombinations.size() + " - " + dimensionsValuesCombinationCount + "/" + dimensionsValuesCombinations.size());
                        // When ORGANIZATION is in play, only subsets that include it are compared;
                        // all others, an empty one included, are skipped for every value
                        // combination.
                        if (organizationDimensionUsed) {
                            boolean organizationDimensionContains = false;
                            for (FinanceIbusHelper.DimensionInfo dimensionInfo : dimensionInfosCombination) {
                                if (dimensionInfo.getDimensionType() == DimensionType.ORGANIZATION) {
                                    organizationDimensionContains = true;
                                    break;
                                }
                            }
                            if (!organizationDimensionContains) {
                                continue;
                            }
                        }

                        // These three hold the raw objects used in messages and in the dedup key,
                        // while dimensions holds their string forms keyed by slot for the
                        // new-balance query.
                        Object dimension1Object = null;
                        Object dimension2Object = null;
                        Object dimension3Object = null;
                        Map<FinanceHelper.Dimension, String> dimensions = new HashMap<>();
                        Map<FinanceIbusHelper.DimensionInfo, Object> actualDimensionsValuesCombination = new HashMap<>();
                        for (FinanceIbusHelper.DimensionInfo dimensionInfo : dimensionInfosCombination) {
                            // If the value combination has no value for any dimension of the
                            // subset, the labeled continue drops the whole combination, not just
                            // this dimension.
                            Object dimensionObject = dimensionsValuesCombination.get(dimensionInfo);
                            if (dimensionObject == null) {
                                continue combinationsLoop;
                            }
                            String dimensionValue = FinanceIbusHelper.getBillingTransactionDimensionValue(dimensionInfo.getDimensionType(), dimensionObject);
                            // Only the dimensions of the current subset are kept, so the old
                            // balance is filtered by the same dimensions as the new one.
                            actualDimensionsValuesCombination.put(dimensionInfo, dimensionObject);
                            // A dimension whose slot is none of the three still filters the old
                            // balance, but it is absent from the key and from the new-balance
                            // dimensions.
                            if (dimensionInfo.getDimension() == FinanceHelper.Dimension.DIMENSION_1) {
                                dimension1Object = dimensionObject;
                                dimensions.put(FinanceHelper.Dimension.DIMENSION_1, dimensionValue);
                            } else if (dimensionInfo.getDimension() == FinanceHelper.Dimension.DIMENSION_2) {
                                dimension2Object = dimensionObject;
                                dimensions.put(FinanceHelper.Dimension.DIMENSION_2, dimensionValue);
                            } else if (dimensionInfo.getDimension() == FinanceHelper.Dimension.DIMENSION_3) {
                                dimension3Object = dimensionObject;
                                dimensions.put(FinanceHelper.Dimension.DIMENSION_3, dimensionValue);
                            }
                        }

                        // skip dimension value combinations already checked for this dimension set
                        String key = String.format("%s_%s_%s", dimension1Object, dimension2Object, dimension3Object);
                        // String.format prints null as "null", so a subset holding only
                        // organization A in slot 1 gives the key "A_null_null"; value combinations
                        // agreeing on the subset's values therefore share one comparison.
                        if (processedDimensionsValuesCombinations.contains(key)) {
                            continue;
                        }
                        processedDimensionsValuesCombinations.add(key);

                        long calculationStart = System.currentTimeMillis();
                        // Old debit and credit are summed from billing transactions of the current
                        // status, role and currency, each call timed under its own metrics key.
                        BigDecimal oldDebit = FinanceIbusHelper.calculateBillingTransactionsBalance(organization, operationDate, actualDimensionsValuesCombination, BillingTransactionCategory.DEBIT, type, FinanceIbusHelper.OrganizationRole.CUSTOMER, currency);
                        // The round trip through ModelHelper's long conversion normalizes the old
                        // amount before it is compared with the new one.
                        oldDebit = ModelHelper.long2BigDecimal(ModelHelper.bigDecimal2Long(oldDebit));
                        Metrics.get().timingAndEvent(Metrics.key("profiling", "finance", "balance", "calculate", "old", "debit", "divergence"), calculationStart);
                        calculationStart = System.currentTimeMillis();
                        BigDecimal oldCredit = FinanceIbusHelper.calculateBillingTransactionsBalance(organization, operationDate, actualDimensionsValuesCombination, BillingTransactionCategory.CREDIT, type, FinanceIbusHelper.OrganizationRole.CUSTOMER, currency);
                        oldCredit = ModelHelper.long2BigDecimal(ModelHelper.bigDecimal2Long(oldCredit));
                        Metrics.get().timingAndEvent(Metrics.key("profiling", "finance", "balance", "calculate", "old", "credit", "divergence"), calculationStart);

                        // Looked up per organization, settings, element type and currency; when
                        // none exists, a not-found event is raised for every value combination
                        // reaching this point, not once per currency.
                        EntityReference<ChartOfAccountsElement> chartOfAccountsElement = FinanceHelper.getChartOfAccountsElement(organization, chartOfAccountsSettingsContainer.toReference(), chartOfAccountsElementType, currency);
                        if (chartOfAccountsElement != null) {
                            calculationStart = System.currentTimeMillis();
                            // Same element, date and dimensions as the credit call below; only the
                            // final flag differs between the two.
                            BigDecimal newDebit = FinanceHelper.calculateBalance(chartOfAccountsElement, operationDate, null, dimensions, false);
                            Metrics.get().timingAndEvent(Metrics.key("profiling", "finance", "balance", "calculate", "new", "debit", "divergence"), calculationStart);
                            calculationStart = System.currentTimeMillis();
                            BigDecimal newCredit = FinanceHelper.calculateBalance(chartOfAccountsElement, operationDate, null, dimensions, true);
                            Metrics.get().timingAndEvent(Metrics.key("profiling", "finance", "balance", "calculate", "new", "credit", "divergence"), calculationStart);

                            // the old balance of held services is counted with the opposite sign
                            BigDecimal oldBalance = (chartOfAccountsElementType == ChartOfAccountsElementType.SUPPLIER_HOLD_SERVICE) ? MiscUtil.sum(oldCredit, MiscUtil.negate(oldDebit)) : MiscUtil.sum(oldDebit, MiscUtil.negate(oldCredit));
                            BigDecimal newBalance = MiscUtil.sum(newDebit, MiscUtil.negate(newCredit));
                            if (MiscUtil.compare(oldBalance, newBalance) != 0) {
                                // Difference is old minus new, so an old 70 against a new 60 gives
                                // 10.
                                BigDecimal difference = MiscUtil.sum(oldBalance, MiscUtil.negate(newBalance));

                                // The same message is built twice, once as the task event and once
                                // as the error log text.
                                callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, Messages.FinanceDivergenceDivergenceSupplierBalancesProcessor_balanceDivergenceFound, organization, currency.getCode(), chartOfAccountsSettingsContainer.toReference(), chartOfAccountsElementType, dimension1Object, dimension2Object, dimension3Object, oldBalance, newBalance, difference));
                                log.error(SystemHelper.createMessage(MessageType.ERROR, Messages.FinanceDivergenceDivergenceSupplierBalancesProcessor_balanceDivergenceFound, organization, currency.getCode(), chartOfAccountsSettingsContainer.toReference(), chartOfAccountsElementType, dimension1Object, dimension2Object, dimension3Object, oldBalance, newBalance, difference).getMessage().toString());
                                counter++;
                                // Integer is immutable, so counter++ makes a new boxed value;
                                // without this putObject the context would keep the old count.
                                context.putObject(IBusFinanceContextKeys.COUNTER, counter);
                            }
                        } else {
                            callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, Messages.FinanceDivergenceDivergenceSupplierBalancesProcessor_chartOfAccountsElementNotFound, organization, currency.getCode(), chartOfAccountsSettingsContainer.toReference(), chartOfAccountsElementType));
                        }
                        // an empty dimension set yields the same result for every value combination
                        if (dimensionInfosCombination.isEmpty()) {
                            // Leaves only the value-combination loop; the next dimension subset is
                            // still processed.
                            break;
                        }
                    }
                }
            }
        }

    }

}
