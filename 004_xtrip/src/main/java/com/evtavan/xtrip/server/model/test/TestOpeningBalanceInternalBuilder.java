/*
 * Holds a nested builder for an account's opening balance. Its setters fill the account uid, both
 * dates, debit, credit and three dimensions of a single OpeningBalance. create() saves that object
 * through the AssetsStorage singleton and returns the value the save gives back.
 */
package com.evtavan.xtrip.server.model.test;

import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.assets.OpeningBalance;

import java.text.ParseException;

public class TestOpeningBalanceInternalBuilder {

	/**
	 * Builds an opening balance of an account; create() saves it in the assets storage.
	 */
	public static class TestOpeningBalanceBuilder {

		/**
		 * There is one balance per builder, and every create() call passes this same object to the
		 * storage.
		 */
		private final OpeningBalance balance = new OpeningBalance();

		public TestOpeningBalanceBuilder accoountUid(String value) {
			balance.setAccountUid(value);
			return this;
		}

		/**
		 * The date is parsed with the booking-file builder's shared date format. Null clears the
		 * date, and text that does not match the format throws ParseException.
		 */
		public TestOpeningBalanceBuilder operationDate(String value) throws ParseException {
			balance.setOperationDate(value == null ? null : TestBookingFileBuilder.getDateFormat().parse(value));
			return this;
		}

		/**
		 * This uses the same parsing rules as operationDate, including null clearing the value.
		 */
		public TestOpeningBalanceBuilder calculationDate(String value) throws ParseException {
			balance.setCalculationDate(value == null ? null : TestBookingFileBuilder.getDateFormat().parse(value));
			return this;
		}

		/**
		 * Debit and credit are stored as given, as longs, with no conversion.
		 */
		public TestOpeningBalanceBuilder debit(long value) {
			balance.setDebit(value);
			return this;
		}

		public TestOpeningBalanceBuilder credit(long value) {
			balance.setCredit(value);
			return this;
		}

		public TestOpeningBalanceBuilder dimension1(String value) {
			balance.setDimension1(value);
			return this;
		}

		public TestOpeningBalanceBuilder dimension2(String value) {
			balance.setDimension2(value);
			return this;
		}

		public TestOpeningBalanceBuilder dimension3(String value) {
			balance.setDimension3(value);
			return this;
		}

		public OpeningBalance create() {
			// Returns the object that save hands back, not necessarily the builder's own field.
			return AssetsStorage.get().save(balance, false);
		}
	}
}
