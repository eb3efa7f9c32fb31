/*
 * Tests the "shipments:create" integration-bus route with two products from one booking file. A
 * model contract maps air-ticket billing items to the "air" category and hotel-reservation items
 * to the "hotel" category, and a client contract binds that model to the client. The booking holds
 * one air product and one hotel product, both marked as having rules applied and both paid by
 * invoice. The test passes the date and references to both products in a context map, calls the
 * route synchronously, and then reads the shipment references the route put into the same map.
 */
package com.evtavan.xtrip.server.model.shipments;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ExtendedProductType;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.ShipmentCategory;
import com.evtavan.xtrip.common.model.dict.ShipmentCategoryReference;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.ModelContract;
import com.evtavan.xtrip.common.model.rules.finance.Actions;
import com.evtavan.xtrip.common.model.rules.finance.Properties;
import com.evtavan.xtrip.common.model.rules.finance.Targets;
import com.evtavan.xtrip.common.model.rules.standard.Conditions;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.IntegrationBusFacade;
import com.evtavan.xtrip.server.model.finance.FinanceTestBase;
import com.evtavan.xtrip.server.model.test.TestBookingFileBuilder;
import com.evtavan.xtrip.server.model.test.TestContractBuilderBuilder;
import com.evtavan.xtrip.server.model.test.TestModelContractBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

public class ShipmentsCreateTest extends FinanceTestBase {

	/**
	 * These fields are rebuilt in initialize before every test, so no test sees references left
	 * over from another.
	 */
	private DictionaryReference<ShipmentCategory> category01 = null;
	private DictionaryReference<ShipmentCategory> category02 = null;
	private ExtendedProductType productType01 = null;
	private ExtendedProductType productType02 = null;

	@Override
	@Before
	public void initialize() throws Exception {
		// The base initialization runs first, before the local references are built.
		super.initialize();

		category01 = new ShipmentCategoryReference("air");
		category02 = new ShipmentCategoryReference("hotel");

		// Each product type carries only a product type, with the description left null; these two
		// objects are the restriction values for the two category rules.
		productType01 = new ExtendedProductType();
		productType01.setProductType(ProductType.AIR_TICKET);
		productType01.setProductDescription(null);

		productType02 = new ExtendedProductType();
		productType02.setProductType(ProductType.HOTEL_RESERVATION);
		productType02.setProductDescription(null);

	}

	@Test
	public void financeDocumentDeleteTest1() throws Exception {

		Date date = new Date();
		TestModelContractBuilder modelContractBuilder = new TestModelContractBuilder();
		// Two billing-item rules: an air ticket maps to category01 ("air") and a hotel reservation
		// maps to category02 ("hotel").
		EntityContainer<ModelContract> modelContractContainer = modelContractBuilder
				.ruleSet().rule().target(Targets.BILLING_ITEM).restriction(Properties.BILLING_ITEM_PRODUCT_TYPE, Conditions.EQUALS, productType01).result(Actions.SHIPMENT_CATEGORY, category01).end()
					.rule().target(Targets.BILLING_ITEM).restriction(Properties.BILLING_ITEM_PRODUCT_TYPE, Conditions.EQUALS, productType02).result(Actions.SHIPMENT_CATEGORY, category02).end()
					.end().create();

		EntityReference<ModelContract> modelContract = modelContractContainer.toReference();
		TestContractBuilderBuilder contractBuilder = new TestContractBuilderBuilder();

		// A client contract with the agency as supplier and the client as customer, tied to the
		// model contract above.
		EntityContainer<Contract> contractContainer = contractBuilder.newModel(Boolean.TRUE).contractType(ContractType.CLIENT).supplier(TestBookingFileBuilder.agency).
				customerNewContract(TestBookingFileBuilder.client).modelContract(modelContract).create();

		EntityReference<Contract> contract = contractContainer.toReference();

		TestBookingFileBuilder bookingFileBuilder = new TestBookingFileBuilder();

		Product airProduct = new Product();
		HotelProduct hotelProduct = new HotelProduct();
		Date issueDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, -7)); // заказ проводиться неделю назад

		String issueDateString = TestBookingFileBuilder.getDateFormat().format(issueDate);
		// Both products share the issue date, and the hotel also gets it as its unhold date.
		// Vendor and client invoice amounts are 6700.00 for air and 2300.00 for hotel.
		EntityContainer<BookingFile> bookingFileContainer = bookingFileBuilder.reservation().airProduct(airProduct).rulesApplied(Boolean.TRUE).
				issueDate(issueDateString).segmentTariff().segment().end().end().vendorContractRelation().
				fop().paymentType(PaymentType.INVOICE).amount(6700.00).end().end().clientContractRelation().fop().paymentType(PaymentType.INVOICE).amount(6700.00).end().end().end().
				hotelProduct(hotelProduct).rulesApplied(Boolean.TRUE).
				issueDate(issueDateString).unholdDate(issueDateString).
				vendorContractRelation().fop().paymentType(PaymentType.INVOICE).amount(2300.00).end().end().
				clientContractRelation().fop().paymentType(PaymentType.INVOICE).amount(2300.00).end().end().end().end().create();

		// Each reference pairs the stored booking-file container with one of its products, so the
		// route can locate that product inside the file.
		NestedEntityReference<BookingFile, BaseProduct> product01 = new NestedEntityReference<BookingFile, BaseProduct>(bookingFileContainer, airProduct);
		NestedEntityReference<BookingFile, BaseProduct> product02 = new NestedEntityReference<BookingFile, BaseProduct>(bookingFileContainer, hotelProduct);
		List<NestedEntityReference<BookingFile, BaseProduct>> products = new ArrayList<NestedEntityReference<BookingFile, BaseProduct>>();
		products.add(product01);
		products.add(product02);
		// The keys are the enum constant names. The same map carries the inputs into the route and
		// the results back out of it.
		Map<String, Object> context = new HashMap<>();
		context.put(IBusFinanceContextKeys.DATE.name(), date);
		context.put(IBusFinanceContextKeys.PRODUCT_REFERENCES.name(), products);
		// The call is synchronous, so the map already holds the route's output when it returns.
		IntegrationBusFacade.get().processRouteSync("shipments:create", context);
		// The value must be cast because the context map stores plain Object values.
		@SuppressWarnings("unchecked")
		Collection<EntityReference<Shipment>> shipments = (Collection<EntityReference<Shipment>>)context.get(IBusFinanceContextKeys.SHIPMENT_REFERENCES.name());

	}
}
