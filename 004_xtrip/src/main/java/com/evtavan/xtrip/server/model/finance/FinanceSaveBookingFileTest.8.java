package com.evtavan.xtrip.server.model.finance;

import static com.evtavan.xtrip.server.model.test.TestBookingFileBuilder.agency;
import static com.evtavan.xtrip.server.model.test.TestBookingFileBuilder.agencyAgent;
import static com.evtavan.xtrip.server.model.test.TestBookingFileBuilder.agencySalesPoint;
import static com.evtavan.xtrip.server.model.test.TestBookingFileBuilder.client;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProductFop;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.CurrencyInfo;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsElement;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsElementType;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsSettings;
import com.evtavan.xtrip.common.model.finance.DimensionType;
import com.evtavan.xtrip.common.model.finance.Transaction;
import com.evtavan.xtrip.common.model.finance.TransactionSplit;
import com.evtavan.xtrip.common.model.helpers.FinanceHelper;
import com.evtavan.xtrip.common.model.helpers.ModelHelper;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.server.model.test.TestBookingFileBuilder;
import com.evtavan.xtrip.server.model.test.TestChartOfAccountsSettingsBuilder;

import java.math.BigDecimal;
import java.util.List;

import org.junit.Assert;
import org.junit.Test;

/**
 * Checks the accounting transactions generated when a booking file with one hotel product is
 * saved, under chart-of-accounts settings that enable supplier, customer and agent accounts. The
 * setup produces six transactions, grouped as three pairs for the vendor side and three pairs for
 * the client side.
 */
public class FinanceSaveBookingFileTest extends FinanceTestBase{
	/**
	 * Passed as the currency filter for every chart-of-accounts lookup below, and it stays null
	 * throughout the test.
	 */
	private DictionaryReference<CurrencyInfo> currency = null;



	/**
	 * Uses a single hotel product on MTD payment, with a vendor amount of 720 and a client amount
	 * of 815. Each side yields three postings: a hold posting on the issue date, a negative
	 * reversal of that hold on the unhold date, and a final posting on the unhold date.
	 */
	@Test
	public void testFinanceSaveBookingFile10() throws Exception {
		TestChartOfAccountsSettingsBuilder chartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
		// Tracking of transaction changes is turned off here. The dimension layout set here is
		// what the split assertions check below: supplier splits carry contract type in dimension
		// 1 and sales point in dimension 2, and customer splits carry organization in dimension 1
		// and agent in dimension 3, with dimension 2 left empty.
		EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer = chartOfAccountsSettingsBuilder.organization(agency).trackTransactionsChanges(false)
				.supplierSettings()
				.enabled(true)
				.dimension1().type(DimensionType.CONTRACT_TYPE).end()
				.dimension2().type(DimensionType.SALES_POINT).end()
				.end()
				.customerSettings()
				.enabled(true)
				.dimension1().type(DimensionType.ORGANIZATION).end()
				.dimension3().type(DimensionType.AGENT).end()
				.end()
				.agentSettings()
				.enabled(true)
				.dimension1().type(DimensionType.AGENT).end()
				.end()
				.create();
		// The reference returned here is discarded; the call is made only for its effect on the
		// container.
		chartOfAccountsSettingsContainer.toReference();
		
		
		TestBookingFileBuilder bookingFileBuilder = new TestBookingFileBuilder();
		HotelProduct product = new HotelProduct();
		HotelProductFop vendorFop = new HotelProductFop();
		HotelProductFop clientFop = new HotelProductFop();
		
		// The vendor and client relations each get their own FOP object. The amounts 720 and 815
		// are the values that reappear, unchanged or negated, in every split below.
		EntityContainer<BookingFile> bookingFileContainer = bookingFileBuilder
				.traveller().end()
				.reservation().hotelProduct(product).rulesApplied(true)
					.vendorContractRelation().fop(vendorFop).paymentType(PaymentType.MTD).amount(720).end().end()
					.clientContractRelation().fop(clientFop).paymentType(PaymentType.MTD).amount(815).end().end()
					.end().end().create();
		EntityReference<BookingFile> bookingFile = bookingFileContainer.toReference();
		
		List<Transaction> transactions = getTransactions(bookingFile);
		// Expects six transactions: three supplier-side postings plus three customer-side postings
		// for the one product.
		Assert.assertEquals(6, transactions.size());
		
		// Each account type is expected to resolve to exactly one chart-of-accounts element for
		// the agency. That is why get(0) below is enough to pick the account.
		List<EntityReference<ChartOfAccountsElement>> 
				creditChartOfAccountsElements = getChartOfAccountsElements(agency, ChartOfAccountsElementType.SUPPLIER, currency),
				debitChartOfAccountsElements = getChartOfAccountsElements(agency, ChartOfAccountsElementType.SUPPLIER_HOLD_SERVICE, currency);
		Assert.assertEquals(1, creditChartOfAccountsElements.size());
		Assert.assertEquals(1, debitChartOfAccountsElements.size());
		
		EntityReference<ChartOfAccountsElement>
				creditChartOfAccountsElement = creditChartOfAccountsElements.get(0),
				debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
				
		// The last two flags separate the original hold posting (false, false) from its reversal
		// (false, true), which is looked up further down. Both postings use the same pair of
		// accounts.
		Transaction transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, null, null, null, null, null, null, product.getUid(), false, false);
		Assert.assertNotNull(transaction);
		Assert.assertEquals(agency, transaction.getOrganization());
		Assert.assertEquals(bookingFile, transaction.getBooking());
		Assert.assertEquals(product.getUid(), transaction.getProductUid());
		// The hold posting is dated on the product issue date. The reversal and the final postings
		// below are dated on the unhold date.
		Assert.assertEquals(product.getIssueDate(), transaction.getOperationDate());
		Assert.assertTrue(transaction.isAutocreated());
		Assert.assertFalse(transaction.isHistorical());
		Assert.assertEquals(2, transaction.getSplits().size());
		
		TransactionSplit creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
		Assert.assertNotNull(creditTransactionSplit);
		Assert.assertTrue(creditTransactionSplit.isCredit());
		Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.CONTRACT_TYPE, ContractType.VENDOR), creditTransactionSplit.getDimension1());
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.SALES_POINT, agencySalesPoint), creditTransactionSplit.getDimension2());
		Assert.assertNull(creditTransactionSplit.getDimension3());
		// Amounts are compared after conversion through bigDecimal2Long, so the expected value
		// follows the model's long representation rather than the raw 720.
		Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(720)), creditTransactionSplit.getAmount());
		
		TransactionSplit debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
		Assert.assertNotNull(debitTransactionSplit);
		Assert.assertFalse(debitTransactionSplit.isCredit());
		Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.CONTRACT_TYPE, ContractType.VENDOR), debitTransactionSplit.getDimension1());
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.SALES_POINT, agencySalesPoint), debitTransactionSplit.getDimension2());
		Assert.assertNull(debitTransactionSplit.getDimension3());
		Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(720)), debitTransactionSplit.getAmount());
		
		
		// The lookups are repeated, but they must return the same single elements as before,
		// because the reversal is booked against the same supplier and supplier-hold accounts.
		creditChartOfAccountsElements = getChartOfAccountsElements(agency, ChartOfAccountsElementType.SUPPLIER, currency);
		debitChartOfAccountsElements = getChartOfAccountsElements(agency, ChartOfAccountsElementType.SUPPLIER_HOLD_SERVICE, currency);
		Assert.assertEquals(1, creditChartOfAccountsElements.size());
		Assert.assertEquals(1, debitChartOfAccountsElements.size());
		
		creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
		debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
				
		// This finds the reversal of the supplier hold: the same accounts and product, with the
		// last flag set to true.
		transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, null, null, null, null, null, null, product.getUid(), false, true);
		Assert.assertNotNull(transaction);
		Assert.assertEquals(agency, transaction.getOrganization());
		Assert.assertEquals(bookingFile, transaction.getBooking());
		Assert.assertEquals(product.getUid(), transaction.getProductUid());
		Assert.assertEquals(product.getUnholdDate(), transaction.getOperationDate());
		Assert.assertTrue(transaction.isAutocreated());
		Assert.assertFalse(transaction.isHistorical());
		Assert.assertEquals(2, transaction.getSplits().size());
		
		creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
		Assert.assertNotNull(creditTransactionSplit);
		Assert.assertTrue(creditTransactionSplit.isCredit());
		Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.CONTRACT_TYPE, ContractType.VENDOR), creditTransactionSplit.getDimension1());
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.SALES_POINT, agencySalesPoint), creditTransactionSplit.getDimension2());
		Assert.assertNull(creditTransactionSplit.getDimension3());
		// The reversal keeps the credit and debit sides of the hold posting but negates the
		// amount, 720 becoming -720. This cancels the hold when the two are summed.
		Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-720)), creditTransactionSplit.getAmount());
		
		debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
		Assert.assertNotNull(debitTransactionSplit);
		Assert.assertFalse(debitTransactionSplit.isCredit());
		Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.CONTRACT_TYPE, ContractType.VENDOR), debitTransactionSplit.getDimension1());
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.SALES_POINT, agencySalesPoint), debitTransactionSplit.getDimension2());
		Assert.assertNull(debitTransactionSplit.getDimension3());
		Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-720)), debitTransactionSplit.getAmount());
		
		creditChartOfAccountsElements = getChartOfAccountsElements(agency, ChartOfAccountsElementType.SUPPLIER, currency);
		// The final supplier posting moves the cost from the hold account to the expense account.
		// The credit side stays on the supplier account.
		debitChartOfAccountsElements = getChartOfAccountsElements(agency, ChartOfAccountsElementType.EXPENSE, currency);
		Assert.assertEquals(1, creditChartOfAccountsElements.size());
		Assert.assertEquals(1, debitChartOfAccountsElements.size());
		
		creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
		debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
				
		transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, null, null, null, null, null, null, product.getUid(), false, false);
		Assert.assertNotNull(transaction);
		Assert.assertEquals(agency, transaction.getOrganization());
		Assert.assertEquals(bookingFile, transaction.getBooking());
		Assert.assertEquals(product.getUid(), transaction.getProductUid());
		Assert.assertEquals(product.getUnholdDate(), transaction.getOperationDate());
		Assert.assertTrue(transaction.isAutocreated());
		Assert.assertFalse(transaction.isHistorical());
		Assert.assertEquals(2, transaction.getSplits().size());

		creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
		Assert.assertNotNull(creditTransactionSplit);
		Assert.assertTrue(creditTransactionSplit.isCredit());
		Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.CONTRACT_TYPE, ContractType.VENDOR), creditTransactionSplit.getDimension1());
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.SALES_POINT, agencySalesPoint), creditTransactionSplit.getDimension2());
		Assert.assertNull(creditTransactionSplit.getDimension3());
		Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(720)), creditTransactionSplit.getAmount());

		debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
		Assert.assertNotNull(debitTransactionSplit);
		Assert.assertFalse(debitTransactionSplit.isCredit());
		Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
		// The expense split carries no dimensions, even though the supplier split in the same
		// transaction has contract type and sales point. Only the supplier-side settings define
		// dimensions for these postings.
		Assert.assertNull(debitTransactionSplit.getDimension1());
		Assert.assertNull(debitTransactionSplit.getDimension2());
		Assert.assertNull(debitTransactionSplit.getDimension3());
		Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(720)), debitTransactionSplit.getAmount());
		
		// The customer side mirrors the supplier side, with credit and debit reversed: the
		// customer account is debited against the customer-hold account.
		creditChartOfAccountsElements = getChartOfAccountsElements(agency, ChartOfAccountsElementType.CUSTOMER_HOLD_SERVICE, currency);
		debitChartOfAccountsElements = getChartOfAccountsElements(agency, ChartOfAccountsElementType.CUSTOMER, currency);
		Assert.assertEquals(1, creditChartOfAccountsElements.size());
		Assert.assertEquals(1, debitChartOfAccountsElements.size());
		
		creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
		debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
		// The result of this shorter overload is overwritten straight away by the next lookup, so
		// only the call with the explicit null filters decides what is asserted.
		transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product.getUid(), false, false);
		transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, null, null, null, null, null, null, product.getUid(), false, false);
		Assert.assertNotNull(transaction);
		Assert.assertEquals(agency, transaction.getOrganization());
		Assert.assertEquals(bookingFile, transaction.getBooking());
		Assert.assertEquals(product.getUid(), transaction.getProductUid());
		// The customer hold is also dated on the issue date, matching the supplier hold.
		Assert.assertEquals(product.getIssueDate(), transaction.getOperationDate());
		Assert.assertTrue(transaction.isAutocreated());
		Assert.assertFalse(transaction.isHistorical());
		Assert.assertEquals(2, transaction.getSplits().size());
		
		creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
		Assert.assertNotNull(creditTransactionSplit);
		Assert.assertTrue(creditTransactionSplit.isCredit());
		Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
		// Customer splits use the client organization in dimension 1 and the agency agent in
		// dimension 3. Dimension 2 stays null because customer settings configure no second
		// dimension.
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, client), creditTransactionSplit.getDimension1());
		Assert.assertNull(creditTransactionSplit.getDimension2());
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.AGENT, agencyAgent), creditTransactionSplit.getDimension3());
		Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(815)), creditTransactionSplit.getAmount());
		
		debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
		Assert.assertNotNull(debitTransactionSplit);
		Assert.assertFalse(debitTransactionSplit.isCredit());
		Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, client), debitTransactionSplit.getDimension1());
		Assert.assertNull(debitTransactionSplit.getDimension2());
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.AGENT, agencyAgent), debitTransactionSplit.getDimension3());
		Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(815)), debitTransactionSplit.getAmount());
		
		creditChartOfAccountsElements = getChartOfAccountsElements(agency, ChartOfAccountsElementType.CUSTOMER_HOLD_SERVICE, currency);
		debitChartOfAccountsElements = getChartOfAccountsElements(agency, ChartOfAccountsElementType.CUSTOMER, currency);
		Assert.assertEquals(1, creditChartOfAccountsElements.size());
		Assert.assertEquals(1, debitChartOfAccountsElements.size());
		
		creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
		debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
		// As above, this lookup's result is replaced by the call on the next line.
		transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product.getUid(), false, false);
		transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, null, null, null, null, null, null, product.getUid(), false, true);
		Assert.assertNotNull(transaction);
		Assert.assertEquals(agency, transaction.getOrganization());
		Assert.assertEquals(bookingFile, transaction.getBooking());
		Assert.assertEquals(product.getUid(), transaction.getProductUid());
		Assert.assertEquals(product.getUnholdDate(), transaction.getOperationDate());
		Assert.assertTrue(transaction.isAutocreated());
		Assert.assertFalse(transaction.isHistorical());
		Assert.assertEquals(2, transaction.getSplits().size());
		
		creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
		Assert.assertNotNull(creditTransactionSplit);
		Assert.assertTrue(creditTransactionSplit.isCredit());
		Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, client), creditTransactionSplit.getDimension1());
		Assert.assertNull(creditTransactionSplit.getDimension2());
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.AGENT, agencyAgent), creditTransactionSplit.getDimension3());
		// The customer hold reversal negates 815 to -815 on both splits, dated on the unhold date.
		Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-815)), creditTransactionSplit.getAmount());
		
		debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
		Assert.assertNotNull(debitTransactionSplit);
		Assert.assertFalse(debitTransactionSplit.isCredit());
		Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, client), debitTransactionSplit.getDimension1());
		Assert.assertNull(debitTransactionSplit.getDimension2());
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.AGENT, agencyAgent), debitTransactionSplit.getDimension3());
		Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-815)), debitTransactionSplit.getAmount());
		
		// The final customer posting credits income and debits the customer account for the full
		// client amount of 815, on the unhold date.
		creditChartOfAccountsElements = getChartOfAccountsElements(agency, ChartOfAccountsElementType.INCOME, currency);
		debitChartOfAccountsElements = getChartOfAccountsElements(agency, ChartOfAccountsElementType.CUSTOMER, currency);
		Assert.assertEquals(1, creditChartOfAccountsElements.size());
		Assert.assertEquals(1, debitChartOfAccountsElements.size());
		
		creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
		debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
		// This result is also overwritten by the following lookup.
		transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product.getUid(), false, false);
		transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, null, null, null, null, null, null, product.getUid(), false, false);
		Assert.assertNotNull(transaction);
		Assert.assertEquals(agency, transaction.getOrganization());
		Assert.assertEquals(bookingFile, transaction.getBooking());
		Assert.assertEquals(product.getUid(), transaction.getProductUid());
		Assert.assertEquals(product.getUnholdDate(), transaction.getOperationDate());
		Assert.assertTrue(transaction.isAutocreated());
		Assert.assertFalse(transaction.isHistorical());
		Assert.assertEquals(2, transaction.getSplits().size());
		
		creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
		Assert.assertNotNull(creditTransactionSplit);
		Assert.assertTrue(creditTransactionSplit.isCredit());
		Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
		// The income split has no dimensions, while the customer split in the same transaction
		// keeps organization and agent.
		Assert.assertNull(creditTransactionSplit.getDimension1());
		Assert.assertNull(creditTransactionSplit.getDimension2());
		Assert.assertNull(creditTransactionSplit.getDimension3());
		Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(815)), creditTransactionSplit.getAmount());
		
		debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
		Assert.assertNotNull(debitTransactionSplit);
		Assert.assertFalse(debitTransactionSplit.isCredit());
		Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, client), debitTransactionSplit.getDimension1());
		Assert.assertNull(debitTransactionSplit.getDimension2());
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.AGENT, agencyAgent), debitTransactionSplit.getDimension3());
		Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(815)), debitTransactionSplit.getAmount());
	}

}
