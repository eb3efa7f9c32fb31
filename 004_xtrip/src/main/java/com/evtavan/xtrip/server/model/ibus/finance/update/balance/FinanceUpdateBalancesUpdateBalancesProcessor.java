/*
 * Computes and saves opening balances for one chart-of-accounts element at a given operation and
 * calculation date. process reads its inputs from the message context and gets the element's
 * dimension list from getDimensionInfos. It also builds groupings of those dimensions via
 * CollectionUtil.combinations, and collects the dimension value maps found in the element's
 * transactions for the two dates. For each grouping it reduces every value map to that grouping's
 * dimensions and drops repeats. It then asks FinanceHelper for debit and credit over just those
 * dimensions and saves one OpeningBalance per distinct result through AssetsStorage.
 */
package com.evtavan.xtrip.server.model.ibus.finance.update.balance;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.assets.OpeningBalance;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.BasicChartOfAccountsElementSettings;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsElement;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsSettings;
import com.evtavan.xtrip.common.model.finance.FinanceBalancesUpdateTaskConfiguration;
import com.evtavan.xtrip.common.model.helpers.FinanceHelper;
import com.evtavan.xtrip.common.model.helpers.ModelHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.finance.FinanceIbusHelper;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Обработчик расчета остатков
 */
public class FinanceUpdateBalancesUpdateBalancesProcessor extends BaseProcessor {

    /**
     * All inputs are mandatory context objects; the computed debit and credit are stored as longs
     * through ModelHelper.bigDecimal2Long.
     */
    @Override
    public void process(MessageContext context) throws Exception {
        FinanceBalancesUpdateTaskConfiguration configuration = context.getMandatoryObject(IBusStandardContextKeys.LONG_RUNNING_TASK_CONFIGURATION);
        EntityReference<Organization> organization = context.getMandatoryObject(IBusFinanceContextKeys.ORGANIZATION_REFERENCE);
        EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer = context.getMandatoryObject(IBusFinanceContextKeys.CHART_OF_ACCOUNTS_SETTINGS_CONTAINER);
        Date operationDate = context.getMandatoryObject(IBusFinanceContextKeys.OPERATION_DATE);
        Date calculationDate = context.getMandatoryObject(IBusFinanceContextKeys.CALCULATION_DATE);
        EntityContainer<ChartOfAccountsElement> chartOfAccountsElementContainer = context.getMandatoryObject(IBusFinanceContextKeys.CHART_OF_ACCOUNTS_ELEMENT_CONTAINER);
        ChartOfAccountsSettings chartOfAccountsSettings = chartOfAccountsSettingsContainer.getEntity();
        ChartOfAccountsElement chartOfAccountsElement = chartOfAccountsElementContainer.getEntity();
        // Settings are looked up by the element's type, so the dimension layout comes from the
        // element type rather than from the element itself.
        BasicChartOfAccountsElementSettings chartOfAccountsElementSettings = FinanceHelper.getChartOfAccountsElementSettings(chartOfAccountsSettings, chartOfAccountsElement.getType());
        List<FinanceIbusHelper.DimensionInfo> dimensionInfos = getDimensionInfos(chartOfAccountsElementSettings, context);
        // The dimension list passes through a HashSet first, so each DimensionInfo appears at most
        // once and combinations receives it in set iteration order, not settings order.
        List<Set<FinanceIbusHelper.DimensionInfo>> dimensionInfosCombinations = CollectionUtil.combinations(new HashSet<>(dimensionInfos));
        List<Map<FinanceIbusHelper.DimensionInfo, Object>> dimensionsValuesCombinations = FinanceIbusHelper.collectTransactionsDimensionsValuesCombinations(chartOfAccountsElementContainer.toReference(), operationDate, calculationDate, dimensionInfos);
        // The added empty map matters only for a grouping with no dimensions: such a grouping
        // never skips a map, so this ensures it yields a row with all dimensions null even when no
        // transaction values were found; any non-empty grouping skips the empty map at the null
        // check.
        dimensionsValuesCombinations.add(Collections.emptyMap());
        int dimensionInfosCombinationCount = 0;
        for (Set<FinanceIbusHelper.DimensionInfo> dimensionInfosCombination : dimensionInfosCombinations) {
            dimensionInfosCombinationCount++;
            // Repeats are tracked per grouping, so a reduced combination already saved under one
            // grouping is still saved again under another.
            Set<String> processedDimensionsValuesCombinations = new HashSet<>();
            int dimensionsValuesCombinationCount = 0;
            // The label lets the inner dimension loop abandon the whole value map instead of only
            // one dimension.
            nextCombination:
            for (Map<FinanceIbusHelper.DimensionInfo, Object> dimensionsValuesCombination : dimensionsValuesCombinations) {
                dimensionsValuesCombinationCount++;
                log.debug("processing -> " + chartOfAccountsElement + " -> " + dimensionInfosCombinationCount + "/" + dimensionInfosCombinations.size() + " - " + dimensionsValuesCombinationCount + "/" + dimensionsValuesCombinations.size());
                Object dimension1Object = null;
                Object dimension2Object = null;
                Object dimension3Object = null;
                // Only dimensions in the current grouping are filled; the others stay absent, so
                // they are missing from the filter given to calculateBalance and null on the saved
                // balance.
                Map<FinanceHelper.Dimension, String> dimensions = new HashMap<>();
                for (FinanceIbusHelper.DimensionInfo dimensionInfo : dimensionInfosCombination) {
                    Object dimensionObject = dimensionsValuesCombination.get(dimensionInfo);
                    // A value map lacking any dimension of the grouping cannot be reduced to it,
                    // so it produces no row for this grouping.
                    if (dimensionObject == null) {
                        continue nextCombination;
                    }
                    String dimensionValue = FinanceIbusHelper.getTransactionDimensionValue(dimensionInfo.getDimension(), dimensionObject);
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
                // The key is built from the raw dimension objects, with null printed as "null".
                // Example: under grouping {DIMENSION_1}, maps {D1=a, D2=x} and {D1=a, D2=y} both
                // give "a_null_null", so only the first is calculated and saved.
                String key = String.format("%s_%s_%s", dimension1Object, dimension2Object, dimension3Object);
                if (processedDimensionsValuesCombinations.contains(key)) {
                    continue;
                }
                processedDimensionsValuesCombinations.add(key);
                // The boolean selects the side, false for the debit figure and true for credit,
                // both restricted to the dimension strings in the map.
                BigDecimal debit = FinanceHelper.calculateBalance(chartOfAccountsElementContainer.toReference(), operationDate, calculationDate, dimensions, false);
                BigDecimal credit = FinanceHelper.calculateBalance(chartOfAccountsElementContainer.toReference(), operationDate, calculationDate, dimensions, true);
                OpeningBalance balance = new OpeningBalance();
                balance.setAuxiliary(configuration.isAuxiliary());
                balance.setOrganizationUid(organization.getUid());
                balance.setAccountUid(chartOfAccountsElementContainer.getUid());
                balance.setDimension1(dimensions.get(FinanceHelper.Dimension.DIMENSION_1));
                balance.setDimension2(dimensions.get(FinanceHelper.Dimension.DIMENSION_2));
                balance.setDimension3(dimensions.get(FinanceHelper.Dimension.DIMENSION_3));
                balance.setOperationDate(operationDate);
                balance.setCalculationDate(calculationDate);
                balance.setDebit(ModelHelper.bigDecimal2Long(debit));
                balance.setCredit(ModelHelper.bigDecimal2Long(credit));
                // A new OpeningBalance is saved for each distinct key; nothing here looks up an
                // existing record with the same organization, account and dimensions.
                AssetsStorage.get().save(balance);
            }
        }
    }

    /**
     * Возвращает данные по измерениям
     */
    protected List<FinanceIbusHelper.DimensionInfo> getDimensionInfos(BasicChartOfAccountsElementSettings chartOfAccountsElementSettings, MessageContext context) {
        // This version derives the dimensions from the settings alone; a subclass can override it
        // and also read the message context.
        return FinanceIbusHelper.getDimensionInfos(chartOfAccountsElementSettings);
    }
}
