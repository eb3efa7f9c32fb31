/*
 * Produces customer-side transaction data for a payment document that is neither a debit slip nor
 * a credit slip. It uses the supplier chart-of-accounts settings container and the supplier and
 * customer references from the message context. It credits the CUSTOMER element, or INCOME when
 * CUSTOMER is disabled, against BANK. The total amount's sign comes from the document class and
 * the type of the resolved contract. FinanceTransactionHelper.createTransactionData then builds
 * the single entry, so the result holds at most one TransactionData.
 */
package com.evtavan.xtrip.server.model.ibus.finance.save.base.payment.document;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.finance.BasePaymentDocument;
import com.evtavan.xtrip.common.model.finance.BasicChartOfAccountsElementSettings;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsElementType;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsSettings;
import com.evtavan.xtrip.common.model.finance.CreditSlip;
import com.evtavan.xtrip.common.model.finance.DebitBankTransferOrder;
import com.evtavan.xtrip.common.model.finance.DebitSlip;
import com.evtavan.xtrip.common.model.helpers.FinanceHelper;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.finance.FinanceTransactionHelper;
import com.evtavan.xtrip.server.model.ibus.finance.FinanceTransactionHelper.SplitData;
import com.evtavan.xtrip.server.model.ibus.finance.FinanceTransactionHelper.TransactionData;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class FinanceSaveBasePaymentDocumentCustomerTransactionDatasTargetsProvider extends BaseTargetsProvider<TransactionData> {
    @Override
    public Collection<TransactionData> getTargets(MessageContext context) throws Exception {
        EntityContainer<BasePaymentDocument> paymentDocumentContainer = (EntityContainer) context.getMandatoryObject(IBusFinanceContextKeys.BASE_PAYMEMT_DOCUMENT_CONTAINER);
        // Debit and credit slips are posted by the agency-side provider in this package, so here
        // they yield no targets.
        if (DebitSlip.class.isAssignableFrom(paymentDocumentContainer.getEntityType())
                || CreditSlip.class.isAssignableFrom(paymentDocumentContainer.getEntityType())) {
            return Collections.emptyList();
        }
        BasePaymentDocument paymentDocument = paymentDocumentContainer.getEntity();
        // A document that lacks a date, a total amount, its value or its currency produces
        // nothing, as in the agency provider.
        if (paymentDocument.getDate() == null
                || paymentDocument.getTotalAmount() == null
                || paymentDocument.getTotalAmount().getValue() == null
                || paymentDocument.getTotalAmount().getCurrency() == null) {
            return Collections.emptyList();
        }
        // The contract is resolved from storage. With no contract, or a contract without a type,
        // the sign rule below cannot be applied, so the list is empty.
        EntityContainer<Contract> contractContainer = EntityStorage.get().resolve(paymentDocument.getContract());
        if (contractContainer == null || contractContainer.getEntity().getContractType() == null) {
            return Collections.emptyList();
        }
        ContractType contractType = contractContainer.getEntity().getContractType();
        List<TransactionData> transactionDatas = new ArrayList<>();
        // The supplier reference fills the organization argument. The separate supplier argument
        // stays null, and the customer comes from its own key; both context reads are optional and
        // may give null.
        EntityReference<Organization> organization = (EntityReference<Organization>) context.getObject(IBusFinanceContextKeys.SUPPLIER_REFERENCE);
        EntityReference<Organization> supplier = null;
        EntityReference<Organization> customer = (EntityReference<Organization>) context.getObject(IBusFinanceContextKeys.CUSTOMER_REFERENCE);
        // With no supplier settings container, no transaction is built and the empty list is
        // returned.
        EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer = (EntityContainer<ChartOfAccountsSettings>) context.getObject(IBusFinanceContextKeys.SUPPLIER_CHART_OF_ACCOUNTS_SETTINGS_CONTAINER);
        if (chartOfAccountsSettingsContainer != null) {
            ChartOfAccountsSettings chartOfAccountsSettings = chartOfAccountsSettingsContainer.getEntity();
            // Settings that are disabled as a whole stop processing before any element is looked
            // up.
            if (FinanceHelper.isChartOfAccountsSettingsDisabled(chartOfAccountsSettings)) {
                return Collections.emptyList();
            }
            ChartOfAccountsElementType creditChartOfAccountsElementType = null;
            BasicChartOfAccountsElementSettings creditChartOfAccountsElementSettings = null;
            SplitData creditSplitData = null;
            ChartOfAccountsElementType debitChartOfAccountsElementType = null;
            BasicChartOfAccountsElementSettings debitChartOfAccountsElementSettings = null;
            SplitData debitSplitData = null;
            {
                // Unlike the agency provider, a disabled element does not stop posting here: a
                // disabled CUSTOMER falls back to INCOME with null settings.
                creditChartOfAccountsElementType = ChartOfAccountsElementType.CUSTOMER;
                creditChartOfAccountsElementSettings = FinanceHelper.getChartOfAccountsElementSettings(chartOfAccountsSettings, creditChartOfAccountsElementType);
                if (!creditChartOfAccountsElementSettings.isEnabled()) {
                    creditChartOfAccountsElementType = ChartOfAccountsElementType.INCOME;
                    creditChartOfAccountsElementSettings = null;
                }
                creditSplitData = new SplitData();
                creditSplitData.setChartOfAccountsElementType(creditChartOfAccountsElementType);
                creditSplitData.setChartOfAccountsElementSettings(creditChartOfAccountsElementSettings);
                // BANK is always the debit side, with null settings, so its enabled flag is never
                // checked.
                debitChartOfAccountsElementType = ChartOfAccountsElementType.BANK;
                debitChartOfAccountsElementSettings = null;
                debitSplitData = new SplitData();
                debitSplitData.setChartOfAccountsElementType(debitChartOfAccountsElementType);
                debitSplitData.setChartOfAccountsElementSettings(debitChartOfAccountsElementSettings);
                BigDecimal amount = paymentDocument.getTotalAmount().getValue();
                // The sign depends on the document kind and on whether the contract is a vendor contract
                if (DebitBankTransferOrder.class.isAssignableFrom(paymentDocumentContainer.getEntityType())) {
                    // For a debit bank transfer order with a total of 100, a vendor contract gives
                    // -100 and any other contract gives 100. Every other document kind gets the
                    // reverse: 100 for a vendor contract and -100 otherwise.
                    if (contractType == ContractType.VENDOR) {
                        amount = MiscUtil.negate(amount);
                    }
                } else {
                    if (contractType != ContractType.VENDOR) {
                        amount = MiscUtil.negate(amount);
                    }
                }
                // The two nulls before the amount sit where the agency provider passes cashier and
                // person. The debit split precedes the credit split.
                TransactionData transactionData = FinanceTransactionHelper.createTransactionData(paymentDocumentContainer, chartOfAccountsSettingsContainer, organization, supplier, customer, null, null, amount, debitSplitData, creditSplitData);
                // createTransactionData may return null, and then nothing is added.
                if (transactionData != null) {
                    transactionDatas.add(transactionData);
                }
            }
        }
        return transactionDatas;
    }
}
