/*
 * Builds customer opening balances at the operation date from billing transactions. It reads the
 * new chart of accounts elements map, the operation date and the organization reference from the
 * message context, so it must run after the steps that put them there. For each of three customer
 * account types and each currency found in the transactions, it sums debit and credit for every
 * combination of configured dimensions and their values. It repeats each sum until the dirty check
 * passes, then adds the result onto an existing or new OpeningBalance and saves it through
 * AssetsStorage.
 */
package com.evtavan.xtrip.server.model.ibus.finance.initialization;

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

public class FinanceInitializationCreateCustomerBalancesProcessor extends BaseProcessor {

    @SuppressWarnings({"unchecked"})
    @Override
    public void process(MessageContext context) throws Exception {
        Map<String, EntityContainer<ChartOfAccountsElement>> chartOfAccountsElementsMap =
                (Map<String, EntityContainer<ChartOfAccountsElement>>) context.getMandatoryObject(IBusFinanceContextKeys.NEW_CHART_OF_ACCOUNTS_ELEMENTS_MAP);
        Date operationDate = (Date) context.getMandatoryObject(IBusFinanceContextKeys.OPERATION_DATE);
        EntityReference<Organization> organization = context.getMandatoryObject(IBusFinanceContextKeys.ORGANIZATION_REFERENCE);
        // The settings container is read with getObject, not getMandatoryObject, so it may be
        // absent; in that case no balances are created.
        EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer = (EntityContainer<ChartOfAccountsSettings>) context.getObject(IBusFinanceContextKeys.CHART_OF_ACCOUNTS_SETTINGS_CONTAINER);
        if (chartOfAccountsSettingsContainer != null) {
            ChartOfAccountsSettings chartOfAccountsSettings = chartOfAccountsSettingsContainer.getEntity();
            BasicChartOfAccountsElementSettings chartOfAccountsElementSettings = chartOfAccountsSettings.getCustomerSettings();
            // Disabled customer settings also leave the method without creating any balance.
            if (chartOfAccountsElementSettings.isEnabled()) {
                List<FinanceIbusHelper.DimensionInfo> dimensionInfos = FinanceIbusHelper.getDimensionInfos(chartOfAccountsElementSettings);
                // Each element is a set of dimension infos to group by. An empty set, if present,
                // yields a single balance without dimensions (see the break at the end).
                List<Set<FinanceIbusHelper.DimensionInfo>> dimensionInfosCombinations = CollectionUtil.combinations(new HashSet<FinanceIbusHelper.DimensionInfo>(dimensionInfos));
                // Each account type maps to a status type for the transaction queries.
                // CUSTOMER_HOLD_SERVICE also swaps debit and credit when the balance is updated.
                for (ChartOfAccountsElementType chartOfAccountsElementType : Arrays.asList(ChartOfAccountsElementType.CUSTOMER, ChartOfAccountsElementType.CUSTOMER_HOLD_SERVICE, ChartOfAccountsElementType.CUSTOMER_HOLD_PAYMENT)) {
                    FinanceIbusHelper.StatusType type = null;
                    if (chartOfAccountsElementType == ChartOfAccountsElementType.CUSTOMER) {
                        type = FinanceIbusHelper.StatusType.ACTIVE;
                    } else if (chartOfAccountsElementType == ChartOfAccountsElementType.CUSTOMER_HOLD_SERVICE) {
                        type = FinanceIbusHelper.StatusType.HOLD_SERVICE;
                    } else if (chartOfAccountsElementType == ChartOfAccountsElementType.CUSTOMER_HOLD_PAYMENT) {
                        type = FinanceIbusHelper.StatusType.HOLD_PAYMENT;
                    }
                    // Transactions are grouped by currency, and the organization is queried in the
                    // SUPPLIER role. Each currency gives its list of dimension-value maps.
                    Map<DictionaryReference<CurrencyInfo>, List<Map<FinanceIbusHelper.DimensionInfo, Object>>> dimensionsValuesCombinationsByCurrency =
                            FinanceIbusHelper.collectBillingTransactionsDimensionsValuesCombinations(organization, operationDate, dimensionInfos, type, FinanceIbusHelper.OrganizationRole.SUPPLIER);
                    for (Map.Entry<DictionaryReference<CurrencyInfo>, List<Map<FinanceIbusHelper.DimensionInfo, Object>>> entry : dimensionsValuesCombinationsByCurrency.entrySet()) {
                        DictionaryReference<CurrencyInfo> currency = entry.getKey();
                        List<Map<FinanceIbusHelper.DimensionInfo, Object>> dimensionsValuesCombinations = entry.getValue();
                        // This appends to the list returned by the helper, so that list must be
                        // modifiable. The empty map is skipped at the null check for any non-empty
                        // dimension set. For the empty set, it guarantees at least one pass, which
                        // produces the account total.
                        dimensionsValuesCombinations.add(Collections.<FinanceIbusHelper.DimensionInfo, Object>emptyMap());
                        int dimensionInfosCombinationCount = 0;
                        for (Set<FinanceIbusHelper.DimensionInfo> dimensionInfosCombination : dimensionInfosCombinations) {
                            dimensionInfosCombinationCount++;
                            // The lookup uses only the account type, currency, organization and
                            // settings, so every dimension set within one currency gets the same
                            // element.
                            EntityContainer<ChartOfAccountsElement> chartOfAccountsElementContainer = FinanceTransactionHelper.findChartOfAccountsElement(chartOfAccountsElementsMap, chartOfAccountsSettingsContainer.toReference(), organization, chartOfAccountsElementType, currency);
                            // The set is reset for each dimension set, because different value
                            // maps can reduce to the same values once unselected dimensions are
                            // ignored.
                            Set<String> processedDimensionsValuesCombinations = new HashSet<String>();
                            int dimensionsValuesCombinationCount = 0;
                            // The label lets a missing dimension value abandon the whole value
                            // map, not just the current dimension.
                            nextDimensionsValuesCombination:
                            for (Map<FinanceIbusHelper.DimensionInfo, Object> dimensionsValuesCombination : dimensionsValuesCombinations) {
                                dimensionsValuesCombinationCount++;
                                log.debug("processing -> " + chartOfAccountsElementContainer.getEntity() + " -> " + dimensionInfosCombinationCount + "/" + dimensionInfosCombinations.size() + " - " + dimensionsValuesCombinationCount + "/" + dimensionsValuesCombinations.size());
                                Object dimension1Object = null;
                                Object dimension2Object = null;
                                Object dimension3Object = null;
                                Map<FinanceHelper.Dimension, String> dimensions = new HashMap<FinanceHelper.Dimension, String>();
                                Map<FinanceIbusHelper.DimensionInfo, Object> actualDimensionsValuesCombination = new HashMap<FinanceIbusHelper.DimensionInfo, Object>();
                                for (FinanceIbusHelper.DimensionInfo dimensionInfo : dimensionInfosCombination) {
                                    Object dimensionObject = dimensionsValuesCombination.get(dimensionInfo);
                                    // A value map without a value for one of the selected
                                    // dimensions produces no balance for this dimension set.
                                    if (dimensionObject == null) {
                                        continue nextDimensionsValuesCombination;
                                    }
                                    // The string form goes into the stored balance and the dirty
                                    // check. The raw object goes into the map used to filter the
                                    // sums.
                                    String dimensionValue = FinanceIbusHelper.getBillingTransactionDimensionValue(dimensionInfo.getDimensionType(), dimensionObject);
                                    actualDimensionsValuesCombination.put(dimensionInfo, dimensionObject);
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

                                // Unselected dimensions stay null and appear as "null" in the key.
                                // For the set {DIMENSION_1}, the maps {d1=A,d2=X} and {d1=A,d2=Y}
                                // both give "A_null_null". Only the first is summed, which avoids
                                // adding A's total twice.
                                String key = String.format("%s_%s_%s", dimension1Object, dimension2Object, dimension3Object);
                                if (processedDimensionsValuesCombinations.contains(key)) {
                                    continue;
                                } else {
                                    processedDimensionsValuesCombinations.add(key);
                                }

                                BigDecimal debit, credit;
                                boolean dirtyBalanceCalculation;
                                // recalculate while transactions changed during the calculation
                                do {
                                    // The timestamps enclose both sums, so the dirty check covers
                                    // the whole window in which debit and credit were read.
                                    Date startCalculationDate = new Date();
                                    debit = FinanceIbusHelper.calculateBillingTransactionsBalance(organization, operationDate, actualDimensionsValuesCombination, BillingTransactionCategory.DEBIT, type, FinanceIbusHelper.OrganizationRole.SUPPLIER, currency);
                                    credit = FinanceIbusHelper.calculateBillingTransactionsBalance(organization, operationDate, actualDimensionsValuesCombination, BillingTransactionCategory.CREDIT, type, FinanceIbusHelper.OrganizationRole.SUPPLIER, currency);
                                    Date endCalculationDate = new Date();
                                    dirtyBalanceCalculation = FinanceIbusHelper.isDirtyBillingTransactionBalance(chartOfAccountsElementContainer.toReference(), operationDate, startCalculationDate, endCalculationDate, dimensions);
                                } while (dirtyBalanceCalculation);

                                // An existing balance for this account, date and dimensions is
                                // reused, and the new amounts are added to what it already holds.
                                // A new balance uses the operation date as both operation and
                                // calculation date.
                                OpeningBalance balance = FinanceHelper.getBalance(chartOfAccountsElementContainer.toReference(), operationDate, operationDate, dimensions);
                                if (balance == null) {
                                    balance = new OpeningBalance();
                                    balance.setOrganizationUid(organization.getUid());
                                    balance.setAccountUid(chartOfAccountsElementContainer.getUid());
                                    balance.setOperationDate(operationDate);
                                    balance.setCalculationDate(operationDate);
                                    balance.setDimension1(dimensions.get(FinanceHelper.Dimension.DIMENSION_1));
                                    balance.setDimension2(dimensions.get(FinanceHelper.Dimension.DIMENSION_2));
                                    balance.setDimension3(dimensions.get(FinanceHelper.Dimension.DIMENSION_3));
                                }
                                // For CUSTOMER_HOLD_SERVICE the sides are swapped. Sums of debit
                                // 100 and credit 40 add 40 to the balance debit and 100 to its
                                // credit. The other two types keep the sides as summed.
                                balance.setDebit(balance.getDebit() + ModelHelper.bigDecimal2Long(chartOfAccountsElementType == ChartOfAccountsElementType.CUSTOMER_HOLD_SERVICE ? credit : debit));
                                balance.setCredit(balance.getCredit() + ModelHelper.bigDecimal2Long(chartOfAccountsElementType == ChartOfAccountsElementType.CUSTOMER_HOLD_SERVICE ? debit : credit));
                                AssetsStorage.get().save(balance);
                                // With no dimensions, every value map yields the key
                                // "null_null_null", so the first pass already holds the total and
                                // the loop can stop.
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
