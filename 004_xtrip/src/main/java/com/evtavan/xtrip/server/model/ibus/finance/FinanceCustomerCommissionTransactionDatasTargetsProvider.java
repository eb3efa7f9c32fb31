/*
 * Builds the transaction data for a customer commission on one product, as a credit to
 * CUSTOMER_COMMISSION and a debit to EXPENSE_COMMISSION. It uses the booking file, product,
 * contract relation and commission from the message context, plus optional supplier, customer and
 * chart of accounts settings. Each check that fails returns an empty list and creates no
 * transaction: absent or disabled supplier settings, a missing product handler or billing
 * transaction handler, an old product excluded by the global settings, or a disabled customer
 * commission element. Otherwise at most one entry is returned.
 */
package com.evtavan.xtrip.server.model.ibus.finance;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.GeneralProductCommission;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.IBusBookingContextKeys;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.finance.BasicChartOfAccountsElementSettings;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsElementType;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsSettings;
import com.evtavan.xtrip.common.model.finance.FinanceInitializationData;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.FinanceHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.handlers.ServerHandlersRegistry;
import com.evtavan.xtrip.server.model.handlers.finance.ProductBillingTransactionsHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class FinanceCustomerCommissionTransactionDatasTargetsProvider extends BaseTargetsProvider<FinanceTransactionHelper.TransactionData> {
    @Override
    @SuppressWarnings({"unchecked"})
    public Collection<FinanceTransactionHelper.TransactionData> getTargets(MessageContext context) throws Exception {
        EntityContainer<BookingFile> bookingFileContainer = context.getMandatoryObject(IBusBookingContextKeys.BOOKING_FILE_CONTAINER);
        BaseProduct product = context.getMandatoryObject(IBusBookingContextKeys.PRODUCT);
        GeneralProductContractRelationData contractRelation = context.getMandatoryObject(IBusFinanceContextKeys.CONTRACT_RELATION_DATA);
        GeneralProductCommission commission = context.getMandatoryObject(IBusFinanceContextKeys.COMMISSION);
        List<FinanceTransactionHelper.TransactionData> transactionDatas = new ArrayList<>();
        // The supplier reference from the context is passed as the organization argument, while
        // the supplier argument below stays null.
        EntityReference<Organization> organization = context.getObject(IBusFinanceContextKeys.SUPPLIER_REFERENCE);
        EntityReference<Organization> supplier = null;
        EntityReference<Organization> customer = context.getObject(IBusFinanceContextKeys.CUSTOMER_REFERENCE);
        EntityContainer<FinanceInitializationData> customerFinanceInitializationData = context.getObject(IBusFinanceContextKeys.CUSTOMER_FINANCE_INITIALIZATION_DATA);
        EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer = context.getObject(IBusFinanceContextKeys.SUPPLIER_CHART_OF_ACCOUNTS_SETTINGS_CONTAINER);
        // With no supplier chart of accounts settings in the context, control skips to the end and
        // returns the empty list built above.
        if (chartOfAccountsSettingsContainer != null) {
            ChartOfAccountsSettings chartOfAccountsSettings = chartOfAccountsSettingsContainer.getEntity();
            // Disabled settings return before any handler lookup.
            if (FinanceHelper.isChartOfAccountsSettingsDisabled(chartOfAccountsSettings)) return Collections.emptyList();
            ProductHandler<BaseProduct> handler = HandlersRegistry.get().findProductHandler(product.getClass());
            ProductBillingTransactionsHandler<BaseProduct> transactionHandler = Environment.getPublished(ServerHandlersRegistry.class).findProductBillingTransactionHandler(product.getClass());
            // Both the general product handler and the billing transactions handler for the
            // product's class are needed. The first gives the issue date and the second gives the
            // status.
            if (handler != null && transactionHandler != null) {
                // products issued before the customer's finance initialization date get no transactions
                if (FinanceHelper.getGlobalFinanceModuleSettings().isNotCreateOldProductTransactions() && customerFinanceInitializationData != null && customerFinanceInitializationData.getEntity().getDate() != null && MiscUtil.clearTime(handler.findIssueDate(product)).before(MiscUtil.clearTime(customerFinanceInitializationData.getEntity().getDate()))) {
                    return Collections.emptyList();
                }
                // The status decides the sign of the amount passed below.
                ProductStatus status = transactionHandler.getStatus(product);
                ChartOfAccountsElementType creditChartOfAccountsElementType = null;
                BasicChartOfAccountsElementSettings creditChartOfAccountsElementSettings = null;
                FinanceTransactionHelper.SplitData creditSplitData = null;
                ChartOfAccountsElementType debitChartOfAccountsElementType = null;
                BasicChartOfAccountsElementSettings debitChartOfAccountsElementSettings = null;
                FinanceTransactionHelper.SplitData debitSplitData = null;
                creditChartOfAccountsElementType = ChartOfAccountsElementType.CUSTOMER_COMMISSION;
                creditChartOfAccountsElementSettings = FinanceHelper.getChartOfAccountsElementSettings(chartOfAccountsSettings, creditChartOfAccountsElementType);
                // Only the customer commission element's settings gate the transaction. When that
                // element is disabled, nothing is added and the empty list is returned.
                if (creditChartOfAccountsElementSettings.isEnabled()) {
                    creditSplitData = new FinanceTransactionHelper.SplitData();
                    creditSplitData.setChartOfAccountsElementType(creditChartOfAccountsElementType);
                    creditSplitData.setChartOfAccountsElementSettings(creditChartOfAccountsElementSettings);
                    debitChartOfAccountsElementType = ChartOfAccountsElementType.EXPENSE_COMMISSION;
                    // The debit split carries only the EXPENSE_COMMISSION type, with no element
                    // settings attached.
                    debitChartOfAccountsElementSettings = null;
                    debitSplitData = new FinanceTransactionHelper.SplitData();
                    debitSplitData.setChartOfAccountsElementType(debitChartOfAccountsElementType);
                    debitSplitData.setChartOfAccountsElementSettings(debitChartOfAccountsElementSettings);
                    // Any status other than REFUND or EXCHANGE, including null, passes the
                    // commission's equivalent amount as it is. Those two statuses pass it through
                    // MiscUtil.negate instead.
                    FinanceTransactionHelper.TransactionData transactionData = FinanceTransactionHelper.createTransactionData(bookingFileContainer, product, chartOfAccountsSettingsContainer, contractRelation, organization, supplier, customer, commission, (status != ProductStatus.REFUND && status != ProductStatus.EXCHANGE) ? commission.getEquivalentAmount() : MiscUtil.negate(commission.getEquivalentAmount()), debitSplitData, creditSplitData);
                    // The helper may return null, and then no entry is added.
                    if (transactionData != null) {
                        transactionDatas.add(transactionData);
                    }
                }
            }
        }
        // The list holds one transaction data entry when every check passed, and is empty
        // otherwise.
        return transactionDatas;
    }
}
