/*
 * Builds at most one supplier-commission posting for a single product from values stored in the
 * message context. The booking file, product, contract relation and commission are read as
 * mandatory entries. The customer and supplier references, the supplier's initialization data and
 * the customer's chart-of-accounts settings are read as optional ones. An empty list comes back
 * when the settings are missing or disabled, or when no product handler or billing-transactions
 * handler matches the product's class. It is also empty when old-product transactions are blocked
 * and the product was issued before the supplier's initialization date. Otherwise it debits the
 * supplier-commission element and credits income commission through
 * FinanceTransactionHelper.createTransactionData.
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

public class FinanceSupplierCommissionTransactionDatasTargetsProvider extends BaseTargetsProvider<FinanceTransactionHelper.TransactionData> {
    @Override
    public Collection<FinanceTransactionHelper.TransactionData> getTargets(MessageContext context) throws Exception {
        EntityContainer<BookingFile> bookingFileContainer = context.getMandatoryObject(IBusBookingContextKeys.BOOKING_FILE_CONTAINER);
        BaseProduct product = context.getMandatoryObject(IBusBookingContextKeys.PRODUCT);
        GeneralProductContractRelationData contractRelation = context.getMandatoryObject(IBusFinanceContextKeys.CONTRACT_RELATION_DATA);
        GeneralProductCommission commission = context.getMandatoryObject(IBusFinanceContextKeys.COMMISSION);
        List<FinanceTransactionHelper.TransactionData> transactionDatas = new ArrayList<FinanceTransactionHelper.TransactionData>();
        // The value under the customer-reference key is passed on as the organization argument.
        // The customer argument itself stays null in the call below.
        EntityReference<Organization> organization = context.getObject(IBusFinanceContextKeys.CUSTOMER_REFERENCE);
        EntityReference<Organization> supplier = context.getObject(IBusFinanceContextKeys.SUPPLIER_REFERENCE);
        EntityContainer<FinanceInitializationData> supplierFinanceInitializationData = context.getObject(IBusFinanceContextKeys.SUPPLIER_FINANCE_INITIALIZATION_DATA);
        EntityReference<Organization> customer = null;
        EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer = context.getObject(IBusFinanceContextKeys.CUSTOMER_CHART_OF_ACCOUNTS_SETTINGS_CONTAINER);
        // Without customer chart-of-accounts settings the fresh, still empty ArrayList is
        // returned. The disabled case just below returns Collections.emptyList() instead, so
        // callers get an empty result either way but cannot rely on it being modifiable.
        if (chartOfAccountsSettingsContainer == null) {
            return transactionDatas;
        }
        ChartOfAccountsSettings chartOfAccountsSettings = chartOfAccountsSettingsContainer.getEntity();
        if (FinanceHelper.isChartOfAccountsSettingsDisabled(chartOfAccountsSettings)) {
            return Collections.emptyList();//no transactions for supplier if provider's settings for chart of accounts is disabled
        }
        // Both handlers are looked up by the product's runtime class. The product handler supplies
        // the issue date and the billing-transactions handler supplies the status, so neither step
        // can run if either lookup finds nothing.
        ProductHandler<BaseProduct> handler = HandlersRegistry.get().findProductHandler(product.getClass());
        ProductBillingTransactionsHandler<BaseProduct> transactionHandler = Environment.getPublished(ServerHandlersRegistry.class).findProductBillingTransactionHandler(product.getClass());
        if (handler == null || transactionHandler == null) {
            return transactionDatas;
        }
        // The age check runs only when the global setting is on and the supplier's initialization
        // data carries a date. Both dates have their time cleared before comparing. For example, a
        // product issued at 10:00 on the initialization day and an initialization time of 15:00
        // both become midnight of that day. In that case before() is false and the product is
        // still transacted.
        if (FinanceHelper.getGlobalFinanceModuleSettings().isNotCreateOldProductTransactions() && supplierFinanceInitializationData != null && supplierFinanceInitializationData.getEntity().getDate() != null) {//if settings say not to transact old issues and issue date not in period allowed for transactions, skip
            if (MiscUtil.clearTime(handler.findIssueDate(product)).before(MiscUtil.clearTime(supplierFinanceInitializationData.getEntity().getDate()))) {
                return Collections.emptyList();
            }
        }
        // The status comes from the billing-transactions handler, not the product handler. It
        // decides the sign of the amount below.
        ProductStatus status = transactionHandler.getStatus(product);
        ChartOfAccountsElementType
                creditChartOfAccountsElementType = null;
        BasicChartOfAccountsElementSettings
                creditChartOfAccountsElementSettings = null;
        FinanceTransactionHelper.SplitData
                creditSplitData = null;
        ChartOfAccountsElementType
                debitChartOfAccountsElementType = null;
        BasicChartOfAccountsElementSettings
                debitChartOfAccountsElementSettings = null;
        FinanceTransactionHelper.SplitData
                debitSplitData = null;
        // The credit side is fixed to income commission with no element settings attached. Unlike
        // the debit side, it is never checked for being enabled.
        creditChartOfAccountsElementType = ChartOfAccountsElementType.INCOME_COMMISSION;
        creditChartOfAccountsElementSettings = null;
        creditSplitData = new FinanceTransactionHelper.SplitData();
        creditSplitData.setChartOfAccountsElementType(creditChartOfAccountsElementType);
        creditSplitData.setChartOfAccountsElementSettings(creditChartOfAccountsElementSettings);
        debitChartOfAccountsElementType = ChartOfAccountsElementType.SUPPLIER_COMMISSION;
        // The supplier-commission settings gate the whole result. When that element is disabled no
        // posting is built and the empty list is returned.
        debitChartOfAccountsElementSettings = FinanceHelper.getChartOfAccountsElementSettings(chartOfAccountsSettings, debitChartOfAccountsElementType);
        if (debitChartOfAccountsElementSettings.isEnabled()) {
            debitSplitData = new FinanceTransactionHelper.SplitData();
            debitSplitData.setChartOfAccountsElementType(debitChartOfAccountsElementType);
            debitSplitData.setChartOfAccountsElementSettings(debitChartOfAccountsElementSettings);
            // The commission's equivalent amount keeps its sign for every status except REFUND and
            // EXCHANGE, which negate it. For example, a 15.00 commission posts as 15.00 on a sale
            // and -15.00 on a refund. A null result from createTransactionData is dropped rather
            // than added.
            FinanceTransactionHelper.TransactionData transactionData = FinanceTransactionHelper.createTransactionData(bookingFileContainer, product, chartOfAccountsSettingsContainer,
                    contractRelation, organization, supplier, customer,
                    commission,
                    status != ProductStatus.REFUND && status != ProductStatus.EXCHANGE ? commission.getEquivalentAmount() : MiscUtil.negate(commission.getEquivalentAmount()),
                    debitSplitData, creditSplitData);
            if (transactionData != null) {
                transactionDatas.add(transactionData);
            }
        }
        return transactionDatas;
    }
}
