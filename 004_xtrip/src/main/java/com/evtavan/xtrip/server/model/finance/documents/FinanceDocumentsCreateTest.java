/*
 * A JUnit test that builds three billing items, a client contract and two shipments in different
 * categories, then runs the "finance-documents:create" integration-bus route synchronously and
 * checks what it stored. One shared map carries the route's inputs and outputs: the date and the
 * shipment references go in, and the created document references come back under
 * FINANCE_DOCUMENT_REFERENCES. Two private helpers read the results back through the search
 * indexes, resolve each hit to its entity and drop duplicates. The route's collections carry no
 * promised order, so both sides of every list assertion are sorted with one of the three
 * comparators before they are compared.
 */
package com.evtavan.xtrip.server.model.finance.documents;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.FinanceDocumentType;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.booking.ServiceType;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.ShipmentCategory;
import com.evtavan.xtrip.common.model.dict.ShipmentCategoryReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.finance.BillingItem;
import com.evtavan.xtrip.common.model.finance.BillingItemsList;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.finance.FinanceDocumentRecordIndex;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.finance.ShipmentIndex;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.ContractCustomerInfo;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.ibus.IntegrationBusFacade;
import com.evtavan.xtrip.server.model.finance.FinanceTestBase;
import com.evtavan.xtrip.server.model.test.TestBillingItemsListBuilder;
import com.evtavan.xtrip.server.model.test.TestBookingFileBuilder;
import com.evtavan.xtrip.server.model.test.TestContractBuilderBuilder;
import com.evtavan.xtrip.server.model.test.TestShipmentBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class FinanceDocumentsCreateTest extends FinanceTestBase {

	/**
	 * Orders entity references by uid only. Two lists holding the same references in different
	 * orders are equal once both are sorted.
	 */
	private final Comparator<EntityReference<?>> entityReferenceComparator = new Comparator<EntityReference<?>>() {
		@Override
		public int compare(EntityReference<?> o1, EntityReference<?> o2) {
			return o1.getUid().compareTo(o2.getUid());
		}
	};
	/**
	 * Orders nested references by uid, then by nested entity uid. The second key separates
	 * references that share a uid, such as items nested in one billing items list.
	 */
	private final Comparator<NestedEntityReference<?, ?>> nestedEntityReferenceComparator = new Comparator<NestedEntityReference<?, ?>>() {
		@Override
        public int compare(NestedEntityReference<?, ?> o1, NestedEntityReference<?, ?> o2) {
			int result = o1.getUid().compareTo(o2.getUid());
			return result != 0 ? result : o1.getNestedEntityUid().compareTo(o2.getNestedEntityUid());
		}
	};
	/**
	 * Orders dictionary references by code, so a list such as "hotel", "air" sorts to "air",
	 * "hotel".
	 */
	private final Comparator<DictionaryReference<?>> dictionaryReferenceComparator = new Comparator<DictionaryReference<?>>() {
		@Override
        public int compare(DictionaryReference<?> o1, DictionaryReference<?> o2) {
			return o1.getCode().compareTo(o2.getCode());
		}
	};
	/**
	 * Both categories stay null until initialize runs before each test. They must differ so that
	 * each category search finds exactly one shipment.
	 */
	private DictionaryReference<ShipmentCategory> category01 = null;
	private DictionaryReference<ShipmentCategory> category02 = null;

	@Override
	@Before
	public void initialize() throws Exception {
		// Base-class setup runs first. The categories only have to exist before the test body
		// builds its shipments.
		super.initialize();
		category01 = new ShipmentCategoryReference("air");
		category02 = new ShipmentCategoryReference("hotel");
	}
	
	@Test
	public void financeDocumentCreateTest1() throws Exception {
		// The shipments and the route input share this one Date instance, so the date equality
		// checks on documents and shipments all compare against the same value.
		Date date = new Date();
		// billing items list
		TestBillingItemsListBuilder billingItemsListBuilder = new TestBillingItemsListBuilder();
		// Two TICKET items and one FEE item are built in this order. The items are read back below
		// by index 0, 1 and 2, so this order fixes which reference is billingItem01, 02 and 03.
		EntityContainer<BillingItemsList> billingItemsListContainer = billingItemsListBuilder.billingItem().name("Billing item 01").serviceType(ServiceType.TICKET).amount(15000D, 18D).end().billingItem().name("Billing item 02").serviceType(ServiceType.TICKET).amount(7000D, 10D).end().billingItem().name("Billing item 03").serviceType(ServiceType.FEE).amount(5000D, 18D).end().create();
		NestedEntityReference<BillingItemsList, BillingItem> billingItem01 = new NestedEntityReference<>(billingItemsListContainer, billingItemsListContainer.getEntity().getData().get(0));
		NestedEntityReference<BillingItemsList, BillingItem> billingItem02 = new NestedEntityReference<>(billingItemsListContainer, billingItemsListContainer.getEntity().getData().get(1));
		NestedEntityReference<BillingItemsList, BillingItem> billingItem03 = new NestedEntityReference<>(billingItemsListContainer, billingItemsListContainer.getEntity().getData().get(2));
		// contract
		TestContractBuilderBuilder contractBuilder = new TestContractBuilderBuilder();
		ContractCustomerInfo contractCustomerInfo = new ContractCustomerInfo();
		// The same ContractCustomerInfo object becomes the nested part of the contract reference
		// on the next line. That lets the documents' and shipments' contracts be compared with it
		// directly.
		EntityContainer<Contract> contractContainer = contractBuilder.contractType(ContractType.CLIENT).supplier(TestBookingFileBuilder.agency).customer(contractCustomerInfo).customer(TestBookingFileBuilder.client).end().create();
		NestedEntityReference<Contract, ContractCustomerInfo> contract = new NestedEntityReference<>(contractContainer, contractCustomerInfo);
		// shipment 01
		TestShipmentBuilder shipmentBuilder01 = new TestShipmentBuilder();
		// Shipment 01 holds items 01 and 02 under "air". Shipment 02 holds only item 03 under
		// "hotel". Both share the contract, supplier, customer and payer.
		EntityContainer<Shipment> shipmentContainer01 = shipmentBuilder01.number("12345").category(category01).date(date).contract(contract).supplier(TestBookingFileBuilder.agency).customer(TestBookingFileBuilder.client).payer(TestBookingFileBuilder.client).billingItem(billingItem01).billingItem(billingItem02).create();
		EntityReference<Shipment> shipment01 = shipmentContainer01.toReference();
		// shipment 02
		TestShipmentBuilder shipmentBuilder02 = new TestShipmentBuilder();
		EntityContainer<Shipment> shipmentContainer02 = shipmentBuilder02.number("12346").category(category02).date(date).contract(contract).supplier(TestBookingFileBuilder.agency).customer(TestBookingFileBuilder.client).payer(TestBookingFileBuilder.client).billingItem(billingItem03).create();
		EntityReference<Shipment> shipment02 = shipmentContainer02.toReference();
		// finance-documents:create route
		List<EntityReference<Shipment>> shipmentss = new ArrayList<EntityReference<Shipment>>();
		shipmentss.add(shipment01);
		shipmentss.add(shipment02);
		Map<String, Object> data = new HashMap<String, Object>();
		data.put(IBusFinanceContextKeys.DATE.name(), date);
		data.put(IBusFinanceContextKeys.SHIPMENT_REFERENCES.name(), shipmentss);
		// processRouteSync writes its results back into the same data map. That is why the map is
		// read again right after the call instead of a return value.
		Environment.getPublished(IntegrationBusFacade.class).processRouteSync("finance-documents:create", data);
		// The cast is unchecked. Its type depends on what the route puts under this key.
		Collection<EntityReference<FinanceDocument>> documentss = (Collection<EntityReference<FinanceDocument>>) data.get(IBusFinanceContextKeys.FINANCE_DOCUMENT_REFERENCES.name());
		// The two shipments share every party and the contract, and together they yield three
		// documents. The searches below expect exactly one per type: INVOICE, INVOICE_FACTURA and
		// STANDARD_BILL. Each covers both shipments and all three items.
		Assert.assertEquals(3, documentss.size());
		List<FinanceDocument> documents = getFinanceDocuments(FinanceDocumentType.INVOICE);
		Assert.assertEquals(1, documents.size());
		FinanceDocument document = documents.get(0);
		Assert.assertEquals(FinanceDocumentType.INVOICE, document.getType());
		Assert.assertEquals(date, document.getDate());
		Assert.assertEquals(contract, document.getContract());
		Assert.assertEquals(TestBookingFileBuilder.agency, document.getSupplier());
		Assert.assertEquals(TestBookingFileBuilder.client, document.getCustomer());
		Assert.assertEquals(TestBookingFileBuilder.client, document.getPayer());
		// Both lists are sorted with the nested comparator so that the assertion checks contents
		// and not order.
		Assert.assertEquals(Arrays.asList(billingItem01, billingItem02, billingItem03).stream().sorted(nestedEntityReferenceComparator).collect(Collectors.toList()), document.getBillingItems().stream().sorted(nestedEntityReferenceComparator).collect(Collectors.toList()));
		Assert.assertEquals(shipmentss.stream().sorted(entityReferenceComparator).collect(Collectors.toList()), document.getRelatedShipments().stream().sorted(entityReferenceComparator).collect(Collectors.toList()));
		documents = getFinanceDocuments(FinanceDocumentType.INVOICE_FACTURA);
		Assert.assertEquals(1, documents.size());
		document = documents.get(0);
		Assert.assertEquals(FinanceDocumentType.INVOICE_FACTURA, document.getType());
		Assert.assertEquals(date, document.getDate());
		Assert.assertEquals(contract, document.getContract());
		Assert.assertEquals(TestBookingFileBuilder.agency, document.getSupplier());
		Assert.assertEquals(TestBookingFileBuilder.client, document.getCustomer());
		Assert.assertEquals(TestBookingFileBuilder.client, document.getPayer());
		Assert.assertEquals(Arrays.asList(billingItem01, billingItem02, billingItem03).stream().sorted(nestedEntityReferenceComparator).collect(Collectors.toList()), document.getBillingItems().stream().sorted(nestedEntityReferenceComparator).collect(Collectors.toList()));
		Assert.assertEquals(shipmentss.stream().sorted(entityReferenceComparator).collect(Collectors.toList()), document.getRelatedShipments().stream().sorted(entityReferenceComparator).collect(Collectors.toList()));
		documents = getFinanceDocuments(FinanceDocumentType.STANDARD_BILL);
		Assert.assertEquals(1, documents.size());
		document = documents.get(0);
		Assert.assertEquals(FinanceDocumentType.STANDARD_BILL, document.getType());
		Assert.assertEquals(date, document.getDate());
		Assert.assertEquals(contract, document.getContract());
		Assert.assertEquals(TestBookingFileBuilder.agency, document.getSupplier());
		Assert.assertEquals(TestBookingFileBuilder.client, document.getCustomer());
		Assert.assertEquals(TestBookingFileBuilder.client, document.getPayer());
		Assert.assertEquals(Arrays.asList(billingItem01, billingItem02, billingItem03).stream().sorted(nestedEntityReferenceComparator).collect(Collectors.toList()), document.getBillingItems().stream().sorted(nestedEntityReferenceComparator).collect(Collectors.toList()));
		Assert.assertEquals(shipmentss.stream().sorted(entityReferenceComparator).collect(Collectors.toList()), document.getRelatedShipments().stream().sorted(entityReferenceComparator).collect(Collectors.toList()));
		// The shipment checks confirm that each shipment keeps its own data and is linked back to
		// the documents the route created.
		List<DictionaryReference<ShipmentCategory>> categories = Arrays.asList(category01);
		List<Shipment> shipments = getShipments(categories);
		Assert.assertEquals(1, shipments.size());
		Shipment shipment = shipments.get(0);
		Assert.assertEquals(categories.stream().sorted(dictionaryReferenceComparator).collect(Collectors.toList()), shipment.getCategories().stream().sorted(dictionaryReferenceComparator).collect(Collectors.toList()));
		Assert.assertEquals(date, shipment.getDate());
		Assert.assertEquals(contract, shipment.getContract());
		Assert.assertEquals(TestBookingFileBuilder.agency, shipment.getSupplier());
		Assert.assertEquals(TestBookingFileBuilder.client, shipment.getCustomer());
		Assert.assertEquals(TestBookingFileBuilder.client, shipment.getPayer());
		// Only items 01 and 02 belong to the "air" shipment, even though every document covers all
		// three items.
		Assert.assertEquals(Arrays.asList(billingItem01, billingItem02).stream().sorted(nestedEntityReferenceComparator).collect(Collectors.toList()), shipment.getBillingItems().stream().sorted(nestedEntityReferenceComparator).collect(Collectors.toList()));
		// Each shipment must reference all three created documents, because every document was
		// built from both shipments.
		Assert.assertEquals(documentss.stream().sorted(entityReferenceComparator).collect(Collectors.toList()), shipment.getFinanceDocuments().stream().sorted(entityReferenceComparator).collect(Collectors.toList()));
		categories = Arrays.asList(category02);
		shipments = getShipments(categories);
		Assert.assertEquals(1, shipments.size());
		shipment = shipments.get(0);
		Assert.assertEquals(categories.stream().sorted(dictionaryReferenceComparator).collect(Collectors.toList()), shipment.getCategories().stream().sorted(dictionaryReferenceComparator).collect(Collectors.toList()));
		Assert.assertEquals(date, shipment.getDate());
		Assert.assertEquals(contract, shipment.getContract());
		Assert.assertEquals(TestBookingFileBuilder.agency, shipment.getSupplier());
		Assert.assertEquals(TestBookingFileBuilder.client, shipment.getCustomer());
		Assert.assertEquals(TestBookingFileBuilder.client, shipment.getPayer());
		// The "hotel" shipment must still hold only item 03 after the route runs.
		Assert.assertEquals(Arrays.asList(billingItem03).stream().sorted(nestedEntityReferenceComparator).collect(Collectors.toList()), shipment.getBillingItems().stream().sorted(nestedEntityReferenceComparator).collect(Collectors.toList()));
		Assert.assertEquals(documentss.stream().sorted(entityReferenceComparator).collect(Collectors.toList()), shipment.getFinanceDocuments().stream().sorted(entityReferenceComparator).collect(Collectors.toList()));
	}
	
	/**
	 * Loads the stored documents, limited to one type when one is given. A non-null type adds one
	 * equality criterion on documentType; a null type leaves the query without criteria. Each
	 * index hit is resolved through its source reference. Hits that no longer resolve (null
	 * container) are skipped.
	 */
	private List<FinanceDocument> getFinanceDocuments(FinanceDocumentType type) {
		List<FinanceDocument> documents = new ArrayList<FinanceDocument>();
		SearchQuery query = new SearchQuery();
		if (type != null) {
			query.getCriteria().getCriterions().add(SearchCriterion.eq(FinanceDocumentRecordIndex.Property.documentType.name(), type));
		}
		List<FinanceDocumentRecordIndex> indexes = EntityStorage.get().search(FinanceDocumentRecordIndex.class, query).getData();
		for (FinanceDocumentRecordIndex index : indexes) {
			EntityContainer<FinanceDocument> documentContainer = EntityStorage.get().resolve(index.getSource());
			if (documentContainer != null) {
				FinanceDocument document = documentContainer.getEntity();
				// Several index records can point at the same document. This check keeps each
				// document once and relies on FinanceDocument's equals.
				if (!documents.contains(document)) {
					documents.add(document);
				}
			}
		}
		return documents;
	}

	/**
	 * Loads shipments whose categories index contains each given category, with one contains
	 * criterion added per category. An empty list leaves the query without criteria. Hits are
	 * resolved and de-duplicated the same way as in getFinanceDocuments.
	 */
	private List<Shipment> getShipments(List<DictionaryReference<ShipmentCategory>> categories) {
		List<Shipment> shipments = new ArrayList<Shipment>();
		SearchQuery query = new SearchQuery();
		for (DictionaryReference<ShipmentCategory> category : categories) {
			query.getCriteria().getCriterions().add(SearchCriterion.contains(ShipmentIndex.Property.categories.name(), category));
		}
		List<ShipmentIndex> indexes = EntityStorage.get().search(ShipmentIndex.class, query).getData();
		for (ShipmentIndex index : indexes) {
			EntityContainer<Shipment> shipmentContainer = EntityStorage.get().resolve(index.getSource());
			if (shipmentContainer != null) {
				Shipment shipment = shipmentContainer.getEntity();
				// Skips a shipment already collected from an earlier index record, using
				// Shipment's equals.
				if (!shipments.contains(shipment)) {
					shipments.add(shipment);
				}
			}
		}
		return shipments;
	}

}
