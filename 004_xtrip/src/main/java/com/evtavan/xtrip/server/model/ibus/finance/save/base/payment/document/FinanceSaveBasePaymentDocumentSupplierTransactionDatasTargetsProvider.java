/*
 * Builds the ledger transaction data for a supplier-side payment document being saved. It reads
 * the document container from the message context and returns an empty list for debit and credit
 * slips, for incomplete documents, and for contracts without a type. Otherwise, and only when
 * customer chart-of-accounts settings are present and not disabled, it pairs a bank credit split
 * with a supplier (or fallback expense) debit split. The signed total amount and both splits go to
 * FinanceTransactionHelper.createTransactionData, and the result list holds at most one entry.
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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class FinanceSaveBasePaymentDocumentSupplierTransactionDatasTargetsProvider extends BaseTargetsProvider<FinanceTransactionHelper.TransactionData> {
    @Override
    public Collection<FinanceTransactionHelper.TransactionData> getTargets(MessageContext context) throws Exception {
        EntityContainer<BasePaymentDocument> paymentDocumentContainer = context.getMandatoryObject(IBusFinanceContextKeys.BASE_PAYMEMT_DOCUMENT_CONTAINER);
        // Debit and credit slips yield no targets here; only other payment document types go on.
        if (DebitSlip.class.isAssignableFrom(paymentDocumentContainer.getEntityType())
                || CreditSlip.class.isAssignableFrom(paymentDocumentContainer.getEntityType())) {
            return Collections.emptyList();
        }
        BasePaymentDocument paymentDocument = paymentDocumentContainer.getEntity();
        // A missing date, total amount, amount value or currency leaves nothing to post, so the
        // document is skipped instead of producing a partial transaction.
        if (paymentDocument.getDate()==null||paymentDocument.getTotalAmount()==null
                ||paymentDocument.getTotalAmount().getValue()==null||paymentDocument.getTotalAmount().getCurrency()==null){
            return Collections.emptyList();
        }
        // The contract type decides the amount sign below, so a contract that cannot be resolved
        // or has no type also ends with an empty list.
        EntityContainer<Contract> contractContainer = EntityStorage.get().resolve(paymentDocument.getContract());
        if (contractContainer == null || contractContainer.getEntity().getContractType() == null) {
            return Collections.emptyList();
        }
        ContractType contractType = contractContainer.getEntity().getContractType();
        List<FinanceTransactionHelper.TransactionData> transactionDatas = new ArrayList<>();
        // Customer and supplier references are optional context objects and may be null; they pass
        // unchanged to createTransactionData, while the customer argument stays null.
        EntityReference<Organization> organization = context.getObject(IBusFinanceContextKeys.CUSTOMER_REFERENCE);
        EntityReference<Organization> supplier = context.getObject(IBusFinanceContextKeys.SUPPLIER_REFERENCE);
        EntityReference<Organization> customer = null;
        EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer = context.getObject(IBusFinanceContextKeys.CUSTOMER_CHART_OF_ACCOUNTS_SETTINGS_CONTAINER);
        // Without customer chart-of-accounts settings this block is skipped and the still-empty
        // list is returned.
        if (chartOfAccountsSettingsContainer!=null) {
            ChartOfAccountsSettings chartOfAccountsSettings = chartOfAccountsSettingsContainer.getEntity();
            if (FinanceHelper.isChartOfAccountsSettingsDisabled(chartOfAccountsSettings)) {
                return Collections.emptyList();
            }
            //split debit
            FinanceTransactionHelper.SplitData debitSplitData;
            ChartOfAccountsElementType debitChartOfAccountsElementType = null;
            BasicChartOfAccountsElementSettings debitChartOfAccountsElementSettings = null;
            //split credit
            FinanceTransactionHelper.SplitData creditSplitData;
            ChartOfAccountsElementType creditChartOfAccountsElementType = null;
            BasicChartOfAccountsElementSettings creditChartOfAccountsElementSettings = null;

            // The credit side is always the bank element, with no element settings.
            creditChartOfAccountsElementType = ChartOfAccountsElementType.BANK;
            creditChartOfAccountsElementSettings = null;
            creditSplitData = new FinanceTransactionHelper.SplitData();
            creditSplitData.setChartOfAccountsElementType(creditChartOfAccountsElementType);
            creditSplitData.setChartOfAccountsElementSettings(creditChartOfAccountsElementSettings);

            // The debit side uses the supplier element's settings from the chart; when that
            // element is not enabled it falls back to the expense element, again without settings.
            debitChartOfAccountsElementType = ChartOfAccountsElementType.SUPPLIER;
            debitChartOfAccountsElementSettings = FinanceHelper.getChartOfAccountsElementSettings(chartOfAccountsSettings, debitChartOfAccountsElementType);
            if (!debitChartOfAccountsElementSettings.isEnabled()) {
                debitChartOfAccountsElementType = ChartOfAccountsElementType.EXPENSE;
                debitChartOfAccountsElementSettings = null;
            }
            debitSplitData = new FinanceTransactionHelper.SplitData();
            debitSplitData.setChartOfAccountsElementType(debitChartOfAccountsElementType);
            debitSplitData.setChartOfAccountsElementSettings(debitChartOfAccountsElementSettings);
            BigDecimal amount = paymentDocument.getTotalAmount().getValue();
            // sign depends on the document direction and on whether the contract is a vendor one
            if(DebitBankTransferOrder.class.isAssignableFrom(paymentDocumentContainer.getEntityType())){
                if(contractType==ContractType.VENDOR)
                    amount = MiscUtil.negate(amount);
            }
            else {
                if(contractType!=ContractType.VENDOR)
                    amount = MiscUtil.negate(amount);
            }
            FinanceTransactionHelper.TransactionData transactionData = FinanceTransactionHelper.createTransactionData(paymentDocumentContainer, chartOfAccountsSettingsContainer, organization, supplier,
                            customer, null, null, amount, debitSplitData, creditSplitData);
            // createTransactionData may return null, in which case no entry is added and the list
            // stays empty.
            if (transactionData != null)
                 transactionDatas.add(transactionData);
        }
        return transactionDatas;
    }
}
