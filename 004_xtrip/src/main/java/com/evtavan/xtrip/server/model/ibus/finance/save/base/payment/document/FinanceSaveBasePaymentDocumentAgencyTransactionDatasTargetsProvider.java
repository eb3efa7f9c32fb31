/*
 * Turns a saved debit or credit slip into agency-side ledger transaction data. It reads the
 * payment document container, the agency reference and the agency chart-of-accounts settings
 * container from the message context. The slip class and its type choose a credit and a debit
 * chart-of-accounts element type. Each side is wrapped in a SplitData together with that element's
 * settings, and FinanceTransactionHelper.createTransactionData assembles the entry. Missing input,
 * disabled settings or a disabled element leave the list empty, and the branches are exclusive, so
 * the result holds at most one TransactionData.
 */
package com.evtavan.xtrip.server.model.ibus.finance.save.base.payment.document;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.BasePaymentDocument;
import com.evtavan.xtrip.common.model.finance.BasicChartOfAccountsElementSettings;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsElementType;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsSettings;
import com.evtavan.xtrip.common.model.finance.CreditSlip;
import com.evtavan.xtrip.common.model.finance.CreditSlipType;
import com.evtavan.xtrip.common.model.finance.DebitSlip;
import com.evtavan.xtrip.common.model.finance.DebitSlipType;
import com.evtavan.xtrip.common.model.helpers.FinanceHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.finance.FinanceTransactionHelper;
import com.evtavan.xtrip.server.model.ibus.finance.FinanceTransactionHelper.SplitData;
import com.evtavan.xtrip.server.model.ibus.finance.FinanceTransactionHelper.TransactionData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class FinanceSaveBasePaymentDocumentAgencyTransactionDatasTargetsProvider extends BaseTargetsProvider<TransactionData> {
    @Override
    public Collection<TransactionData> getTargets(MessageContext context) throws Exception {
        EntityContainer<BasePaymentDocument> paymentDocumentContainer = (EntityContainer) context.getMandatoryObject(IBusFinanceContextKeys.BASE_PAYMEMT_DOCUMENT_CONTAINER);
        // Only debit and credit slips are handled here, and any other payment document type yields
        // an empty list. The customer-side provider in this package uses the opposite check, so
        // each document type is posted by exactly one of the two.
        if (!DebitSlip.class.isAssignableFrom(paymentDocumentContainer.getEntityType())
                && !CreditSlip.class.isAssignableFrom(paymentDocumentContainer.getEntityType())) {
            return Collections.emptyList();
        }
        BasePaymentDocument paymentDocument = paymentDocumentContainer.getEntity();
        // A slip that lacks a date, a total amount, the amount's value or its currency produces no
        // targets. This is checked before any settings are read.
        if (paymentDocument.getDate() == null
                || paymentDocument.getTotalAmount() == null
                || paymentDocument.getTotalAmount().getValue() == null
                || paymentDocument.getTotalAmount().getCurrency() == null) {
            return Collections.emptyList();
        }
        List<TransactionData> transactionDatas = new ArrayList<>();
        // The agency is read with getObject rather than getMandatoryObject, so it may be null; it
        // is passed on unchanged.
        EntityReference<Organization> agency = (EntityReference<Organization>) context.getObject(IBusFinanceContextKeys.AGENCY_REFERENCE);
        EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer = (EntityContainer<ChartOfAccountsSettings>) context.getObject(IBusFinanceContextKeys.AGENCY_CHART_OF_ACCOUNTS_SETTINGS_CONTAINER);
        // Without agency chart-of-accounts settings in the context, none of the branches run and
        // the empty list is returned at the end.
        if (chartOfAccountsSettingsContainer != null) {
            ChartOfAccountsSettings chartOfAccountsSettings = chartOfAccountsSettingsContainer.getEntity();
            // Settings that are disabled as a whole stop processing before any element is looked
            // up.
            if (FinanceHelper.isChartOfAccountsSettingsDisabled(chartOfAccountsSettings)) {
                return Collections.emptyList();
            }
            // These six locals are filled per branch. A side's SplitData is created only after its
            // element settings are found enabled, except for the BANK debit side further down.
            ChartOfAccountsElementType creditChartOfAccountsElementType = null;
            BasicChartOfAccountsElementSettings creditChartOfAccountsElementSettings = null;
            SplitData creditSplitData = null;
            ChartOfAccountsElementType debitChartOfAccountsElementType = null;
            BasicChartOfAccountsElementSettings debitChartOfAccountsElementSettings = null;
            SplitData debitSplitData = null;
            if (DebitSlip.class.isAssignableFrom(paymentDocumentContainer.getEntityType())) {
                DebitSlip debitSlip = (DebitSlip) paymentDocument;
                // Cash register debit slip: it credits CASH_REGISTER and debits CASH. The total
                // keeps its own sign, and the cashier is passed before the person.
                if (debitSlip.getType() == DebitSlipType.CASH_REGISTER) {
                    creditChartOfAccountsElementType = ChartOfAccountsElementType.CASH_REGISTER;
                    creditChartOfAccountsElementSettings = FinanceHelper.getChartOfAccountsElementSettings(chartOfAccountsSettings, creditChartOfAccountsElementType);
                    // If the credit element is disabled, the debit element is never looked up and
                    // nothing is posted. The same nesting then requires the debit element to be
                    // enabled too.
                    if (creditChartOfAccountsElementSettings.isEnabled()) {
                        creditSplitData = new SplitData();
                        creditSplitData.setChartOfAccountsElementType(creditChartOfAccountsElementType);
                        creditSplitData.setChartOfAccountsElementSettings(creditChartOfAccountsElementSettings);
                        debitChartOfAccountsElementType = ChartOfAccountsElementType.CASH;
                        debitChartOfAccountsElementSettings = FinanceHelper.getChartOfAccountsElementSettings(chartOfAccountsSettings, debitChartOfAccountsElementType);
                        if (debitChartOfAccountsElementSettings.isEnabled()) {
                            debitSplitData = new SplitData();
                            debitSplitData.setChartOfAccountsElementType(debitChartOfAccountsElementType);
                            debitSplitData.setChartOfAccountsElementSettings(debitChartOfAccountsElementSettings);
                            // The two nulls sit where the customer provider passes supplier and
                            // customer. The debit split comes before the credit split in the
                            // argument list.
                            TransactionData transactionData = FinanceTransactionHelper.createTransactionData(paymentDocumentContainer, chartOfAccountsSettingsContainer, agency, null, null, debitSlip.getCashier(), debitSlip.getPerson(), paymentDocument.getTotalAmount().getValue(), debitSplitData, creditSplitData);
                            // createTransactionData may return null, and then nothing is added.
                            if (transactionData != null) {
                                transactionDatas.add(transactionData);
                            }
                        }
                    }
                } else if (debitSlip.getType() == DebitSlipType.TRANSFER) {
                    creditChartOfAccountsElementType = ChartOfAccountsElementType.CASH;
                    creditChartOfAccountsElementSettings = FinanceHelper.getChartOfAccountsElementSettings(chartOfAccountsSettings, creditChartOfAccountsElementType);
                    if (creditChartOfAccountsElementSettings.isEnabled()) {
                        creditSplitData = new SplitData();
                        creditSplitData.setChartOfAccountsElementType(creditChartOfAccountsElementType);
                        creditSplitData.setChartOfAccountsElementSettings(creditChartOfAccountsElementSettings);
                        debitChartOfAccountsElementType = ChartOfAccountsElementType.TRANSFER;
                        debitChartOfAccountsElementSettings = FinanceHelper.getChartOfAccountsElementSettings(chartOfAccountsSettings, debitChartOfAccountsElementType);
                        if (debitChartOfAccountsElementSettings.isEnabled()) {
                            debitSplitData = new SplitData();
                            debitSplitData.setChartOfAccountsElementType(debitChartOfAccountsElementType);
                            debitSplitData.setChartOfAccountsElementSettings(debitChartOfAccountsElementSettings);
                            TransactionData transactionData = FinanceTransactionHelper.createTransactionData(paymentDocumentContainer, chartOfAccountsSettingsContainer, agency, null, null, debitSlip.getPerson(), debitSlip.getCashier(), MiscUtil.negate(paymentDocument.getTotalAmount().getValue()), debitSplitData, creditSplitData);
                            if (transactionData != null) {
                                transactionDatas.add(transactionData);
                            }
                        }
                    }
                }
            } else if (CreditSlip.class.isAssignableFrom(paymentDocumentContainer.getEntityType())) {
                CreditSlip creditSlip = (CreditSlip) paymentDocument;
                // Transfer credit slip: it debits TRANSFER, and only when both CASH and TRANSFER
                // are enabled. It mirrors the transfer debit slip except for the amount's sign.
                if (creditSlip.getType() == CreditSlipType.TRANSFER) {
                    creditChartOfAccountsElementType = ChartOfAccountsElementType.CASH;
                    creditChartOfAccountsElementSettings = FinanceHelper.getChartOfAccountsElementSettings(chartOfAccountsSettings, creditChartOfAccountsElementType);
                    if (creditChartOfAccountsElementSettings.isEnabled()) {
                        creditSplitData = new SplitData();
                        creditSplitData.setChartOfAccountsElementType(creditChartOfAccountsElementType);
                        creditSplitData.setChartOfAccountsElementSettings(creditChartOfAccountsElementSettings);
                        debitChartOfAccountsElementType = ChartOfAccountsElementType.TRANSFER;
                        debitChartOfAccountsElementSettings = FinanceHelper.getChartOfAccountsElementSettings(chartOfAccountsSettings, debitChartOfAccountsElementType);
                        if (debitChartOfAccountsElementSettings.isEnabled()) {
                            debitSplitData = new SplitData();
                            debitSplitData.setChartOfAccountsElementType(debitChartOfAccountsElementType);
                            debitSplitData.setChartOfAccountsElementSettings(debitChartOfAccountsElementSettings);
                            TransactionData transactionData = FinanceTransactionHelper.createTransactionData(paymentDocumentContainer, chartOfAccountsSettingsContainer, agency, null, null, creditSlip.getPerson(), creditSlip.getCashier(), paymentDocument.getTotalAmount().getValue(), debitSplitData, creditSplitData);
                            if (transactionData != null) {
                                transactionDatas.add(transactionData);
                            }
                        }
                    }
                } else if (creditSlip.getType() == CreditSlipType.BANK) {
                    creditChartOfAccountsElementType = ChartOfAccountsElementType.CASH;
                    creditChartOfAccountsElementSettings = FinanceHelper.getChartOfAccountsElementSettings(chartOfAccountsSettings, creditChartOfAccountsElementType);
                    if (creditChartOfAccountsElementSettings.isEnabled()) {
                        creditSplitData = new SplitData();
                        creditSplitData.setChartOfAccountsElementType(creditChartOfAccountsElementType);
                        creditSplitData.setChartOfAccountsElementSettings(creditChartOfAccountsElementSettings);
                        debitChartOfAccountsElementType = ChartOfAccountsElementType.BANK;
                        debitChartOfAccountsElementSettings = null;
                        debitSplitData = new SplitData();
                        debitSplitData.setChartOfAccountsElementType(debitChartOfAccountsElementType);
                        debitSplitData.setChartOfAccountsElementSettings(debitChartOfAccountsElementSettings);
                        TransactionData transactionData = FinanceTransactionHelper.createTransactionData(paymentDocumentContainer, chartOfAccountsSettingsContainer, agency, null, null, creditSlip.getPerson(), creditSlip.getCashier(), paymentDocument.getTotalAmount().getValue(), debitSplitData, creditSplitData);
                        if (transactionData != null) {
                            transactionDatas.add(transactionData);
                        }
                    }
                }
            }
        }
        // Empty when no branch matched or an element was disabled. Otherwise it holds the single
        // entry built above.
        return transactionDatas;
    }
}
