/*
 * Builds a billing items list, the entity held by TestEntityBuilder. Items are added through
 * BillingItemBuilder, and each item builder returns to this builder from end(), so one chain can
 * fill several items.
 */
package com.evtavan.xtrip.server.model.test;

import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.finance.BillingItem;
import com.evtavan.xtrip.common.model.finance.BillingItemsList;
import com.evtavan.xtrip.common.model.booking.ServiceType;
import com.evtavan.xtrip.common.model.system.VatAmount;

import java.math.BigDecimal;

public class TestBillingItemsListBuilder extends TestEntityBuilder<BillingItemsList, TestBillingItemsListBuilder> {

	public TestBillingItemsListBuilder() {
		super(new BillingItemsList());
	}

	public BillingItemBuilder billingItem() {
		return billingItem(new BillingItem());
	}

	public BillingItemBuilder billingItem(BillingItem value) {
		// The item joins the list before any of its fields are set, so an item left half built
		// still stays in the list; passing an existing item adds that same object.
		entity.getData().add(value);
		return new BillingItemBuilder(value);
	}

	public class BillingItemBuilder {

		private final BillingItem item;

		BillingItemBuilder(BillingItem item) {
			this.item = item;
		}

		public BillingItemBuilder name(String value) {
			item.setName(value);
			return this;
		}

		public BillingItemBuilder serviceType(ServiceType value) {
			// The service type is stored as given and is not checked against the product set
			// below.
			item.setServiceType(value);
			return this;
		}

		public BillingItemBuilder amount(VatAmount value) {
			item.setAmount(value);
			return this;
		}

		/**
		 * @param vatRate the VAT rate, in percents, included in the total
		 */
		public BillingItemBuilder amount(double total, double vatRate) {
			// The total goes through BigDecimal.valueOf and the rate is handed over as it is, so
			// amount(120, 20) asks VatAmount.of for a total of 120 at a 20 percent rate.
			return amount(VatAmount.of(BigDecimal.valueOf(total), vatRate));
		}

		public BillingItemBuilder product(NestedEntityReference<BookingFile, BaseProduct> value) {
			item.setProduct(value);
			return this;
		}

		public TestBillingItemsListBuilder end() {
			return TestBillingItemsListBuilder.this;
		}
	}
}
