/*
 * Chooses the routing key for deleting a transaction, answering "YES" or "NO". The answer is "NO"
 * when any split's account belongs to chart-of-accounts settings that track transaction changes.
 * It is also "NO" when neither the transaction's operation date nor its calculation date falls
 * after the balance found for its splits. Otherwise the answer is "YES".
 */
package com.evtavan.xtrip.server.model.ibus.finance;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.assets.OpeningBalance;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsElement;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsSettings;
import com.evtavan.xtrip.common.model.finance.Transaction;
import com.evtavan.xtrip.common.model.finance.TransactionSplit;
import com.evtavan.xtrip.common.model.helpers.FinanceHelper;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collections;

public class FinanceCommonSaveEntityDeleteTransactionRoutingKeyProvider extends BaseRoutingKeyProvider {

	@Override
	public String getRoutingKey(MessageContext context) throws Exception {
		final EntityContainer<Transaction> transactionContainer = context.getMandatoryObject(IBusFinanceContextKeys.TRANSACTION_CONTAINER);
		final Transaction transaction = transactionContainer.getEntity();
		for(TransactionSplit transactionSplit: transaction.getSplits()) {
			EntityContainer<ChartOfAccountsElement> chartOfAccountsElementContainer = EntityStorage.get().resolve(transactionSplit.getAccount());
			if(chartOfAccountsElementContainer != null) {
				ChartOfAccountsElement chartOfAccountsElement = chartOfAccountsElementContainer.getEntity();
				EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer = EntityStorage.get().
						resolve(chartOfAccountsElement.getSettings());
				if(chartOfAccountsSettingsContainer != null) {
					ChartOfAccountsSettings chartOfAccountsSettings = chartOfAccountsSettingsContainer.getEntity();
					// One tracking account is enough to answer NO for the whole transaction;
					// accounts or settings that do not resolve are skipped.
					if(chartOfAccountsSettings.isTrackTransactionsChanges()) {
						return "NO";
					}
				}
			}
		}

		OpeningBalance balance = null;
		// Only the first split whose account yields a balance is used; the balances of later
		// splits are not checked.
		for(TransactionSplit transactionSplit: transaction.getSplits()) {
			balance = FinanceHelper.getBalance(transactionSplit.getAccount(), null, null, Collections.emptyMap());
			if(balance != null) {
				break;
			}
		}
		if(balance != null) {
			// NO needs both dates to be no later than the balance's. Example: with an operation
			// date one day after the balance's, the answer is YES even when the calculation date
			// is earlier.
			if(!transaction.getOperationDate().after(balance.getOperationDate())
					&& !transaction.getCalculationDate().after(balance.getCalculationDate())) {
				return "NO";
			} else {
				return "YES";
			}
		} else {
			return "YES";
		}
	}

}
