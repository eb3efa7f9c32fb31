/*
 * Supplies at most one transaction data item describing the customer side of a transaction data
 * holder. It returns nothing when the holder lacks a date, an amount, an amount value or a
 * currency. It also returns nothing when no customer chart-of-accounts settings are in the
 * context, or when those settings are disabled. Otherwise it picks the first usable credit element
 * type and the first usable debit element type from the holder's customer lists, and wraps each
 * with its settings into split data. FinanceTransactionHelper then combines the two splits with
 * the holder, the settings container and the customer reference.
 */
package com.evtavan.xtrip.server.model.ibus.finance.transaction.data.holder;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.BasicChartOfAccountsElementSettings;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsElementType;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsSettings;
import com.evtavan.xtrip.common.model.finance.TransactionDataHolder;
import com.evtavan.xtrip.common.model.helpers.FinanceHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.finance.FinanceTransactionHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class FinanceTransactionDataHolderCustomerTransactionDatasTargetsProvider extends BaseTargetsProvider<FinanceTransactionHelper.TransactionData> {

    @Override
    public Collection<FinanceTransactionHelper.TransactionData> getTargets(MessageContext context) throws Exception {
        TransactionDataHolder transactionDataHolder = context.getMandatoryObject(IBusFinanceContextKeys.TRANSACTION_DATA_HOLDER);

        // A transaction needs a date and a complete amount. If any part is missing, the holder
        // yields no targets instead of failing.
        if (transactionDataHolder.getDate() == null
                || transactionDataHolder.getAmount() == null
                || transactionDataHolder.getAmount().getValue() == null
                || transactionDataHolder.getAmount().getCurrency() == null) {

            return Collections.emptyList();
        }

        // Filled with at most one item, and it stays empty if any lookup below finds nothing.
        List<FinanceTransactionHelper.TransactionData> transactionDatas = new ArrayList<>();

        // Read with getObject, unlike the holder, so it is not required here. It is passed
        // unchanged to createTransactionData.
        EntityReference<Organization> organization = context.getObject(IBusFinanceContextKeys.CUSTOMER_REFERENCE);

        // Without customer settings the block is skipped and the empty list is returned.
        EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer = (EntityContainer<ChartOfAccountsSettings>) context.getObject(IBusFinanceContextKeys.CUSTOMER_CHART_OF_ACCOUNTS_SETTINGS_CONTAINER);
        if (chartOfAccountsSettingsContainer != null) {
            ChartOfAccountsSettings chartOfAccountsSettings = chartOfAccountsSettingsContainer.getEntity();
            // Disabled settings suppress customer transactions altogether, before any element type
            // is examined.
            if (FinanceHelper.isChartOfAccountsSettingsDisabled(chartOfAccountsSettings)) {
                return Collections.emptyList();
            }

            // These locals are assigned only inside the nested branches below. Each one is used
            // only on the path where both sides were found.
            ChartOfAccountsElementType creditChartOfAccountsElementType = null;
            BasicChartOfAccountsElementSettings creditChartOfAccountsElementSettings = null;
            FinanceTransactionHelper.SplitData creditSplitData = null;

            ChartOfAccountsElementType debitChartOfAccountsElementType = null;
            BasicChartOfAccountsElementSettings debitChartOfAccountsElementSettings = null;
            FinanceTransactionHelper.SplitData debitSplitData = null;


            // Takes the first credit type, in list order, whose settings are either absent or
            // enabled. For example, [A with disabled settings, B with no settings, C enabled]
            // selects B, paired with null settings.
            MiscUtil.Pair<ChartOfAccountsElementType, BasicChartOfAccountsElementSettings> creditChartOfAccountsData = transactionDataHolder.getCustomerCreditChartOfAccountElementTypes()
                    .stream()
                    .map(item -> new MiscUtil.Pair<>(item, FinanceHelper.getChartOfAccountsElementSettings(chartOfAccountsSettings, item)))
                    .filter(item -> item.getSecond() == null || item.getSecond().isEnabled())
                    .findFirst()
                    .orElse(null);

            // Without a usable credit type there is no transaction, and the debit list is never
            // examined.
            if (creditChartOfAccountsData != null) {
                creditChartOfAccountsElementType = creditChartOfAccountsData.getFirst();
                creditChartOfAccountsElementSettings = creditChartOfAccountsData.getSecond();

                creditSplitData = new FinanceTransactionHelper.SplitData();
                creditSplitData.setChartOfAccountsElementType(creditChartOfAccountsElementType);
                creditSplitData.setChartOfAccountsElementSettings(creditChartOfAccountsElementSettings);

                // Same selection rule, applied to the customer debit types against the same
                // settings.
                MiscUtil.Pair<ChartOfAccountsElementType, BasicChartOfAccountsElementSettings> debitChartOfAccountsData = transactionDataHolder.getCustomerDebitChartOfAccountElementTypes()
                        .stream()
                        .map(item -> new MiscUtil.Pair<>(item, FinanceHelper.getChartOfAccountsElementSettings(chartOfAccountsSettings, item)))
                        .filter(item -> item.getSecond() == null || item.getSecond().isEnabled())
                        .findFirst()
                        .orElse(null);

                // A transaction is built only when both a credit side and a debit side were found.
                if (debitChartOfAccountsData != null) {
                    debitChartOfAccountsElementType = debitChartOfAccountsData.getFirst();
                    debitChartOfAccountsElementSettings = debitChartOfAccountsData.getSecond();

                    debitSplitData = new FinanceTransactionHelper.SplitData();
                    debitSplitData.setChartOfAccountsElementType(debitChartOfAccountsElementType);
                    debitSplitData.setChartOfAccountsElementSettings(debitChartOfAccountsElementSettings);

                    // The debit split comes before the credit split in this call.
                    FinanceTransactionHelper.TransactionData transactionData = FinanceTransactionHelper.createTransactionData(
                            transactionDataHolder,
                            chartOfAccountsSettingsContainer,
                            organization,
                            debitSplitData,
                            creditSplitData
                    );

                    // A null result from the helper is dropped, which leaves the list empty.
                    if (transactionData != null) {
                        transactionDatas.add(transactionData);
                    }
                }
            }
        }

        // Contains zero or one item.
        return transactionDatas;
    }

}
