/*
 * Writes supplier opening balances for an organization on the operation date, once per supplier
 * account kind (active, hold-service, hold-payment) and per currency found in its billing
 * transactions. Nothing is written unless chart-of-accounts settings are in the context and
 * supplier settings are enabled. For each kind it gathers the dimension value combinations seen
 * per currency from FinanceIbusHelper. It then walks each dimension combination from
 * CollectionUtil.combinations, projects those values onto it and skips repeated projections. It
 * recomputes debit and credit until the calculation is reported clean, adds the totals to the
 * matching OpeningBalance (found through FinanceHelper or newly built) and saves it through
 * AssetsStorage.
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

/**
 * Creates supplier opening balances
 */
@SuppressWarnings("Duplicates")
public class FinanceCreateCreateSupplierBalancesProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext context) throws Exception {
        // Three values come from the context through getMandatoryObject; the settings container is
        // read with getObject, so it may be absent.
        Map<String, EntityContainer<ChartOfAccountsElement>> chartOfAccountsElementsMap = context.getMandatoryObject(IBusFinanceContextKeys.NEW_CHART_OF_ACCOUNTS_ELEMENTS_MAP);
        Date operationDate = context.getMandatoryObject(IBusFinanceContextKeys.OPERATION_DATE);
        EntityReference<Organization> organization = context.getMandatoryObject(IBusFinanceContextKeys.ORGANIZATION_REFERENCE);
        EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer = context.getObject(IBusFinanceContextKeys.CHART_OF_ACCOUNTS_SETTINGS_CONTAINER);

        // Without settings the method returns having written no balance.
        if (chartOfAccountsSettingsContainer != null) {
            ChartOfAccountsSettings chartOfAccountsSettings = chartOfAccountsSettingsContainer.getEntity();

            BasicChartOfAccountsElementSettings chartOfAccountsElementSettings = chartOfAccountsSettings.getSupplierSettings();
            if (chartOfAccountsElementSettings.isEnabled()) {
                // The configured dimensions are put into a set before combining, so the
                // combinations do not depend on their list order; the list itself still goes to
                // the value collector below.
                List<FinanceIbusHelper.DimensionInfo> dimensionInfos = FinanceIbusHelper.getDimensionInfos(chartOfAccountsElementSettings);
                // collecting dimensions combinations
                List<Set<FinanceIbusHelper.DimensionInfo>> dimensionInfosCombinations = CollectionUtil.combinations(new HashSet<>(dimensionInfos));

                // Each supplier account kind maps to exactly one billing status type, and that
                // type drives both the value collection and the balance sums for the kind.
                for (ChartOfAccountsElementType chartOfAccountsElementType : Arrays.asList(ChartOfAccountsElementType.SUPPLIER, ChartOfAccountsElementType.SUPPLIER_HOLD_SERVICE, ChartOfAccountsElementType.SUPPLIER_HOLD_PAYMENT)) {
                    FinanceIbusHelper.StatusType type = null;
                    if (chartOfAccountsElementType == ChartOfAccountsElementType.SUPPLIER) {
                        type = FinanceIbusHelper.StatusType.ACTIVE;
                    } else if (chartOfAccountsElementType == ChartOfAccountsElementType.SUPPLIER_HOLD_SERVICE) {
                        type = FinanceIbusHelper.StatusType.HOLD_SERVICE;
                    } else if (chartOfAccountsElementType == ChartOfAccountsElementType.SUPPLIER_HOLD_PAYMENT) {
                        type = FinanceIbusHelper.StatusType.HOLD_PAYMENT;
                    }

                    // Groups the dimension value combinations seen in the organization's billing
                    // transactions by currency; the role passed is CUSTOMER for all three kinds. A
                    // currency missing from this map gets no balance.
                    Map<DictionaryReference<CurrencyInfo>, List<Map<FinanceIbusHelper.DimensionInfo, Object>>> dimensionsValuesCombinationsMap = FinanceIbusHelper.collectBillingTransactionsDimensionsValuesCombinations(
                            organization, operationDate, dimensionInfos, type, FinanceIbusHelper.OrganizationRole.CUSTOMER);

                    for (Map.Entry<DictionaryReference<CurrencyInfo>, List<Map<FinanceIbusHelper.DimensionInfo, Object>>> entry : dimensionsValuesCombinationsMap.entrySet()) {
                        DictionaryReference<CurrencyInfo> currency = entry.getKey();
                        List<Map<FinanceIbusHelper.DimensionInfo, Object>> dimensionsValuesCombinations = entry.getValue();
                        // Appends an empty value map, which the loop below can only accept for an
                        // empty dimension combination, because any dimension lookup in it returns
                        // null. This gives the no-dimension case an entry to process even when the
                        // list held none.
                        dimensionsValuesCombinations.add(Collections.<FinanceIbusHelper.DimensionInfo, Object>emptyMap());

                        int dimensionInfosCombinationCount = 0;
                        for (Set<FinanceIbusHelper.DimensionInfo> dimensionInfosCombination : dimensionInfosCombinations) {
                            dimensionInfosCombinationCount++;
                            // Resolves the account element for this kind and currency; its
                            // reference keys both the dirty check and the balance lookup below.
                            EntityContainer<ChartOfAccountsElement> chartOfAccountsElementContainer = FinanceTransactionHelper.findChartOfAccountsElement(chartOfAccountsElementsMap, chartOfAccountsSettingsContainer.toReference(), organization, chartOfAccountsElementType, currency);

                            // Projection keys already balanced; created anew for each dimension
                            // combination, so every combination writes its own balances.
                            Set<String> processedDimensionsValuesCombinations = new HashSet<>();
                            int dimensionsValuesCombinationCount = 0;
                            // The label lets a missing dimension value abandon the whole value
                            // map, not just the inner loop over dimensions.
                            dl:
                            for (Map<FinanceIbusHelper.DimensionInfo, Object> dimensionsValuesCombination : dimensionsValuesCombinations) {
                                dimensionsValuesCombinationCount++;

                                log.debug("processing -> " + chartOfAccountsElementContainer.getEntity() +
                                        " -> " + dimensionInfosCombinationCount + "/" + dimensionInfosCombinations.size() +
                                        " - " + dimensionsValuesCombinationCount + "/" + dimensionsValuesCombinations.size());

                                Object dimension1Object = null;
                                Object dimension2Object = null;
                                Object dimension3Object = null;
                                Map<FinanceHelper.Dimension, String> dimensions = new HashMap<>();
                                Map<FinanceIbusHelper.DimensionInfo, Object> actualDimensionsValuesCombination = new HashMap<>();
                                for (FinanceIbusHelper.DimensionInfo dimensionInfo : dimensionInfosCombination) {
                                    Object dimensionObject = dimensionsValuesCombination.get(dimensionInfo);
                                    // A value map that lacks any dimension of the current
                                    // combination cannot give a balance for it, so it is skipped.
                                    if (dimensionObject == null) {
                                        continue dl;
                                    }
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

                                // Key of the projected values, with null shown as "null". Example:
                                // with combination {DIMENSION_1}, maps {D1=A, D2=X} and {D1=A,
                                // D2=Y} both give A_null_null. Only the first is balanced, and
                                // since its actual values hold only D1=A, that balance covers
                                // both.
                                String key = String.format("%s_%s_%s", dimension1Object, dimension2Object, dimension3Object);
                                if (processedDimensionsValuesCombinations.contains(key)) {
                                    continue;
                                }
                                processedDimensionsValuesCombinations.add(key);

                                // calculating balance
                                BigDecimal debit, credit;
                                boolean dirtyBalanceCalculation;
                                // Recomputes both sums until isDirtyBillingTransactionBalance
                                // reports the result clean for the window between the timestamps
                                // taken around them. There is no retry limit: the loop repeats for
                                // as long as that check returns true.
                                do {
                                    Date startCalculationDate = new Date();
                                    debit = FinanceIbusHelper.calculateBillingTransactionsBalance(organization, operationDate, actualDimensionsValuesCombination, BillingTransactionCategory.DEBIT, type, FinanceIbusHelper.OrganizationRole.CUSTOMER, currency);
                                    credit = FinanceIbusHelper.calculateBillingTransactionsBalance(organization, operationDate, actualDimensionsValuesCombination, BillingTransactionCategory.CREDIT, type, FinanceIbusHelper.OrganizationRole.CUSTOMER, currency);
                                    Date endCalculationDate = new Date();
                                    dirtyBalanceCalculation = FinanceIbusHelper.isDirtyBillingTransactionBalance(chartOfAccountsElementContainer.toReference(), operationDate, startCalculationDate, endCalculationDate, dimensions);
                                } while (dirtyBalanceCalculation);

                                // Reuses a stored balance for this account, date and dimension
                                // strings if FinanceHelper finds one. Otherwise it builds a new
                                // one whose operation and calculation dates are both the operation
                                // date.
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

                                // Amounts are added to what the balance already holds rather than
                                // replacing it. For SUPPLIER_HOLD_SERVICE the sides are swapped,
                                // so credit goes to debit and debit to credit; both are converted
                                // with ModelHelper.bigDecimal2Long.
                                balance.setDebit(balance.getDebit() + ModelHelper.bigDecimal2Long(chartOfAccountsElementType == ChartOfAccountsElementType.SUPPLIER_HOLD_SERVICE ? credit : debit));
                                balance.setCredit(balance.getCredit() + ModelHelper.bigDecimal2Long(chartOfAccountsElementType == ChartOfAccountsElementType.SUPPLIER_HOLD_SERVICE ? debit : credit));

                                AssetsStorage.get().save(balance);

                                // With no dimensions every value map projects to null_null_null,
                                // and the first map's empty actual values sum over all
                                // transactions. Breaking after that first save leaves one
                                // undimensioned balance per kind and currency.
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
