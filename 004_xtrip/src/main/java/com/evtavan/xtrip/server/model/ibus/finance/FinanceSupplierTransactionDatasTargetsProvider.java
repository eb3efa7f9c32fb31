/*
 * Turns one product's form of payment into supplier-side postings, handling each fop-type and
 * amount pair from GeneralProductHelper.getFopTypeAmounts separately. While the customer's
 * supplier element is enabled, a non-holdable product posts supplier credit against expense at the
 * issue date. Fee fop types post against expense-fee instead. A holdable product routes through
 * the supplier hold-service element: a hold at issue date, its reversal at the unhold date, then
 * the expense at the unhold date. When the CREATE_PAYMENT_TRANSACTION flag is set, each pair also
 * gets a bank-credit posting against the supplier, or against expense when the supplier element is
 * disabled. Postings are appended in that order per pair, and the same early exits as the
 * commission provider return an empty list.
 */
package com.evtavan.xtrip.server.model.ibus.finance;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.FopType;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.IBusBookingContextKeys;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.finance.BasicChartOfAccountsElementSettings;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsElementType;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsSettings;
import com.evtavan.xtrip.common.model.finance.FinanceInitializationData;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.FinanceHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class FinanceSupplierTransactionDatasTargetsProvider extends BaseTargetsProvider<FinanceTransactionHelper.TransactionData> {
    @Override
    public Collection<FinanceTransactionHelper.TransactionData> getTargets(MessageContext context) throws Exception {
        EntityContainer<BookingFile> bookingFileContainer = context.getMandatoryObject(IBusBookingContextKeys.BOOKING_FILE_CONTAINER);
        BaseProduct product = context.getMandatoryObject(IBusBookingContextKeys.PRODUCT);
        GeneralProductContractRelationData contractRelation = context.getMandatoryObject(IBusFinanceContextKeys.CONTRACT_RELATION_DATA);
        GeneralProductFop fop = context.getMandatoryObject(IBusFinanceContextKeys.FOP);
        PaymentType paymentType = context.getMandatoryObject(IBusFinanceContextKeys.TRANSACTION_PAYMENT_TYPE);
        // The flag decides whether a bank payment posting follows the supplier postings of every
        // pair.
        boolean createPaymentTransaction = context.getMandatoryObject(IBusFinanceContextKeys.CREATE_PAYMENT_TRANSACTION);
        List<FinanceTransactionHelper.TransactionData> transactionDatas = new ArrayList<FinanceTransactionHelper.TransactionData>();
        EntityReference<Organization> organization = context.getObject(IBusFinanceContextKeys.CUSTOMER_REFERENCE);
        EntityReference<Organization> supplier = context.getObject(IBusFinanceContextKeys.SUPPLIER_REFERENCE);
        EntityContainer<FinanceInitializationData> supplierFinanceInitializationData = context.getObject(IBusFinanceContextKeys.SUPPLIER_FINANCE_INITIALIZATION_DATA);
        // The customer argument is always passed as null. The customer-reference value travels as
        // organization instead.
        EntityReference<Organization> customer = null;
        EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer = context.getObject(IBusFinanceContextKeys.CUSTOMER_CHART_OF_ACCOUNTS_SETTINGS_CONTAINER);
        // A missing settings container returns the fresh, still empty ArrayList. The disabled case
        // returns Collections.emptyList(), so the empty result may or may not be modifiable.
        if (chartOfAccountsSettingsContainer == null) {
            return transactionDatas;
        }
        ChartOfAccountsSettings chartOfAccountsSettings = chartOfAccountsSettingsContainer.getEntity();
        if (FinanceHelper.isChartOfAccountsSettingsDisabled(chartOfAccountsSettings)) {
            return Collections.emptyList();//no transactions for supplier if provider's settings for chart of accounts is disabled
        }
        ProductHandler<BaseProduct> handler = HandlersRegistry.get().findProductHandler(product.getClass());
        if (handler == null) {
            return transactionDatas;
        }
        // Issue date and initialization date are compared with their times cleared. A product
        // issued on the initialization day itself is therefore still transacted, and only earlier
        // days are skipped.
        if (FinanceHelper.getGlobalFinanceModuleSettings().isNotCreateOldProductTransactions() && supplierFinanceInitializationData != null && supplierFinanceInitializationData.getEntity().getDate() != null) {//if settings say not to transact old issues and issue date not in period allowed for transactions, skip
            if (MiscUtil.clearTime(handler.findIssueDate(product)).before(MiscUtil.clearTime(supplierFinanceInitializationData.getEntity().getDate()))) {
                return Collections.emptyList();
            }
        }
        // The status comes from the product handler's base status. Only REFUND and EXCHANGE flip
        // the sign of posted amounts.
        ProductStatus status = handler.getBaseStatus(product);
        // Each pair is processed independently. An empty collection yields an empty result, and
        // one pair can yield from zero to four postings.
        Collection<MiscUtil.Pair<FopType, BigDecimal>> fopTypeAmounts = GeneralProductHelper.getFopTypeAmounts(fop, false);
        for (MiscUtil.Pair<FopType, BigDecimal> fopTypeAmount : fopTypeAmounts) {
            // The fee flag only chooses between EXPENSE_FEE and EXPENSE on the debit side of
            // expense postings, including the payment fallback.
            boolean fee = GeneralProductHelper.feeFopTypes.contains(fopTypeAmount.getFirst());
            BigDecimal amount = fopTypeAmount.getSecond();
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
            // Every non-payment posting for this pair needs the supplier element enabled. The
            // payment block further down runs whether or not it is.
            creditChartOfAccountsElementType = ChartOfAccountsElementType.SUPPLIER;
            creditChartOfAccountsElementSettings = FinanceHelper.getChartOfAccountsElementSettings(chartOfAccountsSettings, creditChartOfAccountsElementType);
            if (creditChartOfAccountsElementSettings.isEnabled()) {
                creditSplitData = new FinanceTransactionHelper.SplitData();
                creditSplitData.setChartOfAccountsElementType(creditChartOfAccountsElementType);
                creditSplitData.setChartOfAccountsElementSettings(creditChartOfAccountsElementSettings);
                // A holdable product may produce a hold, a release and an expense posting. A
                // non-holdable one produces a single expense posting dated at issue.
                if (handler.isHoldable(product)) {
                    // The unhold date is read before the hold-service settings are checked because
                    // the expense posting below uses it even when hold service is disabled.
                    Date unholdDate = handler.getUnholdDate(product);
                    debitChartOfAccountsElementType = ChartOfAccountsElementType.SUPPLIER_HOLD_SERVICE;
                    debitChartOfAccountsElementSettings = FinanceHelper.getChartOfAccountsElementSettings(chartOfAccountsSettings, debitChartOfAccountsElementType);
                    if (debitChartOfAccountsElementSettings.isEnabled()) {
                        debitSplitData = new FinanceTransactionHelper.SplitData();
                        debitSplitData.setChartOfAccountsElementType(debitChartOfAccountsElementType);
                        debitSplitData.setChartOfAccountsElementSettings(debitChartOfAccountsElementSettings);
                        // Hold and release postings are made only for SELL and EXCHANGE. A REFUND
                        // or any other status falls through to the expense posting alone.
                        if (status == ProductStatus.SELL || status == ProductStatus.EXCHANGE) {
                            // For SELL the amount keeps its sign and for EXCHANGE it is negated.
                            // Take an amount of 100: a sale posts +100 to hold at issue, -100 at
                            // unhold, and +100 to expense at unhold. An exchange posts -100, +100
                            // and -100.
                            FinanceTransactionHelper.TransactionData transactionData = FinanceTransactionHelper.createTransactionData(bookingFileContainer, product, chartOfAccountsSettingsContainer,
                                    contractRelation, organization, supplier, customer,
                                    fop, paymentType,
                                    handler.findIssuingAgent(product),
                                    handler.findIssueDate(product),
                                    status != ProductStatus.REFUND && status != ProductStatus.EXCHANGE ? amount : MiscUtil.negate(amount),
                                    debitSplitData, creditSplitData);
                            if (transactionData != null) {
                                transactionDatas.add(transactionData);
                            }
                            // The release reuses the same debit and credit splits with the negated
                            // hold amount, so the hold-service posting is reversed as of the
                            // unhold date.
                            if (unholdDate != null) {
                                transactionData = FinanceTransactionHelper.createTransactionData(bookingFileContainer, product, chartOfAccountsSettingsContainer,
                                        contractRelation, organization, supplier, customer,
                                        fop, paymentType,
                                        handler.findIssuingAgent(product),
                                        unholdDate,
                                        MiscUtil.negate(status != ProductStatus.REFUND && status != ProductStatus.EXCHANGE ? amount : MiscUtil.negate(amount)),
                                        debitSplitData, creditSplitData);
                                if (transactionData != null) {
                                    transactionDatas.add(transactionData);
                                }
                            }
                        }
                    }
                    // The expense posting needs only an unhold date, not an enabled hold-service
                    // element or a SELL or EXCHANGE status. A holdable product with no unhold date
                    // gets at most the hold posting and no expense.
                    if (unholdDate != null) {
                        debitChartOfAccountsElementType = fee ? ChartOfAccountsElementType.EXPENSE_FEE : ChartOfAccountsElementType.EXPENSE;
                        // Expense elements carry no chart-of-accounts settings, only their type.
                        debitChartOfAccountsElementSettings = null;
                        debitSplitData = new FinanceTransactionHelper.SplitData();
                        debitSplitData.setChartOfAccountsElementType(debitChartOfAccountsElementType);
                        debitSplitData.setChartOfAccountsElementSettings(debitChartOfAccountsElementSettings);
                        FinanceTransactionHelper.TransactionData transactionData = FinanceTransactionHelper.createTransactionData(bookingFileContainer, product, chartOfAccountsSettingsContainer,
                                contractRelation, organization, supplier, customer,
                                fop, paymentType,
                                handler.findIssuingAgent(product),
                                unholdDate,
                                status != ProductStatus.REFUND && status != ProductStatus.EXCHANGE ? amount : MiscUtil.negate(amount),
                                debitSplitData, creditSplitData);
                        if (transactionData != null) {
                            transactionDatas.add(transactionData);
                        }
                    }
                } else {
                    // A non-holdable product posts one supplier-against-expense entry dated at the
                    // product's issue date.
                    debitChartOfAccountsElementType = fee ? ChartOfAccountsElementType.EXPENSE_FEE : ChartOfAccountsElementType.EXPENSE;
                    debitChartOfAccountsElementSettings = null;
                    debitSplitData = new FinanceTransactionHelper.SplitData();
                    debitSplitData.setChartOfAccountsElementType(debitChartOfAccountsElementType);
                    debitSplitData.setChartOfAccountsElementSettings(debitChartOfAccountsElementSettings);
                    FinanceTransactionHelper.TransactionData transactionData = FinanceTransactionHelper.createTransactionData(bookingFileContainer, product, chartOfAccountsSettingsContainer,
                            contractRelation, organization, supplier, customer,
                            fop, paymentType,
                            handler.findIssuingAgent(product),
                            handler.findIssueDate(product),
                            status != ProductStatus.REFUND && status != ProductStatus.EXCHANGE ? amount : MiscUtil.negate(amount),
                            debitSplitData, creditSplitData);
                    if (transactionData != null) {
                        transactionDatas.add(transactionData);
                    }
                }
            }
            // This block runs after the supplier postings of the same pair and reuses the split
            // variables, overwriting both sides.
            if (createPaymentTransaction) {//create trasactions for real payment to supplier
                // The contract type is derived from the relation's description and stays null when
                // there is no description, which counts as not CLIENT.
                ContractType contractType = contractRelation.getDescription() != null ? GeneralProductHelper.getContractType(contractRelation.getDescription()) : null;
                // A client contract with no fop operation date gets no payment posting for this
                // pair. The continue moves on to the next pair, and postings already added for
                // this pair stay in the list.
                if (contractType == ContractType.CLIENT && fop.getOperationDate() == null) {
                    continue;
                }
                // The bank credit side carries no element settings.
                creditChartOfAccountsElementType = ChartOfAccountsElementType.BANK;
                creditChartOfAccountsElementSettings = null;
                creditSplitData = new FinanceTransactionHelper.SplitData();
                creditSplitData.setChartOfAccountsElementType(creditChartOfAccountsElementType);
                creditSplitData.setChartOfAccountsElementSettings(creditChartOfAccountsElementSettings);
                debitChartOfAccountsElementType = ChartOfAccountsElementType.SUPPLIER;
                debitChartOfAccountsElementSettings = FinanceHelper.getChartOfAccountsElementSettings(chartOfAccountsSettings, debitChartOfAccountsElementType);
                // When the supplier element is disabled, the payment debits expense or expense-fee
                // directly, following the same fee rule.
                if (!debitChartOfAccountsElementSettings.isEnabled()) {
                    debitChartOfAccountsElementType = fee ? ChartOfAccountsElementType.EXPENSE_FEE : ChartOfAccountsElementType.EXPENSE;
                    debitChartOfAccountsElementSettings = null;
                }
                debitSplitData = new FinanceTransactionHelper.SplitData();
                debitSplitData.setChartOfAccountsElementType(debitChartOfAccountsElementType);
                debitSplitData.setChartOfAccountsElementSettings(debitChartOfAccountsElementSettings);
                // The payment posting names the fop's agent rather than the issuing agent. It is
                // dated by the fop operation date for client contracts and by the product's issue
                // date otherwise.
                FinanceTransactionHelper.TransactionData transactionData = FinanceTransactionHelper.createTransactionData(bookingFileContainer, product, chartOfAccountsSettingsContainer,
                        contractRelation, organization, supplier, customer,
                        fop, paymentType,
                        fop.getAgent(),
                        contractType == ContractType.CLIENT ? fop.getOperationDate() : handler.findIssueDate(product),
                        status != ProductStatus.REFUND && status != ProductStatus.EXCHANGE ? amount : MiscUtil.negate(amount),
                        debitSplitData, creditSplitData);
                if (transactionData != null) {
                    transactionDatas.add(transactionData);
                }
            }
        }
        return transactionDatas;
    }
}
