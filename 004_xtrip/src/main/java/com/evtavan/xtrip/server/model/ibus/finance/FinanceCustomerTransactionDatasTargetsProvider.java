/*
 * Builds the customer-side accounting transaction data for one product and one form of payment,
 * all taken from the message context, and returns them as targets for later pipeline steps. For
 * each payment-type amount of the form of payment it first books the order, posting a debit to the
 * customer account against income. For holdable products the order passes through a hold-service
 * account and is released at the unhold date. It then optionally books the payment that clears the
 * customer account, through cash, agent or bank accounts. Every entry goes through
 * FinanceTransactionHelper.createTransactionData, and entries for which that returns null are left
 * out.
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

/**
 * Target provider whose targets are transaction data records, each holding one debit split and one
 * credit split with an amount and a date.
 */
public class FinanceCustomerTransactionDatasTargetsProvider
        extends BaseTargetsProvider<FinanceTransactionHelper.TransactionData> {

    /**
     * Reads inputs in two groups: the values that must be present in the context, then the
     * optional organization references and finance settings.
     */
    @Override
    public Collection<FinanceTransactionHelper.TransactionData> getTargets(MessageContext context) throws Exception {
        @SuppressWarnings("unchecked")
        EntityContainer<BookingFile> bookingFileContainer = context.getMandatoryObject(IBusBookingContextKeys.BOOKING_FILE_CONTAINER);
        @SuppressWarnings("unchecked")
        BaseProduct product = context.getMandatoryObject(IBusBookingContextKeys.PRODUCT);
        @SuppressWarnings("unchecked")
        GeneralProductContractRelationData contractRelation = context.getMandatoryObject(IBusFinanceContextKeys.CONTRACT_RELATION_DATA);
        @SuppressWarnings("unchecked")
        GeneralProductFop fop = context.getMandatoryObject(IBusFinanceContextKeys.FOP);
        @SuppressWarnings("unchecked")
        boolean createPaymentTransaction = context.getMandatoryObject(IBusFinanceContextKeys.CREATE_PAYMENT_TRANSACTION);
        @SuppressWarnings("unchecked")
        PaymentType paymentType = context.getMandatoryObject(IBusFinanceContextKeys.TRANSACTION_PAYMENT_TYPE);
        List<FinanceTransactionHelper.TransactionData> transactionDatas = new ArrayList<>();
        // Supplier reference, passed as the organization argument of every createTransactionData
        // call below.
        @SuppressWarnings("unchecked")
        EntityReference<Organization> organization = context.getObject(IBusFinanceContextKeys.SUPPLIER_REFERENCE);
        // Stays null; every createTransactionData call receives it as the supplier argument.
        EntityReference<Organization> supplier = null;
        @SuppressWarnings("unchecked")
        EntityReference<Organization> customer = context.getObject(IBusFinanceContextKeys.CUSTOMER_REFERENCE);
        // When present, its date is the cut-off for old products checked below; when absent, no
        // product is skipped for age.
        @SuppressWarnings("unchecked")
        EntityContainer<FinanceInitializationData> customerFinanceInitializationData = context.getObject(IBusFinanceContextKeys.CUSTOMER_FINANCE_INITIALIZATION_DATA);

        // When this container or the product handler is missing, no branch adds anything and the
        // empty list is returned.
        EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer =
                context.getObject(IBusFinanceContextKeys.SUPPLIER_CHART_OF_ACCOUNTS_SETTINGS_CONTAINER);
        if (chartOfAccountsSettingsContainer != null) {
            ChartOfAccountsSettings chartOfAccountsSettings = chartOfAccountsSettingsContainer.getEntity();
            // Organizations with chart-of-accounts settings disabled do no accounting, so nothing
            // is produced.
            if (FinanceHelper.isChartOfAccountsSettingsDisabled(chartOfAccountsSettings)) {
                // not accounting organization
                return Collections.emptyList();
            }
            ProductHandler<BaseProduct> handler = HandlersRegistry.get().findProductHandler(product.getClass());
            if (handler != null) {
                // Both the global flag and a customer initialization date are needed for the
                // cut-off. Times are cleared before comparing, so a product issued the day before
                // the initialization date at any hour is skipped, while one issued on that same
                // day goes on.
                if (FinanceHelper.getGlobalFinanceModuleSettings().isNotCreateOldProductTransactions()
                        && customerFinanceInitializationData != null && customerFinanceInitializationData.getEntity().getDate() != null) {
                    Date date = handler.findIssueDate(product);
                    if (MiscUtil.clearTime(date).before(MiscUtil.clearTime(customerFinanceInitializationData.getEntity().getDate()))) {
                        // do not create transaction for old products
                        return Collections.emptyList();
                    }
                }
                // The base status decides the sign of amounts below: REFUND and EXCHANGE negate
                // the amount and other statuses keep it.
                ProductStatus status = handler.getBaseStatus(product);
                // Each returned pair is a payment type with its amount, and each pair gets its own
                // independent set of transactions in the loop.
                Collection<MiscUtil.Pair<FopType, BigDecimal>> fopTypeAmounts = GeneralProductHelper.getFopTypeAmounts(fop, true);
                for (MiscUtil.Pair<FopType, BigDecimal> fopTypeAmount : fopTypeAmounts) {
                    boolean fee = GeneralProductHelper.feeFopTypes.contains(fopTypeAmount.getFirst());
                    BigDecimal amount = fopTypeAmount.getSecond();
                    ChartOfAccountsElementType creditChartOfAccountsElementType = null;
                    BasicChartOfAccountsElementSettings creditChartOfAccountsElementSettings = null;
                    FinanceTransactionHelper.SplitData creditSplitData = null;
                    ChartOfAccountsElementType debitChartOfAccountsElementType = null;
                    BasicChartOfAccountsElementSettings debitChartOfAccountsElementSettings = null;
                    FinanceTransactionHelper.SplitData debitSplitData = null;
                    // The default credit side is income, or fee income for fee payment types, with
                    // null settings. If the customer element is disabled, this split stays the
                    // credit side of the payment transactions, so payments then go straight to
                    // income.
                    creditChartOfAccountsElementType = fee ? ChartOfAccountsElementType.INCOME_FEE : ChartOfAccountsElementType.INCOME;
                    creditChartOfAccountsElementSettings = null;
                    creditSplitData = new FinanceTransactionHelper.SplitData();
                    creditSplitData.setChartOfAccountsElementType(creditChartOfAccountsElementType);
                    creditSplitData.setChartOfAccountsElementSettings(creditChartOfAccountsElementSettings);
                    // debit
                    debitChartOfAccountsElementType = ChartOfAccountsElementType.CUSTOMER;
                    // Order transactions are only booked when the customer account element is
                    // enabled.
                    debitChartOfAccountsElementSettings = FinanceHelper.getChartOfAccountsElementSettings(chartOfAccountsSettings, debitChartOfAccountsElementType);
                    if (debitChartOfAccountsElementSettings.isEnabled()) {
                        debitSplitData = new FinanceTransactionHelper.SplitData();
                        debitSplitData.setChartOfAccountsElementType(debitChartOfAccountsElementType);
                        debitSplitData.setChartOfAccountsElementSettings(debitChartOfAccountsElementSettings);
                        // A holdable product is first credited to a hold-service account and moved
                        // to income when it is unheld.
                        if (handler.isHoldable(product)) {
                            Date unholdDate = handler.getUnholdDate(product);
                            // product order transactions
                            creditChartOfAccountsElementType = ChartOfAccountsElementType.CUSTOMER_HOLD_SERVICE;
                            creditChartOfAccountsElementSettings = FinanceHelper.getChartOfAccountsElementSettings(chartOfAccountsSettings,
                                    creditChartOfAccountsElementType);
                            // The hold entries need the hold-service element enabled and a SELL or
                            // EXCHANGE status. Because only those two statuses reach this block,
                            // the sign ternary negates the amount only for EXCHANGE.
                            if (creditChartOfAccountsElementSettings.isEnabled()) {
                                creditSplitData = new FinanceTransactionHelper.SplitData();
                                creditSplitData.setChartOfAccountsElementType(creditChartOfAccountsElementType);
                                creditSplitData.setChartOfAccountsElementSettings(creditChartOfAccountsElementSettings);
                                if (status == ProductStatus.SELL || status == ProductStatus.EXCHANGE) {
                                    FinanceTransactionHelper.TransactionData transactionData = FinanceTransactionHelper.createTransactionData(
                                            bookingFileContainer, product, chartOfAccountsSettingsContainer, contractRelation, organization, supplier,
                                            customer, fop, paymentType, handler.findIssuingAgent(product), handler.findIssueDate(product),
                                            status == ProductStatus.REFUND || status == ProductStatus.EXCHANGE ? MiscUtil.negate(amount) : amount,
                                            debitSplitData, creditSplitData);
                                    if (transactionData != null) {
                                        transactionDatas.add(transactionData);
                                    }
                                    // product unhold transactions
                                    if (unholdDate != null) {
                                        // Reverses the hold entry at the unhold date with the
                                        // opposite sign. Example: SELL of 100 books +100 at the
                                        // issue date and -100 at the unhold date, so the hold
                                        // account nets to zero.
                                        transactionData = FinanceTransactionHelper.createTransactionData(bookingFileContainer, product,
                                                chartOfAccountsSettingsContainer, contractRelation, organization, supplier,
                                                customer, fop,
                                                paymentType, handler.findIssuingAgent(product), unholdDate,
                                                MiscUtil.negate(status == ProductStatus.REFUND || status == ProductStatus.EXCHANGE ? MiscUtil.negate(amount) : amount), debitSplitData, creditSplitData);
                                        if (transactionData != null) {
                                            transactionDatas.add(transactionData);
                                        }
                                    }
                                }
                            }
                            // Runs whenever an unhold date exists, whatever the hold settings or
                            // status. Continuing the example, it books +100 from customer to
                            // income at the unhold date, so the customer side totals 100 + (-100)
                            // + 100 = 100. A holdable product with no unhold date gets no income
                            // entry here.
                            if (unholdDate != null) {
                                // product order transactions on unhold
                                creditChartOfAccountsElementType = fee ? ChartOfAccountsElementType.INCOME_FEE
                                        : ChartOfAccountsElementType.INCOME;
                                creditChartOfAccountsElementSettings = null;
                                creditSplitData = new FinanceTransactionHelper.SplitData();
                                creditSplitData.setChartOfAccountsElementType(creditChartOfAccountsElementType);
                                creditSplitData.setChartOfAccountsElementSettings(creditChartOfAccountsElementSettings);
                                FinanceTransactionHelper.TransactionData transactionData = FinanceTransactionHelper
                                        .createTransactionData(bookingFileContainer, product, chartOfAccountsSettingsContainer, contractRelation, organization, supplier,
                                                customer, fop,
                                                paymentType, handler.findIssuingAgent(product), unholdDate,
                                                status == ProductStatus.REFUND || status == ProductStatus.EXCHANGE ? MiscUtil.negate(amount) : amount,
                                                debitSplitData, creditSplitData);
                                if (transactionData != null) {
                                    transactionDatas.add(transactionData);
                                }
                            }
                        } else {
                            // no hold
                            FinanceTransactionHelper.TransactionData transactionData = FinanceTransactionHelper.createTransactionData(bookingFileContainer,
                                    product,
                                    chartOfAccountsSettingsContainer, contractRelation, organization, supplier,
                                    customer, fop, paymentType, handler.findIssuingAgent(product), handler
                                            .findIssueDate(product),
                                    (status == ProductStatus.REFUND || status == ProductStatus.EXCHANGE) ? MiscUtil.negate(amount) : amount,
                                    debitSplitData, creditSplitData);
                            if (transactionData != null) {
                                transactionDatas.add(transactionData);
                            }
                        }
                        // customer payment transactions
                        creditChartOfAccountsElementType = debitChartOfAccountsElementType;
                        creditChartOfAccountsElementSettings = debitChartOfAccountsElementSettings;
                        creditSplitData = new FinanceTransactionHelper.SplitData();
                        creditSplitData.setChartOfAccountsElementType(creditChartOfAccountsElementType);
                        creditSplitData.setChartOfAccountsElementSettings(creditChartOfAccountsElementSettings);
                    }
                    if (createPaymentTransaction) {
                        // The contract type comes from the contract relation description and is
                        // null when there is no description, which sends control to the bank
                        // branch.
                        ContractType contractType = contractRelation.getDescription() != null
                                ? GeneralProductHelper.getContractType(contractRelation.getDescription()) : null;
                        // The continue moves to the next payment-type amount; order transactions
                        // already added for this amount are kept.
                        if (contractType == ContractType.CLIENT && fop.getOperationDate() == null) {
                            // no client operation date - no client payment transaction
                            continue;
                        }
                        // Client cash payments debit CASH for refunds and AGENT otherwise. If that
                        // element is disabled, they fall back to BANK with null settings.
                        if (contractType == ContractType.CLIENT && paymentType == PaymentType.CASH) {
                            debitChartOfAccountsElementType = status == ProductStatus.REFUND ? ChartOfAccountsElementType.CASH :
                                    ChartOfAccountsElementType.AGENT;
                            debitChartOfAccountsElementSettings = FinanceHelper.getChartOfAccountsElementSettings(chartOfAccountsSettings,
                                    debitChartOfAccountsElementType);
                            if (!debitChartOfAccountsElementSettings.isEnabled()) {
                                debitChartOfAccountsElementType = ChartOfAccountsElementType.BANK;
                                debitChartOfAccountsElementSettings = null;
                            }
                            debitSplitData = new FinanceTransactionHelper.SplitData();
                            debitSplitData.setChartOfAccountsElementType(debitChartOfAccountsElementType);
                            debitSplitData.setChartOfAccountsElementSettings(debitChartOfAccountsElementSettings);
                            // In this branch the contract type is always CLIENT, so the date used
                            // is the form of payment's operation date, which the earlier check
                            // makes non-null.
                            FinanceTransactionHelper.TransactionData transactionData = FinanceTransactionHelper.createTransactionData(bookingFileContainer,
                                    product, chartOfAccountsSettingsContainer, contractRelation, organization, supplier,
                                    customer, fop, paymentType, fop.getAgent(),
                                    (contractType == ContractType.CLIENT ? fop.getOperationDate() : handler.findIssueDate(product)),
                                    status == ProductStatus.REFUND || status == ProductStatus.EXCHANGE ? MiscUtil.negate(amount) : amount,
                                    debitSplitData, creditSplitData);
                            if (transactionData != null) {
                                transactionDatas.add(transactionData);
                            }
                            // cash to remains
                            creditChartOfAccountsElementType = ChartOfAccountsElementType.CASH_REMAINS_CUSTOMER;
                            creditChartOfAccountsElementSettings = FinanceHelper.getChartOfAccountsElementSettings(chartOfAccountsSettings,
                                    creditChartOfAccountsElementType);
                            if (creditChartOfAccountsElementSettings.isEnabled()) {
                                creditSplitData = new FinanceTransactionHelper.SplitData();
                                creditSplitData.setChartOfAccountsElementType(creditChartOfAccountsElementType);
                                creditSplitData.setChartOfAccountsElementSettings(creditChartOfAccountsElementSettings);
                                debitChartOfAccountsElementType = ChartOfAccountsElementType.CASH_REMAINS_AGENT;
                                debitChartOfAccountsElementSettings = FinanceHelper.getChartOfAccountsElementSettings(chartOfAccountsSettings,
                                        debitChartOfAccountsElementType);
                                if (debitChartOfAccountsElementSettings.isEnabled()) {
                                    debitSplitData = new FinanceTransactionHelper.SplitData();
                                    debitSplitData.setChartOfAccountsElementType(debitChartOfAccountsElementType);
                                    debitSplitData.setChartOfAccountsElementSettings(debitChartOfAccountsElementSettings);
                                    transactionData = FinanceTransactionHelper.createTransactionData(bookingFileContainer,
                                            product, chartOfAccountsSettingsContainer, contractRelation, organization, supplier,
                                            customer, fop, paymentType, fop.getAgent(),
                                            (contractType == ContractType.CLIENT ? fop.getOperationDate() : handler.findIssueDate(product)),
                                            status == ProductStatus.REFUND || status == ProductStatus.EXCHANGE ? MiscUtil.negate(amount) : amount,
                                            debitSplitData, creditSplitData);
                                    if (transactionData != null) {
                                        transactionDatas.add(transactionData);
                                    }
                                }
                            }
                        } else {
                            // bank payment
                            debitChartOfAccountsElementType = ChartOfAccountsElementType.BANK;
                            debitChartOfAccountsElementSettings = null;
                            debitSplitData = new FinanceTransactionHelper.SplitData();
                            debitSplitData.setChartOfAccountsElementType(debitChartOfAccountsElementType);
                            debitSplitData.setChartOfAccountsElementSettings(debitChartOfAccountsElementSettings);
                            FinanceTransactionHelper.TransactionData transactionData =
                                    FinanceTransactionHelper.createTransactionData(bookingFileContainer, product, chartOfAccountsSettingsContainer,
                                            contractRelation, organization, supplier,
                                            customer, fop, paymentType, fop.getAgent(),
                                            (contractType == ContractType.CLIENT ? fop.getOperationDate() : handler.findIssueDate(product)),
                                            status == ProductStatus.REFUND || status == ProductStatus.EXCHANGE ? MiscUtil.negate(amount) : amount,
                                            debitSplitData, creditSplitData);
                            if (transactionData != null) {
                                transactionDatas.add(transactionData);
                            }
                        }
                    }
                }
            }
        }
        // May hold several entries for each payment-type amount, or be empty when no branch
        // produced data.
        return transactionDatas;
    }


}
