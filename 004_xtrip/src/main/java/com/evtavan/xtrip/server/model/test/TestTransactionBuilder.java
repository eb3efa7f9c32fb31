/*
 * Test builder for an accounting transaction. It sets the dates, the historical and autocreated
 * flags and the booking file link. split() appends a new TransactionSplit and returns a
 * SplitBuilder that edits that split in place. Splits keep the order in which split() is called,
 * and end() returns here so the next split can be added.
 */
package com.evtavan.xtrip.server.model.test;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsElement;
import com.evtavan.xtrip.common.model.finance.Transaction;
import com.evtavan.xtrip.common.model.finance.TransactionSplit;

import java.text.ParseException;

public class TestTransactionBuilder extends TestEntityBuilder<Transaction, TestTransactionBuilder> {

	public TestTransactionBuilder() {
		super(new Transaction());
	}

	public TestTransactionBuilder operationDate(String value) throws ParseException {
		// The date is parsed with the booking-file builder's shared format. Null clears the date,
		// and a mismatch throws ParseException.
		entity.setOperationDate(value == null ? null : TestBookingFileBuilder.getDateFormat().parse(value));
		return this;
	}

	public TestTransactionBuilder calculationDate(String value) throws ParseException {
		// This uses the same parsing rules as operationDate.
		entity.setCalculationDate(value == null ? null : TestBookingFileBuilder.getDateFormat().parse(value));
		return this;
	}

	public TestTransactionBuilder historical(boolean value) {
		entity.setHistorical(value);
		return this;
	}

	public TestTransactionBuilder autocreated(boolean value) {
		entity.setAutocreated(value);
		return this;
	}

	public TestTransactionBuilder bookingFile(EntityReference<BookingFile> value) {
		entity.setBooking(value);
		return this;
	}

	public SplitBuilder split() {
		TransactionSplit split = new TransactionSplit();
		// The split is added empty before any field is set, so a split() with no further calls
		// leaves an empty split on the transaction.
		entity.getSplits().add(split);
		return new SplitBuilder(split);
	}

	public class SplitBuilder {

		private final TransactionSplit split;

		SplitBuilder(TransactionSplit split) {
			this.split = split;
		}

		public SplitBuilder account(EntityReference<ChartOfAccountsElement> value) {
			split.setAccount(value);
			return this;
		}

		/**
		 * The amount is a plain long. Whether it is a credit is a separate flag, set by credit().
		 */
		public SplitBuilder amount(long value) {
			split.setAmount(value);
			return this;
		}

		public SplitBuilder credit(boolean value) {
			split.setCredit(value);
			return this;
		}

		public SplitBuilder dimension1(String value) {
			split.setDimension1(value);
			return this;
		}

		public SplitBuilder dimension2(String value) {
			split.setDimension2(value);
			return this;
		}

		public SplitBuilder dimension3(String value) {
			split.setDimension3(value);
			return this;
		}

		/**
		 * Returns the owning transaction builder so that another split() or a transaction setter
		 * can follow.
		 */
		public TestTransactionBuilder end() {
			return TestTransactionBuilder.this;
		}
	}
}
