/*
 * Tests deleting finance documents through the integration bus. The test builds a billing items
 * list, a client contract and two shipments, then runs the "finance-documents:create" route over
 * the shipments. It then runs "finance-documents:delete-finance-document" twice and checks stored
 * documents and shipment links after each run. Test and routes exchange values through a plain map
 * keyed by IBusFinanceContextKeys names, and the create route puts the new document references
 * back into that same map. Two private helpers read documents by type and shipments by category
 * from EntityStorage indexes, and three comparators make list comparisons independent of order.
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
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

/**
 * Relies on FinanceTestBase for shared setup, and its own initialize calls the base version before
 * assigning the shipment categories.
 */
public class FinanceDocumentsDeleteTest extends FinanceTestBase {

    /**
     * Orders references by uid so that expected and actual lists of shipments or finance documents
     * can be sorted the same way and compared with assertEquals whatever order the entities return
     * them in.
     */
    private final Comparator<EntityReference<?>> entityReferenceComparator = new Comparator<EntityReference<?>>() {
        @Override
        public int compare(EntityReference<?> o1, EntityReference<?> o2) {
            return o1.getUid().compareTo(o2.getUid());
        }
    };

    /**
     * Orders nested references by outer uid and then by nested uid. All three billing item
     * references are built from the same list container, so their outer uids can tie, and the
     * nested uid then decides the order.
     */
    private final Comparator<NestedEntityReference<?, ?>> nestedEntityReferenceComparator = new Comparator<NestedEntityReference<?, ?>>() {
        @Override
        public int compare(NestedEntityReference<?, ?> o1, NestedEntityReference<?, ?> o2) {
            int result = o1.getUid().compareTo(o2.getUid());
            if (result != 0)
                return result;
            return o1.getNestedEntityUid().compareTo(o2.getNestedEntityUid());
        }
    };

    /**
     * Orders dictionary references by code, so "air" sorts before "hotel" when category lists are
     * compared.
     */
    private final Comparator<DictionaryReference<?>> dictionaryReferenceComparator = new Comparator<DictionaryReference<?>>() {
        @Override
        public int compare(DictionaryReference<?> o1, DictionaryReference<?> o2) {
            return o1.getCode().compareTo(o2.getCode());
        }
    };

    /**
     * Both categories stay null until initialize runs. Each shipment gets its own category, which
     * lets getShipments find the first and second shipment separately.
     */
    private DictionaryReference<ShipmentCategory> category01 = null;
    private DictionaryReference<ShipmentCategory> category02 = null;

    @Before
    @Override
    public void initialize() throws Exception {
        // The base setup runs first, and only then are the two category references assigned.
        super.initialize();
        category01 = new ShipmentCategoryReference("air");
        category02 = new ShipmentCategoryReference("hotel");
    }

    /**
     * Creates three finance documents for two shipments, deletes the invoice and invoice factura,
     * and checks that the standard bill and the shipment links remain. It then deletes the
     * standard bill and checks that the shipments keep their data but no longer list any finance
     * document.
     */
    @Test
    public void financeDocumentCreateTest1() throws Exception {
        // One Date instance is used for the shipments, the route context and every date assertion,
        // so the equality checks compare against exactly this value.
        Date date = new Date();

        TestBillingItemsListBuilder billingItemsListBuilder = new TestBillingItemsListBuilder();
        // Builds three billing items in one list: two of type TICKET and one of type FEE.
        EntityContainer<BillingItemsList> billingItemsListContainer = billingItemsListBuilder
                .billingItem()
                .name("Billing item 01")
                .serviceType(ServiceType.TICKET)
                .amount(15000.00, 18.00)
                .end()
                .billingItem()
                .name("Billing item 02")
                .serviceType(ServiceType.TICKET)
                .amount(7000.00, 10.00)
                .end()
                .billingItem()
                .name("Billing item 03")
                .serviceType(ServiceType.FEE)
                .amount(5000.00, 18.00)
                .end()
                .create();
        // Items are taken by position 0, 1 and 2, which assumes getData keeps the order in which
        // the builder added them.
        NestedEntityReference<BillingItemsList, BillingItem> billingItem01 = new NestedEntityReference<>(billingItemsListContainer, billingItemsListContainer.getEntity().getData().get(0));
        NestedEntityReference<BillingItemsList, BillingItem> billingItem02 = new NestedEntityReference<>(billingItemsListContainer, billingItemsListContainer.getEntity().getData().get(1));
        NestedEntityReference<BillingItemsList, BillingItem> billingItem03 = new NestedEntityReference<>(billingItemsListContainer, billingItemsListContainer.getEntity().getData().get(2));
        TestContractBuilderBuilder contractBuilder = new TestContractBuilderBuilder();
        // The same ContractCustomerInfo instance goes into the contract builder and into the
        // nested reference below, so that reference points at the customer entry held by the
        // created contract.
        ContractCustomerInfo contractCustomerInfo = new ContractCustomerInfo();
        EntityContainer<Contract> contractContainer = contractBuilder
                .contractType(ContractType.CLIENT)
                .supplier(TestBookingFileBuilder.agency)
                .customer(contractCustomerInfo).customer(TestBookingFileBuilder.client).end()
                .create();
        NestedEntityReference<Contract, ContractCustomerInfo> contract = new NestedEntityReference<>(contractContainer, contractCustomerInfo);

        // Create shipment
        TestShipmentBuilder shipmentBuilder01 = new TestShipmentBuilder();
        // The first shipment is in category01 and carries billing items 01 and 02.
        EntityContainer<Shipment> shipmentContainer01 = shipmentBuilder01
                .number("12345")
                .category(category01)
                .date(date)
                .contract(contract)
                .supplier(TestBookingFileBuilder.agency)
                .customer(TestBookingFileBuilder.client)
                .payer(TestBookingFileBuilder.client)
                .billingItem(billingItem01)
                .billingItem(billingItem02)
                .create();
        EntityReference<Shipment> shipment01 = shipmentContainer01.toReference();

        // Create shipment
        TestShipmentBuilder shipmentBuilder02 = new TestShipmentBuilder();
        // The second shipment is in category02 and carries only billing item 03, so together the
        // two shipments cover all three items.
        EntityContainer<Shipment> shipmentContainer02 = shipmentBuilder02
                .number("12346")
                .category(category02)
                .date(date)
                .contract(contract)
                .supplier(TestBookingFileBuilder.agency)
                .customer(TestBookingFileBuilder.client)
                .payer(TestBookingFileBuilder.client)
                .billingItem(billingItem03)
                .create();
        EntityReference<Shipment> shipment02 = shipmentContainer02.toReference();
        // The create route receives both shipments in one call, which is why one standard bill
        // later relates to both of them.
        List<EntityReference<Shipment>> shipmentReferences = new ArrayList<>();
        shipmentReferences.add(shipment01);
        shipmentReferences.add(shipment02);
        Map<String, Object> data = new HashMap<>();
        data.put(IBusFinanceContextKeys.DATE.name(), date);
        data.put(IBusFinanceContextKeys.SHIPMENT_REFERENCES.name(), shipmentReferences);
        // The result is read from the same map right after the call, so the route must have
        // written FINANCE_DOCUMENT_REFERENCES into it before returning.
        Environment.getPublished(IntegrationBusFacade.class).processRouteSync("finance-documents:create", data);
        Collection<EntityReference<FinanceDocument>> documentReferences = (Collection<EntityReference<FinanceDocument>>) data.get(IBusFinanceContextKeys.FINANCE_DOCUMENT_REFERENCES.name());
        // Two shipments are expected to yield exactly three documents.
        Assert.assertEquals(3, documentReferences.size());
        // Keys the references by document type. Collectors.toMap throws IllegalStateException on a
        // duplicate key, so the three documents must have distinct types, and the lookups below
        // rely on INVOICE, INVOICE_FACTURA and STANDARD_BILL each being present.
        Map<FinanceDocumentType, EntityReference<FinanceDocument>> map = documentReferences
                .stream()
                .collect(Collectors.toMap(item -> EntityStorage.get().resolve(item).getEntity().getType(), item -> item));
        // Удаление счета и счета-фактуры
        data = new HashMap<>();
        // The context map was replaced just above, so keys left over from the create run are not
        // passed to the delete route. Both documents are deleted in a single call.
        data.put(IBusFinanceContextKeys.FINDOCS_REFERENCES_COLLECTION.name(), Arrays.asList(map.get(FinanceDocumentType.INVOICE), map.get(FinanceDocumentType.INVOICE_FACTURA)));
        Environment.getPublished(IntegrationBusFacade.class).processRouteSync("finance-documents:delete-finance-document", data);
        // Проверяем результаты
        List<FinanceDocument> documents = getFinanceDocuments(FinanceDocumentType.INVOICE);
        // After the first delete, only the standard bill is expected to be found.
        Assert.assertEquals(0, documents.size());
        documents = getFinanceDocuments(FinanceDocumentType.INVOICE_FACTURA);
        Assert.assertEquals(0, documents.size());
        documents = getFinanceDocuments(FinanceDocumentType.STANDARD_BILL);
        Assert.assertEquals(1, documents.size());
        // Проверяем единый счет
        FinanceDocument document = documents.get(0);
        Assert.assertEquals(FinanceDocumentType.STANDARD_BILL, document.getType());
        Assert.assertEquals(date, document.getDate());
        Assert.assertEquals(contract, document.getContract());
        Assert.assertEquals(TestBookingFileBuilder.agency, document.getSupplier());
        Assert.assertEquals(TestBookingFileBuilder.client, document.getCustomer());
        Assert.assertEquals(TestBookingFileBuilder.client, document.getPayer());
        // The remaining standard bill must still hold all three billing items from both shipments.
        // Both sides are sorted with the nested comparator because the stored order is not relied
        // on.
        Assert.assertEquals(Arrays.asList(billingItem01, billingItem02, billingItem03).stream().sorted(nestedEntityReferenceComparator).collect(Collectors.toList()), document.getBillingItems().stream().sorted(nestedEntityReferenceComparator).collect(Collectors.toList()));
        // The bill must still relate to both shipments.
        Assert.assertEquals(shipmentReferences.stream().sorted(entityReferenceComparator).collect(Collectors.toList()), document.getRelatedShipments().stream().sorted(entityReferenceComparator).collect(Collectors.toList()));
        // Проверяем связь с перевозками
        List<DictionaryReference<ShipmentCategory>> categories = Arrays.asList(category01);
        // Searching by category01 alone must find exactly one shipment, the first one.
        List<Shipment> shipments = getShipments(categories);
        Assert.assertEquals(1, shipments.size());
        Shipment shipment = shipments.get(0);
        Assert.assertEquals(categories.stream().sorted(dictionaryReferenceComparator).collect(Collectors.toList()), shipment.getCategories().stream().sorted(dictionaryReferenceComparator).collect(Collectors.toList()));
        Assert.assertEquals(date, shipment.getDate());
        Assert.assertEquals(contract, shipment.getContract());
        Assert.assertEquals(TestBookingFileBuilder.agency, shipment.getSupplier());
        Assert.assertEquals(TestBookingFileBuilder.client, shipment.getCustomer());
        Assert.assertEquals(TestBookingFileBuilder.client, shipment.getPayer());
        // The first shipment keeps only its own two billing items.
        Assert.assertEquals(Arrays.asList(billingItem01, billingItem02).stream().sorted(nestedEntityReferenceComparator).collect(Collectors.toList()), shipment.getBillingItems().stream().sorted(nestedEntityReferenceComparator).collect(Collectors.toList()));
        // The shipment's document list must now hold only the standard bill, so deleting the
        // invoice and invoice factura also removed their links from the shipment.
        Assert.assertEquals(Arrays.asList(map.get(FinanceDocumentType.STANDARD_BILL)).stream().sorted(entityReferenceComparator).collect(Collectors.toList()), shipment.getFinanceDocuments().stream().sorted(entityReferenceComparator).collect(Collectors.toList()));
        // The same checks are repeated for the second shipment, found by category02.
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
        // The second shipment keeps only billing item 03 and is still linked to the standard bill.
        Assert.assertEquals(Arrays.asList(billingItem03).stream().sorted(nestedEntityReferenceComparator).collect(Collectors.toList()), shipment.getBillingItems().stream().sorted(nestedEntityReferenceComparator).collect(Collectors.toList()));
        Assert.assertEquals(Arrays.asList(map.get(FinanceDocumentType.STANDARD_BILL)).stream().sorted(entityReferenceComparator).collect(Collectors.toList()), shipment.getFinanceDocuments().stream().sorted(entityReferenceComparator).collect(Collectors.toList()));
        // Удаление единого счета
        data = new HashMap<>();
        // Deletes the last remaining document.
        data.put(IBusFinanceContextKeys.FINDOCS_REFERENCES_COLLECTION.name(), Arrays.asList(map.get(FinanceDocumentType.STANDARD_BILL)));
        Environment.getPublished(IntegrationBusFacade.class).processRouteSync("finance-documents:delete-finance-document", data);
        // Проверяем результаты
        documents = getFinanceDocuments(FinanceDocumentType.INVOICE);
        Assert.assertEquals(0, documents.size());
        documents = getFinanceDocuments(FinanceDocumentType.INVOICE_FACTURA);
        Assert.assertEquals(0, documents.size());
        documents = getFinanceDocuments(FinanceDocumentType.STANDARD_BILL);
        // All three document types must now be absent from storage.
        Assert.assertEquals(0, documents.size());
        // Проверяем связь с перевозками
        categories = Arrays.asList(category01);
        shipments = getShipments(categories);
        Assert.assertEquals(1, shipments.size());
        shipment = shipments.get(0);
        Assert.assertEquals(categories.stream().sorted(dictionaryReferenceComparator).collect(Collectors.toList()), shipment.getCategories().stream().sorted(dictionaryReferenceComparator).collect(Collectors.toList()));
        Assert.assertEquals(date, shipment.getDate());
        Assert.assertEquals(contract, shipment.getContract());
        Assert.assertEquals(TestBookingFileBuilder.agency, shipment.getSupplier());
        Assert.assertEquals(TestBookingFileBuilder.client, shipment.getCustomer());
        Assert.assertEquals(TestBookingFileBuilder.client, shipment.getPayer());
        // Deleting documents must not remove shipments or their billing items.
        Assert.assertEquals(Arrays.asList(billingItem01, billingItem02).stream().sorted(nestedEntityReferenceComparator).collect(Collectors.toList()), shipment.getBillingItems().stream().sorted(nestedEntityReferenceComparator).collect(Collectors.toList()));
        // Sorting an empty list gives an empty list, so this asserts that the shipment no longer
        // refers to any finance document.
        Assert.assertEquals(Collections.<EntityReference<?>>emptyList().stream().sorted(entityReferenceComparator).collect(Collectors.toList()), shipment.getFinanceDocuments().stream().sorted(entityReferenceComparator).collect(Collectors.toList()));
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
        // The second shipment also keeps billing item 03 after the bill is deleted.
        Assert.assertEquals(Arrays.asList(billingItem03).stream().sorted(nestedEntityReferenceComparator).collect(Collectors.toList()), shipment.getBillingItems().stream().sorted(nestedEntityReferenceComparator).collect(Collectors.toList()));
        // The second shipment's document list must also be empty.
        Assert.assertEquals(Collections.<EntityReference<?>>emptyList().stream().sorted(entityReferenceComparator).collect(Collectors.toList()), shipment.getFinanceDocuments().stream().sorted(entityReferenceComparator).collect(Collectors.toList()));
    }

    /**
     * Searches FinanceDocumentRecordIndex and resolves each hit to its source document. A null
     * type adds no criterion and so searches across every document type.
     */
    private List<FinanceDocument> getFinanceDocuments(FinanceDocumentType type) {
        List<FinanceDocument> documents = new ArrayList<>();
        SearchQuery query = new SearchQuery();
        if (type != null) {
            query.getCriteria().getCriterions().add(SearchCriterion.eq(FinanceDocumentRecordIndex.Property.documentType.name(), type));
        }
        List<FinanceDocumentRecordIndex> indexes = EntityStorage.get().search(FinanceDocumentRecordIndex.class, query).getData();
        for (FinanceDocumentRecordIndex index : indexes) {
            // An index entry whose source no longer resolves gives null and is skipped rather than
            // added.
            EntityContainer<FinanceDocument> documentContainer = EntityStorage.get().resolve(index.getSource());
            if (documentContainer != null) {
                FinanceDocument document = documentContainer.getEntity();
                // When several index entries resolve to equal documents, the document is added
                // only once, so the size assertions count documents and not index records.
                if (!documents.contains(document))
                    documents.add(document);
            }
        }
        // Documents are returned in the order their index entries came back from the search.
        return documents;
    }

    /**
     * Resolves shipments through ShipmentIndex, adding one contains criterion per category. With
     * the single-element lists the test passes, this matches shipments whose categories include
     * that one category, and an empty list adds no criterion.
     */
    private List<Shipment> getShipments(List<DictionaryReference<ShipmentCategory>> categories) {
        List<Shipment> shipments = new ArrayList<>();
        SearchQuery query = new SearchQuery();
        for (DictionaryReference<ShipmentCategory> category : categories) {
            query.getCriteria().getCriterions().add(SearchCriterion.contains(ShipmentIndex.Property.categories.name(), category));
        }
        List<ShipmentIndex> indexes = EntityStorage.get().search(ShipmentIndex.class, query).getData();
        for (ShipmentIndex index : indexes) {
            // Index entries whose source shipment no longer resolves are skipped.
            EntityContainer<Shipment> shipmentContainer = EntityStorage.get().resolve(index.getSource());
            if (shipmentContainer != null) {
                Shipment shipment = shipmentContainer.getEntity();
                // When several index entries resolve to equal shipments, the shipment is added
                // only once, so a shipment is counted a single time.
                if (!shipments.contains(shipment))
                    shipments.add(shipment);
            }
        }
        return shipments;
    }

}
