/*
 * Checks the ledger transactions created when a booking file carrying an agency memo is stored,
 * once for an ACM memo and once for an ADM memo. Setup adds payment settings to the agency and
 * blank-owner organizations, stores chart-of-accounts settings for the blank owner, and caches
 * English captions of the account element types. Each test builds one booking, collects every
 * booking-linked transaction through the split index, and asserts five two-split transactions
 * whose account captions and amounts match expected pairs. The ADM test expects the same
 * magnitudes as the ACM test with every sign flipped.
 */
package com.evtavan.xtrip.server.model.finance;

import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProduct;
import com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProductEntryType;
import com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProductType;
import com.evtavan.xtrip.common.model.dict.CurrencyInfo;
import com.evtavan.xtrip.common.model.dict.CurrencyInfoReference;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.PreferenceKey;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsElementType;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsSettings;
import com.evtavan.xtrip.common.model.finance.DimensionType;
import com.evtavan.xtrip.common.model.finance.Transaction;
import com.evtavan.xtrip.common.model.finance.TransactionSplitIndex;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.model.test.TestBookingFileBuilder;
import com.evtavan.xtrip.server.model.test.TestChartOfAccountsSettingsBuilder;
import com.evtavan.xtrip.server.model.test.TestOrganizationBuilder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

/**
 * Account captions are compared as "<supplier caption> - <element name> (<currency code>)". The
 * fields below are filled once in setup and reused by every assertion that builds such a caption.
 */
public class FinanceAgencyMemoTransactionsTest extends FinanceTestBase {
	private DictionaryReference<CurrencyInfo> currency = null;
	private String incomeElementName = null;
	private String customerElementName = null;
	private String bankElementName = null;
	private String customerCommissionElementName = null;
	private String expenseCommissionElementName = null;
	/**
	 * Forms the last, bracketed part of each expected account caption. It is also passed to the
	 * currency preference lookup in setup.
	 */
	private final String currencyCode = "RUB";
	/**
	 * Caption of the blank-owner organization, which both tests also set as supplier, so it opens
	 * every expected account caption.
	 */
	private String supplierCaption = null;

	/**
	 * Runs before each test. The base setup is called first, so the organizations it prepares
	 * exist before they are resolved and re-created here.
	 */
	@Override
	@Before
	public void initialize() throws Exception {
		super.initialize();
		// The agency gets INVOICE and MTD payment settings, with neither payment-date nor
		// payment-transaction creation switched on.
		EntityContainer<Organization> agencyContainer = EntityStorage.get().resolve(TestBookingFileBuilder.agency);
		TestOrganizationBuilder agencyBuilder = new TestOrganizationBuilder(agencyContainer.getEntity()).containerUid(agencyContainer.getUid());
		agencyContainer = (agencyBuilder.fopPaymentInfo().paymentType(PaymentType.INVOICE).createPaymentDate(false).createPaymentTransaction(false).end()
				.fopPaymentInfo().paymentType(PaymentType.MTD).createPaymentDate(false).createPaymentTransaction(false).end()).create();
		// The blank owner gets CASH settings that create both a payment date and a payment
		// transaction, and MTD settings that create only a payment date.
		EntityContainer<Organization> blankOwnerContainer = EntityStorage.get().resolve(TestBookingFileBuilder.blankOwner);
		TestOrganizationBuilder clientBuilder = new TestOrganizationBuilder(blankOwnerContainer.getEntity()).containerUid(blankOwnerContainer.getUid());
		blankOwnerContainer = (clientBuilder.fopPaymentInfo().paymentType(PaymentType.CASH).createPaymentDate(true).createPaymentTransaction(true).end()
				.fopPaymentInfo().paymentType(PaymentType.MTD).createPaymentDate(true).createPaymentTransaction(false).end()).create();
		supplierCaption=TestBookingFileBuilder.blankOwner.getCaption();
		currency = new CurrencyInfoReference(DictHelper.getPreferenceValue(PreferenceKey.EQUIVE_CURRENCY, currencyCode));
		TestChartOfAccountsSettingsBuilder chartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
		// Chart-of-accounts settings are stored for the blank owner with change tracking off.
		// Supplier and customer accounts are enabled with AGENT as the first dimension, and agent
		// accounts are disabled.
		EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer = chartOfAccountsSettingsBuilder.organization(TestBookingFileBuilder.blankOwner).trackTransactionsChanges(false).
				supplierSettings().dimension1().type(DimensionType.AGENT).end().enabled(true).end().
				customerSettings().enabled(true).dimension1().type(DimensionType.AGENT).end().end().
				agentSettings().enabled(false).
				end().create();
		chartOfAccountsSettingsContainer.toReference();

		// Element names are rendered in the English locale so they can be compared with the
		// account captions that the assertions expect.
		incomeElementName = ChartOfAccountsElementType.INCOME.toString(LocaleHelper.EN_LOCALE);
		customerElementName = ChartOfAccountsElementType.CUSTOMER.toString(LocaleHelper.EN_LOCALE);
		bankElementName = ChartOfAccountsElementType.BANK.toString(LocaleHelper.EN_LOCALE);
		customerCommissionElementName = ChartOfAccountsElementType.CUSTOMER_COMMISSION.toString(LocaleHelper.EN_LOCALE);
		expenseCommissionElementName = ChartOfAccountsElementType.EXPENSE_COMMISSION.toString(LocaleHelper.EN_LOCALE);
	}

	@Test
	public void testACM() throws Exception {
		// The memo lines add up to the client payment: 100 bonus + 50 commission + 20 tariff + 35
		// other taxes = 205, paid by INVOICE through the subagency agent.
		TestBookingFileBuilder bookingFileBuilder = new TestBookingFileBuilder();
		EntityContainer<BookingFile> bookingFileContainer = bookingFileBuilder.traveller().end().
				reservation().agencyMemo(new AgencyMemoProduct()).type(AgencyMemoProductType.ACM).
				blankOwner(TestBookingFileBuilder.blankOwner).supplier(TestBookingFileBuilder.blankOwner).
				agency(TestBookingFileBuilder.agency).
				type(AgencyMemoProductType.ACM).issueDate("2020-01-01 00:00:00.000").acceptDate("2020-01-01 00:00:00.000").
				sourceReportDate("2020-01-01 00:00:00.000").targetReportDate("2020-01-01 00:00:00.000").
				itemGroup().type(AgencyMemoProductEntryType.BONUS).amount(100.0).end().
				itemGroup().type(AgencyMemoProductEntryType.COMMISSION).amount(50.0).end().
				itemGroup().type(AgencyMemoProductEntryType.TARIFF).amount(20.0).end().
				itemGroup().type(AgencyMemoProductEntryType.TAX_OTHERS).amount(35.0).end().
				clientFop().amount(205.0).paymentType(PaymentType.INVOICE).agent(TestBookingFileBuilder.subagencyAgent).end().
				end().end().create();
		bookingFileContainer.toReference();
		// With null no booking filter is applied, so every booking-linked transaction in storage
		// is counted. The size check of five therefore holds only if this booking is the only
		// source of such transactions.
		List<Transaction> transactions = getTransactions(null);
		Assert.assertEquals(5, transactions.size());
		// Every transaction must be a plain two-leg entry, so each later check only needs to find
		// both named legs inside the same transaction.
		Assert.assertTrue(transactions.stream().allMatch(t -> t.getSplits().size() == 2));
		// Each check looks for one transaction that holds both named accounts with the given
		// amount. Both legs of a pair carry the same signed value.
		boolean found =transactions.stream().anyMatch(t ->
								t.getSplits().stream().anyMatch(s -> String.format("%s - %s (%s)", supplierCaption,incomeElementName, currencyCode).equals(s.getAccount().getCaption()) && Long.valueOf(100000L).equals(s.getAmount())) &&
								t.getSplits().stream().anyMatch(s -> String.format("%s - %s (%s)", supplierCaption,customerElementName, currencyCode).equals(s.getAccount().getCaption()) && Long.valueOf(100000L).equals(s.getAmount())));
		Assert.assertTrue(found);
		// The second pair moves the same amount between the customer and bank accounts.
		found =transactions.stream().anyMatch(t ->
				t.getSplits().stream().anyMatch(s -> String.format("%s - %s (%s)", supplierCaption,customerElementName, currencyCode).equals(s.getAccount().getCaption()) && Long.valueOf(100000L).equals(s.getAmount())) &&
						t.getSplits().stream().anyMatch(s -> String.format("%s - %s (%s)", supplierCaption,bankElementName, currencyCode).equals(s.getAccount().getCaption()) && Long.valueOf(100000L).equals(s.getAmount())));
		Assert.assertTrue(found);
		// Income and customer appear again, now with the larger negative amount, so a different
		// transaction from the first check must match.
		found =transactions.stream().anyMatch(t ->
				t.getSplits().stream().anyMatch(s -> String.format("%s - %s (%s)", supplierCaption,incomeElementName, currencyCode).equals(s.getAccount().getCaption()) && Long.valueOf(-2050000L).equals(s.getAmount())) &&
						t.getSplits().stream().anyMatch(s -> String.format("%s - %s (%s)", supplierCaption,customerElementName, currencyCode).equals(s.getAccount().getCaption()) && Long.valueOf(-2050000L).equals(s.getAmount())));
		Assert.assertTrue(found);
		// The commission pair between the customer-commission and expense-commission accounts is
		// positive for ACM.
		found =transactions.stream().anyMatch(t ->
				t.getSplits().stream().anyMatch(s -> String.format("%s - %s (%s)", supplierCaption,customerCommissionElementName, currencyCode).equals(s.getAccount().getCaption()) && Long.valueOf(1500000L).equals(s.getAmount())) &&
						t.getSplits().stream().anyMatch(s -> String.format("%s - %s (%s)", supplierCaption,expenseCommissionElementName, currencyCode).equals(s.getAccount().getCaption()) && Long.valueOf(1500000L).equals(s.getAmount())));
		Assert.assertTrue(found);
		// Customer and bank appear again with the larger negative amount, which tells this check
		// apart from the second one.
		found =transactions.stream().anyMatch(t ->
				t.getSplits().stream().anyMatch(s -> String.format("%s - %s (%s)", supplierCaption,customerElementName, currencyCode).equals(s.getAccount().getCaption()) && Long.valueOf(-2050000L).equals(s.getAmount())) &&
						t.getSplits().stream().anyMatch(s -> String.format("%s - %s (%s)", supplierCaption,bankElementName, currencyCode).equals(s.getAccount().getCaption()) && Long.valueOf(-2050000L).equals(s.getAmount())));
		Assert.assertTrue(found);
	}
	/**
	 * Builds the same booking as the ACM test except for memo type ADM. Because every other input
	 * is equal, the expected values are the ACM ones with opposite signs.
	 */
	@Test
	public void testADM() throws Exception {
		TestBookingFileBuilder bookingFileBuilder = new TestBookingFileBuilder();
		EntityContainer<BookingFile> bookingFileContainer = bookingFileBuilder.traveller().end().
				reservation().agencyMemo(new AgencyMemoProduct()).type(AgencyMemoProductType.ADM).
				blankOwner(TestBookingFileBuilder.blankOwner).supplier(TestBookingFileBuilder.blankOwner).
				agency(TestBookingFileBuilder.agency).
				type(AgencyMemoProductType.ADM).issueDate("2020-01-01 00:00:00.000").acceptDate("2020-01-01 00:00:00.000").
				sourceReportDate("2020-01-01 00:00:00.000").targetReportDate("2020-01-01 00:00:00.000").
				itemGroup().type(AgencyMemoProductEntryType.BONUS).amount(100.0).end().
				itemGroup().type(AgencyMemoProductEntryType.COMMISSION).amount(50.0).end().
				itemGroup().type(AgencyMemoProductEntryType.TARIFF).amount(20.0).end().
				itemGroup().type(AgencyMemoProductEntryType.TAX_OTHERS).amount(35.0).end().
				clientFop().amount(205.0).paymentType(PaymentType.INVOICE).agent(TestBookingFileBuilder.subagencyAgent).end().
				end().end().create();
		bookingFileContainer.toReference();
		List<Transaction> transactions = getTransactions(null);
		Assert.assertEquals(5, transactions.size());
		Assert.assertTrue(transactions.stream().allMatch(t -> t.getSplits().size() == 2));
		// The income/customer pair is -100000 here, against +100000 in the ACM test.
		boolean found =transactions.stream().anyMatch(t ->
				t.getSplits().stream().anyMatch(s -> String.format("%s - %s (%s)", supplierCaption,incomeElementName, currencyCode).equals(s.getAccount().getCaption()) && Long.valueOf(-100000L).equals(s.getAmount())) &&
						t.getSplits().stream().anyMatch(s -> String.format("%s - %s (%s)", supplierCaption,customerElementName, currencyCode).equals(s.getAccount().getCaption()) && Long.valueOf(-100000L).equals(s.getAmount())));
		Assert.assertTrue(found);
		found =transactions.stream().anyMatch(t ->
				t.getSplits().stream().anyMatch(s -> String.format("%s - %s (%s)", supplierCaption,customerElementName, currencyCode).equals(s.getAccount().getCaption()) && Long.valueOf(-100000L).equals(s.getAmount())) &&
						t.getSplits().stream().anyMatch(s -> String.format("%s - %s (%s)", supplierCaption,bankElementName, currencyCode).equals(s.getAccount().getCaption()) && Long.valueOf(-100000L).equals(s.getAmount())));
		Assert.assertTrue(found);
		// The income/customer pair with the larger amount turns positive for ADM.
		found =transactions.stream().anyMatch(t ->
				t.getSplits().stream().anyMatch(s -> String.format("%s - %s (%s)", supplierCaption,incomeElementName, currencyCode).equals(s.getAccount().getCaption()) && Long.valueOf(2050000L).equals(s.getAmount())) &&
						t.getSplits().stream().anyMatch(s -> String.format("%s - %s (%s)", supplierCaption,customerElementName, currencyCode).equals(s.getAccount().getCaption()) && Long.valueOf(2050000L).equals(s.getAmount())));
		Assert.assertTrue(found);
		// The commission pair turns negative for ADM.
		found =transactions.stream().anyMatch(t ->
				t.getSplits().stream().anyMatch(s -> String.format("%s - %s (%s)", supplierCaption,customerCommissionElementName, currencyCode).equals(s.getAccount().getCaption()) && Long.valueOf(-1500000L).equals(s.getAmount())) &&
						t.getSplits().stream().anyMatch(s -> String.format("%s - %s (%s)", supplierCaption,expenseCommissionElementName, currencyCode).equals(s.getAccount().getCaption()) && Long.valueOf(-1500000L).equals(s.getAmount())));
		Assert.assertTrue(found);
		found =transactions.stream().anyMatch(t ->
				t.getSplits().stream().anyMatch(s -> String.format("%s - %s (%s)", supplierCaption,customerElementName, currencyCode).equals(s.getAccount().getCaption()) && Long.valueOf(2050000L).equals(s.getAmount())) &&
						t.getSplits().stream().anyMatch(s -> String.format("%s - %s (%s)", supplierCaption,bankElementName, currencyCode).equals(s.getAccount().getCaption()) && Long.valueOf(2050000L).equals(s.getAmount())));
		Assert.assertTrue(found);
	}
	/**
	 * Collects distinct transactions through their split index entries. Pass a booking reference
	 * to restrict the search to that booking, or null to include every booking-linked entry.
	 */
	private List<Transaction> getTransactions(EntityReference<BookingFile> bookingFile) {
		List<Transaction> transactions = new ArrayList<>();
		SearchQuery query = new SearchQuery();
		// The not-null criterion is always added, so index entries without a booking are never
		// returned, even when a booking filter follows.
		query.getCriteria().getCriterions().add(SearchCriterion.ne(TransactionSplitIndex.Property.bookingUid.name(), null));
		if (bookingFile != null)
			query.getCriteria().getCriterions().add(SearchCriterion.eq(TransactionSplitIndex.Property.bookingUid.name(), bookingFile));
		List<TransactionSplitIndex> transactionSplitIndexes = EntityStorage.get().search(TransactionSplitIndex.class, query).getData();
		for (TransactionSplitIndex transactionSplitIndex : transactionSplitIndexes) {
			// Each index entry points back to its transaction. An entry whose source does not
			// resolve is skipped instead of failing the search.
			EntityContainer<Transaction> transactionContainer = EntityStorage.get().resolve(transactionSplitIndex.getSource());
			if (transactionContainer != null) {
				Transaction transaction = transactionContainer.getEntity();
				// Several index entries may point to the same transaction, so each transaction is
				// added only once. The contains check relies on Transaction equality and scans the
				// list linearly.
				if (!transactions.contains(transaction))
					transactions.add(transaction);
			}
		}
		// Transactions come back in the order in which their first index entry appears in the
		// search result.
		return transactions;
	}
}
