/*
 * Builds the supplier-side accounting data for a billing transaction: money received from the
 * customer is debited to the bank and credited to a customer account in the supplier's chart of
 * accounts. It returns at most one TransactionData. The list is empty when the billing transaction
 * lacks a date, sum, sum value or currency, when there are no supplier settings, when those
 * settings are disabled, or when the helper returns null.
 */
package com.evtavan.xtrip.server.model.ibus.finance.billing.transaction;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.BasicChartOfAccountsElementSettings;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsElementType;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsSettings;
import com.evtavan.xtrip.common.model.helpers.FinanceHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.BillingTransaction;
import com.evtavan.xtrip.common.model.system.BillingTransactionStatus;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.finance.FinanceTransactionHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class FinanceBillingTransactionCustomerTransactionDatasTargetsProvider extends BaseTargetsProvider<FinanceTransactionHelper.TransactionData>
{
	@Override
	public Collection<FinanceTransactionHelper.TransactionData> getTargets(MessageContext context) throws Exception{
		EntityContainer<BillingTransaction> billingTransactionContainer= (EntityContainer<BillingTransaction>)context.getMandatoryObject(IBusFinanceContextKeys.BILLING_TRANSACTION_CONTAINER);
		BillingTransaction billingTransaction = billingTransactionContainer.getEntity();
		// Any missing date, sum, value or currency ends processing before the context is read
		// further, so no partial transaction data is produced.
		if(billingTransaction.getDate()==null||billingTransaction.getSum()==null||billingTransaction.getSum().getValue()==null||billingTransaction.getSum().getCurrency()==null)
			return Collections.emptyList();
		List<FinanceTransactionHelper.TransactionData> transactionDatas = new ArrayList<>();
		// The supplier reference becomes the owning organization, which matches the supplier
		// chart-of-accounts settings read below. The supplier argument stays null and the customer
		// is passed as the counterparty.
		EntityReference<Organization> organization = (EntityReference<Organization>)context.getObject(IBusFinanceContextKeys.SUPPLIER_REFERENCE);
		EntityReference<Organization> supplier = null;
		EntityReference<Organization> customer = (EntityReference<Organization>)context.getObject(IBusFinanceContextKeys.CUSTOMER_REFERENCE);
		EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer = (EntityContainer<ChartOfAccountsSettings>)context.getObject(IBusFinanceContextKeys.SUPPLIER_CHART_OF_ACCOUNTS_SETTINGS_CONTAINER);
		// Without supplier settings the block is skipped and the still empty ArrayList is
		// returned.
		if(chartOfAccountsSettingsContainer!=null){
			ChartOfAccountsSettings chartOfAccountsSettings = chartOfAccountsSettingsContainer.getEntity();
			// Disabled settings return an immutable empty list rather than the mutable one built
			// above.
			if(FinanceHelper.isChartOfAccountsSettingsDisabled(chartOfAccountsSettings)) return Collections.emptyList();
			// Only the HOLD status sends the credit to the hold-payment account; every other
			// status, including null, uses the regular customer account.
			boolean hold = billingTransaction.getStatus()==BillingTransactionStatus.HOLD;

			ChartOfAccountsElementType creditChartOfAccountsElementType = null;
			BasicChartOfAccountsElementSettings creditChartOfAccountsElementSettings = null;
			FinanceTransactionHelper.SplitData creditSplitData = null;

			ChartOfAccountsElementType debitChartOfAccountsElementType = null;
			BasicChartOfAccountsElementSettings debitChartOfAccountsElementSettings = null;
			FinanceTransactionHelper.SplitData debitSplitData = null;

			//ADD SPLITS - credit
			{
				creditChartOfAccountsElementType = hold ? ChartOfAccountsElementType.CUSTOMER_HOLD_PAYMENT : ChartOfAccountsElementType.CUSTOMER;
				// isEnabled is called on the lookup result without a null check, so the settings
				// are expected to hold an entry for this element type.
				creditChartOfAccountsElementSettings = FinanceHelper.getChartOfAccountsElementSettings(chartOfAccountsSettings, creditChartOfAccountsElementType);
				// Example: status HOLD with CUSTOMER_HOLD_PAYMENT disabled gives a credit to
				// INCOME with null settings, and CUSTOMER is not tried as a second choice.
				if(!creditChartOfAccountsElementSettings.isEnabled()){
					creditChartOfAccountsElementType = ChartOfAccountsElementType.INCOME;
					creditChartOfAccountsElementSettings = null;
				}
				creditSplitData = new FinanceTransactionHelper.SplitData();
				creditSplitData.setChartOfAccountsElementType(creditChartOfAccountsElementType);
				creditSplitData.setChartOfAccountsElementSettings(creditChartOfAccountsElementSettings);
			}

			//ADD SPLITS - debit
			{
				// The debit side is always BANK with no element settings, whatever the status.
				debitChartOfAccountsElementType = ChartOfAccountsElementType.BANK;
				debitChartOfAccountsElementSettings = null;
				debitSplitData = new FinanceTransactionHelper.SplitData();
				debitSplitData.setChartOfAccountsElementType(debitChartOfAccountsElementType);
				debitSplitData.setChartOfAccountsElementSettings(debitChartOfAccountsElementSettings);
			}
			// The helper takes the debit split before the credit split.
			FinanceTransactionHelper.TransactionData transactionData = FinanceTransactionHelper.createTransactionData(billingTransactionContainer, chartOfAccountsSettingsContainer, organization, supplier, customer, debitSplitData, creditSplitData);
			// A null result from the helper leaves the list empty instead of adding a null entry.
			if(transactionData!=null)
				transactionDatas.add(transactionData);
		}
		return transactionDatas;
	}
}
