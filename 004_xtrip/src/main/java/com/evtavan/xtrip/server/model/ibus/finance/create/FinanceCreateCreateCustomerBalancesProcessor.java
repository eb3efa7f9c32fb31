/*
 * Builds opening balances for customer chart of accounts elements from billing transactions, as
 * one step of finance creation. The new elements map, the operation date and the organization are
 * read from the context as mandatory. For each of three customer element types, each currency
 * found and each set of configured dimensions, the step sums debit and credit per distinct
 * combination of dimension values. It repeats a sum while it is reported dirty, then adds the
 * totals onto a found or new OpeningBalance and saves it.
 */
package com.evtavan.xtrip.server.model.ibus.finance.create;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.assets.OpeningBalance;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.dict.CurrencyInfo;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.finance.BasicChartOfAccountsElementSettings;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsElement;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsElementType;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsSettings;
import com.evtavan.xtrip.common.model.helpers.FinanceHelper;
import com.evtavan.xtrip.common.model.helpers.FinanceHelper.Dimension;
import com.evtavan.xtrip.common.model.helpers.ModelHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.BillingTransactionCategory;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.finance.FinanceIbusHelper;
import com.evtavan.xtrip.server.model.ibus.finance.FinanceTransactionHelper;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FinanceCreateCreateCustomerBalancesProcessor extends BaseProcessor {

    public void process(MessageContext context) throws Exception {
        Map<String, EntityContainer<ChartOfAccountsElement>> chartOfAccountsElementsMap = context.getMandatoryObject(IBusFinanceContextKeys.NEW_CHART_OF_ACCOUNTS_ELEMENTS_MAP);
        Date operationDate = context.getMandatoryObject(IBusFinanceContextKeys.OPERATION_DATE);
        EntityReference<Organization> organization = context.getMandatoryObject(IBusFinanceContextKeys.ORGANIZATION_REFERENCE);

        // Here the settings come from the context rather than storage. Without them, no balance is
        // created.
        EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer = context.getObject(IBusFinanceContextKeys.CHART_OF_ACCOUNTS_SETTINGS_CONTAINER);
        if (chartOfAccountsSettingsContainer != null) {
            ChartOfAccountsSettings chartOfAccountsSettings = chartOfAccountsSettingsContainer.getEntity();

            BasicChartOfAccountsElementSettings chartOfAccountsElementSettings = chartOfAccountsSettings.getCustomerSettings();
            // When customer settings are disabled, all three customer element types are skipped.
            if (!chartOfAccountsElementSettings.isEnabled()) {
                return;
            }

            // collect dimensions infos

            List<FinanceIbusHelper.DimensionInfo> dimensionInfos = FinanceIbusHelper.getDimensionInfos(chartOfAccountsElementSettings);
            // Combinations are built over a HashSet, so duplicate dimension infos are dropped and
            // the order of the sets is not fixed.
            List<Set<FinanceIbusHelper.DimensionInfo>> dimensionInfosCombinations = CollectionUtil.combinations(new HashSet<>(dimensionInfos));

            // The element type picks the status of the billing transactions to read: CUSTOMER uses
            // ACTIVE, CUSTOMER_HOLD_SERVICE uses HOLD_SERVICE, and CUSTOMER_HOLD_PAYMENT uses
            // HOLD_PAYMENT.
            for (ChartOfAccountsElementType chartOfAccountsElementType : Arrays.asList(ChartOfAccountsElementType.CUSTOMER, ChartOfAccountsElementType.CUSTOMER_HOLD_SERVICE, ChartOfAccountsElementType.CUSTOMER_HOLD_PAYMENT)) {
                FinanceIbusHelper.StatusType type = null;

                if (chartOfAccountsElementType == ChartOfAccountsElementType.CUSTOMER) {
                    type = FinanceIbusHelper.StatusType.ACTIVE;
                } else if (chartOfAccountsElementType == ChartOfAccountsElementType.CUSTOMER_HOLD_SERVICE) {
                    type = FinanceIbusHelper.StatusType.HOLD_SERVICE;
                } else if (chartOfAccountsElementType == ChartOfAccountsElementType.CUSTOMER_HOLD_PAYMENT) {
                    type = FinanceIbusHelper.StatusType.HOLD_PAYMENT;
                }

                // Billing transactions are looked up with the organization in the SUPPLIER role.
                // They are grouped by currency into lists of dimension value combinations, and
                // only currencies present in this map get balances.
                Map<DictionaryReference<CurrencyInfo>, List<Map<FinanceIbusHelper.DimensionInfo, Object>>> dimensionsValuesCombinationsByCurrency = FinanceIbusHelper.collectBillingTransactionsDimensionsValuesCombinations(organization, operationDate, dimensionInfos, type, FinanceIbusHelper.OrganizationRole.SUPPLIER);

                for (Map.Entry<DictionaryReference<CurrencyInfo>, List<Map<FinanceIbusHelper.DimensionInfo, Object>>> entry : dimensionsValuesCombinationsByCurrency.entrySet()) {
                    DictionaryReference<CurrencyInfo> currency = entry.getKey();

                    // collect dimension values combinations and add empty combination

                    List<Map<FinanceIbusHelper.DimensionInfo, Object>> dimensionsValuesCombinations = entry.getValue();
                    // The empty map is appended to the helper's own list, so that list must be
                    // mutable. For a non-empty dimension set, the empty map is skipped at its
                    // first dimension lookup. For the empty set, any combination passes.
                    dimensionsValuesCombinations.add(Collections.emptyMap());

                    // iterate over dimension info combinations

                    int dimensionInfosCombinationCount = 0;
                    for (Set<FinanceIbusHelper.DimensionInfo> dimensionInfosCombination : dimensionInfosCombinations) {
                        dimensionInfosCombinationCount++;

                        // None of the arguments depend on the dimension set. Every set therefore
                        // resolves to the same element for this type and currency, and that
                        // element gets one balance per set and value combination.
                        EntityContainer<ChartOfAccountsElement> chartOfAccountsElementContainer = FinanceTransactionHelper.findChartOfAccountsElement(chartOfAccountsElementsMap, chartOfAccountsSettingsContainer.toReference(), organization, chartOfAccountsElementType, currency);
                        // Holds the keys of value combinations already handled for the current
                        // dimension set, and starts empty again for each set.
                        Set<String> processedDimensionsValuesCombinations = new HashSet<>();
                        int dimensionsValuesCombinationCount = 0;

                        // iterate over dimension values combinations

                        dimensionsValuesCombinationsLoop:
                        for (Map<FinanceIbusHelper.DimensionInfo, Object> dimensionsValuesCombination : dimensionsValuesCombinations) {
                            dimensionsValuesCombinationCount++;
                            log.debug("processing -> " + chartOfAccountsElementContainer.getEntity() +
                                    " -> " + dimensionInfosCombinationCount + "/" + dimensionInfosCombinations.size() +
                                    " - " + dimensionsValuesCombinationCount + "/" + dimensionsValuesCombinations.size());

                            Object dimension1Object = null;
                            Object dimension2Object = null;
                            Object dimension3Object = null;

                            Map<Dimension, String> dimensions = new HashMap<>();
                            Map<FinanceIbusHelper.DimensionInfo, Object> actualDimensionsValuesCombination = new HashMap<>();

                            // Only dimensions in the current set are read from the value
                            // combination. Values of other dimensions are ignored, so combinations
                            // that differ only outside the set end up with the same key below.
                            for (FinanceIbusHelper.DimensionInfo dimensionInfo : dimensionInfosCombination) {
                                Object dimensionObject = dimensionsValuesCombination.get(dimensionInfo);
                                if (dimensionObject != null) {
                                    String dimensionValue = FinanceIbusHelper.getBillingTransactionDimensionValue(dimensionInfo.getDimensionType(), dimensionObject);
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
                                } else {
                                    // skip combinations without a value for every dimension of the set
                                    continue dimensionsValuesCombinationsLoop;
                                }
                            }

                            // The key is built from the toString of the three dimension objects.
                            // For example, a set holding only dimension 2 with value X gives
                            // null_X_null, and a later combination with the same dimension 2 value
                            // but a different dimension 1 is skipped as already processed.
                            String key = String.format("%s_%s_%s", dimension1Object, dimension2Object, dimension3Object);
                            if (processedDimensionsValuesCombinations.contains(key)) {
                                continue;
                            } else {
                                processedDimensionsValuesCombinations.add(key);
                            }

                            // load existing billing transactions and calculate balance

                            BigDecimal debit;
                            BigDecimal credit;

                            // check dirty balance calculation and repeat when calculation is dirty

                            boolean dirtyBalanceCalculation;
                            // Both sums are recomputed while isDirtyBillingTransactionBalance
                            // reports the window between start and end of the calculation as dirty
                            // for this element, date and dimensions. The loop repeats until a pass
                            // comes back clean.
                            do {
                                Date startCalculationDate = new Date();

                                debit = FinanceIbusHelper.calculateBillingTransactionsBalance(organization, operationDate, actualDimensionsValuesCombination, BillingTransactionCategory.DEBIT, type, FinanceIbusHelper.OrganizationRole.SUPPLIER, currency);
                                credit = FinanceIbusHelper.calculateBillingTransactionsBalance(organization, operationDate, actualDimensionsValuesCombination, BillingTransactionCategory.CREDIT, type, FinanceIbusHelper.OrganizationRole.SUPPLIER, currency);

                                Date endCalculationDate = new Date();

                                dirtyBalanceCalculation = FinanceIbusHelper.isDirtyBillingTransactionBalance(chartOfAccountsElementContainer.toReference(), operationDate, startCalculationDate, endCalculationDate, dimensions);
                            } while (dirtyBalanceCalculation);

                            // find or create opening balance

                            OpeningBalance balance = FinanceHelper.getBalance(chartOfAccountsElementContainer.toReference(), operationDate, operationDate, dimensions);

                            if (balance == null) {
                                balance = new OpeningBalance();
                                balance.setOrganizationUid(organization.getUid());
                                balance.setAccountUid(chartOfAccountsElementContainer.getUid());
                                balance.setOperationDate(operationDate);
                                balance.setCalculationDate(operationDate);
                                // Dimensions not in the current set are absent from the map, so
                                // these setters receive null for them.
                                balance.setDimension1(dimensions.get(Dimension.DIMENSION_1));
                                balance.setDimension2(dimensions.get(Dimension.DIMENSION_2));
                                balance.setDimension3(dimensions.get(Dimension.DIMENSION_3));
                            }

                            // For CUSTOMER_HOLD_SERVICE, debit and credit are swapped: the credit
                            // total is added to debit and the debit total to credit. Each total is
                            // converted with bigDecimal2Long before being added.
                            balance.setDebit(balance.getDebit() + ModelHelper.bigDecimal2Long(chartOfAccountsElementType == ChartOfAccountsElementType.CUSTOMER_HOLD_SERVICE ? credit : debit));
                            balance.setCredit(balance.getCredit() + ModelHelper.bigDecimal2Long(chartOfAccountsElementType == ChartOfAccountsElementType.CUSTOMER_HOLD_SERVICE ? debit : credit));

                            AssetsStorage.get().save(balance);

                            // With an empty dimension set, every value combination yields the same
                            // key and the same sums. One saved balance is therefore enough, and
                            // the loop stops after the first save.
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
