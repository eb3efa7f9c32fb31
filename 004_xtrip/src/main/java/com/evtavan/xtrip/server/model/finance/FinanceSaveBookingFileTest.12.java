package com.evtavan.xtrip.server.model.finance;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.assets.OpeningBalance;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsElement;
import com.evtavan.xtrip.common.model.finance.Transaction;
import com.evtavan.xtrip.common.model.finance.TransactionSplit;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.ResourceUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import java.net.URL;
import java.util.List;

public class FinanceSaveBookingFileTest extends FinanceTestBase{

	private Transaction getTransaction(List<Transaction> transactions,EntityReference<ChartOfAccountsElement> creditChartOfAccountsElement,
			EntityReference<ChartOfAccountsElement> debitChartOfAccountsElement, String productUid, boolean historical, boolean refund) {
		for(Transaction transaction:transactions){
			TransactionSplit creditTransactionSplit = getTransactionSplit(transaction,creditChartOfAccountsElement,true);
			TransactionSplit debitTransactionSplit = getTransactionSplit(transaction,debitChartOfAccountsElement,false);
			// A match needs both splits, and each split's sign must agree with the refund flag: a
			// negative amount means a refund, zero or positive means not. The first transaction in
			// list order that passes is returned.
			if(TextUtil.isSame(transaction.getProductUid(),productUid)&&(transaction.isHistorical()==historical)
					&&(creditTransactionSplit!=null) && ((creditTransactionSplit.getAmount()<0)==refund)&& (debitTransactionSplit!=null)&&((debitTransactionSplit.getAmount()<0)==refund)){
				return transaction;
			}
		}
		// Null means no transaction matched, including when the list is empty.
		return null;
	}
	private Transaction getTransaction(List<Transaction> transactions,EntityReference<ChartOfAccountsElement> creditChartOfAccountsElement,
			EntityReference<ChartOfAccountsElement> debitChartOfAccountsElement, Object creditDimension1Value, Object creditDimension2Value, Object creditDimension3Value, Object debitDimension1Value, Object debitDimension2Value, Object debitDimension3Value, String productUid, boolean historical, boolean refund) {
		for(Transaction transaction:transactions){
			TransactionSplit creditTransactionSplit = getTransactionSplit(transaction,creditChartOfAccountsElement,true);
			TransactionSplit debitTransactionSplit = getTransactionSplit(transaction,debitChartOfAccountsElement,false);
			// A null dimension argument is a wildcard and skips that check, so a test cannot
			// require that a dimension itself be null.
			if(TextUtil.isSame(transaction.getProductUid(),productUid)&&(transaction.isHistorical()==historical)
					&&(creditTransactionSplit!=null) && ((creditTransactionSplit.getAmount()<0)==refund)
					&&((creditDimension1Value==null)||(MiscUtil.equals(creditDimension1Value,creditTransactionSplit.getDimension1())))
							&&((creditDimension2Value==null)||(MiscUtil.equals(creditDimension2Value,creditTransactionSplit.getDimension2())))
					&&((creditDimension3Value==null)||(MiscUtil.equals(creditDimension3Value,creditTransactionSplit.getDimension3())))
			&& (debitTransactionSplit!=null)&&((debitTransactionSplit.getAmount()<0)==refund)
			&&((debitDimension1Value==null)||(MiscUtil.equals(debitDimension1Value,debitTransactionSplit.getDimension1())))
			&&((debitDimension2Value==null)||(MiscUtil.equals(debitDimension2Value,debitTransactionSplit.getDimension2())))
			&&((debitDimension3Value==null)||(MiscUtil.equals(debitDimension3Value,debitTransactionSplit.getDimension3())))){
				return transaction;
			}
		}
		return null;
	}
	/**
	 * Returns the first split on the given side whose account equals the reference, or null when
	 * none does.
	 */
	private TransactionSplit getTransactionSplit(Transaction transaction,EntityReference<ChartOfAccountsElement> chartOfAccountsElement, boolean credit) {
		for(TransactionSplit transactionSplit:transaction.getSplits()){
			if((credit==transactionSplit.isCredit())&&(MiscUtil.equals(transactionSplit.getAccount(),chartOfAccountsElement))){
				return transactionSplit;
			}
		}
		return null;
	}
	/**
	 * A null account means no filter, so every opening balance in the storage is returned.
	 */
	private List<OpeningBalance> getBalances(EntityReference<ChartOfAccountsElement> chartOfAccountsElement) {
		SearchQuery query = new SearchQuery();
		if(chartOfAccountsElement!=null){
			query.getCriteria().getCriterions().add(SearchCriterion.eq(OpeningBalance.Property.accountUid.name(), chartOfAccountsElement));
		}
		return AssetsStorage.get().search(OpeningBalance.class, query).getData();
	}
	/**
	 * Returning false makes the test run against the storage with its schema.
	 */
	protected boolean isUseNoSchemeTestStorage() {
		return false;
	}
	@Override
	protected List<URL> collectIntegrationBusDescriptions() {
		List<URL> result = super.collectIntegrationBusDescriptions();
        // The finance test bus description is loaded next to FinanceUpdateBalancesTest and added
        // after the base descriptions.
        result.add(ResourceUtil.getResource(FinanceUpdateBalancesTest.class, "ibus-finance-test.xml"));
		return result;
	}
}
