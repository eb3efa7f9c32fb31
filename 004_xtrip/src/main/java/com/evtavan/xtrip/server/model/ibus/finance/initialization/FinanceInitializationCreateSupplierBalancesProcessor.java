/*
 * Builds opening balances on one organization's supplier chart-of-accounts elements at the
 * operation date, from billing transactions in which the organization acts as customer. Nothing
 * happens unless chart-of-accounts settings are in the message context and their supplier settings
 * are enabled. For three element types (active, hold service, hold payment), for each currency
 * found, for each set of configured dimensions and for each set of dimension values seen, it sums
 * debits and credits. It adds those sums to the matching OpeningBalance, creating one when none
 * exists. The new elements map, operation date and organization reference must already be in the
 * context.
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

public class FinanceInitializationCreateSupplierBalancesProcessor extends BaseProcessor {

    @SuppressWarnings("ConstantConditions")
    @Override
    public void process(MessageContext context) throws Exception {
        // Elements created earlier in the initialization, keyed by string; the map is passed to
        // findChartOfAccountsElement with the settings, organization, element type and currency.
        Map<String, EntityContainer<ChartOfAccountsElement>> chartOfAccountsElementsMap = (Map<String, EntityContainer<ChartOfAccountsElement>>) context
                .getMandatoryObject(IBusFinanceContextKeys.NEW_CHART_OF_ACCOUNTS_ELEMENTS_MAP);
        Date operationDate = (Date) context.getMandatoryObject(IBusFinanceContextKeys.OPERATION_DATE);
        EntityReference<Organization> organization = (EntityReference<Organization>) context.getMandatoryObject(IBusFinanceContextKeys.ORGANIZATION_REFERENCE);
        // Optional, unlike the three values above: without a settings container the processor
        // returns without writing anything.
        EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer = (EntityContainer<ChartOfAccountsSettings>) context
                .getObject(IBusFinanceContextKeys.CHART_OF_ACCOUNTS_SETTINGS_CONTAINER);
        if (chartOfAccountsSettingsContainer != null) {
            ChartOfAccountsSettings chartOfAccountsSettings = chartOfAccountsSettingsContainer.getEntity();
            BasicChartOfAccountsElementSettings chartOfAccountsElementSettings = chartOfAccountsSettings.getSupplierSettings();
            if (chartOfAccountsElementSettings.isEnabled()) {
                // The dimensions configured in the supplier settings. Each set that combinations
                // returns is one way of splitting the balance, and an empty set, if returned,
                // gives the undimensioned total (see the break at the end of the value loop).
                List<FinanceIbusHelper.DimensionInfo> dimensionInfos = FinanceIbusHelper.getDimensionInfos(chartOfAccountsElementSettings);
                List<Set<FinanceIbusHelper.DimensionInfo>> dimensionInfosCombinations = CollectionUtil.combinations(new HashSet<>(dimensionInfos));
                for (ChartOfAccountsElementType chartOfAccountsElementType : Arrays.asList(ChartOfAccountsElementType.SUPPLIER, ChartOfAccountsElementType.SUPPLIER_HOLD_SERVICE,
                        ChartOfAccountsElementType.SUPPLIER_HOLD_PAYMENT)) {
                    // Each element type is balanced from billing transactions of one status:
                    // SUPPLIER from ACTIVE, SUPPLIER_HOLD_SERVICE from HOLD_SERVICE,
                    // SUPPLIER_HOLD_PAYMENT from HOLD_PAYMENT. The list above supplies only these
                    // three, so type is never left null.
                    FinanceIbusHelper.StatusType type = null;
                    if (chartOfAccountsElementType == ChartOfAccountsElementType.SUPPLIER)
                        type = FinanceIbusHelper.StatusType.ACTIVE;
                    else if (chartOfAccountsElementType == ChartOfAccountsElementType.SUPPLIER_HOLD_SERVICE)
                        type = FinanceIbusHelper.StatusType.HOLD_SERVICE;
                    else if (chartOfAccountsElementType == ChartOfAccountsElementType.SUPPLIER_HOLD_PAYMENT)
                        type = FinanceIbusHelper.StatusType.HOLD_PAYMENT;

                    // Per currency, the dimension value maps the helper finds among this
                    // organization's billing transactions with this status, in the customer role,
                    // for the operation date.
                    Map<DictionaryReference<CurrencyInfo>, List<Map<FinanceIbusHelper.DimensionInfo, Object>>> dimensionsValuesCombinationsByCurrency = FinanceIbusHelper
                            .collectBillingTransactionsDimensionsValuesCombinations(organization, operationDate, dimensionInfos, type, FinanceIbusHelper.OrganizationRole.CUSTOMER);
                    for (Map.Entry<DictionaryReference<CurrencyInfo>, List<Map<FinanceIbusHelper.DimensionInfo, Object>>> entry : dimensionsValuesCombinationsByCurrency.entrySet()) {
                        DictionaryReference<CurrencyInfo> currency = entry.getKey();
                        List<Map<FinanceIbusHelper.DimensionInfo, Object>> dimensionsValuesCombinations = entry.getValue();
                        // Appends an empty value map to the list the helper returned, so every
                        // currency has at least one entry. For an empty dimension set this
                        // guarantees one pass that writes the undimensioned balance. Any non-empty
                        // set skips the entry, because each lookup in it returns null.
                        dimensionsValuesCombinations.add(Collections.emptyMap());
                        int dimensionInfosCombinationCount = 0;
                        for (Set<FinanceIbusHelper.DimensionInfo> dimensionInfosCombination : dimensionInfosCombinations) {
                            dimensionInfosCombinationCount++;
                            // Called with the same arguments for every dimension set, so all
                            // dimension variants of one type and currency land on the same account
                            // element.
                            EntityContainer<ChartOfAccountsElement> chartOfAccountsElementContainer =
                                    FinanceTransactionHelper.findChartOfAccountsElement(chartOfAccountsElementsMap, chartOfAccountsSettingsContainer.toReference(),
                                            organization, chartOfAccountsElementType, currency);
                            // Keys already written under this dimension set; reset per set so the
                            // same values can be written again under a different set.
                            Set<String> processedDimensionsValuesCombinations = new HashSet<>();
                            int dimensionsValuesCombinationCount = 0;
                            for (Map<FinanceIbusHelper.DimensionInfo, Object> dimensionsValuesCombination : dimensionsValuesCombinations) {
                                dimensionsValuesCombinationCount++;
                                // Progress is shown as current/total dimension sets, then
                                // current/total value maps.
                                log.debug("processing -> " + chartOfAccountsElementContainer.getEntity() + " -> " + dimensionInfosCombinationCount + "/" + dimensionInfosCombinations.size()
                                        + " - " + dimensionsValuesCombinationCount + "/" + dimensionsValuesCombinations.size());

                                Object dimension1Object = null;
                                Object dimension2Object = null;
                                Object dimension3Object = null;
                                Map<FinanceHelper.Dimension, String> dimensions = new HashMap<>();
                                Map<FinanceIbusHelper.DimensionInfo, Object> actualDimensionsValuesCombination = new HashMap<>();
                                boolean processDimensionsValuesCombination = true;
                                // Projects the value map onto the chosen dimensions. Every chosen
                                // dimension needs a non-null value, otherwise the whole map is
                                // skipped for this set. Example: set {DIMENSION_1} against value
                                // map {DIMENSION_2: x} finds no value, so that map is skipped.
                                for (FinanceIbusHelper.DimensionInfo dimensionInfo : dimensionInfosCombination) {
                                    Object dimensionObject = dimensionsValuesCombination.get(dimensionInfo);
                                    if (dimensionObject == null) {
                                        processDimensionsValuesCombination = false;
                                        break;
                                    }
                                    // The string form is what the balance stores and what the
                                    // dirty check receives. The raw object feeds the calculation
                                    // filter and the dedupe key.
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
                                if (!processDimensionsValuesCombination) {
                                    continue;
                                }

                                // Value maps that differ only in dimensions outside the set give
                                // the same key and are written once. Example: with set
                                // {DIMENSION_1}, maps {D1: a, D2: x} and {D1: a, D2: y} both give
                                // a_null_null, so the second is skipped.
                                String key = String.format("%s_%s_%s", dimension1Object, dimension2Object, dimension3Object);
                                if (processedDimensionsValuesCombinations.contains(key)) {
                                    continue;
                                }
                                processedDimensionsValuesCombinations.add(key);

                                BigDecimal debit;
                                BigDecimal credit;
                                boolean dirtyBalanceCalculation;
                                // Recomputes debit and credit until
                                // isDirtyBillingTransactionBalance no longer flags this element,
                                // date and dimensions for the window between the timestamps taken
                                // around the two sums. There is no retry cap: the loop repeats for
                                // as long as the helper returns true.
                                do {
                                    Date startCalculationDate = new Date();
                                    debit = FinanceIbusHelper.calculateBillingTransactionsBalance(organization, operationDate, actualDimensionsValuesCombination, BillingTransactionCategory.DEBIT,
                                            type, FinanceIbusHelper.OrganizationRole.CUSTOMER, currency);
                                    credit = FinanceIbusHelper.calculateBillingTransactionsBalance(organization, operationDate, actualDimensionsValuesCombination, BillingTransactionCategory.CREDIT,
                                            type, FinanceIbusHelper.OrganizationRole.CUSTOMER, currency);
                                    Date endCalculationDate = new Date();
                                    dirtyBalanceCalculation = FinanceIbusHelper
                                            .isDirtyBillingTransactionBalance(chartOfAccountsElementContainer.toReference(), operationDate, startCalculationDate, endCalculationDate, dimensions);
                                } while (dirtyBalanceCalculation);

                                // Reuses the balance already stored for this account, date and
                                // dimensions, so amounts go into that record rather than a second
                                // one. A new balance gets both its dates set to the operation
                                // date, and any dimension that is not chosen is stored as null.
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
                                // Amounts are added to what the balance already holds, after
                                // conversion by bigDecimal2Long. For SUPPLIER_HOLD_SERVICE the
                                // sides swap: a computed debit of 100 and credit of 30 add 30 to
                                // the balance debit and 100 to its credit. The other two types
                                // keep debit as debit.
                                balance.setDebit(balance.getDebit() + ModelHelper.bigDecimal2Long(chartOfAccountsElementType == ChartOfAccountsElementType.SUPPLIER_HOLD_SERVICE ? credit : debit));
                                balance.setCredit(balance.getCredit() + ModelHelper.bigDecimal2Long(chartOfAccountsElementType == ChartOfAccountsElementType.SUPPLIER_HOLD_SERVICE ? debit : credit));
                                AssetsStorage.get().save(balance);

                                // With no dimensions chosen, every value map yields the key
                                // null_null_null, so every map after the first would be skipped
                                // anyway; breaking ends the scan after the first save.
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
